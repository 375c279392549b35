/*
 * Declares the view holder for the bs_adhar_holder_detail layout, with one final field per view
 * and a bindable node of type ModelDoEkyc.Payload. The inflate and bind overloads all end in
 * ViewDataBinding calls on R.layout.bs_adhar_holder_detail and return an instance whose subclass
 * fills the fields. Callers pass a payload to setNode, and getNode returns the last one stored.
 * The subclass decides how that value reaches the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelDoEkyc;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract so that setNode, which must also schedule view updates, is left to the subclass.
 */
public abstract class BsAdharHolderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RelativeLayout relViewBtm;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RobotoMediumTextView tvAdhikariIdV;

  @NonNull
  public final RobotoMediumTextView tvAdhikariNamev;

  @NonNull
  public final RobotoRegularTextView tvAn;

  @NonNull
  public final RobotoRegularTextView tvDesc;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final RobotoMediumTextView tvSettleAmountv;

  @NonNull
  public final RobotoMediumTextView tvSettleDatev;

  @NonNull
  public final RobotoRegularTextView tvai;

  @NonNull
  public final RobotoRegularTextView tvrd;

  @NonNull
  public final RobotoRegularTextView tvsa;

  @NonNull
  public final View vc;

  @NonNull
  public final View vcLl;

  @Bindable
  public ModelDoEkyc.Payload mNode;

  /**
   * The views are stored as given, so a subclass must pass them in this parameter order.
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  public BsAdharHolderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, AppCompatButton btnConfirm, ImageView ivBank, RelativeLayout relView1,
      RelativeLayout relViewBtm, RelativeLayout relative, RobotoMediumTextView tvAdhikariIdV,
      RobotoMediumTextView tvAdhikariNamev, RobotoRegularTextView tvAn,
      RobotoRegularTextView tvDesc, RobotoBoldTextView tvHeading,
      RobotoMediumTextView tvSettleAmountv, RobotoMediumTextView tvSettleDatev,
      RobotoRegularTextView tvai, RobotoRegularTextView tvrd, RobotoRegularTextView tvsa, View vc,
      View vcLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivBank = ivBank;
    this.relView1 = relView1;
    this.relViewBtm = relViewBtm;
    this.relative = relative;
    this.tvAdhikariIdV = tvAdhikariIdV;
    this.tvAdhikariNamev = tvAdhikariNamev;
    this.tvAn = tvAn;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvSettleAmountv = tvSettleAmountv;
    this.tvSettleDatev = tvSettleDatev;
    this.tvai = tvai;
    this.tvrd = tvrd;
    this.tvsa = tvsa;
    this.vc = vc;
    this.vcLl = vcLl;
  }

  @NonNull
  public static BsAdharHolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BsAdharHolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsAdharHolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return (BsAdharHolderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bs_adhar_holder_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BsAdharHolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (BsAdharHolderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bs_adhar_holder_detail, null, false, component);
  }

  public static BsAdharHolderDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsAdharHolderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bs_adhar_holder_detail; the result is cast to this type.
    return (BsAdharHolderDetailBinding)ViewDataBinding.bind(component, view, R.layout.bs_adhar_holder_detail);
  }

  @Nullable
  public ModelDoEkyc.Payload getNode() {
    // Returns the field as it is, which is null before any node has been set.
    return mNode;
  }

  /**
   * The subclass stores the node in mNode and marks the binding dirty, so the next executeBindings
   * rewrites the text views.
   */
  public abstract void setNode(@Nullable ModelDoEkyc.Payload node);
}
