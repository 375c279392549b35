/*
 * Declares the typed view holder for R.layout.activity_inop_confirm_image: five views exposed as
 * public final fields, plus static factories that inflate or bind that layout and cast the result
 * to this type. The factories without a component argument forward to DataBindingUtil's default
 * component. The inflate overload that takes only an inflater builds the view tree without a
 * parent.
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

public abstract class ActivityInopConfirmImageBinding extends ViewDataBinding {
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
   * The fields are set once from positional arguments. confirmLL and retakeLL share a type, as do
   * ivCloseB and poaImage, so swapping either pair compiles but binds the wrong view.
   */
  public ActivityInopConfirmImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout confirmLL, ImageView ivCloseB, ImageView poaImage, RelativeLayout relUpper,
      LinearLayout retakeLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLL = confirmLL;
    this.ivCloseB = ivCloseB;
    this.poaImage = poaImage;
    this.relUpper = relUpper;
    this.retakeLL = retakeLL;
  }

  /**
   * Expects a view already inflated from this layout.
   */
  public static ActivityInopConfirmImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInopConfirmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInopConfirmImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view against this layout's resource id and casts it to this
    // type.
    return (ActivityInopConfirmImageBinding)bind(component, view, R.layout.activity_inop_confirm_image);
  }

  @Deprecated
  @NonNull
  public static ActivityInopConfirmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityInopConfirmImageBinding)inflateInternal(inflater, R.layout.activity_inop_confirm_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInopConfirmImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInopConfirmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout params written on the XML root are not
    // applied until the caller adds the view to a parent.
    return (ActivityInopConfirmImageBinding)inflateInternal(inflater, R.layout.activity_inop_confirm_image, null, false, component);
  }
}
