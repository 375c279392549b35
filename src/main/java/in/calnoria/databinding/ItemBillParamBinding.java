package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the item_bill_param layout: one selectable bill parameter row.
 */
public abstract class ItemBillParamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView radioText;

  protected ItemBillParamBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintMain, AppCompatRadioButton radioButton, TextView radioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.radioButton = radioButton;
    this.radioText = radioText;
  }

  @NonNull
  public static ItemBillParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ItemBillParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillParamBinding>inflateInternal(inflater, R.layout.item_bill_param, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBillParamBinding>inflateInternal(inflater, R.layout.item_bill_param, null, false, component);
  }

  public static ItemBillParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillParamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBillParamBinding)bind(component, view, R.layout.item_bill_param);
  }
}
