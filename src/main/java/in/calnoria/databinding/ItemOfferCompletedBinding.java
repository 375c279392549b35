/*
 * Wraps the item_offer_completed layout, whose root is a MaterialCardView, and exposes that card,
 * a logo image and four text views as public final fields. Callers either bind a view already
 * inflated from that layout or inflate it here. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which pass
 * R.layout.item_offer_completed to ViewDataBinding.bind or inflateInternal and cast the returned
 * binding. A subclass finds the views and supplies them through the constructor.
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

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemOfferCompletedBinding extends ViewDataBinding {
  /**
   * The root card itself; ItemOfferCompletedBindingImpl fills it from slot 0 instead of from an
   * id.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView imgOfferLogo;

  @NonNull
  public final RobotoRegularTextView offerStatus;

  @NonNull
  public final RobotoBoldTextView offerTittle;

  @NonNull
  public final RobotoRegularTextView txtOfferDesc;

  @NonNull
  public final RobotoBoldTextView txtScratchWon;

  /**
   * Assigns each view to its field as given; which view reaches which parameter is decided
   * entirely by the subclass's casts.
   */
  public ItemOfferCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardContainer, ImageView imgOfferLogo, RobotoRegularTextView offerStatus,
      RobotoBoldTextView offerTittle, RobotoRegularTextView txtOfferDesc,
      RobotoBoldTextView txtScratchWon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imgOfferLogo = imgOfferLogo;
    this.offerStatus = offerStatus;
    this.offerTittle = offerTittle;
    this.txtOfferDesc = txtOfferDesc;
    this.txtScratchWon = txtScratchWon;
  }

  public static ItemOfferCompletedBinding bind(@NonNull View view) {
    // Falls back to the default component, so any adapters supplied through a custom component are
    // skipped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library builds for this layout id.
    return (ItemOfferCompletedBinding)bind(component, view, R.layout.item_offer_completed);
  }

  @NonNull
  public static ItemOfferCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfferCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the card is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOfferCompletedBinding)inflateInternal(inflater, R.layout.item_offer_completed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOfferCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the card.
    return (ItemOfferCompletedBinding)inflateInternal(inflater, R.layout.item_offer_completed, null, false, component);
  }
}
