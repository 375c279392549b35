/*
 * Binds the vip_milestone_layout layout without any data variable, holding typed references to six
 * views: two images, a group, two seek bars and a text view. Instances come from inflate, which
 * builds the tree from the layout resource, or from bind, which wraps an existing view. Both defer
 * to ViewDataBinding helpers and return the concrete subclass. Because nothing is bound from data,
 * callers drive these views themselves after obtaining them.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class VipMilestoneLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView achievedIV;

  @NonNull
  public final Group groupMileStore;

  /**
   * seekbar1 is typed as AppCompatSeekBar, but seekbar2 below is the plain platform SeekBar.
   */
  @NonNull
  public final AppCompatSeekBar seekbar1;

  @NonNull
  public final SeekBar seekbar2;

  @NonNull
  public final AppCompatImageView startIV;

  @NonNull
  public final AppCompatTextView tvBusinessDone;

  /**
   * The subclass passes zero observed fields, since the layout declares no variables.
   */
  public VipMilestoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView achievedIV, Group groupMileStore, AppCompatSeekBar seekbar1,
      SeekBar seekbar2, AppCompatImageView startIV, AppCompatTextView tvBusinessDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievedIV = achievedIV;
    this.groupMileStore = groupMileStore;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.startIV = startIV;
    this.tvBusinessDone = tvBusinessDone;
  }

  @NonNull
  public static VipMilestoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipMilestoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipMilestoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must add the returned root itself.
    return ViewDataBinding.<VipMilestoneLayoutBinding>inflateInternal(inflater, R.layout.vip_milestone_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VipMilestoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root as part of this call.
    return ViewDataBinding.<VipMilestoneLayoutBinding>inflateInternal(inflater, R.layout.vip_milestone_layout, root, attachToRoot, component);
  }

  public static VipMilestoneLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipMilestoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from vip_milestone_layout.
    return (VipMilestoneLayoutBinding)ViewDataBinding.bind(component, view, R.layout.vip_milestone_layout);
  }
}
