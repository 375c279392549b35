/*
 * Exposes the views of the aeps_revamp_fragment layout as typed, final fields, together with one
 * bindable Status value, so a fragment can reach its widgets without looking each one up by id.
 * There are two ways to get an instance: the static inflate overloads build a new view tree from
 * R.layout.aeps_revamp_fragment, and the bind overloads wrap a tree that already exists. The
 * overloads that take no component pass DataBindingUtil's default component on to the deprecated
 * overloads, and those hand the work to ViewDataBinding. The class is abstract, so the instance a
 * caller gets back is a concrete subclass chosen by the data binding library for this layout. That
 * subclass passes every view into the constructor and implements setMStatus, while getMStatus
 * reads the mStatus field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Base type that callers hold for this layout, whichever concrete subclass the data binding
 * library returns. Each field is filled once in the constructor and stays fixed for the life of
 * the binding. Only mStatus can change afterwards.
 */
public abstract class AepsRevampFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aepsTag;

  @NonNull
  public final RelativeLayout amountText;

  @NonNull
  public final RobotoRegularTextView amountdecl;

  @NonNull
  public final LinearLayout bindingLL;

  @NonNull
  public final RobotoRegularTextView bindingText;

  @NonNull
  public final RobotoMediumTextView btnStartCapture;

  @NonNull
  public final RelativeLayout changeRel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout constraintToolTip;

  @NonNull
  public final ConstraintLayout constraintTryIris;

  @NonNull
  public final TextInputEditText displayValueEdt;

  @NonNull
  public final TextInputEditText edAadhaarNumber;

  @NonNull
  public final TextInputEditText edAmountNumber;

  @NonNull
  public final TextInputEditText edMobNumber;

  @NonNull
  public final EditText edt2knotes;

  @NonNull
  public final FrameLayout fragmeLayoutScanQr;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final AppCompatImageView imageTriangle;

  @NonNull
  public final ImageView imgAmountLay;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView imgCertificate;

  @NonNull
  public final AppCompatImageView imgFace;

  @NonNull
  public final ImageView imgMultiFingerInfo;

  @NonNull
  public final LottieAnimationView imgOfferOne;

  @NonNull
  public final LottieAnimationView imgOfferThree;

  @NonNull
  public final LottieAnimationView imgOfferTwo;

  @NonNull
  public final ImageView imgScanQr;

  @NonNull
  public final ImageView imgServiceNotAvail;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final AppCompatImageView imgTryIris;

  @NonNull
  public final ImageView imgViewDevice;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ImageView ivBank1;

  @NonNull
  public final ImageView ivBank2;

  @NonNull
  public final ImageView ivBank3;

  @NonNull
  public final ImageView ivBank4;

  @NonNull
  public final ImageView ivBank5;

  @NonNull
  public final ImageView ivBankSelected;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ExtendedFloatingActionButton layFab;

  @NonNull
  public final LinearLayout layTopView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout llBank1;

  @NonNull
  public final LinearLayout llBank2;

  @NonNull
  public final LinearLayout llBank3;

  @NonNull
  public final LinearLayout llBank4;

  @NonNull
  public final LinearLayout llBank5;

  @NonNull
  public final LinearLayout llBankScroll;

  @NonNull
  public final LinearLayout llBankSelected;

  @NonNull
  public final LinearLayout llCaptureView;

  @NonNull
  public final LinearLayout llDigitalScan;

  @NonNull
  public final LinearLayout llServiceDisabled;

  @NonNull
  public final RelativeLayout llTerms;

  /**
   * Typed as MiniRedirectionBinding rather than as a view, so it is itself a binding. The views
   * inside it are reached through its own fields, not through this class.
   */
  @NonNull
  public final MiniRedirectionBinding miniRedirectView;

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

  /**
   * Like miniRedirectView, this field is a nested binding (TempDownBinding), not a single widget.
   * Views inside it are reached through its fields.
   */
  @NonNull
  public final TempDownBinding pagerlayout;

  @NonNull
  public final TextView plus1000;

  @NonNull
  public final TextView plus2000;

  @NonNull
  public final TextView plus500;

  @NonNull
  public final TextView plus5000;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbOneFinger;

  @NonNull
  public final RadioButton rbTwoFinger;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final ConstraintLayout rel2knotes;

  @NonNull
  public final RelativeLayout relAdharView;

  @NonNull
  public final RelativeLayout relAmount;

  @NonNull
  public final RelativeLayout relBankSelect;

  @NonNull
  public final RelativeLayout relBanksView;

  @NonNull
  public final RelativeLayout relBioDevice;

  @NonNull
  public final RelativeLayout relMainView;

  @NonNull
  public final RelativeLayout relMobView;

  @NonNull
  public final RelativeLayout relScanDigital;

  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RadioGroup rgFInger;

  @NonNull
  public final RadioGroup rgVoice;

  @NonNull
  public final RelativeLayout rlCoverCapture;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlSelectFinger;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final RelativeLayout rlVoideAlert;

  @NonNull
  public final NestedScrollView scrMainView;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final RobotoRegularTextView serviceFeasiblity;

  @NonNull
  public final RelativeLayout serviceOfferOne;

  @NonNull
  public final RelativeLayout serviceOfferThree;

  @NonNull
  public final RelativeLayout serviceOfferTwo;

  @NonNull
  public final RelativeLayout serviceScanFace;

  @NonNull
  public final Spinner spinnerAtm;

  @NonNull
  public final RobotoRegularTextView textComplaint;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextInputLayout tilIdCategory;

  @NonNull
  public final TextInputLayout tlAmountHolder;

  @NonNull
  public final TextInputLayout tlMobHolder;

  @NonNull
  public final LinearLayout tvAlertIcon;

  @NonNull
  public final ImageView tvAmount;

  @NonNull
  public final RobotoRegularTextView tvBalanceEnq;

  @NonNull
  public final RobotoRegularTextView tvBank1;

  @NonNull
  public final RobotoRegularTextView tvBank2;

  @NonNull
  public final RobotoRegularTextView tvBank3;

  @NonNull
  public final RobotoRegularTextView tvBank4;

  @NonNull
  public final RobotoRegularTextView tvBank5;

  @NonNull
  public final RobotoRegularTextView tvBankSelected;

  @NonNull
  public final RobotoRegularTextView tvChange;

  @NonNull
  public final RobotoMediumTextView tvClearDigitalId;

  @NonNull
  public final RobotoRegularTextView tvDeposit;

  @NonNull
  public final RobotoRegularTextView tvDeviceName;

  @NonNull
  public final RobotoRegularTextView tvDigViganForm;

  @NonNull
  public final RobotoMediumTextView tvDigitalTd;

  @NonNull
  public final RobotoRegularTextView tvGetCertificate;

  @NonNull
  public final RobotoMediumTextView tvGrahakQr;

  @NonNull
  public final RobotoRegularTextView tvMiniStatement;

  @NonNull
  public final ImageView tvMob;

  @NonNull
  public final RobotoMediumTextView tvNotesHeading;

  @NonNull
  public final RobotoRegularTextView tvOneDesc;

  @NonNull
  public final RobotoMediumTextView tvOneHead;

  @NonNull
  public final ImageView tvPhoneImage;

  @NonNull
  public final RobotoMediumTextView tvScanBtn;

  @NonNull
  public final RobotoBoldTextView tvSelectBank;

  @NonNull
  public final RobotoRegularTextView tvTermsCond;

  @NonNull
  public final RobotoRegularTextView tvTips;

  @NonNull
  public final RobotoBoldTextView tvTrnsType;

  @NonNull
  public final RobotoRegularTextView tvTwoDesc;

  @NonNull
  public final RobotoMediumTextView tvTwoHead;

  @NonNull
  public final RobotoMediumTextView tvViewBank;

  @NonNull
  public final RobotoRegularTextView tvVoiceMsgDesc;

  @NonNull
  public final RobotoMediumTextView tvVoiceMsgTitle;

  @NonNull
  public final RobotoRegularTextView tvWithdraw;

  @NonNull
  public final RobotoMediumTextView txTryIris;

  @NonNull
  public final RobotoRegularTextView txTryIrisHeading;

  @NonNull
  public final RobotoRegularTextView txtAdvisory;

  @NonNull
  public final RobotoRegularTextView txtFaceScan;

  @NonNull
  public final RobotoMediumTextView txtSelectedBank;

  @NonNull
  public final RobotoMediumTextView txtTryNow;

  /**
   * Plain View, the widest type, so only View methods such as visibility and layout are available
   * on it without a cast. The same applies to view1 below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final AppCompatImageView whatsup;

  @Bindable
  public Status mStatus;

  /**
   * The parameter order has to match the call in the concrete subclass exactly. Many parameters
   * share a type, such as RelativeLayout or RobotoRegularTextView, so swapping two of them would
   * still compile but would wire the wrong widget to a field.
   */
  public AepsRevampFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aepsTag, RelativeLayout amountText, RobotoRegularTextView amountdecl,
      LinearLayout bindingLL, RobotoRegularTextView bindingText, RobotoMediumTextView btnStartCapture,
      RelativeLayout changeRel, CheckBox checkBox, RelativeLayout constraintToolTip,
      ConstraintLayout constraintTryIris, TextInputEditText displayValueEdt,
      TextInputEditText edAadhaarNumber, TextInputEditText edAmountNumber, TextInputEditText edMobNumber,
      EditText edt2knotes, FrameLayout fragmeLayoutScanQr, HorizontalScrollView horizontalScroll,
      AppCompatImageView imageTriangle, ImageView imgAmountLay, ImageView imgArrow, ImageView imgBankLogo,
      ImageView imgCertificate, AppCompatImageView imgFace, ImageView imgMultiFingerInfo,
      LottieAnimationView imgOfferOne, LottieAnimationView imgOfferThree, LottieAnimationView imgOfferTwo,
      ImageView imgScanQr, ImageView imgServiceNotAvail, ImageView imgSpeaker,
      AppCompatImageView imgTryIris, ImageView imgViewDevice, ImageView imgVoice, ImageView ivBank1,
      ImageView ivBank2, ImageView ivBank3, ImageView ivBank4, ImageView ivBank5, ImageView ivBankSelected,
      ImageView ivPackage, ExtendedFloatingActionButton layFab, LinearLayout layTopView,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      LinearLayout llBank1, LinearLayout llBank2, LinearLayout llBank3, LinearLayout llBank4,
      LinearLayout llBank5, LinearLayout llBankScroll, LinearLayout llBankSelected, LinearLayout llCaptureView,
      LinearLayout llDigitalScan, LinearLayout llServiceDisabled, RelativeLayout llTerms,
      MiniRedirectionBinding miniRedirectView, RobotoBoldTextView offerKnowMore,
      RobotoBoldTextView offerKnowMoreThree, RobotoBoldTextView offerKnowMoreTwo, LinearLayout offerServices,
      RobotoRegularTextView offerTxtOne, RobotoRegularTextView offerTxtThree, RobotoRegularTextView offerTxtTwo,
      TempDownBinding pagerlayout, TextView plus1000, TextView plus2000, TextView plus500, TextView plus5000,
      RadioButton rbNo, RadioButton rbOneFinger, RadioButton rbTwoFinger, RadioButton rbYes,
      ConstraintLayout rel2knotes, RelativeLayout relAdharView, RelativeLayout relAmount,
      RelativeLayout relBankSelect, RelativeLayout relBanksView, RelativeLayout relBioDevice,
      RelativeLayout relMainView, RelativeLayout relMobView, RelativeLayout relScanDigital,
      RelativeLayout relView, RelativeLayout relView1, RadioGroup rgFInger, RadioGroup rgVoice,
      RelativeLayout rlCoverCapture, RelativeLayout rlOne, RelativeLayout rlSelectFinger,
      RelativeLayout rlTwo, RelativeLayout rlVoideAlert, NestedScrollView scrMainView,
      LinearLayout selectedLayout, RobotoRegularTextView serviceFeasiblity, RelativeLayout serviceOfferOne,
      RelativeLayout serviceOfferThree, RelativeLayout serviceOfferTwo, RelativeLayout serviceScanFace,
      Spinner spinnerAtm, RobotoRegularTextView textComplaint, TextInputLayout tilAadhaarNumber,
      TextInputLayout tilIdCategory, TextInputLayout tlAmountHolder, TextInputLayout tlMobHolder,
      LinearLayout tvAlertIcon, ImageView tvAmount, RobotoRegularTextView tvBalanceEnq,
      RobotoRegularTextView tvBank1, RobotoRegularTextView tvBank2, RobotoRegularTextView tvBank3,
      RobotoRegularTextView tvBank4, RobotoRegularTextView tvBank5, RobotoRegularTextView tvBankSelected,
      RobotoRegularTextView tvChange, RobotoMediumTextView tvClearDigitalId, RobotoRegularTextView tvDeposit,
      RobotoRegularTextView tvDeviceName, RobotoRegularTextView tvDigViganForm,
      RobotoMediumTextView tvDigitalTd, RobotoRegularTextView tvGetCertificate,
      RobotoMediumTextView tvGrahakQr, RobotoRegularTextView tvMiniStatement, ImageView tvMob,
      RobotoMediumTextView tvNotesHeading, RobotoRegularTextView tvOneDesc, RobotoMediumTextView tvOneHead,
      ImageView tvPhoneImage, RobotoMediumTextView tvScanBtn, RobotoBoldTextView tvSelectBank,
      RobotoRegularTextView tvTermsCond, RobotoRegularTextView tvTips, RobotoBoldTextView tvTrnsType,
      RobotoRegularTextView tvTwoDesc, RobotoMediumTextView tvTwoHead, RobotoMediumTextView tvViewBank,
      RobotoRegularTextView tvVoiceMsgDesc, RobotoMediumTextView tvVoiceMsgTitle,
      RobotoRegularTextView tvWithdraw, RobotoMediumTextView txTryIris,
      RobotoRegularTextView txTryIrisHeading, RobotoRegularTextView txtAdvisory,
      RobotoRegularTextView txtFaceScan, RobotoMediumTextView txtSelectedBank,
      RobotoMediumTextView txtTryNow, View view, View view1, AppCompatImageView whatsup) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this binding
    // watches, and the base class sizes its listener storage from that count. _root becomes the
    // view returned by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments below copy each constructor argument into the field of the same name. They
    // run once, and because the fields are final, no later code can re-point a field at a
    // different view.
    this.aepsTag = aepsTag;
    this.amountText = amountText;
    this.amountdecl = amountdecl;
    this.bindingLL = bindingLL;
    this.bindingText = bindingText;
    this.btnStartCapture = btnStartCapture;
    this.changeRel = changeRel;
    this.checkBox = checkBox;
    this.constraintToolTip = constraintToolTip;
    this.constraintTryIris = constraintTryIris;
    this.displayValueEdt = displayValueEdt;
    this.edAadhaarNumber = edAadhaarNumber;
    this.edAmountNumber = edAmountNumber;
    this.edMobNumber = edMobNumber;
    this.edt2knotes = edt2knotes;
    this.fragmeLayoutScanQr = fragmeLayoutScanQr;
    this.horizontalScroll = horizontalScroll;
    this.imageTriangle = imageTriangle;
    this.imgAmountLay = imgAmountLay;
    this.imgArrow = imgArrow;
    this.imgBankLogo = imgBankLogo;
    this.imgCertificate = imgCertificate;
    this.imgFace = imgFace;
    this.imgMultiFingerInfo = imgMultiFingerInfo;
    this.imgOfferOne = imgOfferOne;
    this.imgOfferThree = imgOfferThree;
    this.imgOfferTwo = imgOfferTwo;
    this.imgScanQr = imgScanQr;
    this.imgServiceNotAvail = imgServiceNotAvail;
    this.imgSpeaker = imgSpeaker;
    this.imgTryIris = imgTryIris;
    this.imgViewDevice = imgViewDevice;
    this.imgVoice = imgVoice;
    this.ivBank1 = ivBank1;
    this.ivBank2 = ivBank2;
    this.ivBank3 = ivBank3;
    this.ivBank4 = ivBank4;
    this.ivBank5 = ivBank5;
    this.ivBankSelected = ivBankSelected;
    this.ivPackage = ivPackage;
    this.layFab = layFab;
    this.layTopView = layTopView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.llBank1 = llBank1;
    this.llBank2 = llBank2;
    this.llBank3 = llBank3;
    this.llBank4 = llBank4;
    this.llBank5 = llBank5;
    this.llBankScroll = llBankScroll;
    this.llBankSelected = llBankSelected;
    this.llCaptureView = llCaptureView;
    this.llDigitalScan = llDigitalScan;
    this.llServiceDisabled = llServiceDisabled;
    this.llTerms = llTerms;
    this.miniRedirectView = miniRedirectView;
    this.offerKnowMore = offerKnowMore;
    this.offerKnowMoreThree = offerKnowMoreThree;
    this.offerKnowMoreTwo = offerKnowMoreTwo;
    this.offerServices = offerServices;
    this.offerTxtOne = offerTxtOne;
    this.offerTxtThree = offerTxtThree;
    this.offerTxtTwo = offerTxtTwo;
    this.pagerlayout = pagerlayout;
    this.plus1000 = plus1000;
    this.plus2000 = plus2000;
    this.plus500 = plus500;
    this.plus5000 = plus5000;
    this.rbNo = rbNo;
    this.rbOneFinger = rbOneFinger;
    this.rbTwoFinger = rbTwoFinger;
    this.rbYes = rbYes;
    this.rel2knotes = rel2knotes;
    this.relAdharView = relAdharView;
    this.relAmount = relAmount;
    this.relBankSelect = relBankSelect;
    this.relBanksView = relBanksView;
    this.relBioDevice = relBioDevice;
    this.relMainView = relMainView;
    this.relMobView = relMobView;
    this.relScanDigital = relScanDigital;
    this.relView = relView;
    this.relView1 = relView1;
    this.rgFInger = rgFInger;
    this.rgVoice = rgVoice;
    this.rlCoverCapture = rlCoverCapture;
    this.rlOne = rlOne;
    this.rlSelectFinger = rlSelectFinger;
    this.rlTwo = rlTwo;
    this.rlVoideAlert = rlVoideAlert;
    this.scrMainView = scrMainView;
    this.selectedLayout = selectedLayout;
    this.serviceFeasiblity = serviceFeasiblity;
    this.serviceOfferOne = serviceOfferOne;
    this.serviceOfferThree = serviceOfferThree;
    this.serviceOfferTwo = serviceOfferTwo;
    this.serviceScanFace = serviceScanFace;
    this.spinnerAtm = spinnerAtm;
    this.textComplaint = textComplaint;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tilIdCategory = tilIdCategory;
    this.tlAmountHolder = tlAmountHolder;
    this.tlMobHolder = tlMobHolder;
    this.tvAlertIcon = tvAlertIcon;
    this.tvAmount = tvAmount;
    this.tvBalanceEnq = tvBalanceEnq;
    this.tvBank1 = tvBank1;
    this.tvBank2 = tvBank2;
    this.tvBank3 = tvBank3;
    this.tvBank4 = tvBank4;
    this.tvBank5 = tvBank5;
    this.tvBankSelected = tvBankSelected;
    this.tvChange = tvChange;
    this.tvClearDigitalId = tvClearDigitalId;
    this.tvDeposit = tvDeposit;
    this.tvDeviceName = tvDeviceName;
    this.tvDigViganForm = tvDigViganForm;
    this.tvDigitalTd = tvDigitalTd;
    this.tvGetCertificate = tvGetCertificate;
    this.tvGrahakQr = tvGrahakQr;
    this.tvMiniStatement = tvMiniStatement;
    this.tvMob = tvMob;
    this.tvNotesHeading = tvNotesHeading;
    this.tvOneDesc = tvOneDesc;
    this.tvOneHead = tvOneHead;
    this.tvPhoneImage = tvPhoneImage;
    this.tvScanBtn = tvScanBtn;
    this.tvSelectBank = tvSelectBank;
    this.tvTermsCond = tvTermsCond;
    this.tvTips = tvTips;
    this.tvTrnsType = tvTrnsType;
    this.tvTwoDesc = tvTwoDesc;
    this.tvTwoHead = tvTwoHead;
    this.tvViewBank = tvViewBank;
    this.tvVoiceMsgDesc = tvVoiceMsgDesc;
    this.tvVoiceMsgTitle = tvVoiceMsgTitle;
    this.tvWithdraw = tvWithdraw;
    this.txTryIris = txTryIris;
    this.txTryIrisHeading = txTryIrisHeading;
    this.txtAdvisory = txtAdvisory;
    this.txtFaceScan = txtFaceScan;
    this.txtSelectedBank = txtSelectedBank;
    this.txtTryNow = txtTryNow;
    this.view = view;
    this.view1 = view1;
    this.whatsup = whatsup;
  }

  public abstract void setMStatus(@Nullable Status status);

  /**
   * Usual entry point when a parent is at hand, such as inside onCreateView: root supplies layout
   * parameters for the new tree's top view. When attachToRoot is true, the tree is also added to
   * root.
   */
  @NonNull
  public static AepsRevampFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's current default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent. From here the call goes to the four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so with standard Android inflation any layout_ attributes on the
   * layout's top element are not resolved against a container. Use the root-taking overload when
   * those parameters matter.
   */
  @NonNull
  public static AepsRevampFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which fixes root to null and attachToRoot
    // to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component. It still builds a detached tree,
   * because root is always null here.
   */
  @Deprecated
  @NonNull
  public static AepsRevampFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.aeps_revamp_fragment and returns the binding the library
    // maps to that layout. The explicit type argument makes the result this abstract type, with no
    // cast.
    return ViewDataBinding.<AepsRevampFragmentBinding>inflateInternal(inflater, R.layout.aeps_revamp_fragment, null, false, component);
  }

  /**
   * Deprecated variant that every root-taking inflate call ends in. It gives full control over
   * parent, attachment and component.
   */
  @Deprecated
  @NonNull
  public static AepsRevampFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same call as the detached variant, but it forwards root and attachToRoot unchanged. For
    // example, inflate(inflater, container, false) arrives here with container as root and false
    // for attachment.
    return ViewDataBinding.<AepsRevampFragmentBinding>inflateInternal(inflater, R.layout.aeps_revamp_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that is already built, for example one inflated elsewhere from this layout,
   * instead of inflating a new one. It uses the default component, just like the inflate
   * overloads.
   */
  public static AepsRevampFragmentBinding bind(@NonNull View view) {
    // Goes to the deprecated two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated bind that takes an explicit component. Every bind call ends here.
   */
  @Deprecated
  public static AepsRevampFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for R.layout.aeps_revamp_fragment and returns it as a
    // ViewDataBinding. The cast to this class works only because the layout id passed in is this
    // class's own layout.
    return (AepsRevampFragmentBinding)ViewDataBinding.bind(component, view, R.layout.aeps_revamp_fragment);
  }

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }
}
