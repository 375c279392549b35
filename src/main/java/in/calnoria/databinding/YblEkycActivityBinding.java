/*
 * Declares the typed view references and the bindable Status for the eKYC step layout, and leaves
 * setMStatus to a subclass. Every view field is final and set once by the constructor, from
 * arguments the subclass casts out of its bindings array. The static inflate overloads inflate
 * R.layout.ybl_ekyc_activity and return its binding. The bind overloads attach a binding to an
 * already inflated view. The overloads without a component pass the default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class YblEkycActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout llFirstView;

  @NonNull
  public final LinearLayout llSecondView;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final LinearLayout llThirdView;

  @NonNull
  public final LinearLayout llview11;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RobotoMediumTextView page1Step;

  @NonNull
  public final RobotoMediumTextView page2Step;

  @NonNull
  public final RobotoMediumTextView page3Step;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RelativeLayout relView2;

  @NonNull
  public final RelativeLayout relView3;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final CspToolbarBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvSubTitle;

  @NonNull
  public final RobotoMediumTextView tvText1;

  @NonNull
  public final RobotoMediumTextView tvText2;

  @NonNull
  public final RobotoMediumTextView tvText3;

  @NonNull
  public final RobotoMediumTextView tvTitle;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  /**
   * The subclass writes this through setMStatus, which also sets a dirty bit and schedules a
   * rebind. Assigning the field directly marks nothing dirty.
   */
  @Bindable
  public Status mStatus;

  public YblEkycActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LinearLayout llFirstView, LinearLayout llSecondView,
      LinearLayout llSteps, LinearLayout llThirdView, LinearLayout llview11,
      NestedScrollView nestedView, RobotoMediumTextView page1Step,
      RobotoMediumTextView page2Step, RobotoMediumTextView page3Step, RelativeLayout relView1,
      RelativeLayout relView2, RelativeLayout relView3, CspToolbarBinding toolbar,
      RobotoRegularTextView tvSubTitle, RobotoMediumTextView tvText1,
      RobotoMediumTextView tvText2, RobotoMediumTextView tvText3, RobotoMediumTextView tvTitle,
      View view11, View view12) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.llFirstView = llFirstView;
    this.llSecondView = llSecondView;
    this.llSteps = llSteps;
    this.llThirdView = llThirdView;
    this.llview11 = llview11;
    this.nestedView = nestedView;
    this.page1Step = page1Step;
    this.page2Step = page2Step;
    this.page3Step = page3Step;
    this.relView1 = relView1;
    this.relView2 = relView2;
    this.relView3 = relView3;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
    this.view11 = view11;
    this.view12 = view12;
  }

  /**
   * The subclass stores the value and schedules a rebind so the new status reaches the views.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  /**
   * Returns the last value set, or null before any set.
   */
  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static YblEkycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YblEkycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding cast to this type.
    return ViewDataBinding.<YblEkycActivityBinding>inflateInternal(inflater, R.layout.ybl_ekyc_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static YblEkycActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YblEkycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YblEkycActivityBinding>inflateInternal(inflater, R.layout.ybl_ekyc_activity, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static YblEkycActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YblEkycActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view against this layout id and casts it to this type.
    return (YblEkycActivityBinding)bind(component, view, R.layout.ybl_ekyc_activity);
  }
}
