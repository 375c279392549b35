/*
 * Exposes the mini statement screen as typed references to its views plus one bindable Status
 * value. All four inflate methods end in ViewDataBinding.inflateInternal, and both bind methods
 * end in ViewDataBinding.bind, each with R.layout.activity_mini_statment. The library then builds
 * the concrete subclass, which locates every view and passes it to the constructor here, and that
 * constructor only stores each one in a final field. Status changes go through the abstract
 * setMStatus, whose implementation records the change and schedules a binding pass. getMStatus
 * only reads the stored value.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.custom_pager.DotsIndicator;

/**
 * Abstract because the setter for mStatus and the work that pushes it into views come from a
 * subclass; callers see only these fields and the static factories.
 */
public abstract class ActivityMiniStatmentBinding extends ViewDataBinding {
  /**
   * Holds the value last passed to setMStatus and is null until one is set; assigning this public
   * field directly skips the dirty bit, so the subclass's binding pass will not forward the new
   * value.
   */
  @Bindable
  public Status mStatus;

  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final ImageView box;

  @NonNull
  public final RelativeLayout constraintPrint;

  @NonNull
  public final RelativeLayout constraintShare;

  @NonNull
  public final FrameLayout frmeView;

  /**
   * Typed as a plain View, so only View methods are available without a cast; smasurveyincluded
   * and vipNudgeIncluded are typed the same way.
   */
  @NonNull
  public final View gmtview;

  @NonNull
  public final RelativeLayout ii;

  @NonNull
  public final ImageView imageIndusind;

  @NonNull
  public final ImageView imgLic;

  /**
   * A pager indicator from the app's own custom_pager package rather than a platform widget.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow11;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final ImageView ivArrow5;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final ImageView ivHelp;

  /**
   * CircleImageView extends ImageView, so the usual image setters work on it unchanged.
   */
  @NonNull
  public final CircleImageView ivOperatorLogo;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivwhatsapp;

  @NonNull
  public final LinearLayout layCampaign;

  @NonNull
  public final RelativeLayout layoutblueLL;

  @NonNull
  public final LinearLayout llAccBalance;

  @NonNull
  public final LinearLayout llHelpView;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final LinearLayout llPrintShare;

  @NonNull
  public final LinearLayout llPrintView;

  @NonNull
  public final LinearLayout llShareView;

  @NonNull
  public final LinearLayout llTotalView;

  @NonNull
  public final LinearLayout llWhatsappView;

  /**
   * Despite the ll prefix this field is a CardView, not a LinearLayout, so a cast to LinearLayout
   * would fail at run time.
   */
  @NonNull
  public final CardView llsmasurvey;

  @NonNull
  public final LinearLayout mileView;

  @NonNull
  public final RobotoMediumTextView norecTv;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its view array, the slot
   * mapBindings uses for the root.
   */
  @NonNull
  public final RelativeLayout parentlayout;

  @NonNull
  public final RecyclerView recylerTransaction;

  @NonNull
  public final RelativeLayout relBankView;

  @NonNull
  public final RelativeLayout relDivForm;

  @NonNull
  public final RelativeLayout relRechargeView;

  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final RecyclerView rvOffer;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final View smasurveyincluded;

  @NonNull
  public final RobotoMediumTextView textAadhaarNumberValue;

  @NonNull
  public final RobotoBoldTextView textAvailableBlncValue;

  @NonNull
  public final RobotoBoldTextView textBankNameValue;

  /**
   * A nested binding object for an included layout rather than a View; its own views are reached
   * through it, and the subclass forwards invalidation, lifecycle owner and pending-binding checks
   * to it.
   */
  @NonNull
  public final CspToolbarBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvDigViganForm;

  @NonNull
  public final TextView tvHeadYm;

  @NonNull
  public final RobotoRegularTextView tvHelpAcc;

  @NonNull
  public final RobotoRegularTextView tvMiniStatement;

  @NonNull
  public final RobotoMediumTextView tvMobileNumber;

  @NonNull
  public final RobotoRegularTextView tvPrintAcc;

  @NonNull
  public final RobotoRegularTextView tvPrintReceipt;

  @NonNull
  public final RobotoBoldTextView tvRecent;

  @NonNull
  public final RobotoBoldTextView tvRecentOptions;

  @NonNull
  public final RobotoRegularTextView tvRechargeComm;

  @NonNull
  public final RobotoBoldTextView tvRechargeMb;

  @NonNull
  public final RobotoRegularTextView tvShareAcc;

  @NonNull
  public final RobotoRegularTextView tvShareReceipt;

  @NonNull
  public final RobotoBoldTextView tvTrnsType;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final RobotoRegularTextView tvWhatsappReceipt;

  @NonNull
  public final RobotoRegularTextView tvWithdraw;

  @NonNull
  public final View vipNudgeIncluded;

  @NonNull
  public final RelativeLayout whatsapLL;

  /**
   * Receives the views in a fixed order, and the subclass's cast list must follow that order
   * position by position. Swapping two parameters of the same type there would still compile but
   * put the wrong view in a field. _localFieldCount sizes the parent's table of observed objects,
   * and the subclass passes 1 for its toolbar.
   */
  public ActivityMiniStatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankImage, ImageView box, RelativeLayout constraintPrint,
      RelativeLayout constraintShare, FrameLayout frmeView, View gmtview, RelativeLayout ii,
      ImageView imageIndusind, ImageView imgLic, DotsIndicator indicator, ImageView ivArrow,
      ImageView ivArrow1, ImageView ivArrow11, ImageView ivArrow4, ImageView ivArrow5,
      ImageView ivBanner1, ImageView ivHelp, CircleImageView ivOperatorLogo, ImageView ivPrint,
      ImageView ivShare, ImageView ivwhatsapp, LinearLayout layCampaign,
      RelativeLayout layoutblueLL, LinearLayout llAccBalance, LinearLayout llHelpView,
      LinearLayout llNoRecord, LinearLayout llPrintShare, LinearLayout llPrintView,
      LinearLayout llShareView, LinearLayout llTotalView, LinearLayout llWhatsappView,
      CardView llsmasurvey, LinearLayout mileView, RobotoMediumTextView norecTv,
      RelativeLayout parentlayout, RecyclerView recylerTransaction, RelativeLayout relBankView,
      RelativeLayout relDivForm, RelativeLayout relRechargeView, RelativeLayout relView,
      RecyclerView rvOffer, RecyclerView rvTimeline, LinearLayout scroll, View smasurveyincluded,
      RobotoMediumTextView textAadhaarNumberValue, RobotoBoldTextView textAvailableBlncValue,
      RobotoBoldTextView textBankNameValue, CspToolbarBinding toolbar,
      RobotoRegularTextView tvDigViganForm, TextView tvHeadYm, RobotoRegularTextView tvHelpAcc,
      RobotoRegularTextView tvMiniStatement, RobotoMediumTextView tvMobileNumber,
      RobotoRegularTextView tvPrintAcc, RobotoRegularTextView tvPrintReceipt,
      RobotoBoldTextView tvRecent, RobotoBoldTextView tvRecentOptions,
      RobotoRegularTextView tvRechargeComm, RobotoBoldTextView tvRechargeMb,
      RobotoRegularTextView tvShareAcc, RobotoRegularTextView tvShareReceipt,
      RobotoBoldTextView tvTrnsType, TextView tvViewDetails,
      RobotoRegularTextView tvWhatsappReceipt, RobotoRegularTextView tvWithdraw,
      View vipNudgeIncluded, RelativeLayout whatsapLL) {
    // The superclass sets up the root view and observer bookkeeping first; the assignments below
    // only store references and look nothing up.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankImage = bankImage;
    this.box = box;
    this.constraintPrint = constraintPrint;
    this.constraintShare = constraintShare;
    this.frmeView = frmeView;
    this.gmtview = gmtview;
    this.ii = ii;
    this.imageIndusind = imageIndusind;
    this.imgLic = imgLic;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow11 = ivArrow11;
    this.ivArrow4 = ivArrow4;
    this.ivArrow5 = ivArrow5;
    this.ivBanner1 = ivBanner1;
    this.ivHelp = ivHelp;
    this.ivOperatorLogo = ivOperatorLogo;
    this.ivPrint = ivPrint;
    this.ivShare = ivShare;
    this.ivwhatsapp = ivwhatsapp;
    this.layCampaign = layCampaign;
    this.layoutblueLL = layoutblueLL;
    this.llAccBalance = llAccBalance;
    this.llHelpView = llHelpView;
    this.llNoRecord = llNoRecord;
    this.llPrintShare = llPrintShare;
    this.llPrintView = llPrintView;
    this.llShareView = llShareView;
    this.llTotalView = llTotalView;
    this.llWhatsappView = llWhatsappView;
    this.llsmasurvey = llsmasurvey;
    this.mileView = mileView;
    this.norecTv = norecTv;
    this.parentlayout = parentlayout;
    this.recylerTransaction = recylerTransaction;
    this.relBankView = relBankView;
    this.relDivForm = relDivForm;
    this.relRechargeView = relRechargeView;
    this.relView = relView;
    this.rvOffer = rvOffer;
    this.rvTimeline = rvTimeline;
    this.scroll = scroll;
    this.smasurveyincluded = smasurveyincluded;
    this.textAadhaarNumberValue = textAadhaarNumberValue;
    this.textAvailableBlncValue = textAvailableBlncValue;
    this.textBankNameValue = textBankNameValue;
    this.toolbar = toolbar;
    this.tvDigViganForm = tvDigViganForm;
    this.tvHeadYm = tvHeadYm;
    this.tvHelpAcc = tvHelpAcc;
    this.tvMiniStatement = tvMiniStatement;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPrintAcc = tvPrintAcc;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvRecent = tvRecent;
    this.tvRecentOptions = tvRecentOptions;
    this.tvRechargeComm = tvRechargeComm;
    this.tvRechargeMb = tvRechargeMb;
    this.tvShareAcc = tvShareAcc;
    this.tvShareReceipt = tvShareReceipt;
    this.tvTrnsType = tvTrnsType;
    this.tvViewDetails = tvViewDetails;
    this.tvWhatsappReceipt = tvWhatsappReceipt;
    this.tvWithdraw = tvWithdraw;
    this.vipNudgeIncluded = vipNudgeIncluded;
    this.whatsapLL = whatsapLL;
  }

  /**
   * Returns the stored field as is, without starting any binding work.
   */
  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * The concrete class stores the value, marks it dirty, announces the change and requests a
   * rebind; a new implementation has to keep those steps or the views stop following the status.
   */
  public abstract void setMStatus(@Nullable Status status);

  /**
   * Uses the default binding component and no parent, so the inflated root starts detached and has
   * no layout params from a container.
   */
  @NonNull
  public static ActivityMiniStatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated root view; when attachToRoot is true the view is
   * also added to root as a child.
   */
  @NonNull
  public static ActivityMiniStatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id given here decides which layout is inflated and which binding class the library
   * builds for it.
   */
  @Deprecated
  @NonNull
  public static ActivityMiniStatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mini_statment, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityMiniStatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mini_statment, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it goes through the default component like the
   * inflate overloads.
   */
  public static ActivityMiniStatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to create for the existing view, and the cast
   * relies on that binding being this type.
   */
  @Deprecated
  public static ActivityMiniStatmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMiniStatmentBinding)ViewDataBinding.bind(component, view, R.layout.activity_mini_statment);
  }
}
