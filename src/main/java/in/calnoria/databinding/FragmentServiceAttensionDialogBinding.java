/*
 * Gives typed access to the five views of the fragment_service_attension_dialog layout, along with
 * static factories that inflate or bind it. It declares no bindable variables, so it only holds
 * view handles. Each overload without a component argument calls the matching overload with
 * DataBindingUtil's default component. Each overload ends in inflateInternal or the base class
 * bind, using this layout's id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentServiceAttensionDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnLater;

  @NonNull
  public final AppCompatButton btnViewPlan;

  @NonNull
  public final AppCompatImageView imgAttention;

  @NonNull
  public final RobotoRegularTextView txtMsg;

  @NonNull
  public final RobotoRegularTextView txtMsgDiscount;

  /**
   * The subclass passes in the five views it found, in this order, and each is stored once in a
   * final field.
   */
  public FragmentServiceAttensionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnLater, AppCompatButton btnViewPlan,
      AppCompatImageView imgAttention, RobotoRegularTextView txtMsg,
      RobotoRegularTextView txtMsgDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnViewPlan = btnViewPlan;
    this.imgAttention = imgAttention;
    this.txtMsg = txtMsg;
    this.txtMsgDiscount = txtMsgDiscount;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, and casts the result to this
   * binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentServiceAttensionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentServiceAttensionDialogBinding) ViewDataBinding.inflateInternal(inflater,R.layout.fragment_service_attension_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the view itself.
   */
  @NonNull
  public static FragmentServiceAttensionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceAttensionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root view is not added to any parent.
    return (FragmentServiceAttensionDialogBinding) ViewDataBinding.inflateInternal(inflater,R.layout.fragment_service_attension_dialog, null, false, component);
  }

  @NonNull
  public static FragmentServiceAttensionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that has already been inflated from this layout, instead of inflating a new one.
   */
  @Deprecated
  public static FragmentServiceAttensionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentServiceAttensionDialogBinding)bind(component, view, R.layout.fragment_service_attension_dialog);
  }

  public static FragmentServiceAttensionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
