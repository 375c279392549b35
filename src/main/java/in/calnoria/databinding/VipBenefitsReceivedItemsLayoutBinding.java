/*
 * Typed handle for the received-benefits item layout: it exposes the prize image and text views
 * and the BenefitsEarned shown in them, and leaves setBenefitsEarned to a subclass. Each static
 * inflate and bind method resolves to the one layout resource. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the longer ones.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.vip.model.BenefitsEarned;

public abstract class VipBenefitsReceivedItemsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgPrize;

  @NonNull
  public final RobotoRegularTextView txtPrize;

  /**
   * Holds the last value given to setBenefitsEarned. getBenefitsEarned returns it unchanged, and
   * it is null until a setter call.
   */
  @Bindable
  public BenefitsEarned mBenifitsEarned;

  public VipBenefitsReceivedItemsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgPrize, RobotoRegularTextView txtPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrize = imgPrize;
    this.txtPrize = txtPrize;
  }

  public abstract void setBenefitsEarned(@Nullable BenefitsEarned benefitsEarned);

  @Nullable
  public BenefitsEarned getBenefitsEarned() {
    return mBenifitsEarned;
  }

  @NonNull
  public static VipBenefitsReceivedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipBenefitsReceivedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_benefits_received_items_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VipBenefitsReceivedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipBenefitsReceivedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the view comes back detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_benefits_received_items_layout, null, false, component);
  }

  public static VipBenefitsReceivedItemsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipBenefitsReceivedItemsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this same layout resource.
    return (VipBenefitsReceivedItemsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.vip_benefits_received_items_layout);
  }
}
