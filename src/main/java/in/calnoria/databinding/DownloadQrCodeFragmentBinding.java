/*
 * Declares the binding for the download_qr_code_fragment layout: it holds final references to 32
 * of the layout's views and declares no data variables, so its job is typed access to those views.
 * The static inflate overloads create the view tree through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view tree already inflated from the same layout. In both paths a
 * concrete subclass passes the found views to the constructor, which stores each one in its
 * matching field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because ViewDataBinding's hooks, such as executeBindings and setVariable, are left to
 * the concrete subclass; this class only stores view references.
 */
public abstract class DownloadQrCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView agentName;

  /**
   * doWebView and noteWebView are the two WebView fields; nothing in this binding sets their
   * content, so callers configure them directly.
   */
  @NonNull
  public final WebView doWebView;

  @NonNull
  public final ImageView imgDeposit;

  @NonNull
  public final LottieAnimationView imgOfferOne;

  @NonNull
  public final LottieAnimationView imgOfferThree;

  @NonNull
  public final LottieAnimationView imgOfferTwo;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView ivUpiHandle;

  @NonNull
  public final LinearLayout llCallMail;

  @NonNull
  public final LinearLayout lltext;

  @NonNull
  public final WebView noteWebView;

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
  public final RelativeLayout relView;

  @NonNull
  public final RelativeLayout rell;

  @NonNull
  public final RobotoRegularTextView scnaInstruction;

  @NonNull
  public final RelativeLayout serviceOfferOne;

  @NonNull
  public final RelativeLayout serviceOfferThree;

  @NonNull
  public final RelativeLayout serviceOfferTwo;

  @NonNull
  public final RobotoBoldTextView tvDoes;

  @NonNull
  public final RobotoRegularTextView tvDownloadQr;

  @NonNull
  public final RobotoRegularTextView tvShareQr;

  @NonNull
  public final RobotoRegularTextView tvToPay;

  @NonNull
  public final RobotoMediumTextView tvUpiHandle;

  @NonNull
  public final RobotoRegularTextView videoWatch;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Parameters come in alphabetical field order, the same as the field list. _localFieldCount is
   * the number of observable fields the subclass tracks, and it reaches ViewDataBinding before any
   * view field is assigned.
   */
  public DownloadQrCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView agentName, WebView doWebView, ImageView imgDeposit,
      LottieAnimationView imgOfferOne, LottieAnimationView imgOfferThree,
      LottieAnimationView imgOfferTwo, ImageView imgQrCode, ImageView ivUpiHandle,
      LinearLayout llCallMail, LinearLayout lltext, WebView noteWebView,
      RobotoBoldTextView offerKnowMore, RobotoBoldTextView offerKnowMoreThree,
      RobotoBoldTextView offerKnowMoreTwo, LinearLayout offerServices,
      RobotoRegularTextView offerTxtOne, RobotoRegularTextView offerTxtThree,
      RobotoRegularTextView offerTxtTwo, RelativeLayout relView, RelativeLayout rell,
      RobotoRegularTextView scnaInstruction, RelativeLayout serviceOfferOne,
      RelativeLayout serviceOfferThree, RelativeLayout serviceOfferTwo,
      RobotoBoldTextView tvDoes, RobotoRegularTextView tvDownloadQr,
      RobotoRegularTextView tvShareQr, RobotoRegularTextView tvToPay,
      RobotoMediumTextView tvUpiHandle, RobotoRegularTextView videoWatch, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentName = agentName;
    this.doWebView = doWebView;
    this.imgDeposit = imgDeposit;
    this.imgOfferOne = imgOfferOne;
    this.imgOfferThree = imgOfferThree;
    this.imgOfferTwo = imgOfferTwo;
    this.imgQrCode = imgQrCode;
    this.ivUpiHandle = ivUpiHandle;
    this.llCallMail = llCallMail;
    this.lltext = lltext;
    this.noteWebView = noteWebView;
    this.offerKnowMore = offerKnowMore;
    this.offerKnowMoreThree = offerKnowMoreThree;
    this.offerKnowMoreTwo = offerKnowMoreTwo;
    this.offerServices = offerServices;
    this.offerTxtOne = offerTxtOne;
    this.offerTxtThree = offerTxtThree;
    this.offerTxtTwo = offerTxtTwo;
    this.relView = relView;
    this.rell = rell;
    this.scnaInstruction = scnaInstruction;
    this.serviceOfferOne = serviceOfferOne;
    this.serviceOfferThree = serviceOfferThree;
    this.serviceOfferTwo = serviceOfferTwo;
    this.tvDoes = tvDoes;
    this.tvDownloadQr = tvDownloadQr;
    this.tvShareQr = tvShareQr;
    this.tvToPay = tvToPay;
    this.tvUpiHandle = tvUpiHandle;
    this.videoWatch = videoWatch;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static DownloadQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload below. With attachToRoot false,
    // root only supplies layout params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so whatever component is passed, the result is a binding for
    // download_qr_code_fragment.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.download_qr_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot here are what make the overload above detached.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.download_qr_code_fragment, null, false, component);
  }

  public static DownloadQrCodeFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated without data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadQrCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id, and the cast assumes the view was inflated
    // from download_qr_code_fragment.
    return (DownloadQrCodeFragmentBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.download_qr_code_fragment);
  }
}
