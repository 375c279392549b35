/*
 * Holds typed, final references to the views of the dialog_advisory_wallet layout and provides the
 * static factories that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_advisory_wallet. Both bind overloads end in
 * ViewDataBinding.bind with the same layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * The constructor assigns each field exactly once, so a subclass must pass every view in the
 * constructor's argument order.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The class is abstract, so callers get instances only through inflate or bind, which build a
 * concrete subclass that knows where each view sits.
 */
public abstract class DialogAdvisoryWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final RobotoMediumTextView tvAccountName;

  @NonNull
  public final RobotoMediumTextView tvAccountNo;

  /**
   * tvAn here and tvan below are separate fields that differ only in letter case, and each is
   * taken from its own view id.
   */
  @NonNull
  public final RobotoRegularTextView tvAn;

  @NonNull
  public final RobotoRegularTextView tvDesc;

  @NonNull
  public final RobotoMediumTextView tvIfsc;

  @NonNull
  public final RobotoRegularTextView tvScheme;

  @NonNull
  public final RobotoMediumTextView tvVideoLink;

  @NonNull
  public final RobotoRegularTextView tvan;

  @NonNull
  public final RobotoRegularTextView tvifsc;

  /**
   * vcC, vcSep and vcSepTop are typed as plain View because only their presence and layout matter
   * to the binding, not a widget API.
   */
  @NonNull
  public final View vcC;

  @NonNull
  public final View vcSep;

  @NonNull
  public final View vcSepTop;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored in the order they arrive, so swapping two arguments of the same type would attach
   * the wrong views with no error.
   */
  public DialogAdvisoryWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOkay, ImageView ivBank, RelativeLayout relView1, LinearLayout relative,
      RobotoMediumTextView tvAccountName, RobotoMediumTextView tvAccountNo,
      RobotoRegularTextView tvAn, RobotoRegularTextView tvDesc, RobotoMediumTextView tvIfsc,
      RobotoRegularTextView tvScheme, RobotoMediumTextView tvVideoLink, RobotoRegularTextView tvan,
      RobotoRegularTextView tvifsc, View vcC, View vcSep, View vcSepTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.ivBank = ivBank;
    this.relView1 = relView1;
    this.relative = relative;
    this.tvAccountName = tvAccountName;
    this.tvAccountNo = tvAccountNo;
    this.tvAn = tvAn;
    this.tvDesc = tvDesc;
    this.tvIfsc = tvIfsc;
    this.tvScheme = tvScheme;
    this.tvVideoLink = tvVideoLink;
    this.tvan = tvan;
    this.tvifsc = tvifsc;
    this.vcC = vcC;
    this.vcSep = vcSep;
    this.vcSepTop = vcSepTop;
  }

  @NonNull
  public static DialogAdvisoryWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdvisoryWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params for the inflated view, and attachToRoot also adds the view to
    // root when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvisoryWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data binding machinery and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<DialogAdvisoryWalletBinding>inflateInternal(inflater, R.layout.dialog_advisory_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAdvisoryWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with the parent fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<DialogAdvisoryWalletBinding>inflateInternal(inflater, R.layout.dialog_advisory_wallet, null, false, component);
  }

  public static DialogAdvisoryWalletBinding bind(@NonNull View view) {
    // Intended for a view already inflated from this layout, because the overload below casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvisoryWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the layout id, and the cast assumes that
    // binding is of this type.
    return (DialogAdvisoryWalletBinding)ViewDataBinding.bind(component, view, R.layout.dialog_advisory_wallet);
  }
}
