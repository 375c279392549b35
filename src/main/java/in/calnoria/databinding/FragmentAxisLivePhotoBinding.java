/*
 * Declares the abstract data-binding class for fragment_axis_live_photo, exposing six views as
 * final fields and no bindable variables. A subclass supplies the views through the constructor.
 * The static inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and
 * the bind overloads pass an already inflated view to the base bind with the same id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentAxisLivePhotoBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView bindingText;

  @NonNull
  public final AppCompatButton btnCapture;

  @NonNull
  public final ConstraintLayout constraintScan;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final RobotoRegularTextView textUserLIve;

  /**
   * Assigns each view argument to its field, so the subclass must pass the views in exactly this
   * parameter order.
   */
  public FragmentAxisLivePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView bindingText, AppCompatButton btnCapture,
      ConstraintLayout constraintScan, ImageView imgUser, LinearLayout layoutNote,
      RobotoRegularTextView textUserLIve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingText = bindingText;
    this.btnCapture = btnCapture;
    this.constraintScan = constraintScan;
    this.imgUser = imgUser;
    this.layoutNote = layoutNote;
    this.textUserLIve = textUserLIve;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentAxisLivePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static FragmentAxisLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAxisLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the two-argument overload below are the only places that name the layout id for
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_live_photo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAxisLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_live_photo, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from fragment_axis_live_photo, using the default
   * component.
   */
  public static FragmentAxisLivePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAxisLivePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed to this layout's id.
    return (FragmentAxisLivePhotoBinding)bind(component, view, R.layout.fragment_axis_live_photo);
  }
}
