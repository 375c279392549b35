/*
 * Declares the typed view holder for the fragment_addnew_device layout. It has one public final
 * field for each view that has an id, and the constructor fills each field once. Callers get an
 * instance from the static inflate or bind factories. These pass the library's default binding
 * component when none is given, and the concrete subclass maps the inflated tree onto these
 * fields. No bindable variables are declared, so the binding only exposes views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract so that callers code against these field types while the library returns the subclass
 * that knows which slot holds each view.
 */
public abstract class FragmentAddnewDeviceBinding extends ViewDataBinding {
  /**
   * Every field below is annotated NonNull, so the subclass is expected to pass a real view for
   * each constructor parameter; the annotation itself is not checked at runtime.
   */
  @NonNull
  public final RobotoMediumTextView adTV;

  @NonNull
  public final LinearLayout addTV;

  @NonNull
  public final ImageView bankFormIV;

  @NonNull
  public final LinearLayout bankFormLL;

  @NonNull
  public final LinearLayout bankfullLL;

  @NonNull
  public final LinearLayout bffrontbg;

  @NonNull
  public final ImageView bffrontcam;

  @NonNull
  public final RobotoRegularTextView bfuploadF;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout constraintToolTip;

  @NonNull
  public final TextInputEditText deviceEd;

  @NonNull
  public final ImageView deviceIV;

  @NonNull
  public final LinearLayout deviceImageLL;

  @NonNull
  public final LinearLayout deviceLL;

  @NonNull
  public final RobotoMediumTextView dname;

  @NonNull
  public final LinearLayout downloadLL;

  @NonNull
  public final RobotoMediumTextView dtemp;

  @NonNull
  public final LinearLayout dvfrontbg;

  @NonNull
  public final ImageView dvfrontcam;

  @NonNull
  public final RobotoRegularTextView dvuploadF;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final RobotoMediumTextView loginbutton;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final LinearLayout maindeviceLL;

  @NonNull
  public final TextInputLayout mobile;

  @NonNull
  public final RelativeLayout proceedLL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selectedIV;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final ImageView tipimage;

  @NonNull
  public final RobotoRegularTextView tiptextTV;

  @NonNull
  public final CardView tooltip;

  /**
   * The subclass supplies the views by position, in the same order as the fields are declared.
   * Inserting or reordering a parameter therefore shifts every later view into the wrong field or
   * breaks its cast. _localFieldCount is the number of observable fields the binding tracks, and
   * the subclass passes 0.
   */
  public FragmentAddnewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView adTV, LinearLayout addTV, ImageView bankFormIV,
      LinearLayout bankFormLL, LinearLayout bankfullLL, LinearLayout bffrontbg,
      ImageView bffrontcam, RobotoRegularTextView bfuploadF, LinearLayout bottom,
      RelativeLayout constraintToolTip, TextInputEditText deviceEd, ImageView deviceIV,
      LinearLayout deviceImageLL, LinearLayout deviceLL, RobotoMediumTextView dname,
      LinearLayout downloadLL, RobotoMediumTextView dtemp, LinearLayout dvfrontbg,
      ImageView dvfrontcam, RobotoRegularTextView dvuploadF, TextView errorMsg,
      FrameLayout framelayout, RobotoMediumTextView loginbutton, LinearLayout mainLL,
      LinearLayout maindeviceLL, TextInputLayout mobile, RelativeLayout proceedLL,
      ProgressBar progressBar, ImageView selectedIV, ImageView tip, ImageView tipimage,
      RobotoRegularTextView tiptextTV, CardView tooltip) {
    // The superclass must be initialised first; the assignments that follow only copy references
    // and create no views.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTV = adTV;
    this.addTV = addTV;
    this.bankFormIV = bankFormIV;
    this.bankFormLL = bankFormLL;
    this.bankfullLL = bankfullLL;
    this.bffrontbg = bffrontbg;
    this.bffrontcam = bffrontcam;
    this.bfuploadF = bfuploadF;
    this.bottom = bottom;
    this.constraintToolTip = constraintToolTip;
    this.deviceEd = deviceEd;
    this.deviceIV = deviceIV;
    this.deviceImageLL = deviceImageLL;
    this.deviceLL = deviceLL;
    this.dname = dname;
    this.downloadLL = downloadLL;
    this.dtemp = dtemp;
    this.dvfrontbg = dvfrontbg;
    this.dvfrontcam = dvfrontcam;
    this.dvuploadF = dvuploadF;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.loginbutton = loginbutton;
    this.mainLL = mainLL;
    this.maindeviceLL = maindeviceLL;
    this.mobile = mobile;
    this.proceedLL = proceedLL;
    this.progressBar = progressBar;
    this.selectedIV = selectedIV;
    this.tip = tip;
    this.tipimage = tipimage;
    this.tiptextTV = tiptextTV;
    this.tooltip = tooltip;
  }

  @NonNull
  public static FragmentAddnewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but uses the library's default binding component, which can
    // be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddnewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so no parent layout params are applied and
    // the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddnewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is resolved by R.layout.fragment_addnew_device; the root of the returned binding
    // is the FrameLayout that the subclass keeps as its root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_addnew_device, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddnewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root at once; a non-null root also
    // supplies the layout parameters for the inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_addnew_device, root, attachToRoot, component);
  }

  public static FragmentAddnewDeviceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating one; the view is expected to be
    // the root of fragment_addnew_device.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddnewDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's implementation class for the given
    // layout id.
    return (FragmentAddnewDeviceBinding)bind(component, view, R.layout.fragment_addnew_device);
  }
}
