/*
 * Declares the typed view holder for the item_edit_customer_addtools layout: a checkbox, a
 * ConstraintLayout container and three text views, stored by the constructor in final fields. The
 * static bind and inflate methods either wrap an existing view tree or inflate
 * R.layout.item_edit_customer_addtools, casting the ViewDataBinding result. The overloads without
 * a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads
 * that accept one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemEditCustomerAddtoolsBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final RobotoRegularTextView textDesc;

  @NonNull
  public final RobotoMediumTextView textName;

  @NonNull
  public final RobotoMediumTextView textTitle;


  /**
   * Parameter order is checkBox, constraintMain, textDesc, textName, textTitle, and the subclass
   * must pass its cast views in exactly this order; textName and textTitle share a type, so
   * swapping them would still compile.
   */
  public ItemEditCustomerAddtoolsBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ConstraintLayout constraintMain, RobotoRegularTextView textDesc, RobotoMediumTextView textName, RobotoMediumTextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;

    this.constraintMain = constraintMain;

    this.textDesc = textDesc;

    this.textName = textName;

    this.textTitle = textTitle;
  }


  @NonNull
  public static ItemEditCustomerAddtoolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditCustomerAddtoolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ItemEditCustomerAddtoolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditCustomerAddtoolsBinding) ViewDataBinding.bind(component, view, R.layout.item_edit_customer_addtools);
  }

  @Deprecated
  @NonNull
  public static ItemEditCustomerAddtoolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; otherwise root, if non-null, only
    // supplies layout parameters.
    return (ItemEditCustomerAddtoolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_customer_addtools, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditCustomerAddtoolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditCustomerAddtoolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return (ItemEditCustomerAddtoolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_customer_addtools, null, false, component);
  }
}
