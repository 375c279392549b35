/*
 * Holds final references to five views of the image-confirm layout and offers static methods to
 * inflate that layout or bind an existing tree of it. Those views are two ImageViews, two
 * LinearLayouts and a RelativeLayout. Each path ends in the library call with the aobconfirm_image
 * layout id, and the overloads without a component use the default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class AobconfirmImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout confirmLL;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final ImageView poaImage;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final LinearLayout retakeLL;

  /**
   * Views are assigned in field order, so a subclass passing views from a slot array must match
   * it. confirmLL and retakeLL share a type, and so do ivCloseB and poaImage, so a swap would
   * still compile.
   */
  public AobconfirmImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout confirmLL, ImageView ivCloseB, ImageView poaImage, RelativeLayout relUpper,
      LinearLayout retakeLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLL = confirmLL;
    this.ivCloseB = ivCloseB;
    this.poaImage = poaImage;
    this.relUpper = relUpper;
    this.retakeLL = retakeLL;
  }

  @NonNull
  public static AobconfirmImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobconfirmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobconfirmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aobconfirm_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AobconfirmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aobconfirm_image, null, false, component);
  }

  public static AobconfirmImageBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AobconfirmImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for this layout id to this class.
    return (AobconfirmImageBinding)bind(component, view, R.layout.aobconfirm_image);
  }
}
