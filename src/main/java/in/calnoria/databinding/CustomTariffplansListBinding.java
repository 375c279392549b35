/*
 * Declares the binding for the tariff plan list item: the constructor keeps the row container and
 * four text views as final fields, and static inflate and bind methods create or attach a binding
 * for the custom_tariffplans_list layout. The short overloads fill in the library's default
 * binding component and forward to the overloads that take one explicitly, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class CustomTariffplansListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPlandetails;

  @NonNull
  public final TextView tvTalktime;

  @NonNull
  public final TextView tvValidity;

  public CustomTariffplansListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearMain, TextView tvAmount, TextView tvPlandetails, TextView tvTalktime,
      TextView tvValidity) {
    // The local field count tells the base class how many observable fields the subclass tracks;
    // the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearMain = linearMain;
    this.tvAmount = tvAmount;
    this.tvPlandetails = tvPlandetails;
    this.tvTalktime = tvTalktime;
    this.tvValidity = tvValidity;
  }

  @NonNull
  public static CustomTariffplansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root is still used to build layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTariffplansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_tariffplans_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTariffplansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTariffplansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated view has no parent and gets no parent-derived
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_tariffplans_list, null, false, component);
  }

  public static CustomTariffplansListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTariffplansListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTariffplansListBinding)bind(component, view, R.layout.custom_tariffplans_list);
  }
}
