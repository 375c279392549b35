/*
 * Exposes the eleven id-bearing views of fragment_milestone_achieve as final typed fields,
 * including two Guidelines, two SequenceSteps and their SequenceLayout. Static factories either
 * inflate that layout or adopt a view already inflated from it. The short overloads inject
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take a
 * component. Those are the only ones that pass R.layout.fragment_milestone_achieve to
 * ViewDataBinding. The constructor is the single place the fields are assigned.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.gmspice.stagestepper.SequenceLayout;
import spice.mudra.gmspice.stagestepper.SequenceStep;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentMilestoneAchieveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMilestoneAchieve;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgBullseye;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGlitter;

  @NonNull
  public final SequenceStep stag1;

  @NonNull
  public final SequenceStep stag2;

  @NonNull
  public final SequenceLayout stepStager;

  @NonNull
  public final RobotoBoldTextView txtCashback;

  @NonNull
  public final RobotoMediumTextView txtMilestoneAchieve;

  /**
   * Forwards the component, root and field count to ViewDataBinding before storing the views.
   * Order matters: guideline and guideline2, stag1 and stag2, and the three ImageViews share
   * types, so a swap would compile unnoticed.
   */
  public FragmentMilestoneAchieveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMilestoneAchieve, Guideline guideline,
      Guideline guideline2, ImageView imgBullseye, ImageView imgClose, ImageView imgGlitter,
      SequenceStep stag1, SequenceStep stag2, SequenceLayout stepStager,
      RobotoBoldTextView txtCashback, RobotoMediumTextView txtMilestoneAchieve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMilestoneAchieve = clMilestoneAchieve;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgBullseye = imgBullseye;
    this.imgClose = imgClose;
    this.imgGlitter = imgGlitter;
    this.stag1 = stag1;
    this.stag2 = stag2;
    this.stepStager = stepStager;
    this.txtCashback = txtCashback;
    this.txtMilestoneAchieve = txtMilestoneAchieve;
  }

  /**
   * Uses the default component. attachToRoot true adds the result to root; false uses root at most
   * for layout params.
   */
  @NonNull
  public static FragmentMilestoneAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given; this delegates to the two-argument overload with the default component.
   */
  @NonNull
  public static FragmentMilestoneAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation of this class ends here. inflateInternal inflates the layout and returns the
   * binding typed by the generic argument.
   */
  @Deprecated
  @NonNull
  public static FragmentMilestoneAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMilestoneAchieveBinding>inflateInternal(inflater, R.layout.fragment_milestone_achieve, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentMilestoneAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMilestoneAchieveBinding>inflateInternal(inflater, R.layout.fragment_milestone_achieve, null, false, component);
  }

  /**
   * Binds an existing root view of this layout using the default component.
   */
  public static FragmentMilestoneAchieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMilestoneAchieveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, so the view should be the root of fragment_milestone_achieve.
    return (FragmentMilestoneAchieveBinding)bind(component, view, R.layout.fragment_milestone_achieve);
  }
}
