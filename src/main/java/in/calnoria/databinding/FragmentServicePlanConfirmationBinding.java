/*
 * Declares the public side of the binding for the fragment_service_plan_confirmation layout. It
 * has one final field for each of its 33 views with ids and no bindable variables, so it only
 * gives typed access to those views without id lookups. The static inflate and bind methods pass
 * R.layout.fragment_service_plan_confirmation to ViewDataBinding, which builds the concrete
 * binding whose constructor fills every field. Every field is final and annotated non-null, so
 * each is set once at construction and never reassigned.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentServicePlanConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bsServicePack;

  @NonNull
  public final RobotoMediumTextView btnCancel;

  @NonNull
  public final RobotoMediumTextView btnConfirmBuy;

  @NonNull
  public final ConstraintLayout constraintPaymentMode;

  @NonNull
  public final View divider1;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references.
   */
  @NonNull
  public final Group groupPaymentMode;

  /**
   * Guidelines are invisible layout anchors, exposed here but with no content to set.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final LinearLayout llDistributorWallet;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final RadioButton rbDistributorWallet;

  @NonNull
  public final RadioButton rbMyWallet;

  @NonNull
  public final RecyclerView recyclerViewPack;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final View space4;

  @NonNull
  public final RobotoBoldTextView txtBuyPack;

  @NonNull
  public final RobotoMediumTextView txtDiscount;

  @NonNull
  public final RobotoBoldTextView txtDistributorWallet;

  @NonNull
  public final RobotoBoldTextView txtMyWallet;

  @NonNull
  public final RobotoRegularTextView txtOtpSendToDistributor;

  @NonNull
  public final RobotoBoldTextView txtPayableAmountValue;

  @NonNull
  public final RobotoBoldTextView txtPayableLabel;

  @NonNull
  public final RobotoBoldTextView txtPaymentMode;

  @NonNull
  public final RobotoBoldTextView txtTerms;

  @NonNull
  public final RobotoRegularTextView txtTotalCost;

  @NonNull
  public final RobotoRegularTextView txtTotalCostValue;

  @NonNull
  public final RobotoRegularTextView txtTotalDiscount;

  @NonNull
  public final RobotoRegularTextView txtTotalDiscountValue;

  @NonNull
  public final RobotoBoldTextView txtWalletBalance;

  @NonNull
  public final RobotoRegularTextView txtWalletBalanceValue;

  /**
   * Parameters follow the alphabetical field order, not the slot order. The subclass casts each
   * slot to the type expected at the matching position, so the two orders must stay aligned. For
   * example, btnCancel is the second view parameter and comes from slot 33.
   */
  public FragmentServicePlanConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView bsServicePack, RobotoMediumTextView btnCancel,
      RobotoMediumTextView btnConfirmBuy, ConstraintLayout constraintPaymentMode, View divider1,
      Group groupPaymentMode, Guideline guidelineLeft, Guideline guidelineRight, LinearLayout llBtm,
      LinearLayout llDistributorWallet, LinearLayout llMyWallet, LinearLayout llTerms,
      RadioButton rbDistributorWallet, RadioButton rbMyWallet, RecyclerView recyclerViewPack,
      View space2, View space3, View space4, RobotoBoldTextView txtBuyPack,
      RobotoMediumTextView txtDiscount, RobotoBoldTextView txtDistributorWallet,
      RobotoBoldTextView txtMyWallet, RobotoRegularTextView txtOtpSendToDistributor,
      RobotoBoldTextView txtPayableAmountValue, RobotoBoldTextView txtPayableLabel,
      RobotoBoldTextView txtPaymentMode, RobotoBoldTextView txtTerms, RobotoRegularTextView txtTotalCost,
      RobotoRegularTextView txtTotalCostValue, RobotoRegularTextView txtTotalDiscount,
      RobotoRegularTextView txtTotalDiscountValue, RobotoBoldTextView txtWalletBalance,
      RobotoRegularTextView txtWalletBalanceValue) {
    // The subclass passes 0 here, since this layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bsServicePack = bsServicePack;
    this.btnCancel = btnCancel;
    this.btnConfirmBuy = btnConfirmBuy;
    this.constraintPaymentMode = constraintPaymentMode;
    this.divider1 = divider1;
    this.groupPaymentMode = groupPaymentMode;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.llBtm = llBtm;
    this.llDistributorWallet = llDistributorWallet;
    this.llMyWallet = llMyWallet;
    this.llTerms = llTerms;
    this.rbDistributorWallet = rbDistributorWallet;
    this.rbMyWallet = rbMyWallet;
    this.recyclerViewPack = recyclerViewPack;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.txtBuyPack = txtBuyPack;
    this.txtDiscount = txtDiscount;
    this.txtDistributorWallet = txtDistributorWallet;
    this.txtMyWallet = txtMyWallet;
    this.txtOtpSendToDistributor = txtOtpSendToDistributor;
    this.txtPayableAmountValue = txtPayableAmountValue;
    this.txtPayableLabel = txtPayableLabel;
    this.txtPaymentMode = txtPaymentMode;
    this.txtTerms = txtTerms;
    this.txtTotalCost = txtTotalCost;
    this.txtTotalCostValue = txtTotalCostValue;
    this.txtTotalDiscount = txtTotalDiscount;
    this.txtTotalDiscountValue = txtTotalDiscountValue;
    this.txtWalletBalance = txtWalletBalance;
    this.txtWalletBalanceValue = txtWalletBalanceValue;
  }

  @NonNull
  public static FragmentServicePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServicePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentServicePlanConfirmationBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServicePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentServicePlanConfirmationBinding>inflateInternal(inflater, R.layout.fragment_service_plan_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentServicePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentServicePlanConfirmationBinding>inflateInternal(inflater, R.layout.fragment_service_plan_confirmation, null, false, component);
  }

  @Deprecated
  public static FragmentServicePlanConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind; the cast assumes the view is the root of this layout.
    return (FragmentServicePlanConfirmationBinding)bind(component, view, R.layout.fragment_service_plan_confirmation);
  }
}
