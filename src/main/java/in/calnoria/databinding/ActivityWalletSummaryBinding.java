/*
 * Declares the typed view references and the one bindable value, a network Status, for the wallet
 * summary layout, along with static entry points that create or attach a binding for it. inflate
 * builds a new view tree from the layout, while bind wraps a tree that already exists. The
 * overloads without a component argument fill in the default binding component and forward to the
 * deprecated ones. The concrete subclass supplies setResource and the work that reacts to the
 * value.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public abstract class ActivityWalletSummaryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backArrow;

    @NonNull
    public final android.widget.LinearLayout backLayout;

    @NonNull
    public final android.widget.ImageView cdfilter;

    @NonNull
    public final android.widget.LinearLayout dateLL;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView datefilter;

    @NonNull
    public final android.widget.ImageView dropdate;

    @NonNull
    public final android.widget.RelativeLayout empty;

    @NonNull
    public final android.widget.TextView errorMsg;

    @NonNull
    public final android.widget.FrameLayout framelayout;

    @NonNull
    public final android.widget.ImageView hgy;

    @NonNull
    public final android.widget.ImageView noRecord;

    @NonNull
    public final android.widget.LinearLayout pagerView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView titleText;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Typed only as View, so code that needs the views inside it has to look them up from this
     * reference.
     */
    @NonNull
    public final View vipNudgeIncluded;

  /**
   * Holds the last Status passed to setResource. It stays null until then, and getResource returns
   * it unchanged.
   */
  @Bindable
  public Status mResource;

  /**
   * The subclass passes each view already cast from its mapped array, along with the count of
   * observed local fields, so each final field here is set exactly once.
   */
  public ActivityWalletSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backArrow, android.widget.LinearLayout backLayout,
        android.widget.ImageView cdfilter, android.widget.LinearLayout dateLL,
        spice.mudra.utils.RobotoMediumTextView datefilter, android.widget.ImageView dropdate,
        android.widget.RelativeLayout empty, android.widget.TextView errorMsg,
        android.widget.FrameLayout framelayout, android.widget.ImageView hgy, android.widget.ImageView noRecord,
        android.widget.LinearLayout pagerView, android.widget.ProgressBar progressBar,
        com.google.android.material.tabs.TabLayout tabLayout, spice.mudra.utils.RobotoMediumTextView titleText,
        androidx.viewpager.widget.ViewPager viewPager, View vipNudgeIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.cdfilter = cdfilter;
    this.dateLL = dateLL;
    this.datefilter = datefilter;
    this.dropdate = dropdate;
    this.empty = empty;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.hgy = hgy;
    this.noRecord = noRecord;
    this.pagerView = pagerView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.vipNudgeIncluded = vipNudgeIncluded;
  }

  /**
   * The subclass records the value in mResource, sets a dirty bit and schedules a rebind.
   * Assigning mResource directly skips the dirty bit and the scheduling.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityWalletSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the new tree only takes its layout parameters from root and is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, in.calnoria.R.layout.activity_wallet_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, in.calnoria.R.layout.activity_wallet_summary, null, false, component);
  }

  public static ActivityWalletSummaryBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that already exists instead of inflating one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletSummaryBinding)bind(component, view, in.calnoria.R.layout.activity_wallet_summary);
  }
}
