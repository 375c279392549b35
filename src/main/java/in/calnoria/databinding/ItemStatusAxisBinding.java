/*
 * Exposes six views of the status item layout as final fields, without the root, and offers static
 * bind and inflate entry points. Every path casts the result of ViewDataBinding.bind or
 * inflateInternal for the item_status_axis layout. DataBindingUtil.getDefaultComponent() is used
 * when no component is given. ItemStatusAxisBindingImpl supplies the views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemStatusAxisBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageStatus;

  /**
   * texStatus and textTitle share a class, so swapping their constructor arguments would not fail
   * any cast. The subclass fills texStatus from slot 5 and textTitle from slot 2.
   */
  @NonNull
  public final RobotoMediumTextView texStatus;

  @NonNull
  public final RobotoRegularTextView textDes;

  @NonNull
  public final RobotoMediumTextView textTitle;

  public ItemStatusAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, Guideline guideLine, ImageView imageStatus,
      RobotoMediumTextView texStatus, RobotoRegularTextView textDes,
      RobotoMediumTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.guideLine = guideLine;
    this.imageStatus = imageStatus;
    this.texStatus = texStatus;
    this.textDes = textDes;
    this.textTitle = textTitle;
  }

  /**
   * Takes whatever default component DataBindingUtil holds, which is null when none was set.
   */
  public static ItemStatusAxisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStatusAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStatusAxisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStatusAxisBinding)ViewDataBinding.bind(component, view, R.layout.item_status_axis);
  }

  @Deprecated
  @NonNull
  public static ItemStatusAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the root's layout attributes be resolved
    // against that parent without adding the view to it.
    return (ItemStatusAxisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_status_axis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStatusAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStatusAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ItemStatusAxisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_status_axis, null, false, component);
  }
}
