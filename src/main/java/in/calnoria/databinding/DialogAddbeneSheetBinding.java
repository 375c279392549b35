/*
 * Gives a typed handle to the dialog_addbene_sheet layout: eighteen public final view references,
 * set once in the constructor. The static bind and inflate factories pick a binding component,
 * either DataBindingUtil's default or one the caller passes. They then call ViewDataBinding.bind
 * for an existing view, or inflateInternal to inflate the layout, and cast the result to this
 * type. Callers use the returned object to reach the sheet's text views, buttons and layouts
 * directly, without looking views up by id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogAddbeneSheetBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView bankName;

  @NonNull
  public final RobotoMediumTextView beneAcc;

  @NonNull
  public final RobotoMediumTextView bname;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RobotoMediumTextView ifscCode;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RelativeLayout relViewBtm;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RobotoRegularTextView tvAn;

  @NonNull
  public final RobotoRegularTextView tvDesc;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final RobotoRegularTextView tvai;

  @NonNull
  public final RobotoRegularTextView tvrd;

  @NonNull
  public final RobotoRegularTextView tvsa;

  @NonNull
  public final View vc;

  @NonNull
  public final View vcC;

  /**
   * Takes the eighteen views in this fixed order. vc and vcC are typed only as View, so callers
   * get no subtype-specific methods on them without a cast.
   */
  public DialogAddbeneSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView bankName, RobotoMediumTextView beneAcc, RobotoMediumTextView bname,
      AppCompatButton btnApply, TextView btnCancel, RobotoMediumTextView ifscCode,
      ImageView ivBank, RelativeLayout relView1, RelativeLayout relViewBtm,
      RelativeLayout relative, RobotoRegularTextView tvAn, RobotoRegularTextView tvDesc,
      RobotoBoldTextView tvHeading, RobotoRegularTextView tvai, RobotoRegularTextView tvrd,
      RobotoRegularTextView tvsa, View vc, View vcC) {
    // Hands the component, root and local field count to ViewDataBinding before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankName = bankName;
    this.beneAcc = beneAcc;
    this.bname = bname;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ifscCode = ifscCode;
    this.ivBank = ivBank;
    this.relView1 = relView1;
    this.relViewBtm = relViewBtm;
    this.relative = relative;
    this.tvAn = tvAn;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvai = tvai;
    this.tvrd = tvrd;
    this.tvsa = tvsa;
    this.vc = vc;
    this.vcC = vcC;
  }

  /**
   * Binds a view that already holds this layout, using DataBindingUtil's default component.
   */
  public static DialogAddbeneSheetBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddbeneSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's root and attachToRoot unchanged. root may be null, in which case there
    // is nothing to attach to.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddbeneSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from dialog_addbene_sheet. The cast
    // expects a binding for that layout.
    return (DialogAddbeneSheetBinding) ViewDataBinding.bind(component, view, R.layout.dialog_addbene_sheet);
  }

  @NonNull
  public static DialogAddbeneSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: default component, no parent, not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddbeneSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_addbene_sheet and returns its binding; the view is added to
    // root only when attachToRoot is true.
    return (DialogAddbeneSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_addbene_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAddbeneSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view is detached until the
    // caller adds it.
    return (DialogAddbeneSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_addbene_sheet, null, false, component);
  }
}
