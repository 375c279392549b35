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
 * Binding for the activity_common_image_display layout: a captured image with retake and confirm actions.
 */
public abstract class ActivityCommonImageDisplayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout confirmLL;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final ImageView poaImage;

  @NonNull
  public final LinearLayout retakeLL;

  protected ActivityCommonImageDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout confirmLL, ImageView ivCloseB, ImageView poaImage, LinearLayout retakeLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLL = confirmLL;
    this.ivCloseB = ivCloseB;
    this.poaImage = poaImage;
    this.retakeLL = retakeLL;
  }

  @NonNull
  public static ActivityCommonImageDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityCommonImageDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonImageDisplayBinding>inflateInternal(inflater, R.layout.activity_common_image_display, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonImageDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonImageDisplayBinding>inflateInternal(inflater, R.layout.activity_common_image_display, null, false, component);
  }

  public static ActivityCommonImageDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonImageDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonImageDisplayBinding)bind(component, view, R.layout.activity_common_image_display);
  }
}
