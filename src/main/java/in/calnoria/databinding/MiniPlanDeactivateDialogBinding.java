/*
 * Gives typed access to every view in the mini_plan_deactivate_dialog layout and holds two
 * bindable values, a PlanBannerDetails and a PlanDate. The constructor receives the already-found
 * views and keeps them in final fields. The static inflate and bind methods all use that one
 * layout id, so the base library returns the matching concrete subclass. That subclass implements
 * both abstract setters, and callers are expected to set the values through those setters after
 * inflating or binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MiniPlanDeactivateDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnDeactivateVoice;

  @NonNull
  public final RobotoMediumTextView btnKeepVoice;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imgDeactivate;

  @NonNull
  public final LinearLayout llReasons;

  @NonNull
  public final RecyclerView recyclerReason;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final RobotoRegularTextView txtDAMsg;

  @NonNull
  public final RobotoBoldTextView txtDATitle;

  @NonNull
  public final RobotoBoldTextView txtSelectReason;

  /**
   * Public, but the value is stored through setPlanBannerDetails, which the subclass implements.
   * Writing the field directly bypasses whatever that setter does.
   */
  @Bindable
  public PlanBannerDetails mPlanBannerDetails;

  @Bindable
  public PlanDate mPlanDate;

  /**
   * Takes the eleven views in the order the fields are declared. _localFieldCount is passed
   * straight to the base class.
   */
  public MiniPlanDeactivateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnDeactivateVoice,
      RobotoMediumTextView btnKeepVoice, Guideline guidelineLeft, Guideline guidelineRight,
      AppCompatImageView imgDeactivate, LinearLayout llReasons, RecyclerView recyclerReason,
      EditText remarks, RobotoRegularTextView txtDAMsg, RobotoBoldTextView txtDATitle,
      RobotoBoldTextView txtSelectReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeactivateVoice = btnDeactivateVoice;
    this.btnKeepVoice = btnKeepVoice;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgDeactivate = imgDeactivate;
    this.llReasons = llReasons;
    this.recyclerReason = recyclerReason;
    this.remarks = remarks;
    this.txtDAMsg = txtDAMsg;
    this.txtDATitle = txtDATitle;
    this.txtSelectReason = txtSelectReason;
  }

  /**
   * Both setters are abstract and independent of each other, so either one can be called first.
   * Each getter returns the last value stored, or null.
   */
  public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails);

  @Nullable
  public PlanBannerDetails getPlanBannerDetails() {
    return mPlanBannerDetails;
  }

  public abstract void setPlanDate(@Nullable PlanDate planDate);

  @Nullable
  public PlanDate getPlanDate() {
    return mPlanDate;
  }

  @NonNull
  public static MiniPlanDeactivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Root and attachToRoot follow LayoutInflater rules for
    // layout parameters and attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlanDeactivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_deactivate_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MiniPlanDeactivateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlanDeactivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no parent layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_deactivate_dialog, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static MiniPlanDeactivateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlanDeactivateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed on mini_plan_deactivate_dialog, so the cast holds only for views
    // inflated from that layout.
    return (MiniPlanDeactivateDialogBinding)bind(component, view, R.layout.mini_plan_deactivate_dialog);
  }
}
