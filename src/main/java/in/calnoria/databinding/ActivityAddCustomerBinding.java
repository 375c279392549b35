/*
 * Holds typed references to fifteen views of the activity_add_customer layout and provides static
 * factories that inflate that layout or attach to an existing one. It declares no bindable
 * variables, so callers only read the view fields and set up any behaviour themselves. Every
 * factory goes through the data binding library with the layout id. The concrete subclass fills
 * the fields once in its constructor, and they never change after that.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityAddCustomerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDownloadQr;

  @NonNull
  public final LinearLayout btnShareLink;

  @NonNull
  public final LinearLayout btnShareQr;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final TextInputEditText edName;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout layCopyLink;

  @NonNull
  public final LinearLayout llCallMail;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final RobotoBoldTextView tvCopyLink;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final RobotoMediumTextView tvTitle;

  /**
   * Arguments arrive in a fixed order that the subclass matches by slot index. Swapping two
   * arguments of the same type, such as two of the LinearLayout buttons, still compiles but puts
   * the wrong view in a field.
   */
  public ActivityAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDownloadQr, LinearLayout btnShareLink, LinearLayout btnShareQr,
      ConstraintLayout clName, TextInputEditText edName, ImageView imgQrCode, ImageView iv1,
      ImageView ivInfo, LinearLayout layCopyLink, LinearLayout llCallMail,
      RelativeLayout relToolbar, TextInputLayout textInputName, RobotoBoldTextView tvCopyLink,
      RobotoBoldTextView tvHeading, RobotoMediumTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadQr = btnDownloadQr;
    this.btnShareLink = btnShareLink;
    this.btnShareQr = btnShareQr;
    this.clName = clName;
    this.edName = edName;
    this.imgQrCode = imgQrCode;
    this.iv1 = iv1;
    this.ivInfo = ivInfo;
    this.layCopyLink = layCopyLink;
    this.llCallMail = llCallMail;
    this.relToolbar = relToolbar;
    this.textInputName = textInputName;
    this.tvCopyLink = tvCopyLink;
    this.tvHeading = tvHeading;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false and a non-null root,
   * root only supplies layout params.
   */
  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no container layout params until it is attached.
   */
  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_customer layout. The cast relies on the
   * library returning this binding type for that layout id.
   */
  public static ActivityAddCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddCustomerBinding)bind(component, view, R.layout.activity_add_customer);
  }
}
