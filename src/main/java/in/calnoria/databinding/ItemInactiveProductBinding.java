/*
 * Gives typed access to five views of the item_inactive_product layout, including the root
 * ConstraintLayout as constraintRoot. Static factories create a binding either by inflating that
 * layout or by binding to a view already inflated from it. The overloads without a component add
 * DataBindingUtil's default component and delegate to the ones that call ViewDataBinding's bind or
 * inflateInternal with this layout's id. The concrete subclass finds the views and passes them to
 * the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemInactiveProductBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintImage;

  /**
   * This is the layout's root view, unlike constraintImage, which is a child found by id.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final RobotoMediumTextView textOffer;

  @NonNull
  public final RobotoRegularTextView textTitle;

  /**
   * Five view arguments in alphabetical field order; two share the ConstraintLayout type, so
   * swapping them would compile but bind the wrong fields.
   */
  public ItemInactiveProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintImage, ConstraintLayout constraintRoot,
      AppCompatImageView imageIcon, RobotoMediumTextView textOffer,
      RobotoRegularTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintImage = constraintImage;
    this.constraintRoot = constraintRoot;
    this.imageIcon = imageIcon;
    this.textOffer = textOffer;
    this.textTitle = textTitle;
  }

  public static ItemInactiveProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInactiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInactiveProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from item_inactive_product; the result is cast to this class.
    return (ItemInactiveProductBinding)bind(component, view, in.calnoria.R.layout.item_inactive_product);
  }

  @Deprecated
  @NonNull
  public static ItemInactiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; the view is added to it only when attachToRoot
    // is true.
    return (ItemInactiveProductBinding)inflateInternal(inflater, in.calnoria.R.layout.item_inactive_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInactiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInactiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is neither attached nor given a parent's layout
    // parameters.
    return (ItemInactiveProductBinding)inflateInternal(inflater, in.calnoria.R.layout.item_inactive_product, null, false, component);
  }
}
