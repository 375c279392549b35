/*
 * Gives typed access to the views of the activity_grahak_intro layout and to one bindable Status
 * value. Its static factories either inflate that layout or attach to a view that is already
 * inflated. Each factory passes the layout id to the data-binding library, and the subclass object
 * it returns fills the view fields. The subclass must also implement setResource; getResource only
 * reads the field that setResource writes.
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

import spice.mudra.network.Status;

public abstract class ActivityGrahakIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the last value given to setResource and is read back by getResource. The field is
   * public, so writing it directly skips the dirty flag and the rebind that the implementation's
   * setResource performs.
   */
  @Bindable
  public Status resource;

  public ActivityGrahakIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backArrow, RelativeLayout backLayout, ImageView ivInfo,
      ImageView ivTitle, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.ivInfo = ivInfo;
    this.ivTitle = ivTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return resource;
  }

  @NonNull
  public static ActivityGrahakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so it behaves the same as the four-argument
    // form called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGrahakIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrahakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGrahakIntroBinding>inflateInternal(inflater, R.layout.activity_grahak_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGrahakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<ActivityGrahakIntroBinding>inflateInternal(inflater, R.layout.activity_grahak_intro, null, false, component);
  }

  public static ActivityGrahakIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrahakIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of activity_grahak_intro, and casts the library's result to this
    // type.
    return (ActivityGrahakIntroBinding)bind(component, view, R.layout.activity_grahak_intro);
  }
}
