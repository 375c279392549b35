/*
 * Abstract typed handle on the fragment_esign_error_dialoge layout. It holds the five views that a
 * generated subclass locates by id and offers static bind and inflate entry points. Each overload
 * without a component argument forwards DataBindingUtil's default component to a deprecated
 * overload. That overload calls ViewDataBinding's bind or inflateInternal with this layout's id
 * and casts the result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentEsignErrorDialogeBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnProceed;

  @NonNull
  public final LinearLayout clMilestoneAchieve;

  @NonNull
  public final RobotoMediumTextView errorTitle;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RobotoRegularTextView tverrorDec;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentEsignErrorDialogeBindingImpl passes 0.
   */
  public FragmentEsignErrorDialogeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnProceed, LinearLayout clMilestoneAchieve,
      RobotoMediumTextView errorTitle, LinearLayout llDownload, RobotoRegularTextView tverrorDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.clMilestoneAchieve = clMilestoneAchieve;
    this.errorTitle = errorTitle;
    this.llDownload = llDownload;
    this.tverrorDec = tverrorDec;
  }

  /**
   * The view is expected to be the root of an inflated fragment_esign_error_dialoge layout,
   * because the cast assumes the binding created for that layout id is of this class.
   */
  public static FragmentEsignErrorDialogeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEsignErrorDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root, when not null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentEsignErrorDialogeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind builds or finds the binding for the given view under this layout id, and the result is
    // narrowed to this type.
    return (FragmentEsignErrorDialogeBinding)bind(component, view, R.layout.fragment_esign_error_dialoge);
  }

  /**
   * @deprecated
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentEsignErrorDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEsignErrorDialogeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_esign_error_dialoge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEsignErrorDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentEsignErrorDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view without parent layout
    // parameters.
    return (FragmentEsignErrorDialogeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_esign_error_dialoge, null, false, component);
  }
}
