/*
 * Holds typed references to the views of item_small_milestone_complete: a root, a container, a
 * logo container, a guideline, a trophy image, two header texts, a price text with its details,
 * and a details button with its text. The constructor stores views already found by a concrete
 * subclass, in parameter order, into final fields. inflate and bind create that subclass through
 * ViewDataBinding for this layout resource. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract; callers obtain an instance only through inflate or bind.
 */
public abstract class ItemSmallMilestoneCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonDetailsSmallMilestone;

  @NonNull
  public final ConstraintLayout constraintLogo;

  @NonNull
  public final ConstraintLayout constraintSmallStoryMilestone;

  @NonNull
  public final ConstraintLayout containerStoryMilestone;

  /**
   * A ConstraintLayout guideline that positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageTrophy;

  @NonNull
  public final RobotoMediumTextView textButtonMilestone;

  /**
   * Field names here and in textSmallHeaderMileastone match the layout IDs as spelled there, so
   * renaming a field alone breaks the mapping to the layout.
   */
  @NonNull
  public final RobotoBoldTextView textHedaerSmallMilestrone;

  @NonNull
  public final RobotoBoldTextView textPriceSmall;

  @NonNull
  public final RobotoRegularTextView textPriceSmallDetails;

  @NonNull
  public final RobotoRegularTextView textSmallHeaderMileastone;

  /**
   * Each view lands in its field by parameter position, so the subclass must pass views in exactly
   * this order or they end up in the wrong fields or fail their casts.
   */
  public ItemSmallMilestoneCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonDetailsSmallMilestone,
      ConstraintLayout constraintLogo, ConstraintLayout constraintSmallStoryMilestone,
      ConstraintLayout containerStoryMilestone, Guideline guideline,
      AppCompatImageView imageTrophy, RobotoMediumTextView textButtonMilestone,
      RobotoBoldTextView textHedaerSmallMilestrone, RobotoBoldTextView textPriceSmall,
      RobotoRegularTextView textPriceSmallDetails,
      RobotoRegularTextView textSmallHeaderMileastone) {
    // The superclass records the component, the root view and how many observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetailsSmallMilestone = buttonDetailsSmallMilestone;
    this.constraintLogo = constraintLogo;
    this.constraintSmallStoryMilestone = constraintSmallStoryMilestone;
    this.containerStoryMilestone = containerStoryMilestone;
    this.guideline = guideline;
    this.imageTrophy = imageTrophy;
    this.textButtonMilestone = textButtonMilestone;
    this.textHedaerSmallMilestrone = textHedaerSmallMilestrone;
    this.textPriceSmall = textPriceSmall;
    this.textPriceSmallDetails = textPriceSmallDetails;
    this.textSmallHeaderMileastone = textSmallHeaderMileastone;
  }

  /**
   * A non-null root provides layout parameters; attachToRoot true also adds the inflated view to
   * that parent.
   */
  @NonNull
  public static ItemSmallMilestoneCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallMilestoneCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the milestone layout resource to inflateInternal; every inflate overload with a
    // parent ends here.
    return ViewDataBinding.<ItemSmallMilestoneCompleteBinding>inflateInternal(inflater, R.layout.item_small_milestone_complete, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes wait until the caller adds the
   * view to a parent.
   */
  @NonNull
  public static ItemSmallMilestoneCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallMilestoneCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached for the caller to add.
    return ViewDataBinding.<ItemSmallMilestoneCompleteBinding>inflateInternal(inflater, R.layout.item_small_milestone_complete, null, false, component);
  }

  public static ItemSmallMilestoneCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallMilestoneCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if ViewDataBinding.bind produces a binding for this layout.
    return (ItemSmallMilestoneCompleteBinding)ViewDataBinding.bind(component, view, R.layout.item_small_milestone_complete);
  }
}
