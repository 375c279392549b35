/*
 * Gives typed, final access to the nineteen id-bearing views of fragment_milestone. These include
 * two VerticalSeekBars (tier1, timer1) and two parallel groups of views whose names begin with pre
 * or post. Static factories inflate the layout or wrap an existing root. The non-deprecated
 * overloads add DataBindingUtil.getDefaultComponent() and pass through to the deprecated ones.
 * Only the deprecated overloads hand R.layout.fragment_milestone to
 * ViewDataBinding.inflateInternal or bind. The fields are set only by the constructor and never
 * reassigned.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.milestones.VerticalSeekBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentMilestoneBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView miletype;

  @NonNull
  public final ImageView postcorner;

  @NonNull
  public final RobotoRegularTextView postmilestone;

  @NonNull
  public final ImageView precorner;

  @NonNull
  public final RelativeLayout prelevel;

  @NonNull
  public final RobotoRegularTextView premilstone;

  @NonNull
  public final ImageView pretransIV;

  @NonNull
  public final RobotoBoldTextView pretvCashbackText;

  @NonNull
  public final ImageView startIV;

  @NonNull
  public final RobotoBoldTextView tc;

  @NonNull
  public final VerticalSeekBar tier1;

  @NonNull
  public final VerticalSeekBar timer1;

  @NonNull
  public final ImageView transIV;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final RobotoBoldTextView tvCashbackText;

  @NonNull
  public final RelativeLayout tvLL;

  /**
   * Passes the component, root and field count to ViewDataBinding, then assigns the nineteen
   * views. The order is fragile: tier1 and timer1 are both VerticalSeekBar, tv through tv4 are all
   * TextView, and five ImageViews share a type, so a swapped argument compiles silently.
   */
  public FragmentMilestoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoBoldTextView miletype, ImageView postcorner, RobotoRegularTextView postmilestone,
      ImageView precorner, RelativeLayout prelevel, RobotoRegularTextView premilstone,
      ImageView pretransIV, RobotoBoldTextView pretvCashbackText, ImageView startIV,
      RobotoBoldTextView tc, VerticalSeekBar tier1, VerticalSeekBar timer1, ImageView transIV,
      TextView tv, TextView tv2, TextView tv3, TextView tv4, RobotoBoldTextView tvCashbackText,
      RelativeLayout tvLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miletype = miletype;
    this.postcorner = postcorner;
    this.postmilestone = postmilestone;
    this.precorner = precorner;
    this.prelevel = prelevel;
    this.premilstone = premilstone;
    this.pretransIV = pretransIV;
    this.pretvCashbackText = pretvCashbackText;
    this.startIV = startIV;
    this.tc = tc;
    this.tier1 = tier1;
    this.timer1 = timer1;
    this.transIV = transIV;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCashbackText = tvCashbackText;
    this.tvLL = tvLL;
  }

  /**
   * Default component. With attachToRoot true the result joins root; with false, root at most
   * lends layout params.
   */
  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent via the two-argument overload and the default component.
   */
  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Final step for every inflate call: inflateInternal inflates fragment_milestone and returns the
   * binding typed by the generic argument.
   */
  @Deprecated
  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMilestoneBinding>inflateInternal(inflater, R.layout.fragment_milestone, root, attachToRoot, component);
  }

  /**
   * Identical to the four-argument overload with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMilestoneBinding>inflateInternal(inflater, R.layout.fragment_milestone, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout with the default component.
   */
  public static FragmentMilestoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMilestoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast here, so the view is expected to be the root of
    // fragment_milestone.
    return (FragmentMilestoneBinding)bind(component, view, R.layout.fragment_milestone);
  }
}
