/*
 * Gives typed, non-null access to the five views of the item_offer_expired layout: imgOfferLogo,
 * offerTittle, txtOfferDesc, offerStatus and txtScratchWon. Callers get an instance from the
 * static inflate or bind factories. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, and the twin hands the layout id to
 * ViewDataBinding. A generated subclass finds the views and passes them to the constructor, which
 * stores them once in final fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemOfferExpiredBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOfferLogo;

  @NonNull
  public final RobotoRegularTextView offerStatus;

  @NonNull
  public final RobotoMediumTextView offerTittle;

  @NonNull
  public final RobotoRegularTextView txtOfferDesc;

  @NonNull
  public final RobotoBoldTextView txtScratchWon;

  /**
   * Only subclasses that have already located the views call this, and each reference is stored
   * exactly as given. offerStatus and txtOfferDesc are both RobotoRegularTextView, so passing them
   * in swapped order still compiles but binds the wrong views.
   */
  public ItemOfferExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOfferLogo, RobotoRegularTextView offerStatus, RobotoMediumTextView offerTittle,
      RobotoRegularTextView txtOfferDesc, RobotoBoldTextView txtScratchWon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOfferLogo = imgOfferLogo;
    this.offerStatus = offerStatus;
    this.offerTittle = offerTittle;
    this.txtOfferDesc = txtOfferDesc;
    this.txtScratchWon = txtScratchWon;
  }

  @NonNull
  public static ItemOfferExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated row has no parent, so it gets no layout params from a container; use the
    // overload that takes a ViewGroup when the parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ItemOfferExpiredBinding>inflateInternal(inflater, R.layout.item_offer_expired, null, false, component);
  }

  @NonNull
  public static ItemOfferExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root, so root must not be null; when it
    // is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferExpiredBinding>inflateInternal(inflater, R.layout.item_offer_expired, root, attachToRoot, component);
  }

  public static ItemOfferExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which generated binding to build, and the cast narrows
    // its ViewDataBinding result to this type.
    return (ItemOfferExpiredBinding)bind(component, view, R.layout.item_offer_expired);
  }
}
