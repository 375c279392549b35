/*
 * Exposes the fourteen views of the ybl_ekyc_step2 layout as public final fields, together with
 * static factories that inflate the layout or bind to views that already exist. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions. Those versions hand the ybl_ekyc_step2 layout id to ViewDataBinding
 * and cast the result to this abstract type. The fields are filled once by the subclass
 * constructor and never reassigned.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

@SuppressWarnings("unchecked")
public abstract class YblEkycStep2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnVerifyOtp;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final LinearLayout llOtpView;

  @NonNull
  public final LinearLayout llTextOtp;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout phoneOtp;

  @NonNull
  public final RelativeLayout relOTPVerify;

  @NonNull
  public final RelativeLayout resendLayout;

  @NonNull
  public final RobotoMediumTextView resendTxt;

  @NonNull
  public final RobotoRegularTextView text;

  @NonNull
  public final RobotoRegularTextView tvOtpText;

  @NonNull
  public final RobotoMediumTextView tvStep2;

  /**
   * Views must be passed in this parameter order, which is alphabetical by field name. Each one is
   * stored unchanged, and _localFieldCount is handed on to ViewDataBinding.
   */
  public YblEkycStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnVerifyOtp, ImageView imageScan, LinearLayout llOtpView,
      LinearLayout llTextOtp, OtpView otpView, ImageView phone, RelativeLayout phoneLayout,
      RelativeLayout phoneOtp, RelativeLayout relOTPVerify, RelativeLayout resendLayout,
      RobotoMediumTextView resendTxt, RobotoRegularTextView text, RobotoRegularTextView tvOtpText,
      RobotoMediumTextView tvStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyOtp = btnVerifyOtp;
    this.imageScan = imageScan;
    this.llOtpView = llOtpView;
    this.llTextOtp = llTextOtp;
    this.otpView = otpView;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneOtp = phoneOtp;
    this.relOTPVerify = relOTPVerify;
    this.resendLayout = resendLayout;
    this.resendTxt = resendTxt;
    this.text = text;
    this.tvOtpText = tvOtpText;
    this.tvStep2 = tvStep2;
  }

  /**
   * With attachToRoot true, the inflated tree becomes a child of root. When root is non-null, it
   * also supplies layout params for the new root view.
   */
  @NonNull
  public static YblEkycStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YblEkycStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YblEkycStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This cast throws ClassCastException if the binding produced for ybl_ekyc_step2 is not a
    // YblEkycStep2Binding.
    return (YblEkycStep2Binding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.ybl_ekyc_step2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static YblEkycStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and no attachment.
    return (YblEkycStep2Binding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.ybl_ekyc_step2, null, false, component);
  }

  /**
   * Use this for a tree already inflated from ybl_ekyc_step2; nothing new is inflated.
   */
  public static YblEkycStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YblEkycStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the ybl_ekyc_step2 layout id and casts the result, so the view has
    // to belong to that layout.
    return (YblEkycStep2Binding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.ybl_ekyc_step2);
  }
}
