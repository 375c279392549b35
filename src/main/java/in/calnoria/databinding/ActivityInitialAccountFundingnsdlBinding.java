/*
 * Declares the view handles and the bindable mStatus value of the NSDL variant of the initial
 * funding layout, plus static helpers that inflate or attach
 * R.layout.activity_initial_account_fundingnsdl. A concrete subclass locates the views and passes
 * them to the constructor, which stores each one in a final field. Two of them, mainLoaderLayout
 * and toolbar, are bindings of included layouts. Callers change mStatus through the abstract
 * setMStatus, whose implementation decides how the value reaches the views, and read it back with
 * getMStatus.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityInitialAccountFundingnsdlBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RobotoRegularTextView knowMore;

  @NonNull
  public final LinearLayout llPayFromWallet;

  @NonNull
  public final LoadingNewStateBinding mainLoaderLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final RobotoRegularTextView textWallet;

  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvAadharConcent;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoRegularTextView tvInitialFundingDesc;

  @Bindable
  public Status mStatus;

  public ActivityInitialAccountFundingnsdlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDone, RobotoRegularTextView knowMore,
      LinearLayout llPayFromWallet, LoadingNewStateBinding mainLoaderLayout,
      LinearLayout termsLayout, RobotoRegularTextView textWallet,
      ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView tvAadharConcent,
      RobotoBoldTextView tvAmount, RobotoRegularTextView tvInitialFundingDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.knowMore = knowMore;
    this.llPayFromWallet = llPayFromWallet;
    this.mainLoaderLayout = mainLoaderLayout;
    this.termsLayout = termsLayout;
    this.textWallet = textWallet;
    this.toolbar = toolbar;
    this.tvAadharConcent = tvAadharConcent;
    this.tvAmount = tvAmount;
    this.tvInitialFundingDesc = tvInitialFundingDesc;
  }

  /**
   * Left abstract, so the concrete binding supplies how a new status is stored and passed on to
   * the views.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityInitialAccountFundingnsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInitialAccountFundingnsdlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInitialAccountFundingnsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityInitialAccountFundingnsdlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_initial_account_fundingnsdl, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInitialAccountFundingnsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return (ActivityInitialAccountFundingnsdlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_initial_account_fundingnsdl, null, false, component);
  }

  public static ActivityInitialAccountFundingnsdlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInitialAccountFundingnsdlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast requires its binding to be this
    // type.
    return (ActivityInitialAccountFundingnsdlBinding)ViewDataBinding.bind(component, view, R.layout.activity_initial_account_fundingnsdl);
  }
}
