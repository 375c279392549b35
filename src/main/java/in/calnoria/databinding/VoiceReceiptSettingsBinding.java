/*
 * Declares the binding type for the voice_receipt_settings layout. It exposes fixed references to
 * the screen's views: groups of rows, icons, labels and switches, two nested bindings, and frame,
 * web and thumbnail views. It also holds one bindable Status variable, read through getResource
 * and written through the abstract setResource that a subclass implements. Instances come from the
 * inflate overloads or from bind on an already inflated view. Overloads without a component fill
 * in DataBindingUtil's default and delegate to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class VoiceReceiptSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView aadhaarPayActive;

  @NonNull
  public final RobotoRegularTextView aepsActive;

  @NonNull
  public final RobotoRegularTextView aepsCdActive;

  @NonNull
  public final RobotoRegularTextView billActive;

  @NonNull
  public final ImageView btnYoutubePlayer;

  @NonNull
  public final RobotoRegularTextView cmsActive;

  @NonNull
  public final RobotoRegularTextView dmtActive;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final ImageView imgAadhaarPay;

  @NonNull
  public final ImageView imgAeps;

  @NonNull
  public final ImageView imgAepsCd;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgChangeSettings;

  @NonNull
  public final ImageView imgCms;

  @NonNull
  public final ImageView imgDeactive;

  @NonNull
  public final ImageView imgDmt;

  @NonNull
  public final ImageView imgMatm;

  @NonNull
  public final ImageView imgMpos;

  @NonNull
  public final ImageView imgRecharge;

  @NonNull
  public final ImageView imgUpi;

  @NonNull
  public final ImageView imgUpiCW;

  /**
   * This is a nested binding object, not a View, so its own views are reached through its fields
   * rather than through this class.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView matmActive;

  @NonNull
  public final RobotoRegularTextView mposActive;

  @NonNull
  public final FrameLayout opesidty;

  @NonNull
  public final RobotoRegularTextView rechargeActive;

  @NonNull
  public final RelativeLayout rlAadhaarPay;

  @NonNull
  public final RelativeLayout rlAeps;

  @NonNull
  public final RelativeLayout rlAepsCd;

  @NonNull
  public final RelativeLayout rlBill;

  @NonNull
  public final RelativeLayout rlChangeVoiceSettings;

  @NonNull
  public final RelativeLayout rlCms;

  @NonNull
  public final RelativeLayout rlDeactivate;

  @NonNull
  public final RelativeLayout rlDmt;

  @NonNull
  public final RelativeLayout rlMatm;

  @NonNull
  public final RelativeLayout rlMpos;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlUpi;

  @NonNull
  public final RelativeLayout rlUpiCW;

  @NonNull
  public final Switch switchAadhaarPay;

  @NonNull
  public final Switch switchAeps;

  @NonNull
  public final Switch switchAepsCd;

  @NonNull
  public final Switch switchAll;

  @NonNull
  public final Switch switchBillPayments;

  @NonNull
  public final Switch switchCms;

  @NonNull
  public final Switch switchDmt;

  @NonNull
  public final Switch switchMatm;

  @NonNull
  public final Switch switchMpos;

  @NonNull
  public final Switch switchRecharge;

  @NonNull
  public final Switch switchUpiCW;

  @NonNull
  public final Switch switchUpiP2m;

  /**
   * Typed as ToolbarBinding, a nested binding and not a Toolbar widget, so the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout tubnailFrame;

  @NonNull
  public final RobotoMediumTextView txtTitle;

  @NonNull
  public final RobotoRegularTextView upiCWActive;

  @NonNull
  public final RobotoRegularTextView upiP2mActive;

  @NonNull
  public final FrameLayout videoViewLL;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView youtubeThumbnail;

  @Bindable
  public Status mResource;

  /**
   * Views arrive already found by the caller, in this fixed order. Many parameters share a type,
   * such as the ImageView, Switch and RelativeLayout runs. If two of these were swapped, the code
   * would still compile but would store the wrong view in each field.
   */
  public VoiceReceiptSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView aadhaarPayActive, RobotoRegularTextView aepsActive,
      RobotoRegularTextView aepsCdActive, RobotoRegularTextView billActive,
      ImageView btnYoutubePlayer, RobotoRegularTextView cmsActive, RobotoRegularTextView dmtActive,
      FrameLayout frameFragment, ImageView imgAadhaarPay, ImageView imgAeps, ImageView imgAepsCd,
      ImageView imgBill, ImageView imgChangeSettings, ImageView imgCms, ImageView imgDeactive,
      ImageView imgDmt, ImageView imgMatm, ImageView imgMpos, ImageView imgRecharge,
      ImageView imgUpi, ImageView imgUpiCW, LoadingStateBinding loadingView,
      RobotoRegularTextView matmActive, RobotoRegularTextView mposActive, FrameLayout opesidty,
      RobotoRegularTextView rechargeActive, RelativeLayout rlAadhaarPay, RelativeLayout rlAeps,
      RelativeLayout rlAepsCd, RelativeLayout rlBill, RelativeLayout rlChangeVoiceSettings,
      RelativeLayout rlCms, RelativeLayout rlDeactivate, RelativeLayout rlDmt,
      RelativeLayout rlMatm, RelativeLayout rlMpos, RelativeLayout rlRecharge,
      RelativeLayout rlUpi, RelativeLayout rlUpiCW, Switch switchAadhaarPay, Switch switchAeps,
      Switch switchAepsCd, Switch switchAll, Switch switchBillPayments, Switch switchCms,
      Switch switchDmt, Switch switchMatm, Switch switchMpos, Switch switchRecharge,
      Switch switchUpiCW, Switch switchUpiP2m, ToolbarBinding toolbar, FrameLayout tubnailFrame,
      RobotoMediumTextView txtTitle, RobotoRegularTextView upiCWActive,
      RobotoRegularTextView upiP2mActive, FrameLayout videoViewLL, WebView webview,
      ImageView youtubeThumbnail) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.aadhaarPayActive = aadhaarPayActive;
    this.aepsActive = aepsActive;
    this.aepsCdActive = aepsCdActive;
    this.billActive = billActive;
    this.btnYoutubePlayer = btnYoutubePlayer;
    this.cmsActive = cmsActive;
    this.dmtActive = dmtActive;
    this.frameFragment = frameFragment;
    this.imgAadhaarPay = imgAadhaarPay;
    this.imgAeps = imgAeps;
    this.imgAepsCd = imgAepsCd;
    this.imgBill = imgBill;
    this.imgChangeSettings = imgChangeSettings;
    this.imgCms = imgCms;
    this.imgDeactive = imgDeactive;
    this.imgDmt = imgDmt;
    this.imgMatm = imgMatm;
    this.imgMpos = imgMpos;
    this.imgRecharge = imgRecharge;
    this.imgUpi = imgUpi;
    this.imgUpiCW = imgUpiCW;
    this.loadingView = loadingView;
    this.matmActive = matmActive;
    this.mposActive = mposActive;
    this.opesidty = opesidty;
    this.rechargeActive = rechargeActive;
    this.rlAadhaarPay = rlAadhaarPay;
    this.rlAeps = rlAeps;
    this.rlAepsCd = rlAepsCd;
    this.rlBill = rlBill;
    this.rlChangeVoiceSettings = rlChangeVoiceSettings;
    this.rlCms = rlCms;
    this.rlDeactivate = rlDeactivate;
    this.rlDmt = rlDmt;
    this.rlMatm = rlMatm;
    this.rlMpos = rlMpos;
    this.rlRecharge = rlRecharge;
    this.rlUpi = rlUpi;
    this.rlUpiCW = rlUpiCW;
    this.switchAadhaarPay = switchAadhaarPay;
    this.switchAeps = switchAeps;
    this.switchAepsCd = switchAepsCd;
    this.switchAll = switchAll;
    this.switchBillPayments = switchBillPayments;
    this.switchCms = switchCms;
    this.switchDmt = switchDmt;
    this.switchMatm = switchMatm;
    this.switchMpos = switchMpos;
    this.switchRecharge = switchRecharge;
    this.switchUpiCW = switchUpiCW;
    this.switchUpiP2m = switchUpiP2m;
    this.toolbar = toolbar;
    this.tubnailFrame = tubnailFrame;
    this.txtTitle = txtTitle;
    this.upiCWActive = upiCWActive;
    this.upiP2mActive = upiP2mActive;
    this.videoViewLL = videoViewLL;
    this.webview = webview;
    // Every field is final, so the set of views is fixed for the life of the binding. Only
    // mResource can change afterwards.
    this.youtubeThumbnail = youtubeThumbnail;
  }

  /**
   * Abstract, so the implementing subclass decides how a new Status is stored and which views it
   * refreshes. Null is accepted, as the annotation allows.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the field exactly as it is, which may be null if no Status has been set.
    return mResource;
  }

  @NonNull
  public static VoiceReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which also inflates with no parent, so the caller
    // must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this when a parent is available so its layout parameters apply. With attachToRoot true,
    // the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, in inflateInternal with the
    // voice_receipt_settings layout id. component may be null.
    return ViewDataBinding.<VoiceReceiptSettingsBinding>inflateInternal(inflater, R.layout.voice_receipt_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VoiceReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the view is inflated detached, and no parent's layout
    // parameters are applied.
    return ViewDataBinding.<VoiceReceiptSettingsBinding>inflateInternal(inflater, R.layout.voice_receipt_settings, null, false, component);
  }

  public static VoiceReceiptSettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceReceiptSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding type, so view is expected to be the root of the
    // voice_receipt_settings layout for the cast to match.
    return (VoiceReceiptSettingsBinding)ViewDataBinding.bind(component, view, R.layout.voice_receipt_settings);
  }
}
