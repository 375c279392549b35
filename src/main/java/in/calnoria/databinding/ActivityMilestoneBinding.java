/*
 * Declares the typed view fields of the activity_milestone layout: toolbar, title, back image, tab
 * strip, view pager and note rows. It also provides static factories that inflate that layout or
 * attach to an already inflated view. A subclass supplies the view instances through the
 * constructor, and each field is final and assigned once. The short factories pass the default
 * binding component to the component-taking overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_milestone. The layout declares no
 * variables, so the class only gives access to views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityMilestoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backbut;

  @NonNull
  public final FrameLayout f1;

  @NonNull
  public final LinearLayout historyLL;

  @NonNull
  public final RobotoRegularTextView note1;

  @NonNull
  public final LinearLayout noteLL;

  @NonNull
  public final LinearLayout notepoint;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoBoldTextView tittleTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views in a fixed order that any subclass must follow; _localFieldCount tells the
   * base class how many observed fields to track.
   */
  public ActivityMilestoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backbut, FrameLayout f1, LinearLayout historyLL, RobotoRegularTextView note1,
      LinearLayout noteLL, LinearLayout notepoint, RelativeLayout r1, RelativeLayout relUpper,
      TabLayout tabLayout, RobotoBoldTextView tittleTV, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backbut = backbut;
    this.f1 = f1;
    this.historyLL = historyLL;
    this.note1 = note1;
    this.noteLL = noteLL;
    this.notepoint = notepoint;
    this.r1 = r1;
    this.relUpper = relUpper;
    this.tabLayout = tabLayout;
    this.tittleTV = tittleTV;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned tree is detached and its root gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, builds its binding and returns it as this type; the
    // component argument may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_milestone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_milestone, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated; the view must come from
   * activity_milestone, because the layout id is passed along.
   */
  public static ActivityMilestoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMilestoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this layout's type.
    return (ActivityMilestoneBinding)bind(component, view, R.layout.activity_milestone);
  }
}
