/*
 * Declares the typed view references and the two bindable variables for the
 * fragment_accept_payment layout, plus static factories that create them. inflate and bind hand
 * that layout resource to ViewDataBinding, which builds the concrete subclass and returns it cast
 * to this type. The subclass's constructor calls the one here with views located in the inflated
 * tree. Callers then read the public final view fields directly and push state through setResource
 * and setViewModel, whose bodies live in the subclass. Each view field is fixed at construction,
 * so the references stay the same for the life of the binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.dmt2_0.fragments.CustomProgressBar;
import spice.mudra.network.Status;
import spice.mudra.rblekyc.response.EkycDtls;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Kept abstract so that FragmentAcceptPaymentBindingImpl can supply the two setters along with the
 * rebinding logic.
 */
public abstract class FragmentAcceptPaymentBinding
  extends ViewDataBinding
{
  /**
   * The view fields below are assigned once in the constructor and never replaced.
   */
  @NonNull
  public final RobotoMediumTextView btnIncrease;
  @NonNull
  public final RobotoMediumTextView btnProceed;
  @NonNull
  public final ConstraintLayout constraintDownload;
  @NonNull
  public final ConstraintLayout constraintShare;
  @NonNull
  public final TextInputEditText edAmount;
  @NonNull
  public final ImageView imgBank;
  @NonNull
  public final ImageView imgBhim;
  @NonNull
  public final ImageView imgDownload;
  @NonNull
  public final ImageView imgProgess;
  @NonNull
  public final ImageView imgQrCode;
  @NonNull
  public final ImageView imgRupee;
  @NonNull
  public final ImageView imgShare;
  @NonNull
  public final LinearLayout llBussiness;
  @NonNull
  public final LinearLayout llCallMail;
  @NonNull
  public final WebView noteWebView;
  @NonNull
  public final CustomProgressBar progbar;
  @NonNull
  public final RelativeLayout relBankHeader;
  @NonNull
  public final RobotoRegularTextView textAccountNo;
  @NonNull
  public final RobotoRegularTextView textBankName;
  @NonNull
  public final RobotoBoldTextView textGenerateQr;
  @NonNull
  public final RobotoRegularTextView textIfsc;
  @NonNull
  public final RobotoBoldTextView textName;
  @NonNull
  public final RobotoRegularTextView textNotes;
  @NonNull
  public final RobotoRegularTextView textScan;
  @NonNull
  public final RobotoBoldTextView textTransfer;
  @NonNull
  public final RobotoRegularTextView textUpiId;
  @NonNull
  public final TextInputLayout tlAmount;
  @NonNull
  public final RobotoMediumTextView tvDownloadQr;
  @NonNull
  public final RobotoMediumTextView tvMthAmount;
  @NonNull
  public final RobotoRegularTextView tvOr;
  @NonNull
  public final RobotoRegularTextView tvProgLimit;
  @NonNull
  public final RobotoMediumTextView tvShareQr;
  @NonNull
  public final RobotoMediumTextView tvTodayAmount;
  @NonNull
  public final RobotoMediumTextView txtChangeBank;
  @NonNull
  public final RobotoRegularTextView videoWatch;
  @NonNull
  public final View viewProg;
  /**
   * Holds the current Status; the subclass's setter writes it, sets a dirty bit and notifies
   * property id 58, and its executeBindings reads it to drive the content layout and the
   * loading_state include.
   */
  @Bindable
  public Status resource;
  /**
   * The subclass's setViewModel only stores this; no binding pass reads it.
   */
  @Bindable
  public EkycDtls viewModel;
  
  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the implementing
   * class passes 0. The view parameters arrive in alphabetical field order, which does not follow
   * their slot numbers in the layout map.
   */
  public FragmentAcceptPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoMediumTextView btnIncrease, RobotoMediumTextView btnProceed, ConstraintLayout constraintDownload, ConstraintLayout constraintShare, TextInputEditText edAmount, ImageView imgBank, ImageView imgBhim, ImageView imgDownload, ImageView imgProgess, ImageView imgQrCode, ImageView imgRupee, ImageView imgShare, LinearLayout llBussiness, LinearLayout llCallMail, WebView noteWebView, CustomProgressBar progbar, RelativeLayout relBankHeader, RobotoRegularTextView textAccountNo, RobotoRegularTextView textBankName, RobotoBoldTextView textGenerateQr, RobotoRegularTextView textIfsc, RobotoBoldTextView textName, RobotoRegularTextView textNotes, RobotoRegularTextView textScan, RobotoBoldTextView textTransfer, RobotoRegularTextView textUpiId, TextInputLayout tlAmount, RobotoMediumTextView tvDownloadQr, RobotoMediumTextView tvMthAmount, RobotoRegularTextView tvOr, RobotoRegularTextView tvProgLimit, RobotoMediumTextView tvShareQr, RobotoMediumTextView tvTodayAmount, RobotoMediumTextView txtChangeBank, RobotoRegularTextView videoWatch, View viewProg)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIncrease = btnIncrease;
    this.btnProceed = btnProceed;
    this.constraintDownload = constraintDownload;
    this.constraintShare = constraintShare;
    this.edAmount = edAmount;
    this.imgBank = imgBank;
    this.imgBhim = imgBhim;
    this.imgDownload = imgDownload;
    this.imgProgess = imgProgess;
    this.imgQrCode = imgQrCode;
    this.imgRupee = imgRupee;
    this.imgShare = imgShare;
    this.llBussiness = llBussiness;
    this.llCallMail = llCallMail;
    this.noteWebView = noteWebView;
    this.progbar = progbar;
    this.relBankHeader = relBankHeader;
    this.textAccountNo = textAccountNo;
    this.textBankName = textBankName;
    this.textGenerateQr = textGenerateQr;
    this.textIfsc = textIfsc;
    this.textName = textName;
    this.textNotes = textNotes;
    this.textScan = textScan;
    this.textTransfer = textTransfer;
    this.textUpiId = textUpiId;
    this.tlAmount = tlAmount;
    this.tvDownloadQr = tvDownloadQr;
    this.tvMthAmount = tvMthAmount;
    this.tvOr = tvOr;
    this.tvProgLimit = tvProgLimit;
    this.tvShareQr = tvShareQr;
    this.tvTodayAmount = tvTodayAmount;
    this.txtChangeBank = txtChangeBank;
    this.videoWatch = videoWatch;
    this.viewProg = viewProg;
  }
  
  public static FragmentAcceptPaymentBinding bind(@NonNull View view)
  {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentAcceptPaymentBinding bind(@NonNull View view, @Nullable Object component)
  {
    // ViewDataBinding.bind builds the binding over an already inflated view, so the view must be
    // the root of an inflated fragment_accept_payment layout for the result to be this type.
    return (FragmentAcceptPaymentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_accept_payment);
  }
  
  @NonNull
  public static FragmentAcceptPaymentBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FragmentAcceptPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentAcceptPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return (FragmentAcceptPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accept_payment, null, false, component);
  }
  
  @Deprecated
  @NonNull
  public static FragmentAcceptPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the returned view.
    return (FragmentAcceptPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accept_payment, root, attachToRoot, component);
  }
  
  @Nullable
  public Status getResource()
  {
    // Returns the last value given to setResource, or null before any call.
    return this.resource;
  }
  
  @Nullable
  public EkycDtls getViewModel()
  {
    return this.viewModel;
  }
  
  /**
   * For the UI to follow the value, an implementation must store it, mark it dirty and request a
   * rebind; FragmentAcceptPaymentBindingImpl also notifies property 58.
   */
  public abstract void setResource(@Nullable Status resource);
  
  /**
   * FragmentAcceptPaymentBindingImpl's version only assigns the field.
   */
  public abstract void setViewModel(@Nullable EkycDtls viewModel);
}
