/*
 * Declares the typed handle for the special-plan layout: six final view references and static
 * inflate and bind factories, with no bindable variables. Every factory ends in inflateInternal or
 * bind with fragment_special_plan and uses the default component unless one is passed in. The Impl
 * subclass supplies the views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class FragmentSpecialPlanBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view; the Impl passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout bottomSheetaob;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final LinearLayout llSpecialPlanMain;

  @NonNull
  public final RecyclerView recyclerSpecialPlan;

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  /**
   * The Impl constructor casts each view out of its bindings array by index before calling this,
   * so this argument order must match that call.
   */
  public FragmentSpecialPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetaob, ImageView cross, LinearLayout llSpecialPlanMain,
      RecyclerView recyclerSpecialPlan, TableLayout tableHeadingLayout,
      RobotoBoldTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetaob = bottomSheetaob;
    this.cross = cross;
    this.llSpecialPlanMain = llSpecialPlanMain;
    this.recyclerSpecialPlan = recyclerSpecialPlan;
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentSpecialPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpecialPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view to a container
    // itself.
    return ViewDataBinding.<FragmentSpecialPlanBinding>inflateInternal(inflater, R.layout.fragment_special_plan, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialPlanBinding>inflateInternal(inflater, R.layout.fragment_special_plan, root, attachToRoot, component);
  }

  public static FragmentSpecialPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_special_plan.
    return (FragmentSpecialPlanBinding)bind(component, view, R.layout.fragment_special_plan);
  }
}
