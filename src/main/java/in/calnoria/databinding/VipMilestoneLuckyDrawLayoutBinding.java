/*
 * Gives typed access to the four views of the vip_milestone_lucky_draw_layout resource, either by
 * inflating that layout or by attaching to a view tree that already exists. Every inflate overload
 * ends in the four-argument inflate, which hands the layout id to ViewDataBinding.inflateInternal.
 * Every bind overload ends in ViewDataBinding's own bind lookup with the same id. Overloads
 * without a component fill it with DataBindingUtil.getDefaultComponent(). The abstract class only
 * holds the view references, and the subclass that supplies them decides how they are found.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class VipMilestoneLuckyDrawLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final TextView stripeGuideline;

  @NonNull
  public final RobotoRegularTextView txtBusinessFor;

  @NonNull
  public final RobotoRegularTextView txtLuckyDraw;

  /**
   * Each view argument is stored in a final field, so the caller must pass the views of this
   * layout in this exact parameter order. The field count goes to the superclass, which sizes its
   * observable-field tracking by it.
   */
  public VipMilestoneLuckyDrawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMain, TextView stripeGuideline, RobotoRegularTextView txtBusinessFor,
      RobotoRegularTextView txtLuckyDraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.stripeGuideline = stripeGuideline;
    this.txtBusinessFor = txtBusinessFor;
    this.txtLuckyDraw = txtLuckyDraw;
  }

  @NonNull
  public static VipMilestoneLuckyDrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the layout is inflated with no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipMilestoneLuckyDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipMilestoneLuckyDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the root of the inflated layout gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_milestone_lucky_draw_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VipMilestoneLuckyDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_milestone_lucky_draw_layout, root, attachToRoot, bindingComponent);
  }

  public static VipMilestoneLuckyDrawLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipMilestoneLuckyDrawLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VipMilestoneLuckyDrawLayoutBinding)bind(bindingComponent, view, R.layout.vip_milestone_lucky_draw_layout);
  }
}
