/*
 * Exposes the views of layout_otp_base_auth as public final fields and gives static ways to
 * inflate that layout or bind an existing tree of it. Each overload without a component forwards
 * to one that supplies DataBindingUtil's default. The component-taking overloads pass the layout's
 * resource id to ViewDataBinding, which builds the subclass that fills these fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

public abstract class LayoutOtpBaseAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edAadhaarNumber;

  @NonNull
  public final TextInputEditText edOTP;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views the layout lists as its
   * members, not just to the group itself.
   */
  @NonNull
  public final Group groupOTP;

  @NonNull
  public final AppCompatImageView imgAdhar;

  @NonNull
  public final AppCompatImageView imgOTP;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextInputLayout tilOTP;

  @NonNull
  public final AppCompatTextView txtResend;

  @NonNull
  public final AppCompatTextView txtTimer;

  @NonNull
  public final AppCompatTextView txtUseVid;

  /**
   * Ten views in a fixed order that a subclass must keep. The three text views share a type, as do
   * each pair of edit texts, image views and input layouts, so a swapped pair would still compile.
   */
  public LayoutOtpBaseAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edAadhaarNumber, TextInputEditText edOTP, Group groupOTP,
      AppCompatImageView imgAdhar, AppCompatImageView imgOTP, TextInputLayout tilAadhaarNumber,
      TextInputLayout tilOTP, AppCompatTextView txtResend, AppCompatTextView txtTimer,
      AppCompatTextView txtUseVid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAadhaarNumber = edAadhaarNumber;
    this.edOTP = edOTP;
    this.groupOTP = groupOTP;
    this.imgAdhar = imgAdhar;
    this.imgOTP = imgOTP;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tilOTP = tilOTP;
    this.txtResend = txtResend;
    this.txtTimer = txtTimer;
    this.txtUseVid = txtUseVid;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static LayoutOtpBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtpBaseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtpBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_otp_base_auth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOtpBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_otp_base_auth, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_otp_base_auth; use inflate when the views don't
   * exist yet.
   */
  public static LayoutOtpBaseAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtpBaseAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOtpBaseAuthBinding)ViewDataBinding.bind(component, view, R.layout.layout_otp_base_auth);
  }
}
