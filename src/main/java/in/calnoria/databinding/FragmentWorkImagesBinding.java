package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the fragment_work_images layout: the work image step with its save action.
 */
public abstract class FragmentWorkImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWorkArt;

  @NonNull
  public final RelativeLayout saveBT;

  @NonNull
  public final TextView tvHeading;

  protected FragmentWorkImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWorkArt, RelativeLayout saveBT, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWorkArt = ivWorkArt;
    this.saveBT = saveBT;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static FragmentWorkImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkImagesBinding>inflateInternal(inflater, R.layout.fragment_work_images, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkImagesBinding>inflateInternal(inflater, R.layout.fragment_work_images, null, false, component);
  }

  public static FragmentWorkImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkImagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkImagesBinding)bind(component, view, R.layout.fragment_work_images);
  }
}
