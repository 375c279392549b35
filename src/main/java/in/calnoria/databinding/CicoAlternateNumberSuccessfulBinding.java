/*
 * Declares the typed view holder for the cico_alternate_number_successful layout: an image, an
 * agree button, and description, mobile and success text views, plus one bindable network Status.
 * The inflate overloads and bind resolve this layout id through ViewDataBinding.
 * CicoAlternateNumberSuccessfulBindingImpl implements setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CicoAlternateNumberSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgService;

  @NonNull
  public final AppCompatButton llAgree;

  @NonNull
  public final RobotoRegularTextView txtDesc;

  @NonNull
  public final RobotoMediumTextView txtMobile;

  @NonNull
  public final RobotoMediumTextView txtSuccess;

  /**
   * Held for getResource; changes go through the abstract setter.
   */
  @Bindable
  public Status mResource;

  /**
   * Views arrive already resolved from the subclass's bindings array and are stored in final
   * fields, so they cannot be replaced after construction.
   */
  public CicoAlternateNumberSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgService, AppCompatButton llAgree,
      RobotoRegularTextView txtDesc, RobotoMediumTextView txtMobile, RobotoMediumTextView txtSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgService = imgService;
    this.llAgree = llAgree;
    this.txtDesc = txtDesc;
    this.txtMobile = txtMobile;
    this.txtSuccess = txtSuccess;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static CicoAlternateNumberSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CicoAlternateNumberSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root must be added to a container afterward.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CicoAlternateNumberSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CicoAlternateNumberSuccessfulBinding>inflateInternal(inflater, R.layout.cico_alternate_number_successful, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CicoAlternateNumberSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created; every other inflate overload ends here
    // or in the two-argument form.
    return ViewDataBinding.<CicoAlternateNumberSuccessfulBinding>inflateInternal(inflater, R.layout.cico_alternate_number_successful, root, attachToRoot, component);
  }

  public static CicoAlternateNumberSuccessfulBinding bind(@NonNull View view) {
    // Expects a root view that was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CicoAlternateNumberSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CicoAlternateNumberSuccessfulBinding)bind(component, view, R.layout.cico_alternate_number_successful);
  }
}
