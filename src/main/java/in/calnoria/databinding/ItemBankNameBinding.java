package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

/**
 * Binding for the item_bank_name layout: one bank row.
 */
public abstract class ItemBankNameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final RobotoRegularTextView textBank;

  protected ItemBankNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintMain, RobotoRegularTextView textBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.textBank = textBank;
  }

  @NonNull
  public static ItemBankNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ItemBankNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBankNameBinding>inflateInternal(inflater, R.layout.item_bank_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBankNameBinding>inflateInternal(inflater, R.layout.item_bank_name, null, false, component);
  }

  public static ItemBankNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBankNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBankNameBinding)bind(component, view, R.layout.item_bank_name);
  }
}
