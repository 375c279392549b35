/*
 * Declares the typed view holder for the item_confirm_offer layout: a card container, an inner
 * ConstraintLayout, an offer logo ImageView and two text views, each stored as a final field by
 * the constructor. Callers get an instance either by binding an existing view tree or by inflating
 * R.layout.item_confirm_offer. Every overload lacking a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls ViewDataBinding and
 * casts the result.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemConfirmOfferBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardContainer;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView imgOfferLogo;

    @NonNull
    public final RobotoMediumTextView offerTittle;

    @NonNull
    public final RobotoRegularTextView txtOfferDesc;


    /**
     * The argument order here fixes the order the subclass must use when casting its bindings
     * array: card, content, logo, title, description.
     */
    public ItemConfirmOfferBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardContainer, ConstraintLayout clContent, ImageView imgOfferLogo, RobotoMediumTextView offerTittle, RobotoRegularTextView txtOfferDesc) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;

        this.clContent = clContent;

        this.imgOfferLogo = imgOfferLogo;

        this.offerTittle = offerTittle;

        this.txtOfferDesc = txtOfferDesc;
    }


    @NonNull
    public static ItemConfirmOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConfirmOfferBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemConfirmOfferBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemConfirmOfferBinding) ViewDataBinding.bind(component, view, R.layout.item_confirm_offer);
    }

    @Deprecated
    @NonNull
    public static ItemConfirmOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated card is added to root; with a root but
        // attachToRoot false, root only supplies layout parameters.
        return (ItemConfirmOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_confirm_offer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemConfirmOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemConfirmOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so no layout parameters from a container are applied to the card.
        return (ItemConfirmOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_confirm_offer, null, false, component);
    }
}
