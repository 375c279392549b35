/*
 * Declares the abstract binding for the activity_my_senders layout. It has twelve view fields,
 * among them an app bar, a search field with clear and search controls, a tab layout with a view
 * pager, and an included loading-state binding. Three bindable values (the MySendersActivity
 * reference, a Status and a DMTMyCustomersViewModel) are kept in fields; their setters are left to
 * a subclass and their getters just return the stored reference. Instances come from the inflate
 * and bind overloads, which all pass the activity_my_senders layout id to ViewDataBinding.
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

import in.calnoria.R;

import spice.mudra.dmt2_0.MySendersActivity;
import spice.mudra.dmt2_0.viewmodels.DMTMyCustomersViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldEditText;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityMySendersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RobotoBoldEditText edtSearch;

  @NonNull
  public final RobotoMediumTextView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RobotoRegularTextView llWallet;

  /**
   * Holds the binding of the included loading-state layout rather than a plain view, so that
   * layout's variables are set through this object.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final RelativeLayout rlSearchTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each of the three bindable fields is assigned only by a subclass's setter, so each reads null
   * until the matching setter runs.
   */
  @Bindable
  public MySendersActivity mCurRef;

  @Bindable
  public Status mResource;

  @Bindable
  public DMTMyCustomersViewModel mViewModel;

  /**
   * Stores the twelve views in the order the subclass passes them; each becomes a final field.
   */
  public ActivityMySendersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backArrow, RobotoBoldEditText edtSearch,
      RobotoMediumTextView ivClear, ImageView ivSearch, RobotoRegularTextView llWallet,
      LoadingStateBinding loadingView, RelativeLayout mainRL, RelativeLayout rlSearchTop,
      TabLayout tabLayout, RobotoMediumTextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.edtSearch = edtSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llWallet = llWallet;
    this.loadingView = loadingView;
    this.mainRL = mainRL;
    this.rlSearchTop = rlSearchTop;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * An implementation must assign mCurRef, because getCurRef returns that field unchanged.
   */
  public abstract void setCurRef(@Nullable MySendersActivity curRef);

  @Nullable
  public MySendersActivity getCurRef() {
    return mCurRef;
  }

  /**
   * An implementation must assign mResource, because getResource reads only that field.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * An implementation must assign mViewModel, because getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable DMTMyCustomersViewModel viewModel);

  @Nullable
  public DMTMyCustomersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMySendersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMySendersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which uses a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySendersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; the result is the binding rather
    // than the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_senders, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMySendersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_senders, null, false, component);
  }

  public static ActivityMySendersBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySendersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_my_senders.
    return (ActivityMySendersBinding)bind(component, view, R.layout.activity_my_senders);
  }
}
