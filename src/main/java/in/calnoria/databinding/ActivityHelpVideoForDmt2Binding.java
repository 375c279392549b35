/*
 * Gives typed access to the activity_help_video_for_dmt2 layout: a frame container, a shadow view
 * and the binding of an included toolbar layout, with no bindable variables. Its static factories
 * inflate the layout or bind an existing view through the data-binding library, which creates the
 * subclass that fills these fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ActivityHelpVideoForDmt2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View shadow1;

  /**
   * Unlike the plain view fields, this is a nested binding object, so the toolbar's own views are
   * reached through it rather than from this class.
   */
  @NonNull
  public final BrandingToolbarBinding toolbar;

  public ActivityHelpVideoForDmt2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, View shadow1,
      BrandingToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.shadow1 = shadow1;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHelpVideoForDmt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpVideoForDmt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpVideoForDmt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpVideoForDmt2Binding>inflateInternal(inflater, R.layout.activity_help_video_for_dmt2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpVideoForDmt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityHelpVideoForDmt2Binding>inflateInternal(inflater, R.layout.activity_help_video_for_dmt2, null, false, component);
  }

  public static ActivityHelpVideoForDmt2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpVideoForDmt2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of activity_help_video_for_dmt2, and casts the library's result
    // to this type.
    return (ActivityHelpVideoForDmt2Binding)bind(component, view, R.layout.activity_help_video_for_dmt2);
  }
}
