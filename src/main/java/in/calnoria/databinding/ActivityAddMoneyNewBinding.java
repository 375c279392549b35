/*
 * Declares the typed view holder for the add-money layout, with four final fields for the balance
 * text, the main RelativeLayout, the included toolbar's binding and the summary LinearLayout, set
 * once in the constructor. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_add_money_new.
 * The overloads that take no component supply DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityAddMoneyNewBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView balance;

  @NonNull
  public final RelativeLayout mainRR;

  @NonNull
  public final CspToolbarBinding toolbar;

  @NonNull
  public final LinearLayout viewSummary;

  public ActivityAddMoneyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoBoldTextView balance, RelativeLayout mainRR, CspToolbarBinding toolbar,
      LinearLayout viewSummary) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.mainRR = mainRR;
    this.toolbar = toolbar;
    this.viewSummary = viewSummary;
  }

  @NonNull
  public static ActivityAddMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; goes through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityAddMoneyNewBinding>inflateInternal(inflater, R.layout.activity_add_money_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMoneyNewBinding>inflateInternal(inflater, R.layout.activity_add_money_new, null, false, component);
  }

  public static ActivityAddMoneyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMoneyNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_add_money_new.
    return (ActivityAddMoneyNewBinding)bind(component, view, R.layout.activity_add_money_new);
  }
}
