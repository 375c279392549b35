/*
 * Abstract typed handle on the fragment_esign_hold_dialoge layout, holding four views that a
 * generated subclass finds by id. Static bind and inflate overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding's bind or inflateInternal with this layout's id and cast the result, so the
 * layout must produce a binding of this class.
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

public abstract class FragmentEsignHoldDialogeBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView HoldDesc;

  @NonNull
  public final RobotoMediumTextView HoldTitle;

  @NonNull
  public final RobotoMediumTextView btnProceed;

  @NonNull
  public final LinearLayout clMilestoneAchieve;

  /**
   * The parameters arrive in the same order as the fields above, so HoldDesc precedes HoldTitle
   * even though the title has the lower slot in the subclass.
   */
  public FragmentEsignHoldDialogeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView HoldDesc, RobotoMediumTextView HoldTitle,
      RobotoMediumTextView btnProceed, LinearLayout clMilestoneAchieve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.HoldDesc = HoldDesc;
    this.HoldTitle = HoldTitle;
    this.btnProceed = btnProceed;
    this.clMilestoneAchieve = clMilestoneAchieve;
  }

  /**
   * Uses the default component, and the view must be the root of this layout.
   */
  public static FragmentEsignHoldDialogeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEsignHoldDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentEsignHoldDialogeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEsignHoldDialogeBinding)bind(component, view, R.layout.fragment_esign_hold_dialoge);
  }

  /**
   * @deprecated
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentEsignHoldDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_esign_hold_dialoge under root and returns its binding. The
    // cast assumes that binding is of this class.
    return (FragmentEsignHoldDialogeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_esign_hold_dialoge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEsignHoldDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentEsignHoldDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view.
    return (FragmentEsignHoldDialogeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_esign_hold_dialoge, null, false, component);
  }
}
