package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the activity_confirm_image_acitivity layout: a captured image with retake and confirm actions.
 */
public abstract class ActivityConfirmImageAcitivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout confirmLL;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final ImageView poaImage;

  @NonNull
  public final LinearLayout retakeLL;

  protected ActivityConfirmImageAcitivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout confirmLL, ImageView ivCloseB, ImageView poaImage, LinearLayout retakeLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLL = confirmLL;
    this.ivCloseB = ivCloseB;
    this.poaImage = poaImage;
    this.retakeLL = retakeLL;
  }

  @NonNull
  public static ActivityConfirmImageAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityConfirmImageAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmImageAcitivityBinding>inflateInternal(inflater, R.layout.activity_confirm_image_acitivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmImageAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmImageAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmImageAcitivityBinding>inflateInternal(inflater, R.layout.activity_confirm_image_acitivity, null, false, component);
  }

  public static ActivityConfirmImageAcitivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmImageAcitivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfirmImageAcitivityBinding)bind(component, view, R.layout.activity_confirm_image_acitivity);
  }
}
