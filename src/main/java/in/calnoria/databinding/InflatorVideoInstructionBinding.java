/*
 * Abstract binding for the inflator_video_instruction layout. It holds final references to five of
 * that layout's views, one of them the LoadingStateBinding of an included layout, plus one
 * bindable Status. Every static inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.inflator_video_instruction. Each one casts the result, which works only when that
 * layout resolves to a subclass of this type. Callers change the UI through setResource, which a
 * concrete subclass implements.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class InflatorVideoInstructionBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnProceed;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView tvDesc;

  /**
   * Read back by getResource, and null until a setResource call stores a value.
   */
  @Bindable
  public Status mResource;

  public InflatorVideoInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnProceed, ImageView imgClose, ImageView ivRecord,
      LoadingStateBinding loadingView, RobotoRegularTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.imgClose = imgClose;
    this.ivRecord = ivRecord;
    this.loadingView = loadingView;
    this.tvDesc = tvDesc;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static InflatorVideoInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers of the common form need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflatorVideoInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InflatorVideoInstructionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inflator_video_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static InflatorVideoInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflatorVideoInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached and gets no
    // layout parameters from a parent.
    return (InflatorVideoInstructionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inflator_video_instruction, null, false, component);
  }

  public static InflatorVideoInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflatorVideoInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return (InflatorVideoInstructionBinding)ViewDataBinding.bind(component, view, R.layout.inflator_video_instruction);
  }
}
