/*
 * Provides typed access to the views of the fragment_confirm_offer layout, held as final fields.
 * Callers get an instance through inflate or bind. The non-deprecated overloads fill in the
 * default DataBindingComponent and pass the call on to the deprecated overloads that take an
 * explicit component. Those overloads hand the layout id to ViewDataBinding, which builds the
 * matching subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Every field is final and non-null, and is set once in the constructor from the view tree of a
 * single layout instance.
 */
public abstract class FragmentConfirmOfferBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout containerOfferNotes;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGlitter;

  @NonNull
  public final ImageView imgOfferLogo;

  @NonNull
  public final ImageView imgSmallGlitter;

  @NonNull
  public final ConstraintLayout itemOffer;

  @NonNull
  public final RelativeLayout layoutOffer;

  @NonNull
  public final LinearLayout llmultipleoffer;

  @NonNull
  public final LinearLayout llview;

  @NonNull
  public final LinearLayout notesSection;

  @NonNull
  public final RobotoBoldTextView offerTittle;

  @NonNull
  public final RecyclerView rcvConfirmOffer;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final RobotoMediumTextView txtNoteOfferDesc;

  @NonNull
  public final RobotoRegularTextView txtOfferDesc;

  @NonNull
  public final RobotoMediumTextView txtOfferTittle;

  /**
   * Only subclasses call this constructor, passing views already found in the inflated tree in the
   * parameter order shown. _localFieldCount sizes the list of observable fields the base class
   * tracks.
   */
  public FragmentConfirmOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, MaterialCardView cardContainer, ConstraintLayout clContent,
      FrameLayout containerOfferNotes, ImageView imgClose, ImageView imgGlitter,
      ImageView imgOfferLogo, ImageView imgSmallGlitter, ConstraintLayout itemOffer,
      RelativeLayout layoutOffer, LinearLayout llmultipleoffer, LinearLayout llview,
      LinearLayout notesSection, RobotoBoldTextView offerTittle, RecyclerView rcvConfirmOffer,
      Guideline topGuideline, RobotoMediumTextView txtNoteOfferDesc, RobotoRegularTextView txtOfferDesc,
      RobotoMediumTextView txtOfferTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.cardContainer = cardContainer;
    this.clContent = clContent;
    this.containerOfferNotes = containerOfferNotes;
    this.imgClose = imgClose;
    this.imgGlitter = imgGlitter;
    this.imgOfferLogo = imgOfferLogo;
    this.imgSmallGlitter = imgSmallGlitter;
    this.itemOffer = itemOffer;
    this.layoutOffer = layoutOffer;
    this.llmultipleoffer = llmultipleoffer;
    this.llview = llview;
    this.notesSection = notesSection;
    this.offerTittle = offerTittle;
    this.rcvConfirmOffer = rcvConfirmOffer;
    this.topGuideline = topGuideline;
    this.txtNoteOfferDesc = txtNoteOfferDesc;
    this.txtOfferDesc = txtOfferDesc;
    this.txtOfferTittle = txtOfferTittle;
  }

  @NonNull
  public static FragmentConfirmOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the caller's parent and attach choice, adding the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfirmOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentConfirmOfferBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The cast in the overload below throws if the view
    // does not come from this layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_offer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params come only
    // from the layout itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_offer, null, false, component);
  }

  @Deprecated
  public static FragmentConfirmOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so it is cast to this type; a view from another
    // layout fails here.
    return (FragmentConfirmOfferBinding)bind(component, view, R.layout.fragment_confirm_offer);
  }
}
