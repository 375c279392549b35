/*
 * Exposes the views of the activity_mile_stonebased_ldactivity layout, among them three
 * RecyclerViews and the binding of an included toolbar layout, together with one bindable Status.
 * Static inflate and bind methods create instances. Those without a component parameter pass
 * DataBindingUtil's default component on to the ones with it, which call into ViewDataBinding with
 * this layout's id and cast the result. setResource is abstract, so a subclass owns how a new
 * Status is recorded and shown.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityMileStonebasedLdactivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintEarning;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final AppCompatImageView imgTopNodge;

  @NonNull
  public final RecyclerView recEligibilityCr;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final RecyclerView rvTimelineLuckyDraw;

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RobotoMediumTextView txtEligibility;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  @NonNull
  public final RobotoBoldTextView txtUrMilestones;

  /**
   * A nested binding rather than a view; the included toolbar's views are reached through it.
   */
  @NonNull
  public final ViptoolbarBinding vipToolBar;

  @Bindable
  public Status mResource;

  /**
   * _localFieldCount is handed to ViewDataBinding for the observable members this binding tracks;
   * each view is stored as passed.
   */
  public ActivityMileStonebasedLdactivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintEarning, ConstraintLayout constraintTop,
      AppCompatImageView imgTopNodge, RecyclerView recEligibilityCr, RecyclerView rvTimeline,
      RecyclerView rvTimelineLuckyDraw, TableLayout tableHeadingLayout,
      RobotoMediumTextView txtEligibility, RobotoBoldTextView txtTitle,
      RobotoBoldTextView txtUrMilestones, ViptoolbarBinding vipToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintEarning = constraintEarning;
    this.constraintTop = constraintTop;
    this.imgTopNodge = imgTopNodge;
    this.recEligibilityCr = recEligibilityCr;
    this.rvTimeline = rvTimeline;
    this.rvTimelineLuckyDraw = rvTimelineLuckyDraw;
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtEligibility = txtEligibility;
    this.txtTitle = txtTitle;
    this.txtUrMilestones = txtUrMilestones;
    this.vipToolBar = vipToolBar;
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  public abstract void setResource(@Nullable Status resource);

  @NonNull
  public static ActivityMileStonebasedLdactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for placing the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMileStonebasedLdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMileStonebasedLdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return (ActivityMileStonebasedLdactivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mile_stonebased_ldactivity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMileStonebasedLdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMileStonebasedLdactivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mile_stonebased_ldactivity, null, false, component);
  }

  public static ActivityMileStonebasedLdactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMileStonebasedLdactivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_mile_stonebased_ldactivity; the layout id passed
    // here must match that view.
    return (ActivityMileStonebasedLdactivityBinding)bind(component, view, R.layout.activity_mile_stonebased_ldactivity);
  }
}
