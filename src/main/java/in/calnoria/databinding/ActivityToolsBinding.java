/*
 * Declares typed fields for the activity_tools layout, including a nested ToolbarDepositBinding
 * for the included toolbar, plus the inflate and bind entry points. Overloads without a component
 * pass DataBindingUtil's default component to the component-taking versions. Those versions call
 * ViewDataBinding to inflate R.layout.activity_tools or to bind an existing view of it. The
 * constructor stores the views that the subclass has already pulled from the inflated tree.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.custom_bar_chart.NoSwipeViewPager;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityToolsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonCreate;

  @NonNull
  public final ConstraintLayout constraintEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoBoldTextView textCreateMsg;

  @NonNull
  public final RobotoBoldTextView textMain;

  /**
   * This is a binding object rather than a view: it wraps the included layout, and the included
   * layout's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarDepositBinding toolbar;

  @NonNull
  public final NoSwipeViewPager viewPager;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadowTop;

  /**
   * The subclass passes 1 for _localFieldCount, because the included toolbar binding is observed
   * as local field 0.
   */
  public ActivityToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCreate, ConstraintLayout constraintEdit, TabLayout tabLayout,
      RobotoBoldTextView textCreateMsg, RobotoBoldTextView textMain, ToolbarDepositBinding toolbar,
      NoSwipeViewPager viewPager, View viewShadow, View viewShadowTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCreate = buttonCreate;
    this.constraintEdit = constraintEdit;
    this.tabLayout = tabLayout;
    this.textCreateMsg = textCreateMsg;
    this.textMain = textMain;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewShadow = viewShadow;
    this.viewShadowTop = viewShadowTop;
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tools, null, false, component);
  }

  public static ActivityToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_tools for this cast to hold.
    return (ActivityToolsBinding)bind(component, view, R.layout.activity_tools);
  }
}
