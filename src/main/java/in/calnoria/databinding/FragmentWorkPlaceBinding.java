/*
 * Gives typed, non-null references to each view with an id in the fragment_work_place layout, plus
 * one bindable Status value, so callers never look views up by hand. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. The object those calls return is a subclass that implements setResource. That
 * subclass passes every view into this class's constructor, which only stores them, so each final
 * field points at the same view for the binding's whole life. Callers then set the Status through
 * setResource, and getResource reads back the last value stored.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * All view fields are public and final, so callers may use any of them directly but cannot replace
 * a view once the binding exists.
 */
public abstract class FragmentWorkPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView FrontIV;

  @NonNull
  public final LinearLayout TimeLL;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout backbg;

  @NonNull
  public final ImageView backcam;

  @NonNull
  public final RobotoMediumTextView citystateTV;

  @NonNull
  public final RobotoRegularTextView closeTimelabel;

  /**
   * closetimeLL and opentimeLL are typed as Spinner, so code that reads them uses Spinner methods
   * such as getSelectedItem rather than layout methods.
   */
  @NonNull
  public final Spinner closetimeLL;

  @NonNull
  public final CheckBox consentCheck;

  @NonNull
  public final LinearLayout consentLL;

  @NonNull
  public final RobotoRegularTextView consentText;

  @NonNull
  public final TextInputLayout district;

  @NonNull
  public final TextInputEditText districtET;

  @NonNull
  public final RecyclerView dsweekRV;

  @NonNull
  public final ImageView dtg;

  @NonNull
  public final TextInputEditText edPincode;

  @NonNull
  public final TextInputEditText edshopname;

  @NonNull
  public final LinearLayout frontbg;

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

  /**
   * loadingView is not a View but the binding object of an included layout; its root view and
   * fields are reached through it, and the subclass keeps its resource in step with mResource.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout maingramdistLL;

  @NonNull
  public final RobotoRegularTextView openTimeLable;

  @NonNull
  public final Spinner opentimeLL;

  @NonNull
  public final LinearLayout poaBack;

  @NonNull
  public final LinearLayout poaFront;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final LinearLayout proceedLL;

  @NonNull
  public final LinearLayout profll;

  @NonNull
  public final ImageView profmg;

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
  public final ImageView signaturecam;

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
  public final RobotoRegularTextView uploadB;

  @NonNull
  public final RobotoRegularTextView uploadF;

  /**
   * Holds the last Status handed to setResource and is null until then; the field is public and
   * not final, but a direct write skips the dirty flag and rebind that setResource requests, so
   * the loading view only sees it on a later rebind caused by something else.
   */
  @Bindable
  public Status mResource;

  public FragmentWorkPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView FrontIV, LinearLayout TimeLL, ImageView backArrow, ImageView backIV,
      LinearLayout backLayout, LinearLayout backbg, ImageView backcam,
      RobotoMediumTextView citystateTV, RobotoRegularTextView closeTimelabel, Spinner closetimeLL,
      CheckBox consentCheck, LinearLayout consentLL, RobotoRegularTextView consentText,
      TextInputLayout district, TextInputEditText districtET, RecyclerView dsweekRV, ImageView dtg,
      TextInputEditText edPincode, TextInputEditText edshopname, LinearLayout frontbg,
      ImageView frontcam, TextInputLayout gramPanchyat, TextInputEditText gramPanchyatET,
      LinearLayout gramdistLL, ImageView imgn, ImageView imgpin, ImageView imn, ImageView impin,
      LoadingStateBinding loadingView, RelativeLayout maingramdistLL,
      RobotoRegularTextView openTimeLable, Spinner opentimeLL, LinearLayout poaBack,
      LinearLayout poaFront, RobotoMediumTextView proceed, LinearLayout proceedLL,
      LinearLayout profll, ImageView profmg, TextInputEditText shopAddress, LinearLayout signature,
      RobotoRegularTextView signatureF, ImageView signatureIV, LinearLayout signaturebg,
      ImageView signaturecam, ImageView simg, Toolbar tb, TextInputLayout tiladdress,
      TextInputLayout tilepin, LinearLayout tileradio, TextInputLayout tileshopname,
      RobotoBoldTextView titleText, RobotoRegularTextView uploadB, RobotoRegularTextView uploadF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FrontIV = FrontIV;
    this.TimeLL = TimeLL;
    this.backArrow = backArrow;
    this.backIV = backIV;
    this.backLayout = backLayout;
    this.backbg = backbg;
    this.backcam = backcam;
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
    this.frontbg = frontbg;
    this.frontcam = frontcam;
    this.gramPanchyat = gramPanchyat;
    this.gramPanchyatET = gramPanchyatET;
    this.gramdistLL = gramdistLL;
    this.imgn = imgn;
    this.imgpin = imgpin;
    this.imn = imn;
    this.impin = impin;
    this.loadingView = loadingView;
    this.maingramdistLL = maingramdistLL;
    this.openTimeLable = openTimeLable;
    this.opentimeLL = opentimeLL;
    this.poaBack = poaBack;
    this.poaFront = poaFront;
    this.proceed = proceed;
    this.proceedLL = proceedLL;
    this.profll = profll;
    this.profmg = profmg;
    this.shopAddress = shopAddress;
    this.signature = signature;
    this.signatureF = signatureF;
    this.signatureIV = signatureIV;
    this.signaturebg = signaturebg;
    this.signaturecam = signaturecam;
    this.simg = simg;
    this.tb = tb;
    this.tiladdress = tiladdress;
    this.tilepin = tilepin;
    this.tileradio = tileradio;
    this.tileshopname = tileshopname;
    this.titleText = titleText;
    this.uploadB = uploadB;
    this.uploadF = uploadF;
  }

  /**
   * Inflates fragment_work_place with the default DataBindingComponent; with attachToRoot true the
   * new view is added to root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentWorkPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root view is attached nowhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentWorkPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds the inflated fragment_work_place layout instead of inflating a
   * new one.
   */
  public static FragmentWorkPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the three-argument inflate; the component is passed through so that a custom
   * DataBindingComponent, when given, is the one the binding uses.
   */
  @Deprecated
  @NonNull
  public static FragmentWorkPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_place, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentWorkPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_place, null, false, component);
  }

  /**
   * Asks ViewDataBinding.bind for the binding of view against fragment_work_place and casts the
   * result to this type.
   */
  @Deprecated
  public static FragmentWorkPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkPlaceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_work_place);
  }

  /**
   * Returns the field as it stands, which is null before any setResource call.
   */
  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Implemented by the subclass, which stores the value in mResource and schedules a rebind so the
   * loading view receives it.
   */
  public abstract void setResource(@Nullable Status resource);
}
