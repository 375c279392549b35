/*
 * Holds typed references to the nine views with ids in R.layout.layout_linked_customer. It offers
 * static ways to inflate that layout or to bind to an instance of it already in the tree. It
 * declares no bindable variables, so it serves only as view access. The default-component
 * overloads delegate to the deprecated ones, which call into ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class LayoutLinkedCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final RelativeLayout relAmount;

  /**
   * relCategogy and relCategory are two separate views with their own ids.
   */
  @NonNull
  public final RelativeLayout relCategogy;

  @NonNull
  public final RelativeLayout relCategory;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RobotoMediumTextView tvAddName;

  @NonNull
  public final RobotoMediumTextView tvAmount;

  @NonNull
  public final RobotoMediumTextView tvMobileNo;

  @NonNull
  public final RobotoRegularTextView tvTransCount;

  /**
   * The parameter order must match the casts in the implementing constructor. The views arrive
   * already cast from their mapped slots.
   */
  public LayoutLinkedCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategoryImage, RelativeLayout relAmount, RelativeLayout relCategogy,
      RelativeLayout relCategory, RelativeLayout relView1, RobotoMediumTextView tvAddName,
      RobotoMediumTextView tvAmount, RobotoMediumTextView tvMobileNo,
      RobotoRegularTextView tvTransCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategoryImage = ivCategoryImage;
    this.relAmount = relAmount;
    this.relCategogy = relCategogy;
    this.relCategory = relCategory;
    this.relView1 = relView1;
    this.tvAddName = tvAddName;
    this.tvAmount = tvAmount;
    this.tvMobileNo = tvMobileNo;
    this.tvTransCount = tvTransCount;
  }

  @NonNull
  public static LayoutLinkedCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLinkedCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLinkedCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only if attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_linked_customer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLinkedCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_linked_customer, null, false, component);
  }

  public static LayoutLinkedCustomerBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLinkedCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (LayoutLinkedCustomerBinding)bind(component, view, R.layout.layout_linked_customer);
  }
}
