/*
 * Holds typed view handles and one bindable status value for the saving-bank-account layout, along
 * with static factories that inflate or bind it. The constructor runs base setup and then stores
 * each view, including a nested toolbar binding, in a final field. The status is read through
 * getMStatus and written through setMStatus, which is abstract and left to a concrete subclass.
 * The factories reach that subclass through the data binding library by passing the layout
 * resource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySavingBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout innerView;

  @NonNull
  public final RobotoMediumTextView ivBannerCross;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final LinearLayout outerView;

  @NonNull
  public final LinearLayout pagerView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relImageBanner;

  @NonNull
  public final RelativeLayout rlCrossService;

  @NonNull
  public final RobotoRegularTextView skipText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoMediumTextView txtCrossService;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Marked bindable so that property-change notifications can refer to it; getMStatus returns it
   * as it is, null included.
   */
  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the caller must
   * already have found and cast each view.
   */
  public ActivitySavingBankAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, LinearLayout innerView,
      RobotoMediumTextView ivBannerCross, ImageView ivImageView, LinearLayout outerView,
      LinearLayout pagerView, ProgressBar progressBar1, RelativeLayout relImageBanner,
      RelativeLayout rlCrossService, RobotoRegularTextView skipText, TabLayout tabLayout,
      ToolbarAxisBankAccountBinding toolbar, RobotoMediumTextView txtCrossService,
      ViewPager viewPager) {
    // Base setup runs before the handles are stored; each handle is final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.innerView = innerView;
    this.ivBannerCross = ivBannerCross;
    this.ivImageView = ivImageView;
    this.outerView = outerView;
    this.pagerView = pagerView;
    this.progressBar1 = progressBar1;
    this.relImageBanner = relImageBanner;
    this.rlCrossService = rlCrossService;
    this.skipText = skipText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtCrossService = txtCrossService;
    this.viewPager = viewPager;
  }

  public static ActivitySavingBankAccountBinding bind(@NonNull View view) {
    // Uses the process-wide default component; the view must come from this layout for the cast to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySavingBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so each concrete binding decides how a new status reaches the views; assigning the
   * public field directly is only a plain store.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @Deprecated
  public static ActivitySavingBankAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build.
    return (ActivitySavingBankAccountBinding)bind(component, view, R.layout.activity_saving_bank_account);
  }

  @Deprecated
  @NonNull
  public static ActivitySavingBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return (ActivitySavingBankAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_saving_bank_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavingBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySavingBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the tree unattached, for the caller to place.
    return (ActivitySavingBankAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_saving_bank_account, null, false, component);
  }
}
