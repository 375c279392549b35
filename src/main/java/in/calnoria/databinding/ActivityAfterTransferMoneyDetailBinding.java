/*
 * Declares the typed view holder for the activity_after_transfer_money_detail layout: one final
 * field per exposed view, plus two bindable variables, a Status and an AfterTransferMoneyDetail.
 * The static inflate and bind methods all pass that layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. A concrete subclass resolves every view and calls this class's
 * constructor with them. Callers set the two variables through the abstract setters, which the
 * subclass implements by recording the value and scheduling a rebind, while the getters here only
 * read the stored fields back.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.dmt2_0.AfterTransferMoneyDetail;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.custom_pager.DotsIndicator;

/**
 * Abstract so the variable setters can be supplied by a subclass; every view field is final and
 * marked non-null, so each is assigned once in the constructor and stays the same for the life of
 * the binding.
 */
public abstract class ActivityAfterTransferMoneyDetailBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView accnumber;

  @NonNull
  public final RobotoRegularTextView benename;

  @NonNull
  public final AppCompatButton btnBth;

  @NonNull
  public final RobotoRegularTextView customercharges;

  @NonNull
  public final RobotoRegularTextView dateTime;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final RobotoRegularTextView gstnumber;

  @NonNull
  public final RobotoRegularTextView ifsccode;

  @NonNull
  public final ImageView imgVoiceFeature;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final ImageView ivPowerBy;

  @NonNull
  public final LinearLayout layCampaign;

  @NonNull
  public final LinearLayout layoutMilestone;

  @NonNull
  public final LinearLayout llInstrustions;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llSafeNoney;

  @NonNull
  public final CardView llsmasurvey;

  @NonNull
  public final LinearLayout llt1;

  @NonNull
  public final RobotoBoldTextView notetext;

  @NonNull
  public final LinearLayout printInvoice;

  @NonNull
  public final RelativeLayout relBankDetail;

  @NonNull
  public final LinearLayout relView1;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RobotoRegularTextView remarks;

  @NonNull
  public final RelativeLayout rlPower;

  @NonNull
  public final RecyclerView rvLegs;

  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout share;

  /**
   * Typed as a plain View rather than a specific widget, so code that needs anything inside it
   * must look it up or cast it.
   */
  @NonNull
  public final View smasurveyincluded;

  @NonNull
  public final RobotoRegularTextView totalAmt;

  @NonNull
  public final RobotoRegularTextView transID;

  @NonNull
  public final ImageView transIcon;

  @NonNull
  public final RobotoRegularTextView transfermode;

  @NonNull
  public final RobotoRegularTextView tvAmountWords;

  @NonNull
  public final RobotoBoldTextView tvBankName;

  @NonNull
  public final RobotoRegularTextView tvBeneBank;

  @NonNull
  public final RobotoRegularTextView tvPowby;

  @NonNull
  public final RobotoBoldTextView tvT1;

  @NonNull
  public final RobotoBoldTextView tvTransHeading;

  @NonNull
  public final RobotoBoldTextView tvboekyc;

  @NonNull
  public final RobotoRegularTextView ukntext;

  /**
   * Also a plain View, like smasurveyincluded, so its children are not reachable through typed
   * fields here.
   */
  @NonNull
  public final View vipNudgeIncluded;

  @NonNull
  public final View vl2;

  @NonNull
  public final View vl3;

  @NonNull
  public final LinearLayout whatsup;

  /**
   * Holds whatever Status was last passed to setResource; nothing in this class writes it, and
   * getResource returns it unchanged, null included.
   */
  @Bindable
  public Status mResource;

  /**
   * Target of the screen's click actions; when it is null the subclass's click handler does
   * nothing, so it must be set before taps are expected to have an effect.
   */
  @Bindable
  public AfterTransferMoneyDetail mCurRef;

  /**
   * Receives views that the subclass has already resolved and stores them one by one; many
   * parameters share a type, so swapping two RobotoRegularTextView arguments in the caller would
   * still compile but bind the wrong views.
   */
  public ActivityAfterTransferMoneyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView accnumber, RobotoRegularTextView benename,
      AppCompatButton btnBth, RobotoRegularTextView customercharges, RobotoRegularTextView dateTime,
      LinearLayout download, RobotoRegularTextView gstnumber, RobotoRegularTextView ifsccode,
      ImageView imgVoiceFeature, DotsIndicator indicator, ImageView ivBank, ImageView ivBanner,
      ImageView ivBanner1, ImageView ivPowerBy, LinearLayout layCampaign,
      LinearLayout layoutMilestone, LinearLayout llInstrustions, LinearLayout llNote,
      LinearLayout llSafeNoney, CardView llsmasurvey, LinearLayout llt1,
      RobotoBoldTextView notetext, LinearLayout printInvoice, RelativeLayout relBankDetail,
      LinearLayout relView1, RelativeLayout relative, RobotoRegularTextView remarks,
      RelativeLayout rlPower, RecyclerView rvLegs, LinearLayout scroll, NestedScrollView scrollview,
      LinearLayout share, View smasurveyincluded, RobotoRegularTextView totalAmt,
      RobotoRegularTextView transID, ImageView transIcon, RobotoRegularTextView transfermode,
      RobotoRegularTextView tvAmountWords, RobotoBoldTextView tvBankName,
      RobotoRegularTextView tvBeneBank, RobotoRegularTextView tvPowby, RobotoBoldTextView tvT1,
      RobotoBoldTextView tvTransHeading, RobotoBoldTextView tvboekyc,
      RobotoRegularTextView ukntext, View vipNudgeIncluded, View vl2, View vl3,
      LinearLayout whatsup) {
    // The subclass passes 0 for _localFieldCount, which matches its onFieldChange that always
    // returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.accnumber = accnumber;
    this.benename = benename;
    this.btnBth = btnBth;
    this.customercharges = customercharges;
    this.dateTime = dateTime;
    this.download = download;
    this.gstnumber = gstnumber;
    this.ifsccode = ifsccode;
    this.imgVoiceFeature = imgVoiceFeature;
    this.indicator = indicator;
    this.ivBank = ivBank;
    this.ivBanner = ivBanner;
    this.ivBanner1 = ivBanner1;
    this.ivPowerBy = ivPowerBy;
    this.layCampaign = layCampaign;
    this.layoutMilestone = layoutMilestone;
    this.llInstrustions = llInstrustions;
    this.llNote = llNote;
    this.llSafeNoney = llSafeNoney;
    this.llsmasurvey = llsmasurvey;
    this.llt1 = llt1;
    this.notetext = notetext;
    this.printInvoice = printInvoice;
    this.relBankDetail = relBankDetail;
    this.relView1 = relView1;
    this.relative = relative;
    this.remarks = remarks;
    this.rlPower = rlPower;
    this.rvLegs = rvLegs;
    this.scroll = scroll;
    this.scrollview = scrollview;
    this.share = share;
    this.smasurveyincluded = smasurveyincluded;
    this.totalAmt = totalAmt;
    this.transID = transID;
    this.transIcon = transIcon;
    this.transfermode = transfermode;
    this.tvAmountWords = tvAmountWords;
    this.tvBankName = tvBankName;
    this.tvBeneBank = tvBeneBank;
    this.tvPowby = tvPowby;
    this.tvT1 = tvT1;
    this.tvTransHeading = tvTransHeading;
    this.tvboekyc = tvboekyc;
    this.ukntext = ukntext;
    this.vipNudgeIncluded = vipNudgeIncluded;
    this.vl2 = vl2;
    this.vl3 = vl3;
    this.whatsup = whatsup;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component; with
   * attachToRoot false the inflated root gets layout params from root but is not added to it.
   */
  @NonNull
  public static ActivityAfterTransferMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to the hierarchy itself.
   */
  @NonNull
  public static ActivityAfterTransferMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the result is always detached; component may be null and goes
   * straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityAfterTransferMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_transfer_money_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAfterTransferMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload above, always with the same layout id,
    // so a change to that layout affects every binding obtained through this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_transfer_money_detail, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view using the default component; the view must come from
   * activity_after_transfer_money_detail, because the overload below asks for that layout and
   * casts the result to this type.
   */
  public static ActivityAfterTransferMoneyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterTransferMoneyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for that layout id.
    return (ActivityAfterTransferMoneyDetailBinding)bind(component, view, R.layout.activity_after_transfer_money_detail);
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind; the Status then
   * reaches the included loading-state binding during executeBindings.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * The subclass stores the value and requests a rebind, but the value is only read when a click
   * arrives, not while views are being bound.
   */
  public abstract void setCurRef(@Nullable AfterTransferMoneyDetail curRef);

  @Nullable
  public AfterTransferMoneyDetail getCurRef() {
    return mCurRef;
  }
}
