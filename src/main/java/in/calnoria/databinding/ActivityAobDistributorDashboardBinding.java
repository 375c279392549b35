/*
 * Declares the typed view handles and the bindable Status for the
 * activity_aob_distributor_dashboard layout, along with the static factories that produce them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, while bind
 * wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Each view field is final and set once in the constructor,
 * while mResource is written by the subclass's setResource and read back through getResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAobDistributorDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgHeadphone;

  @NonNull
  public final CircleImageView ivCategoryImage;

  /**
   * This is the binding of the included loading_state layout, not a view; its root view sits
   * inside this layout.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final RelativeLayout rlHsbh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoMediumTextView tvH1;

  @NonNull
  public final RobotoMediumTextView tvShortname;

  @NonNull
  public final RobotoRegularTextView tvsubheading;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View vshadow;

  @Bindable
  public Status mResource;

  /**
   * _localFieldCount goes straight to the base class, where it sizes the table of observed fields;
   * each view argument is stored as it is.
   */
  public ActivityAobDistributorDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView imgHeadphone,
      CircleImageView ivCategoryImage, LoadingStateBinding loadingView, RelativeLayout relImage,
      RelativeLayout rlHsbh, TabLayout tabLayout, RobotoMediumTextView tvH1,
      RobotoMediumTextView tvShortname, RobotoRegularTextView tvsubheading, ViewPager viewPager,
      View vshadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imgHeadphone = imgHeadphone;
    this.ivCategoryImage = ivCategoryImage;
    this.loadingView = loadingView;
    this.relImage = relImage;
    this.rlHsbh = rlHsbh;
    this.tabLayout = tabLayout;
    this.tvH1 = tvH1;
    this.tvShortname = tvShortname;
    this.tvsubheading = tvsubheading;
    this.viewPager = viewPager;
    this.vshadow = vshadow;
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * ActivityAobDistributorDashboardBindingImpl implements this by storing the value and scheduling
   * the rebind that forwards it to loadingView.
   */
  public abstract void setResource(@Nullable Status resource);

  @NonNull
  public static ActivityAobDistributorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAobDistributorDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAobDistributorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as every other factory, so the returned binding always describes
    // activity_aob_distributor_dashboard.
    return ViewDataBinding.<ActivityAobDistributorDashboardBinding>inflateInternal(inflater, R.layout.activity_aob_distributor_dashboard, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAobDistributorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAobDistributorDashboardBinding>inflateInternal(inflater, R.layout.activity_aob_distributor_dashboard, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree from activity_aob_distributor_dashboard instead of inflating a new
   * one, using the default component.
   */
  public static ActivityAobDistributorDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAobDistributorDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAobDistributorDashboardBinding)bind(component, view, R.layout.activity_aob_distributor_dashboard);
  }
}
