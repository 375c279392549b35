/*
 * Exposes five views of the item_offer_unlock layout as non-null final fields: the root card as
 * cardContainer, a ConstraintLayout Guideline, an ImageButton stored as imgOfferLogo, and two text
 * views. Instances come from static inflate or bind factories. Each overload without a component
 * argument fills in DataBindingUtil's default component and calls its deprecated twin, which
 * passes R.layout.item_offer_unlock to ViewDataBinding. The generated subclass supplies the view
 * references once through the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemOfferUnlockBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton imgOfferLogo;

  @NonNull
  public final RobotoRegularTextView txtExpiring;

  @NonNull
  public final RobotoMediumTextView txtUnlockOffer;

  /**
   * Each reference is stored as passed. The subclass must map txtExpiring and txtUnlockOffer to
   * the right views, because their types differ only as Regular or Medium text views.
   */
  public ItemOfferUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardContainer, Guideline guideline, ImageButton imgOfferLogo,
      RobotoRegularTextView txtExpiring, RobotoMediumTextView txtUnlockOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.guideline = guideline;
    this.imgOfferLogo = imgOfferLogo;
    this.txtExpiring = txtExpiring;
    this.txtUnlockOffer = txtUnlockOffer;
  }

  @NonNull
  public static ItemOfferUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root card has no container layout params until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for the parent and false for attachToRoot makes the caller responsible for
    // attaching the view.
    return ViewDataBinding.<ItemOfferUnlockBinding>inflateInternal(inflater, R.layout.item_offer_unlock, null, false, component);
  }

  @NonNull
  public static ItemOfferUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated card is added to root, so root must not be null; with
    // false, root only contributes layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shares the layout id with the two-argument deprecated overload, so every inflate path builds
    // the same view tree.
    return ViewDataBinding.<ItemOfferUnlockBinding>inflateInternal(inflater, R.layout.item_offer_unlock, root, attachToRoot, component);
  }

  public static ItemOfferUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the generated binding, and the cast narrows the ViewDataBinding result.
    // The view passed in should be the root of an item_offer_unlock layout.
    return (ItemOfferUnlockBinding)bind(component, view, R.layout.item_offer_unlock);
  }
}
