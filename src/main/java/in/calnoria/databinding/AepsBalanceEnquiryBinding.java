/*
 * Gives typed access to the aeps_balance_enquiry layout: one final field for each view the layout
 * exposes, plus a bindable Status variable. A concrete subclass passes the views in through the
 * constructor. It also implements setMStatus, which must record the value and schedule a rebind.
 * Callers get an instance only through the static inflate and bind methods. All of these pass the
 * same layout resource to ViewDataBinding and cast the result to this type.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.custom_pager.DotsIndicator;

public abstract class AepsBalanceEnquiryBinding extends ViewDataBinding {

  public final ImageView bankImage;

  public final ImageView bannerIcon;

  public final ImageView bannerIcon1;

  public final ImageView box;

  @NonNull
  public final AppCompatButton connectPrinterButton;

  public final TextInputEditText edMobNumber;

  @NonNull
  public final LinearLayout eliteMilestone;

  public final FrameLayout frmeView;

  public final RelativeLayout ii;

  public final ImageView imgBankLogo;

  public final DotsIndicator indicator;

  public final ImageView ivArrow3;

  public final ImageView ivArrow4;

  public final ImageView ivBanner1;

  public final CircleImageView ivOperatorLogo;

  public final ImageView ivPrint;

  public final LinearLayout layoutOffer;

  public final LinearLayout layoutOffer1;

  public final RelativeLayout layoutblueLL;

  public final LinearLayout llAccBalance;

  public final LinearLayout llTotalView;

  public final CardView llsmasurvey;

  public final LinearLayout mileView;

  @NonNull
  public final LinearLayout milestoneLL;

  public final RelativeLayout relBankView;

  public final RelativeLayout relMobView;

  public final RelativeLayout relPrint;

  public final RelativeLayout relRechargeView;

  public final AppCompatButton relSmsSend;

  public final RecyclerView rvOffer;

  public final RecyclerView rvTimeline;

  public final LinearLayout scroll;

  /**
   * Both this field and vipNudgeIncluded are typed as plain View, so their children must be looked
   * up by id, unlike toolbar, which is a nested binding.
   */
  public final View smasurveyincluded;

  public final TextInputLayout tlMobHolder;

  @NonNull
  public final CspToolbarBinding toolbar;

  public final RobotoMediumTextView tvAdharNumber;

  public final RobotoBoldTextView tvAmount;

  public final RobotoBoldTextView tvBankName;

  public final RobotoRegularTextView tvDigViganForm;

  public final TextView tvHeadYm;

  public final RobotoRegularTextView tvMiniStatement;

  public final ImageView tvMob;

  public final RobotoMediumTextView tvMobileNumber;

  public final RobotoRegularTextView tvPrint;

  @NonNull
  public final RobotoRegularTextView tvRePrint;

  public final RobotoBoldTextView tvReceiptOptiona;

  public final RobotoRegularTextView tvRechargeComm;

  public final RobotoBoldTextView tvRechargeMb;

  @NonNull
  public final RobotoRegularTextView tvShortDescription;

  public final RobotoRegularTextView tvSmsDesc;

  public final RobotoBoldTextView tvTrnsType;

  public final TextView tvViewDetails;

  public final RobotoRegularTextView tvWithdraw;

  public final View vipNudgeIncluded;

  /**
   * Written directly by the subclass's setMStatus, so getMStatus returns the new value at once,
   * before any rebind has run.
   */
  @Bindable
  public Status mStatus;

  /**
   * Only stores the views, taking them in the same order as the fields are declared. The three
   * leading arguments go unchanged to ViewDataBinding, where _localFieldCount is the number of
   * observed fields the subclass tracks (the subclass passes 1).
   */
  public AepsBalanceEnquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankImage, ImageView bannerIcon, ImageView bannerIcon1, ImageView box, AppCompatButton connectPrinterButton,
      TextInputEditText edMobNumber, LinearLayout eliteMilestone, FrameLayout frmeView, RelativeLayout ii, ImageView imgBankLogo,
      DotsIndicator indicator, ImageView ivArrow3, ImageView ivArrow4, ImageView ivBanner1,
      CircleImageView ivOperatorLogo, ImageView ivPrint, LinearLayout layoutOffer,
      LinearLayout layoutOffer1, RelativeLayout layoutblueLL, LinearLayout llAccBalance,
      LinearLayout llTotalView, CardView llsmasurvey, LinearLayout mileView, LinearLayout milestoneLL,
      RelativeLayout relBankView, RelativeLayout relMobView, RelativeLayout relPrint,
      RelativeLayout relRechargeView, AppCompatButton relSmsSend, RecyclerView rvOffer,
      RecyclerView rvTimeline, LinearLayout scroll, View smasurveyincluded,
      TextInputLayout tlMobHolder, CspToolbarBinding toolbar, RobotoMediumTextView tvAdharNumber,
      RobotoBoldTextView tvAmount, RobotoBoldTextView tvBankName,
      RobotoRegularTextView tvDigViganForm, TextView tvHeadYm,
      RobotoRegularTextView tvMiniStatement, ImageView tvMob, RobotoMediumTextView tvMobileNumber,
      RobotoRegularTextView tvPrint, RobotoRegularTextView tvRePrint, RobotoBoldTextView tvReceiptOptiona,
      RobotoRegularTextView tvRechargeComm, RobotoBoldTextView tvRechargeMb, RobotoRegularTextView tvShortDescription,
      RobotoRegularTextView tvSmsDesc, RobotoBoldTextView tvTrnsType, TextView tvViewDetails,
      RobotoRegularTextView tvWithdraw, View vipNudgeIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankImage = bankImage;
    this.bannerIcon = bannerIcon;
    this.bannerIcon1 = bannerIcon1;
    this.box = box;
    this.connectPrinterButton = connectPrinterButton;
    this.edMobNumber = edMobNumber;
    this.eliteMilestone = eliteMilestone;
    this.frmeView = frmeView;
    this.ii = ii;
    this.imgBankLogo = imgBankLogo;
    this.indicator = indicator;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivBanner1 = ivBanner1;
    this.ivOperatorLogo = ivOperatorLogo;
    this.ivPrint = ivPrint;
    this.layoutOffer = layoutOffer;
    this.layoutOffer1 = layoutOffer1;
    this.layoutblueLL = layoutblueLL;
    this.llAccBalance = llAccBalance;
    this.llTotalView = llTotalView;
    this.llsmasurvey = llsmasurvey;
    this.mileView = mileView;
    this.milestoneLL = milestoneLL;
    this.relBankView = relBankView;
    this.relMobView = relMobView;
    this.relPrint = relPrint;
    this.relRechargeView = relRechargeView;
    this.relSmsSend = relSmsSend;
    this.rvOffer = rvOffer;
    this.rvTimeline = rvTimeline;
    this.scroll = scroll;
    this.smasurveyincluded = smasurveyincluded;
    this.tlMobHolder = tlMobHolder;
    this.toolbar = toolbar;
    this.tvAdharNumber = tvAdharNumber;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvDigViganForm = tvDigViganForm;
    this.tvHeadYm = tvHeadYm;
    this.tvMiniStatement = tvMiniStatement;
    this.tvMob = tvMob;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPrint = tvPrint;
    this.tvRePrint = tvRePrint;
    this.tvReceiptOptiona = tvReceiptOptiona;
    this.tvRechargeComm = tvRechargeComm;
    this.tvRechargeMb = tvRechargeMb;
    this.tvShortDescription = tvShortDescription;
    this.tvSmsDesc = tvSmsDesc;
    this.tvTrnsType = tvTrnsType;
    this.tvViewDetails = tvViewDetails;
    this.tvWithdraw = tvWithdraw;
    this.vipNudgeIncluded = vipNudgeIncluded;
  }

  /**
   * Implementations must set mStatus and queue a rebind; the subclass here also calls
   * notifyPropertyChanged so observers of the property hear about it.
   */
  public abstract void setMStatus(@Nullable Status status);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static AepsBalanceEnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AepsBalanceEnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or at the two-argument form below; the cast relies on this
    // layout resource producing this binding type.
    return (AepsBalanceEnquiryBinding)inflateInternal(inflater, R.layout.aeps_balance_enquiry, root, attachToRoot, component);
  }

  @NonNull
  public static AepsBalanceEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AepsBalanceEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AepsBalanceEnquiryBinding)inflateInternal(inflater, R.layout.aeps_balance_enquiry, null, false, component);
  }

  /**
   * Binds a view already inflated from aeps_balance_enquiry, using the default component.
   */
  public static AepsBalanceEnquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AepsBalanceEnquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the binding class generated for that
    // layout.
    return (AepsBalanceEnquiryBinding)bind(component, view, R.layout.aeps_balance_enquiry);
  }
}
