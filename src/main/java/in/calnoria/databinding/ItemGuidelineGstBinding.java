/*
 * Gives typed access to the three views of the item_guideline_gst layout and creates such
 * bindings, either by inflating that layout or by attaching to a view already inflated from it.
 * Every static factory ends in one of two ViewDataBinding helpers, bind or inflateInternal, with
 * this layout's resource id fixed. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the overloads that take one. A concrete subclass finds the
 * views and passes them to the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemGuidelineGstBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final RobotoMediumTextView textPoint;

  @NonNull
  public final RobotoRegularTextView textTitle;

  /**
   * The fields are final, so the view references passed here stay fixed for the binding's
   * lifetime; _localFieldCount is forwarded so the base class knows how many observable fields to
   * track.
   */
  public ItemGuidelineGstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMain, RobotoMediumTextView textPoint,
      RobotoRegularTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.textPoint = textPoint;
    this.textTitle = textTitle;
  }

  public static ItemGuidelineGstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGuidelineGstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuidelineGstBinding bind(@NonNull View view, @Nullable Object component) {
    // Only for a view inflated from item_guideline_gst; the base-class result is cast to this
    // type, and the component may be null.
    return (ItemGuidelineGstBinding)bind(component, view, in.calnoria.R.layout.item_guideline_gst);
  }

  @Deprecated
  @NonNull
  public static ItemGuidelineGstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; a non-null root still
    // supplies its layout parameters either way.
    return (ItemGuidelineGstBinding)inflateInternal(inflater, in.calnoria.R.layout.item_guideline_gst, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuidelineGstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuidelineGstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is left unattached and gets no layout
    // parameters from a container.
    return (ItemGuidelineGstBinding)inflateInternal(inflater, in.calnoria.R.layout.item_guideline_gst, null, false, component);
  }
}
