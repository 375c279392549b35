/*
 * Holds typed references to the views of the activity_newrecharge layout and two bindable
 * variables, a RechargeViewModel and a Status. Static factories build an instance either by
 * inflating that layout or by wrapping a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the layout id R.layout.activity_newrecharge,
 * using DataBindingUtil's default component when the caller gives none. The class is abstract
 * because the two variable setters have no body here, so the object a factory returns is a
 * concrete subclass. Views are read through the public fields, and the getters only return what
 * the m-prefixed fields hold.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.rechargemodule.viewmodel.RechargeViewModel;
import spice.mudra.utils.InstantAutoComplete;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Extending ViewDataBinding gives this class the root view and the binding component passed to the
 * constructor. It adds only the view fields, the two variables and the factories.
 */
public abstract class ActivityNewrechargeBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView amountEdit;

  @NonNull
  public final LinearLayout amountText;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CoordinatorLayout coordinateLayoutAdd;

  /**
   * Typed as the app's InstantAutoComplete instead of a framework widget, so code can call that
   * class's own methods without a cast.
   */
  @NonNull
  public final InstantAutoComplete customerId;

  @NonNull
  public final LinearLayout dotBar;

  @NonNull
  public final NewDotProgressBar dotProgressbar;

  @NonNull
  public final TextView editText1;

  @NonNull
  public final LottieAnimationView imgOfferOne;

  @NonNull
  public final LottieAnimationView imgOfferThree;

  @NonNull
  public final LottieAnimationView imgOfferTwo;

  @NonNull
  public final LinearLayout innerView;

  @NonNull
  public final TextInputLayout inputMbl;

  @NonNull
  public final RobotoMediumTextView ivBannerCross;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final AutoCompleteTextView mobileNumberEdit;

  @NonNull
  public final RobotoBoldTextView offerKnowMore;

  @NonNull
  public final RobotoBoldTextView offerKnowMoreThree;

  @NonNull
  public final RobotoBoldTextView offerKnowMoreTwo;

  @NonNull
  public final LinearLayout offerServices;

  @NonNull
  public final RobotoRegularTextView offerTxtOne;

  @NonNull
  public final RobotoRegularTextView offerTxtThree;

  @NonNull
  public final RobotoRegularTextView offerTxtTwo;

  @NonNull
  public final EditText operator;

  @NonNull
  public final LinearLayout outerView;

  @NonNull
  public final RobotoMediumTextView plus1000;

  @NonNull
  public final RobotoMediumTextView plus2000;

  @NonNull
  public final RobotoMediumTextView plus500;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout quickRecharge;

  @NonNull
  public final LinearLayout quickSection;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioSpecialRecharge;

  @NonNull
  public final AppCompatRadioButton radioTopFlexi;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final AppCompatButton rechargeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relImageBanner;

  @NonNull
  public final RelativeLayout rlCrossService;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RelativeLayout serviceOfferOne;

  @NonNull
  public final RelativeLayout serviceOfferThree;

  @NonNull
  public final RelativeLayout serviceOfferTwo;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shadow1;

  @NonNull
  public final RobotoRegularTextView skipText;

  @NonNull
  public final RobotoMediumTextView terrifPlan;

  @NonNull
  public final RobotoMediumTextView title;

  /**
   * Unlike the other fields, this is another binding object, not a view. Its own fields give
   * access to the views inside the nested layout it covers.
   */
  @NonNull
  public final BrandingToolbarBinding toolbar;

  @NonNull
  public final RobotoBoldTextView tvHowToUse;

  @NonNull
  public final RobotoMediumTextView tvPopularPlans;

  @NonNull
  public final RobotoMediumTextView tvRecent;

  @NonNull
  public final RobotoRegularTextView tvplus1000Full;

  @NonNull
  public final RobotoRegularTextView tvplus1000Validity;

  @NonNull
  public final RobotoRegularTextView tvplus1000data;

  @NonNull
  public final RobotoRegularTextView tvplus2000Full;

  @NonNull
  public final RobotoRegularTextView tvplus2000Validity;

  @NonNull
  public final RobotoRegularTextView tvplus2000data;

  @NonNull
  public final RobotoRegularTextView tvplus500Full;

  @NonNull
  public final RobotoRegularTextView tvplus500Validity;

  @NonNull
  public final RobotoRegularTextView tvplus500data;

  @NonNull
  public final RobotoMediumTextView txtCrossService;

  @Bindable
  public RechargeViewModel mRechargeModel;

  /**
   * Bindable like mRechargeModel and also null until assigned. getResource reads it back directly.
   */
  @Bindable
  public Status mResource;

  /**
   * Receives every view in a fixed order and stores each one in the field of the same name.
   * Callers must keep exactly this order. Many parameters share a type, for example three
   * LottieAnimationView parameters and three RelativeLayout offer containers, so swapping a pair
   * would still compile but wire the wrong views.
   */
  public ActivityNewrechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView amountEdit, LinearLayout amountText, AppCompatButton btnNext,
      CoordinatorLayout coordinateLayoutAdd, InstantAutoComplete customerId, LinearLayout dotBar,
      NewDotProgressBar dotProgressbar, TextView editText1, LottieAnimationView imgOfferOne,
      LottieAnimationView imgOfferThree, LottieAnimationView imgOfferTwo, LinearLayout innerView,
      TextInputLayout inputMbl, RobotoMediumTextView ivBannerCross, ImageView ivImageView,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
      AutoCompleteTextView mobileNumberEdit, RobotoBoldTextView offerKnowMore,
      RobotoBoldTextView offerKnowMoreThree, RobotoBoldTextView offerKnowMoreTwo,
      LinearLayout offerServices, RobotoRegularTextView offerTxtOne,
      RobotoRegularTextView offerTxtThree, RobotoRegularTextView offerTxtTwo, EditText operator,
      LinearLayout outerView, RobotoMediumTextView plus1000, RobotoMediumTextView plus2000,
      RobotoMediumTextView plus500, ProgressBar progressBar1, LinearLayout quickRecharge,
      LinearLayout quickSection, RadioGroup radioGroup, AppCompatRadioButton radioSpecialRecharge,
      AppCompatRadioButton radioTopFlexi, RecyclerView recentRecyclerView, AppCompatButton rechargeButton, RecyclerView recyclerView,
      RelativeLayout relImageBanner, RelativeLayout rlCrossService, NestedScrollView scrollview,
      RelativeLayout serviceOfferOne, RelativeLayout serviceOfferThree,
      RelativeLayout serviceOfferTwo, View shadow1, RobotoRegularTextView skipText,
      RobotoMediumTextView terrifPlan, RobotoMediumTextView title, BrandingToolbarBinding toolbar,
      RobotoBoldTextView tvHowToUse, RobotoMediumTextView tvPopularPlans,
      RobotoMediumTextView tvRecent, RobotoRegularTextView tvplus1000Full,
      RobotoRegularTextView tvplus1000Validity, RobotoRegularTextView tvplus1000data,
      RobotoRegularTextView tvplus2000Full, RobotoRegularTextView tvplus2000Validity,
      RobotoRegularTextView tvplus2000data, RobotoRegularTextView tvplus500Full,
      RobotoRegularTextView tvplus500Validity, RobotoRegularTextView tvplus500data,
      RobotoMediumTextView txtCrossService) {
    // Java requires this call to run first. It passes the binding component, the root view and the
    // count of local observable fields to ViewDataBinding, which uses that count to size its array
    // of field observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.amountText = amountText;
    this.btnNext = btnNext;
    this.coordinateLayoutAdd = coordinateLayoutAdd;
    this.customerId = customerId;
    this.dotBar = dotBar;
    this.dotProgressbar = dotProgressbar;
    this.editText1 = editText1;
    this.imgOfferOne = imgOfferOne;
    this.imgOfferThree = imgOfferThree;
    this.imgOfferTwo = imgOfferTwo;
    this.innerView = innerView;
    this.inputMbl = inputMbl;
    this.ivBannerCross = ivBannerCross;
    this.ivImageView = ivImageView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.mobileNumberEdit = mobileNumberEdit;
    this.offerKnowMore = offerKnowMore;
    this.offerKnowMoreThree = offerKnowMoreThree;
    this.offerKnowMoreTwo = offerKnowMoreTwo;
    this.offerServices = offerServices;
    this.offerTxtOne = offerTxtOne;
    this.offerTxtThree = offerTxtThree;
    this.offerTxtTwo = offerTxtTwo;
    this.operator = operator;
    this.outerView = outerView;
    this.plus1000 = plus1000;
    this.plus2000 = plus2000;
    this.plus500 = plus500;
    this.progressBar1 = progressBar1;
    this.quickRecharge = quickRecharge;
    this.quickSection = quickSection;
    this.radioGroup = radioGroup;
    this.radioSpecialRecharge = radioSpecialRecharge;
    this.radioTopFlexi = radioTopFlexi;
    this.recentRecyclerView = recentRecyclerView;
    this.rechargeButton = rechargeButton;
    this.recyclerView = recyclerView;
    this.relImageBanner = relImageBanner;
    this.rlCrossService = rlCrossService;
    this.scrollview = scrollview;
    this.serviceOfferOne = serviceOfferOne;
    this.serviceOfferThree = serviceOfferThree;
    this.serviceOfferTwo = serviceOfferTwo;
    this.shadow1 = shadow1;
    this.skipText = skipText;
    this.terrifPlan = terrifPlan;
    this.title = title;
    this.toolbar = toolbar;
    this.tvHowToUse = tvHowToUse;
    this.tvPopularPlans = tvPopularPlans;
    this.tvRecent = tvRecent;
    this.tvplus1000Full = tvplus1000Full;
    this.tvplus1000Validity = tvplus1000Validity;
    this.tvplus1000data = tvplus1000data;
    this.tvplus2000Full = tvplus2000Full;
    this.tvplus2000Validity = tvplus2000Validity;
    this.tvplus2000data = tvplus2000data;
    this.tvplus500Full = tvplus500Full;
    this.tvplus500Validity = tvplus500Validity;
    this.tvplus500data = tvplus500data;
    this.txtCrossService = txtCrossService;
  }

  public abstract void setRechargeModel(@Nullable RechargeViewModel rechargeModel);

  /**
   * Returns the field directly with no fallback. It yields null right after inflation until
   * mRechargeModel is assigned.
   */
  @Nullable
  public RechargeViewModel getRechargeModel() {
    return mRechargeModel;
  }

  /**
   * Abstract like setRechargeModel. A null Status is allowed by the annotation.
   */
  public abstract void setResource(@Nullable Status resource);

  /**
   * Same direct read as getRechargeModel, so it yields null until mResource is assigned.
   */
  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Convenience form that forwards to the four-argument overload with the default component. For
   * example, inflate(inflater, parent, false) inflates activity_newrecharge using parent's layout
   * parameters but does not attach it, so the caller adds the root view later.
   */
  @NonNull
  public static ActivityNewrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given here. The call goes through the two-argument overload, which passes a null
   * root and attachToRoot false, so the root view comes back unattached and with no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityNewrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated rather than inflating a new one. The view must be the
   * root of activity_newrecharge, because the layout id passed further down tells the framework
   * which binding to build for it.
   */
  public static ActivityNewrechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_newrecharge, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload, except root is fixed to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static ActivityNewrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_newrecharge, null, false, component);
  }

  /**
   * The inherited bind returns a ViewDataBinding, so the cast narrows it to this type. The layout
   * id ties the lookup to activity_newrecharge, the same id every inflate overload uses.
   */
  @Deprecated
  public static ActivityNewrechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewrechargeBinding)bind(component, view, R.layout.activity_newrecharge);
  }
}
