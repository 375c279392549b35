/*
 * Holds typed references to the views of the upi_cash_withdrawal layout plus one bindable Status
 * value, and offers static factories that either inflate that layout or attach to a root already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.upi_cash_withdrawal. The view fields are final and set once in the constructor, so
 * they stay fixed for the binding's life. Only mResource changes, and the subclass's setResource
 * is what marks that change for the next rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.LollipopFixedWebView;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because setResource has no body here; UpiCashWithdrawalBindingImpl supplies it and
 * decides how a new Status reaches the views.
 */
public abstract class UpiCashWithdrawalBinding extends ViewDataBinding {
  /**
   * Each view field is filled from one slot of the subclass's mapped array, and the slot matches
   * the one its id is registered under; for example, accInfo comes from slot 56, which is where
   * R.id.accInfo is put.
   */
  @NonNull
  public final LinearLayout accInfo;

  @NonNull
  public final RelativeLayout amountText;

  @NonNull
  public final View amountView;

  @NonNull
  public final RobotoRegularTextView amountdecl;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final LinearLayout bankService;

  @NonNull
  public final ImageView box;

  @NonNull
  public final RelativeLayout btnProceed;

  @NonNull
  public final RobotoMediumTextView btnStartCapture;

  @NonNull
  public final RelativeLayout changeRel;

  @NonNull
  public final ConstraintLayout constraintSettlement;

  @NonNull
  public final RelativeLayout constraintToolTip;

  @NonNull
  public final TextInputLayout editbox;

  @NonNull
  public final RelativeLayout ii;

  @NonNull
  public final AppCompatImageView imageTriangle;

  @NonNull
  public final ImageView imgAmount;

  @NonNull
  public final ImageView imgAmountSelct;

  @NonNull
  public final ImageView imgAtm;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView imgMobileNumber;

  @NonNull
  public final LinearLayout layParent;

  @NonNull
  public final LinearLayout layWallet;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout llATM;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBussiness;

  @NonNull
  public final RelativeLayout llCardamount;

  @NonNull
  public final LinearLayout llDenom;

  @NonNull
  public final TextView message;

  /**
   * Nothing in this binding reads or writes this field's text, and the same holds for
   * transactionAmt; callers work on these inputs directly.
   */
  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final ImageView mobleNumberTick;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final LollipopFixedWebView noteWebView;

  /**
   * The four plus fields are declared in name order, so the constructor takes plus1000, plus2000,
   * plus500 and plus5000 in that sequence, and the subclass fills them from slots 40, 42, 38 and
   * 44.
   */
  @NonNull
  public final TextView plus1000;

  @NonNull
  public final TextView plus2000;

  @NonNull
  public final TextView plus500;

  @NonNull
  public final TextView plus5000;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relBankHeader;

  @NonNull
  public final RelativeLayout relMobileView;

  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final LinearLayout settleNote;

  @NonNull
  public final View settlementDivider;

  @NonNull
  public final TextInputEditText transactionAmt;

  @NonNull
  public final RobotoMediumTextView tvMthAmount;

  @NonNull
  public final RobotoRegularTextView tvTips;

  @NonNull
  public final RobotoMediumTextView tvTodayAmount;

  @NonNull
  public final RobotoRegularTextView txtAccountNo;

  @NonNull
  public final RobotoRegularTextView txtBankName;

  @NonNull
  public final RobotoMediumTextView txtChangeBank;

  @NonNull
  public final RobotoRegularTextView txtIfscCode;

  @NonNull
  public final RobotoRegularTextView txtSelectedBank;

  @NonNull
  public final RobotoRegularTextView txtWallet;

  @NonNull
  public final RobotoRegularTextView videoWatch;

  @NonNull
  public final AppCompatImageView whatsup;

  /**
   * Read back by getResource. Assigning it directly sets no dirty flag and schedules no rebind, so
   * updates must go through setResource.
   */
  @Bindable
  public Status mResource;

  /**
   * The view parameters must arrive in exactly this order, because the subclass passes them
   * positionally as casts of its bindings array and a swapped pair would put a view in the wrong
   * field or fail the cast. The subclass passes 0 for _localFieldCount, so no observable fields
   * are tracked.
   */
  public UpiCashWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accInfo, RelativeLayout amountText, View amountView,
      RobotoRegularTextView amountdecl, ImageView bankIcon, LinearLayout bankService, ImageView box,
      RelativeLayout btnProceed, RobotoMediumTextView btnStartCapture, RelativeLayout changeRel,
      ConstraintLayout constraintSettlement, RelativeLayout constraintToolTip,
      TextInputLayout editbox, RelativeLayout ii, AppCompatImageView imageTriangle,
      ImageView imgAmount, ImageView imgAmountSelct, ImageView imgAtm, ImageView imgBank,
      ImageView imgMobileNumber, LinearLayout layParent, LinearLayout layWallet,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      LinearLayout llATM, LinearLayout llBank, LinearLayout llBussiness,
      RelativeLayout llCardamount, LinearLayout llDenom, TextView message,
      TextInputEditText mobileNo, ImageView mobleNumberTick, NestedScrollView nestedSv,
      LollipopFixedWebView noteWebView, TextView plus1000, TextView plus2000, TextView plus500,
      TextView plus5000, RelativeLayout progressLayout, ProgressBar progressbar,
      RelativeLayout relBankHeader, RelativeLayout relMobileView, RelativeLayout relView,
      LinearLayout selectedLayout, LinearLayout settleNote, View settlementDivider,
      TextInputEditText transactionAmt, RobotoMediumTextView tvMthAmount, RobotoRegularTextView tvTips,
      RobotoMediumTextView tvTodayAmount, RobotoRegularTextView txtAccountNo,
      RobotoRegularTextView txtBankName, RobotoMediumTextView txtChangeBank,
      RobotoRegularTextView txtIfscCode, RobotoRegularTextView txtSelectedBank,
      RobotoRegularTextView txtWallet, RobotoRegularTextView videoWatch,
      AppCompatImageView whatsup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accInfo = accInfo;
    this.amountText = amountText;
    this.amountView = amountView;
    this.amountdecl = amountdecl;
    this.bankIcon = bankIcon;
    this.bankService = bankService;
    this.box = box;
    this.btnProceed = btnProceed;
    this.btnStartCapture = btnStartCapture;
    this.changeRel = changeRel;
    this.constraintSettlement = constraintSettlement;
    this.constraintToolTip = constraintToolTip;
    this.editbox = editbox;
    this.ii = ii;
    this.imageTriangle = imageTriangle;
    this.imgAmount = imgAmount;
    this.imgAmountSelct = imgAmountSelct;
    this.imgAtm = imgAtm;
    this.imgBank = imgBank;
    this.imgMobileNumber = imgMobileNumber;
    this.layParent = layParent;
    this.layWallet = layWallet;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.llATM = llATM;
    this.llBank = llBank;
    this.llBussiness = llBussiness;
    this.llCardamount = llCardamount;
    this.llDenom = llDenom;
    this.message = message;
    this.mobileNo = mobileNo;
    this.mobleNumberTick = mobleNumberTick;
    this.nestedSv = nestedSv;
    this.noteWebView = noteWebView;
    this.plus1000 = plus1000;
    this.plus2000 = plus2000;
    this.plus500 = plus500;
    this.plus5000 = plus5000;
    this.progressLayout = progressLayout;
    this.progressbar = progressbar;
    this.relBankHeader = relBankHeader;
    this.relMobileView = relMobileView;
    this.relView = relView;
    this.selectedLayout = selectedLayout;
    this.settleNote = settleNote;
    this.settlementDivider = settlementDivider;
    this.transactionAmt = transactionAmt;
    this.tvMthAmount = tvMthAmount;
    this.tvTips = tvTips;
    this.tvTodayAmount = tvTodayAmount;
    this.txtAccountNo = txtAccountNo;
    this.txtBankName = txtBankName;
    this.txtChangeBank = txtChangeBank;
    this.txtIfscCode = txtIfscCode;
    this.txtSelectedBank = txtSelectedBank;
    this.txtWallet = txtWallet;
    this.videoWatch = videoWatch;
    this.whatsup = whatsup;
  }

  /**
   * A null value is accepted. In the subclass it stores the value, sets dirty bit 0x1, notifies
   * property id 58 and requests a rebind.
   */
  public abstract void setResource(@Nullable Status resource);

  /**
   * Returns the last stored value without triggering any binding work; it is null until
   * setResource is called.
   */
  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Uses the default binding component. Passing a parent with attachToRoot false gives the
   * inflater that parent without adding the view to it.
   */
  @NonNull
  public static UpiCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the deprecated two-argument overload, so the result has no parent and is not
   * attached; the caller must add the returned root itself.
   */
  @NonNull
  public static UpiCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with a null parent and attachToRoot false, whatever the caller intends, and
   * uses the given component in place of the default.
   */
  @Deprecated
  @NonNull
  public static UpiCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpiCashWithdrawalBinding>inflateInternal(inflater, R.layout.upi_cash_withdrawal, null, false, component);
  }

  /**
   * The variant that all the other inflate overloads finally reach, with an explicit parent,
   * attach flag and component.
   */
  @Deprecated
  @NonNull
  public static UpiCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpiCashWithdrawalBinding>inflateInternal(inflater, R.layout.upi_cash_withdrawal, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a upi_cash_withdrawal layout, since the lookup below is keyed on
   * that layout id.
   */
  public static UpiCashWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this type. Unlike the inflate overloads, this one carries no
   * NonNull annotation on its return.
   */
  @Deprecated
  public static UpiCashWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpiCashWithdrawalBinding)bind(component, view, R.layout.upi_cash_withdrawal);
  }
}
