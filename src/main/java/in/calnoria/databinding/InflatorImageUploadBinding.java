/*
 * Holds typed references to the nine views of the inflator_image_upload layout that carry ids, and
 * supplies static factories that build the binding. The overloads that take no component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.bind or inflateInternal with R.layout.inflator_image_upload and cast the result
 * to this type. The fields are final and are set only by the constructor, so callers reach each
 * view through a field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class InflatorImageUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cam1;

  @NonNull
  public final ImageView ivSelfie;

  @NonNull
  public final FrameLayout laySelfie;

  @NonNull
  public final LinearLayout llSelfieBg;

  @NonNull
  public final LinearLayout selfieBoxLL;

  @NonNull
  public final ImageView selfietick;

  @NonNull
  public final RobotoRegularTextView textDesc;

  @NonNull
  public final RobotoMediumTextView textTitle;

  @NonNull
  public final RobotoRegularTextView tvSelfieClick;

  /**
   * Each argument is stored once in a final field. The parameter order must match the order in
   * which the subclass passes its mapped views.
   */
  public InflatorImageUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cam1, ImageView ivSelfie, FrameLayout laySelfie, LinearLayout llSelfieBg,
      LinearLayout selfieBoxLL, ImageView selfietick, RobotoRegularTextView textDesc,
      RobotoMediumTextView textTitle, RobotoRegularTextView tvSelfieClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cam1 = cam1;
    this.ivSelfie = ivSelfie;
    this.laySelfie = laySelfie;
    this.llSelfieBg = llSelfieBg;
    this.selfieBoxLL = selfieBoxLL;
    this.selfietick = selfietick;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.tvSelfieClick = tvSelfieClick;
  }

  /**
   * Binds to an existing root view instead of inflating a new one.
   */
  public static InflatorImageUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static InflatorImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflatorImageUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (InflatorImageUploadBinding)bind(component, view, R.layout.inflator_image_upload);
  }

  @Deprecated
  @NonNull
  public static InflatorImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InflatorImageUploadBinding)inflateInternal(inflater, R.layout.inflator_image_upload, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches the tree to nothing.
   */
  @NonNull
  public static InflatorImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflatorImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InflatorImageUploadBinding)inflateInternal(inflater, R.layout.inflator_image_upload, null, false, component);
  }
}
