/*
 * Declares typed fields and factory methods for the upi_pos_activity layout, plus a bindable
 * Status resource. The fields are an app bar, a back arrow inside a back container, title text, a
 * tab strip and a view pager. Each overload without a component passes DataBindingUtil's default
 * component to the matching overload that takes one. That overload binds or inflates
 * R.layout.upi_pos_activity through ViewDataBinding and casts the result. The concrete subclass
 * supplies setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import spice.mudra.utils.RobotoMediumTextView;

public abstract class UpiPosActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ImageView backArrow;
  @NonNull
  public final LinearLayout backLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final RobotoMediumTextView titleText;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Current Status for this layout. It is null until setResource stores a value, and getResource
   * reads it back.
   */
  @Bindable
  public Status mResource;

  /**
   * The six views are stored in the order received. The subclass picks them out of its bindings
   * array by index before calling this.
   */
  public UpiPosActivityBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppBarLayout appBar,
      ImageView backArrow,
      LinearLayout backLayout,
      TabLayout tabLayout,
      RobotoMediumTextView titleText,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);

    this.appBar = appBar;
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;

  }

  public static UpiPosActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpiPosActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @Deprecated
  public static UpiPosActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view of this layout that is already inflated rather than inflating a new one.
    return (UpiPosActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.upi_pos_activity);
  }

  @Deprecated
  @NonNull
  public static UpiPosActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object bindingComponent) {
    return (UpiPosActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.upi_pos_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UpiPosActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpiPosActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Uses no parent and does not attach, so the caller must add the returned root view where it
    // is needed.
    return (UpiPosActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.upi_pos_activity, null, false, bindingComponent);
  }

  public abstract void setResource(@Nullable Status resource);

}
