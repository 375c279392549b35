/*
 * Declares the four views of the seek_milstone layout (two ImageViews, a SeekBar and a text view)
 * and static factories that inflate that layout or bind to one already inflated. There is no
 * bindable variable, so callers work with the views directly through these fields. The overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SeekMilstoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achievedIV;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ImageView startIV;

  @NonNull
  public final AppCompatTextView tvEarnedPrice;

  public SeekMilstoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achievedIV, SeekBar seekbar, ImageView startIV, AppCompatTextView tvEarnedPrice) {
    // Each view becomes a final field, so the references stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.achievedIV = achievedIV;
    this.seekbar = seekbar;
    this.startIV = startIV;
    this.tvEarnedPrice = tvEarnedPrice;
  }

  @NonNull
  public static SeekMilstoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeekMilstoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged; with a null root nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.seek_milstone, root, attachToRoot, component);
  }

  @NonNull
  public static SeekMilstoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeekMilstoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.seek_milstone, null, false, component);
  }

  public static SeekMilstoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekMilstoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the seek_milstone layout id on the given view and casts it to this
    // type.
    return (SeekMilstoneBinding)bind(component, view, in.calnoria.R.layout.seek_milstone);
  }
}
