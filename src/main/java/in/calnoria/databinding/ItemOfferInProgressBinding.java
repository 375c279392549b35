/*
 * Exposes the eight views of the item_offer_in_progress layout as non-null final fields. They are
 * the root card as cardContainer, the logo image, a ProgressBar, a RelativeLayout and four text
 * views. Static inflate and bind factories build instances. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which give the
 * layout id to ViewDataBinding's inflateInternal or bind. The generated subclass resolves the
 * views and feeds them to the constructor, and after that the references do not change.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemOfferInProgressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView imgOfferLogo;

  @NonNull
  public final RobotoRegularTextView offerStatus;

  @NonNull
  public final RobotoBoldTextView offerTittle;

  @NonNull
  public final ProgressBar pbOfferSteps;

  @NonNull
  public final RelativeLayout rlStatusIndicator;

  @NonNull
  public final RobotoRegularTextView txtOfferDesc;

  @NonNull
  public final RobotoRegularTextView txtOfferInfo;

  /**
   * Three parameters share the type RobotoRegularTextView: offerStatus, txtOfferDesc and
   * txtOfferInfo. The compiler cannot catch a subclass passing them in the wrong order, and each
   * is stored exactly as given.
   */
  public ItemOfferInProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardContainer, ImageView imgOfferLogo, RobotoRegularTextView offerStatus,
      RobotoBoldTextView offerTittle, ProgressBar pbOfferSteps, RelativeLayout rlStatusIndicator,
      RobotoRegularTextView txtOfferDesc, RobotoRegularTextView txtOfferInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imgOfferLogo = imgOfferLogo;
    this.offerStatus = offerStatus;
    this.offerTittle = offerTittle;
    this.pbOfferSteps = pbOfferSteps;
    this.rlStatusIndicator = rlStatusIndicator;
    this.txtOfferDesc = txtOfferDesc;
    this.txtOfferInfo = txtOfferInfo;
  }

  @NonNull
  public static ItemOfferInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root card gets no layout params derived from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller owns adding the returned view to a
    // hierarchy.
    return ViewDataBinding.<ItemOfferInProgressBinding>inflateInternal(inflater, R.layout.item_offer_in_progress, null, false, component);
  }

  @NonNull
  public static ItemOfferInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, which then must be non-null; when it is
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument deprecated overload, and both are keyed
    // on R.layout.item_offer_in_progress.
    return ViewDataBinding.<ItemOfferInProgressBinding>inflateInternal(inflater, R.layout.item_offer_in_progress, root, attachToRoot, component);
  }

  public static ItemOfferInProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferInProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding, and the cast narrows the ViewDataBinding
    // result. The view passed in is expected to be the root of an item_offer_in_progress layout.
    return (ItemOfferInProgressBinding)bind(component, view, R.layout.item_offer_in_progress);
  }
}
