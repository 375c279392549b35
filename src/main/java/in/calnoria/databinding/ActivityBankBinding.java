/*
 * Declares typed handles for activity_bank. They cover two RecyclerViews for active and inactive
 * accounts with their headers and empty-list texts, plus containers, a scroll view and a toolbar.
 * The toolbar is reached through a nested CspToolbarBinding rather than a raw view, so its inner
 * views are accessed through that binding's own fields. Entry points bind an inflated view or
 * inflate the layout, passing this layout id to ViewDataBinding's bind or inflateInternal and
 * casting the result. Overloads without a component use DataBindingUtil's default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * All seventeen handles are final and set once by the constructor.
 */
public abstract class ActivityBankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activeAccList;

  @NonNull
  public final RobotoMediumTextView activetext;

  @NonNull
  public final RelativeLayout activityBank;

  @NonNull
  public final LinearLayout fab;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final RecyclerView inactiveAccList;

  @NonNull
  public final RobotoMediumTextView inactivetext;

  @NonNull
  public final RobotoRegularTextView noActiveAcc;

  @NonNull
  public final RobotoRegularTextView noInactiveAcc;

  @NonNull
  public final LinearLayout nobanks;

  @NonNull
  public final RobotoRegularTextView note1;

  @NonNull
  public final LinearLayout noteLL;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Plain View, separate from the toolbar binding below; the two names differ by one letter, so
   * take care to use the right one.
   */
  @NonNull
  public final View tolbar;

  /**
   * Binding of an included toolbar layout. Its fields reach the toolbar's own views, and its
   * getRoot returns the included view itself.
   */
  @NonNull
  public final CspToolbarBinding toolbar;

  /**
   * Arguments are assigned positionally; tolbar and toolbar sit next to each other and must not be
   * swapped.
   */
  public ActivityBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activeAccList, RobotoMediumTextView activetext, RelativeLayout activityBank,
      LinearLayout fab, FrameLayout frameContainer, LinearLayout fullLayout,
      RecyclerView inactiveAccList, RobotoMediumTextView inactivetext,
      RobotoRegularTextView noActiveAcc, RobotoRegularTextView noInactiveAcc,
      LinearLayout nobanks, RobotoRegularTextView note1, LinearLayout noteLL,
      FrameLayout parentContainer, NestedScrollView scroll, View tolbar, CspToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeAccList = activeAccList;
    this.activetext = activetext;
    this.activityBank = activityBank;
    this.fab = fab;
    this.frameContainer = frameContainer;
    this.fullLayout = fullLayout;
    this.inactiveAccList = inactiveAccList;
    this.inactivetext = inactivetext;
    this.noActiveAcc = noActiveAcc;
    this.noInactiveAcc = noInactiveAcc;
    this.nobanks = nobanks;
    this.note1 = note1;
    this.noteLL = noteLL;
    this.parentContainer = parentContainer;
    this.scroll = scroll;
    this.tolbar = tolbar;
    this.toolbar = toolbar;
  }

  public static ActivityBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_bank.
    return (ActivityBankBinding)bind(component, view, R.layout.activity_bank);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the deprecated overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation with the default component, but with a parent and an optional attach.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityBankBinding)inflateInternal(inflater, R.layout.activity_bank, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the caller must place the returned root.
    return (ActivityBankBinding)inflateInternal(inflater, R.layout.activity_bank, null, false, component);
  }
}
