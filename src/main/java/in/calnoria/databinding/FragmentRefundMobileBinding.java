/*
 * Declares the typed handles for the fragment_refund_mobile layout, plus one bindable value,
 * resource. inflate and bind create or wrap the layout in the same way for every overload, with
 * the overloads that omit a component passing DataBindingUtil's default. A subclass must implement
 * setResource. getResource returns whatever was last stored in mResource.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentRefundMobileBinding extends ViewDataBinding {
  @Bindable
  public Status mResource;

  @NonNull
  public final ImageView imgMobileNumber;

  /**
   * Holds the binding of another layout included in this one, not a single view. Its views are
   * reached through this object's own fields.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final LinearLayout newuserLoginLayout;

  @NonNull
  public final RobotoBoldTextView norecTV;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final RecyclerView refundRV;

  @NonNull
  public final RelativeLayout relMobile;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  /**
   * Stores each view once, in parameter order. The base class keeps _localFieldCount slots for
   * observed fields.
   */
  public FragmentRefundMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMobileNumber, LoadingStateBinding loadingView, TextInputEditText mobileNo,
      LinearLayout newuserLoginLayout, RobotoBoldTextView norecTV, RobotoMediumTextView proceed,
      RecyclerView refundRV, RelativeLayout relMobile, TextInputLayout tilMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMobileNumber = imgMobileNumber;
    this.loadingView = loadingView;
    this.mobileNo = mobileNo;
    this.newuserLoginLayout = newuserLoginLayout;
    this.norecTV = norecTV;
    this.proceed = proceed;
    this.refundRV = refundRV;
    this.relMobile = relMobile;
    this.tilMobileNumber = tilMobileNumber;
  }

  @NonNull
  public static FragmentRefundMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefundMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates R.layout.fragment_refund_mobile with no parent and without attaching it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_mobile, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRefundMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root, which may be null, only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_mobile, root, attachToRoot, component);
  }

  /**
   * The view must come from the fragment_refund_mobile layout, because the lookup below uses that
   * layout id.
   */
  public static FragmentRefundMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefundMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRefundMobileBinding)bind(component, view, R.layout.fragment_refund_mobile);
  }

  /**
   * Each subclass decides how a new resource is stored and shown. getResource reads only
   * mResource.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }
}
