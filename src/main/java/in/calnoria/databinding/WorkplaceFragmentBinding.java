/*
 * Declares typed references to the views of the workplace_fragment layout, including a nested
 * loading-state binding, plus one bindable Status property. A concrete subclass passes every view
 * into the constructor, which stores each one in a final field. Callers get an instance through
 * the inflate overloads, which create the views from the layout, or through bind, which wraps an
 * already inflated root. Overloads without a component argument forward DataBindingUtil's default
 * component, so both paths end in the deprecated overloads that call ViewDataBinding. The Status
 * value is read through getResource and changed through the abstract setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because setResource has no body here; instances are always of a subclass, obtained
 * through inflate or bind.
 */
public abstract class WorkplaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout TimeLL;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RobotoMediumTextView citystateTV;

  @NonNull
  public final RobotoRegularTextView closeTimelabel;

  /**
   * Typed as a Spinner, not a layout, so callers work with it through adapter and selection calls.
   */
  @NonNull
  public final Spinner closetimeLL;

  @NonNull
  public final CheckBox consentCheck;

  @NonNull
  public final LinearLayout consentLL;

  @NonNull
  public final RobotoRegularTextView consentText;

  /**
   * The TextInputLayout around districtET; hint and error text go on this layout, while the typed
   * text is read from the edit field.
   */
  @NonNull
  public final TextInputLayout district;

  @NonNull
  public final TextInputEditText districtET;

  /**
   * As with any RecyclerView, no items appear until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView dsweekRV;

  @NonNull
  public final ImageView dtg;

  @NonNull
  public final TextInputEditText edPincode;

  @NonNull
  public final TextInputEditText edshopname;

  @NonNull
  public final ImageView frontcam;

  @NonNull
  public final TextInputLayout gramPanchyat;

  @NonNull
  public final TextInputEditText gramPanchyatET;

  @NonNull
  public final LinearLayout gramdistLL;

  @NonNull
  public final ImageView imgn;

  @NonNull
  public final ImageView imgpin;

  @NonNull
  public final ImageView imn;

  @NonNull
  public final ImageView impin;

  @NonNull
  public final ImageView insideCam;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivFrontTick;

  @NonNull
  public final ImageView ivInside;

  @NonNull
  public final ImageView ivInsideTick;

  @NonNull
  public final FrameLayout layWorkFront;

  @NonNull
  public final FrameLayout layWorkInside;

  @NonNull
  public final LinearLayout llFrontBg;

  @NonNull
  public final LinearLayout llFrontWBox;

  @NonNull
  public final LinearLayout llInsideBg;

  @NonNull
  public final LinearLayout llInsideWBox;

  /**
   * A binding of its own rather than a view: it exposes the included layout's views, and its top
   * view is reached through getRoot().
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout maingramdistLL;

  @NonNull
  public final RobotoRegularTextView openTimeLable;

  /**
   * Also a Spinner, typed like closetimeLL.
   */
  @NonNull
  public final Spinner opentimeLL;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final LinearLayout proceedLL;

  @NonNull
  public final LinearLayout profll;

  @NonNull
  public final TextInputEditText shopAddress;

  @NonNull
  public final LinearLayout signature;

  @NonNull
  public final RobotoRegularTextView signatureF;

  @NonNull
  public final ImageView signatureIV;

  @NonNull
  public final LinearLayout signaturebg;

  @NonNull
  public final ImageView simg;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextInputLayout tiladdress;

  @NonNull
  public final TextInputLayout tilepin;

  @NonNull
  public final LinearLayout tileradio;

  @NonNull
  public final TextInputLayout tileshopname;

  @NonNull
  public final RobotoBoldTextView titleText;

  @NonNull
  public final RobotoRegularTextView tvFront;

  @NonNull
  public final RobotoRegularTextView tvFrontClick;

  @NonNull
  public final RobotoRegularTextView tvInside;

  @NonNull
  public final RobotoRegularTextView tvInsideClick;

  @NonNull
  public final RobotoRegularTextView tvSubFront;

  @NonNull
  public final RobotoRegularTextView tvSubInside;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  public Status mResource;

  /**
   * Each argument is stored unchanged in the field of the same name, so a subclass must pass views
   * in exactly this parameter order; swapping two arguments of the same type, such as two
   * ImageViews, still compiles but puts the wrong view in each field.
   */
  public WorkplaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout TimeLL, ImageView backArrow, LinearLayout backLayout,
      RobotoMediumTextView citystateTV, RobotoRegularTextView closeTimelabel, Spinner closetimeLL,
      CheckBox consentCheck, LinearLayout consentLL, RobotoRegularTextView consentText,
      TextInputLayout district, TextInputEditText districtET, RecyclerView dsweekRV, ImageView dtg,
      TextInputEditText edPincode, TextInputEditText edshopname, ImageView frontcam,
      TextInputLayout gramPanchyat, TextInputEditText gramPanchyatET, LinearLayout gramdistLL,
      ImageView imgn, ImageView imgpin, ImageView imn, ImageView impin, ImageView insideCam,
      ImageView ivFront, ImageView ivFrontTick, ImageView ivInside, ImageView ivInsideTick,
      FrameLayout layWorkFront, FrameLayout layWorkInside, LinearLayout llFrontBg,
      LinearLayout llFrontWBox, LinearLayout llInsideBg, LinearLayout llInsideWBox,
      LoadingStateBinding loadingView, RelativeLayout maingramdistLL,
      RobotoRegularTextView openTimeLable, Spinner opentimeLL, RobotoMediumTextView proceed,
      LinearLayout proceedLL, LinearLayout profll, TextInputEditText shopAddress,
      LinearLayout signature, RobotoRegularTextView signatureF, ImageView signatureIV,
      LinearLayout signaturebg, ImageView simg, Toolbar tb, TextInputLayout tiladdress,
      TextInputLayout tilepin, LinearLayout tileradio, TextInputLayout tileshopname,
      RobotoBoldTextView titleText, RobotoRegularTextView tvFront,
      RobotoRegularTextView tvFrontClick, RobotoRegularTextView tvInside,
      RobotoRegularTextView tvInsideClick, RobotoRegularTextView tvSubFront,
      RobotoRegularTextView tvSubInside, View view1, View view2) {
    // _localFieldCount is passed on so the superclass knows how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.TimeLL = TimeLL;
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.citystateTV = citystateTV;
    this.closeTimelabel = closeTimelabel;
    this.closetimeLL = closetimeLL;
    this.consentCheck = consentCheck;
    this.consentLL = consentLL;
    this.consentText = consentText;
    this.district = district;
    this.districtET = districtET;
    this.dsweekRV = dsweekRV;
    this.dtg = dtg;
    this.edPincode = edPincode;
    this.edshopname = edshopname;
    this.frontcam = frontcam;
    this.gramPanchyat = gramPanchyat;
    this.gramPanchyatET = gramPanchyatET;
    this.gramdistLL = gramdistLL;
    this.imgn = imgn;
    this.imgpin = imgpin;
    this.imn = imn;
    this.impin = impin;
    this.insideCam = insideCam;
    this.ivFront = ivFront;
    this.ivFrontTick = ivFrontTick;
    this.ivInside = ivInside;
    this.ivInsideTick = ivInsideTick;
    this.layWorkFront = layWorkFront;
    this.layWorkInside = layWorkInside;
    this.llFrontBg = llFrontBg;
    this.llFrontWBox = llFrontWBox;
    this.llInsideBg = llInsideBg;
    this.llInsideWBox = llInsideWBox;
    this.loadingView = loadingView;
    this.maingramdistLL = maingramdistLL;
    this.openTimeLable = openTimeLable;
    this.opentimeLL = opentimeLL;
    this.proceed = proceed;
    this.proceedLL = proceedLL;
    this.profll = profll;
    this.shopAddress = shopAddress;
    this.signature = signature;
    this.signatureF = signatureF;
    this.signatureIV = signatureIV;
    this.signaturebg = signaturebg;
    this.simg = simg;
    this.tb = tb;
    this.tiladdress = tiladdress;
    this.tilepin = tilepin;
    this.tileradio = tileradio;
    this.tileshopname = tileshopname;
    this.titleText = titleText;
    this.tvFront = tvFront;
    this.tvFrontClick = tvFrontClick;
    this.tvInside = tvInside;
    this.tvInsideClick = tvInsideClick;
    this.tvSubFront = tvSubFront;
    this.tvSubInside = tvSubInside;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static WorkplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set, and forwards to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates workplace_fragment and returns its binding; with attachToRoot true
    // and a non-null root, the view is added to root, otherwise it is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.workplace_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WorkplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, forwarding the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached and without layout
    // parameters taken from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.workplace_fragment, null, false, component);
  }

  public static WorkplaceFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from workplace_fragment, forwarding the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkplaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkplaceFragmentBinding)ViewDataBinding.bind(component, view, R.layout.workplace_fragment);
  }

  @Nullable
  public Status getResource() {
    // Returns whatever mResource holds, which is null before any Status has been set.
    return this.mResource;
  }

  /**
   * Abstract, so each subclass decides how a new Status reaches the views; getResource reads
   * mResource directly, so an implementation must assign that field for getResource to return the
   * new value.
   */
  public abstract void setResource(@Nullable Status resource);
}
