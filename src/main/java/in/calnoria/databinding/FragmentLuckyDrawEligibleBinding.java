/*
 * Exposes the six views of the fragment_lucky_draw_eligible layout as final fields, one of them a
 * Lottie animation view, and provides static inflate and bind entry points keyed to that layout
 * id. The concrete subclass, created through those entry points, resolves the views and passes
 * them to the constructor. No binding variables are declared, so the class holds view references
 * only.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentLuckyDrawEligibleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMilestoneAchieve;

  @NonNull
  public final AppCompatImageView imgSuccess;

  /**
   * Typed as LottieAnimationView, so callers drive it through the Lottie API rather than plain
   * ImageView methods.
   */
  @NonNull
  public final LottieAnimationView imgVipSuccess;

  @NonNull
  public final RobotoRegularTextView txtMsg;

  @NonNull
  public final RobotoRegularTextView txtThanks;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  /**
   * Each argument is assigned once. The parameter order must match the order in which the subclass
   * casts its bindings array slots.
   */
  public FragmentLuckyDrawEligibleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMilestoneAchieve, AppCompatImageView imgSuccess,
      LottieAnimationView imgVipSuccess, RobotoRegularTextView txtMsg,
      RobotoRegularTextView txtThanks, RobotoBoldTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMilestoneAchieve = clMilestoneAchieve;
    this.imgSuccess = imgSuccess;
    this.imgVipSuccess = imgVipSuccess;
    this.txtMsg = txtMsg;
    this.txtThanks = txtThanks;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentLuckyDrawEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
    // layout params and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLuckyDrawEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the returned root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLuckyDrawEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lucky_draw_eligible, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLuckyDrawEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lucky_draw_eligible, null, false, component);
  }

  public static FragmentLuckyDrawEligibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLuckyDrawEligibleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_lucky_draw_eligible.
    return (FragmentLuckyDrawEligibleBinding)ViewDataBinding.bind(component, view, R.layout.fragment_lucky_draw_eligible);
  }
}
