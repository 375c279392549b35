/*
 * Holds typed references to the sixteen views of the fragment_offer_detail layout and gives static
 * ways to get that holder, either for a view that is already inflated or by inflating the layout.
 * Overloads without a component argument fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads. Those hand the layout id to ViewDataBinding's bind or inflateInternal
 * and cast the result to this type. The constructor only stores the views it receives, and the
 * calling subclass decides which view goes into each field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.gmspice.stagestepper.SequenceLayout;
import spice.mudra.gmspice.stagestepper.SequenceStep;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so a concrete subclass does the view lookup for this layout. Callers hold this type
 * and reach the views through the public final fields, which are set once in the constructor.
 */
public abstract class FragmentOfferDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOkGotIt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RobotoMediumTextView lblTnc;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SequenceStep stage1;

  @NonNull
  public final SequenceStep stage2;

  @NonNull
  public final SequenceLayout stepStager;

  @NonNull
  public final RobotoBoldTextView txtAmount;

  @NonNull
  public final RobotoRegularTextView txtAmountStatus;

  /**
   * Held as a plain View, so text methods cannot be called on it without a cast.
   */
  @NonNull
  public final View txtDivider;

  @NonNull
  public final RobotoRegularTextView txtOfferDesc;

  @NonNull
  public final RobotoRegularTextView txtOfferStatus;

  @NonNull
  public final RobotoBoldTextView txtOfferTittle;

  @NonNull
  public final RobotoRegularTextView txtTncDetail;

  @NonNull
  public final RobotoRegularTextView txtValid;

  /**
   * Stores the views in parameter order. _localFieldCount goes to ViewDataBinding, and
   * FragmentOfferDetailBindingImpl passes 0 because it observes no fields.
   */
  public FragmentOfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOkGotIt, ImageView imgClose, ImageView imgLogo,
      RobotoMediumTextView lblTnc, ScrollView scrollview, SequenceStep stage1, SequenceStep stage2,
      SequenceLayout stepStager, RobotoBoldTextView txtAmount,
      RobotoRegularTextView txtAmountStatus, View txtDivider, RobotoRegularTextView txtOfferDesc,
      RobotoRegularTextView txtOfferStatus, RobotoBoldTextView txtOfferTittle,
      RobotoRegularTextView txtTncDetail, RobotoRegularTextView txtValid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkGotIt = btnOkGotIt;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.lblTnc = lblTnc;
    this.scrollview = scrollview;
    this.stage1 = stage1;
    this.stage2 = stage2;
    this.stepStager = stepStager;
    this.txtAmount = txtAmount;
    this.txtAmountStatus = txtAmountStatus;
    this.txtDivider = txtDivider;
    this.txtOfferDesc = txtOfferDesc;
    this.txtOfferStatus = txtOfferStatus;
    this.txtOfferTittle = txtOfferTittle;
    this.txtTncDetail = txtTncDetail;
    this.txtValid = txtValid;
  }

  /**
   * Use this for a view already inflated from fragment_offer_detail, such as one a fragment
   * created itself; it binds with the default component.
   */
  public static FragmentOfferDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for fragment_offer_detail. The cast
    // holds because FragmentOfferDetailBindingImpl extends this class.
    return (FragmentOfferDetailBinding)bind(component, view, R.layout.fragment_offer_detail);
  }

  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In a fragment's onCreateView, pass the container as root and false for attachToRoot. The
   * layout then gets the parent's layout params while the fragment adds the view itself.
   */
  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOfferDetailBinding)inflateInternal(inflater, R.layout.fragment_offer_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attach, so the root's layout
    // params are not resolved against any parent.
    return (FragmentOfferDetailBinding)inflateInternal(inflater, R.layout.fragment_offer_detail, null, false, component);
  }
}
