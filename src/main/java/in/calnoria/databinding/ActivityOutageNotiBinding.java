/*
 * Declares typed handles for the views of the activity_outage__noti layout and static factories
 * that inflate or bind it. The shorter overloads fetch DataBindingUtil's default component and
 * forward to the overloads that take a component. Those call ViewDataBinding with the layout id
 * and cast the result to this type. The constructor stores each view once, in the order the
 * concrete subclass passes them.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityOutageNotiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final RobotoBoldTextView outtext;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Receives the root view that the concrete subclass maps into slot 0, so it refers to the same
   * view as getRoot().
   */
  @NonNull
  public final RelativeLayout relView1;

  /**
   * Typed as a plain View rather than a nested binding, so only View methods are available through
   * this field.
   */
  @NonNull
  public final View toolbar;

  public ActivityOutageNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoRecord, RobotoBoldTextView outtext, RecyclerView recycler,
      RelativeLayout relView1, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoRecord = llNoRecord;
    this.outtext = outtext;
    this.recycler = recycler;
    this.relView1 = relView1;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOutageNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOutageNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOutageNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent. attachToRoot decides whether the new tree is added to that
    // parent.
    return (ActivityOutageNotiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_outage__noti, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOutageNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree, with no parent and attachToRoot false.
    return (ActivityOutageNotiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_outage__noti, null, false, component);
  }

  public static ActivityOutageNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutageNotiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding type is built, so the view must be the root inflated
    // from activity_outage__noti.
    return (ActivityOutageNotiBinding)ViewDataBinding.bind(component, view, R.layout.activity_outage__noti);
  }
}
