/*
 * Holds typed references to the views of the activity_vip_payment_mode layout, so callers get them
 * without lookups. Three of the fields are nested bindings for included layouts (flexiLay,
 * loadingView, vipToolBar), not views. It also has one bindable Status field, mResource. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_vip_payment_mode, and uses DataBindingUtil's default component when none
 * is passed. ActivityVipPaymentModeBindingImpl supplies setResource and the dirty-flag rebind
 * logic that turns mResource into view state.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityVipPaymentModeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCashe;

  @NonNull
  public final AppCompatButton btnFlexiConfirm;

  @NonNull
  public final AppCompatButton btnOneTime;

  @NonNull
  public final ConstraintLayout constraintCache;

  @NonNull
  public final ConstraintLayout constraintDeviceAdd;

  @NonNull
  public final ConstraintLayout constraintFlexi;

  @NonNull
  public final ConstraintLayout constraintOneTime;

  /**
   * Despite its name this field is a RelativeLayout; in the concrete binding it is slot 2, the
   * parent that hosts the included flexi_emi_timeline_layout held in flexiLay.
   */
  @NonNull
  public final RelativeLayout constraintTimeline;

  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * A nested binding rather than a view; its own views are reached through it, for example
   * flexiLay.getRoot().
   */
  @NonNull
  public final FlexiEmiTimelineLayoutBinding flexiLay;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatImageView imgTopNodge;

  @NonNull
  public final AppCompatImageView ivCasheNew;

  @NonNull
  public final LinearLayout llPaymentOptions;

  /**
   * Nested binding for the included loading_state layout; the concrete binding pushes mResource
   * into it with setResource on each rebind where the resource or full-invalidate flag is set.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RadioButton rbCashe;

  @NonNull
  public final RadioButton rbFlexi;

  @NonNull
  public final RadioButton rbOneTime;

  @NonNull
  public final RobotoMediumTextView rdPpdFlexiEmi;

  @NonNull
  public final RobotoMediumTextView rdPpdOnetime;

  @NonNull
  public final RobotoRegularTextView txtAddress;

  @NonNull
  public final RobotoMediumTextView txtBuyNow;

  @NonNull
  public final RobotoMediumTextView txtCashe;

  @NonNull
  public final RobotoMediumTextView txtChange;

  @NonNull
  public final RobotoMediumTextView txtDeliveryAddressLabel;

  @NonNull
  public final RobotoRegularTextView txtPayableAmount;

  @NonNull
  public final RobotoMediumTextView txtPayableAmountValue;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  @NonNull
  public final RobotoRegularTextView txtTotalAmount;

  @NonNull
  public final RobotoMediumTextView txtTotalAmountValue;

  @NonNull
  public final RobotoRegularTextView txtValidity;

  @NonNull
  public final RobotoMediumTextView txtValidityValue;

  /**
   * Nested binding for the included viptoolbar layout; it is invalidated, lifecycle-owned and
   * executed together with this binding.
   */
  @NonNull
  public final ViptoolbarBinding vipToolBar;

  /**
   * Written only through setResource in the concrete subclass and read by getResource; it may be
   * null, which is passed on to loadingView unchanged.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the concrete
   * binding passes 3, one per nested binding. Each view argument is stored once in a final field,
   * so the references never change after construction.
   */
  public ActivityVipPaymentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCashe, AppCompatButton btnFlexiConfirm, AppCompatButton btnOneTime,
      ConstraintLayout constraintCache, ConstraintLayout constraintDeviceAdd,
      ConstraintLayout constraintFlexi, ConstraintLayout constraintOneTime,
      RelativeLayout constraintTimeline, ConstraintLayout constraintTop,
      FlexiEmiTimelineLayoutBinding flexiLay, AppCompatImageView imgDevice,
      AppCompatImageView imgTopNodge, AppCompatImageView ivCasheNew, LinearLayout llPaymentOptions,
      LoadingStateBinding loadingView, RadioButton rbCashe, RadioButton rbFlexi,
      RadioButton rbOneTime, RobotoMediumTextView rdPpdFlexiEmi, RobotoMediumTextView rdPpdOnetime,
      RobotoRegularTextView txtAddress, RobotoMediumTextView txtBuyNow, RobotoMediumTextView txtCashe,
      RobotoMediumTextView txtChange, RobotoMediumTextView txtDeliveryAddressLabel,
      RobotoRegularTextView txtPayableAmount, RobotoMediumTextView txtPayableAmountValue,
      RobotoBoldTextView txtTitle, RobotoRegularTextView txtTotalAmount,
      RobotoMediumTextView txtTotalAmountValue, RobotoRegularTextView txtValidity,
      RobotoMediumTextView txtValidityValue, ViptoolbarBinding vipToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCashe = btnCashe;
    this.btnFlexiConfirm = btnFlexiConfirm;
    this.btnOneTime = btnOneTime;
    this.constraintCache = constraintCache;
    this.constraintDeviceAdd = constraintDeviceAdd;
    this.constraintFlexi = constraintFlexi;
    this.constraintOneTime = constraintOneTime;
    this.constraintTimeline = constraintTimeline;
    this.constraintTop = constraintTop;
    this.flexiLay = flexiLay;
    this.imgDevice = imgDevice;
    this.imgTopNodge = imgTopNodge;
    this.ivCasheNew = ivCasheNew;
    this.llPaymentOptions = llPaymentOptions;
    this.loadingView = loadingView;
    this.rbCashe = rbCashe;
    this.rbFlexi = rbFlexi;
    this.rbOneTime = rbOneTime;
    this.rdPpdFlexiEmi = rdPpdFlexiEmi;
    this.rdPpdOnetime = rdPpdOnetime;
    this.txtAddress = txtAddress;
    this.txtBuyNow = txtBuyNow;
    this.txtCashe = txtCashe;
    this.txtChange = txtChange;
    this.txtDeliveryAddressLabel = txtDeliveryAddressLabel;
    this.txtPayableAmount = txtPayableAmount;
    this.txtPayableAmountValue = txtPayableAmountValue;
    this.txtTitle = txtTitle;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalAmountValue = txtTotalAmountValue;
    this.txtValidity = txtValidity;
    this.txtValidityValue = txtValidityValue;
    this.vipToolBar = vipToolBar;
  }

  /**
   * The implementation stores the value, marks the resource dirty bit, notifies property 58 and
   * schedules a rebind, so views update later rather than inside this call.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Same as the four-argument form with the default binding component; attachToRoot decides
   * whether the inflated root is added to root.
   */
  @NonNull
  public static ActivityVipPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityVipPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads funnel into this one or the next; the cast relies on
   * inflateInternal returning the binding class registered for this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityVipPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVipPaymentModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_payment_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the layout is inflated detached, with no parent
    // layout params applied.
    return (ActivityVipPaymentModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_payment_mode, null, false, component);
  }

  /**
   * For a view already inflated from activity_vip_payment_mode; it wraps the existing hierarchy
   * instead of inflating a new one.
   */
  public static ActivityVipPaymentModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipPaymentModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to this layout id, so passing a view from a different layout makes
    // ViewDataBinding.bind fail instead of returning this type.
    return (ActivityVipPaymentModeBinding)ViewDataBinding.bind(component, view, R.layout.activity_vip_payment_mode);
  }
}
