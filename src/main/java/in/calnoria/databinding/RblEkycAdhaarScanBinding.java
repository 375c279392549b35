/*
 * Exposes the ten views of the rbl_ekyc_adhaar_scan layout as final fields and declares two
 * bindable variables, a Status and a response payload, that layout expressions can read. Values go
 * in through abstract setters that a subclass must implement and come out through plain getters.
 * The static factories inflate the layout or bind an existing view, and the short overloads fill
 * in the default binding component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.rblekyc.response.RblBioPayload;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class RblEkycAdhaarScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDOB;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final RobotoBoldTextView scanned;

  /**
   * Public and bindable; it stays null until a setter or a direct write assigns it.
   */
  @Bindable
  public Status mStatus;

  @Bindable
  public RblBioPayload response;

  /**
   * Ten views, handed over by a subclass that has already cast them, are kept in final fields;
   * _localFieldCount tells the base class how many observable fields the layout tracks.
   */
  public RblEkycAdhaarScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnProceed, CircleImageView imageView, ImageView ivCloseB,
      LinearLayout llAddress, LinearLayout llDOB, LinearLayout llGender, LinearLayout llName,
      NestedScrollView parent, RelativeLayout relUpper, RobotoBoldTextView scanned) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.imageView = imageView;
    this.ivCloseB = ivCloseB;
    this.llAddress = llAddress;
    this.llDOB = llDOB;
    this.llGender = llGender;
    this.llName = llName;
    this.parent = parent;
    this.relUpper = relUpper;
    this.scanned = scanned;
  }

  /**
   * Abstract, so how a new status is stored and whether the views refresh is left to the subclass.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  public abstract void setResponse(@Nullable RblBioPayload response);

  @Nullable
  public Status getMStatus() {
    // Returns the field directly, so a value written to mStatus without the setter is still seen
    // here.
    return mStatus;
  }

  @Nullable
  public RblBioPayload getResponse() {
    return response;
  }

  public static RblEkycAdhaarScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RblEkycAdhaarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RblEkycAdhaarScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from rbl_ekyc_adhaar_scan, since the binding found for it is cast to this
    // type.
    return (RblEkycAdhaarScanBinding)ViewDataBinding.bind(component, view, R.layout.rbl_ekyc_adhaar_scan);
  }

  @Deprecated
  @NonNull
  public static RblEkycAdhaarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rbl_ekyc_adhaar_scan, root, attachToRoot, component);
  }

  @NonNull
  public static RblEkycAdhaarScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RblEkycAdhaarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rbl_ekyc_adhaar_scan, null, false, component);
  }
}
