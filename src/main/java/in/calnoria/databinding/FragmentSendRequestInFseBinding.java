/*
 * Declares the typed binding for the fragment_send_request_in_fse layout: one final reference for
 * each view with an id, plus one bindable Status variable named resource. Callers get an instance
 * through the static inflate or bind factories. These end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. A concrete subclass supplies setResource and the
 * rebinding logic. View fields are set once in the constructor, so a binding always points at the
 * views of the hierarchy it was created from.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so the resource setter and binding execution live in a subclass; this class only holds
 * the view references and the current resource value.
 */
public abstract class FragmentSendRequestInFseBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final; the constructor receives each view already looked up
   * from the inflated hierarchy.
   */
  @NonNull
  public final RobotoRegularTextView adhiCityState;

  @NonNull
  public final RobotoRegularTextView adhiMob;

  @NonNull
  public final RobotoRegularTextView adhiName;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final TextInputEditText edAdhiId;

  @NonNull
  public final TextInputEditText edAmount;

  @NonNull
  public final TextInputEditText edRemark;

  @NonNull
  public final ImageView identityImage;

  @NonNull
  public final ImageView imgUsr;

  @NonNull
  public final ImageView imgremark;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout llAdhikariDetails;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llInstrustions;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final RelativeLayout relAdhikariId;

  @NonNull
  public final RelativeLayout relAmount;

  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RobotoRegularTextView textCall;

  @NonNull
  public final RobotoRegularTextView textId;

  @NonNull
  public final RobotoRegularTextView textName;

  @NonNull
  public final TextInputLayout tilAdhiId;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tlAmount;

  @NonNull
  public final ImageView tvAmountImage;

  @NonNull
  public final RobotoRegularTextView txtMaxLimit;

  @NonNull
  public final RobotoBoldTextView txtRequest;

  @NonNull
  public final RobotoRegularTextView txtTerms;

  @NonNull
  public final RobotoMediumTextView txtTitle;

  @NonNull
  public final RobotoMediumTextView txtVerify;

  @NonNull
  public final View vl;

  /**
   * Writing this public field directly only changes what getResource returns;
   * FragmentSendRequestInFseBindingImpl.setResource also marks the binding dirty and schedules a
   * rebind.
   */
  @Bindable
  public Status mResource;

  /**
   * Each argument is stored in the field with the same name, so a subclass must pass views in
   * exactly this order. Swapping two views of the same type would compile but point the fields at
   * the wrong views.
   */
  public FragmentSendRequestInFseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView adhiCityState, RobotoRegularTextView adhiMob,
      RobotoRegularTextView adhiName, AppCompatButton btnProceed, CheckBox cbTerms,
      TextInputEditText edAdhiId, TextInputEditText edAmount, TextInputEditText edRemark,
      ImageView identityImage, ImageView imgUsr, ImageView imgremark, RelativeLayout ll,
      LinearLayout llAdhikariDetails, LinearLayout llFaq, LinearLayout llInstrustions,
      LinearLayout llTerms, RelativeLayout relAdhikariId, RelativeLayout relAmount,
      RelativeLayout relView, RelativeLayout rlTop, RobotoRegularTextView textCall,
      RobotoRegularTextView textId, RobotoRegularTextView textName, TextInputLayout tilAdhiId,
      TextInputLayout tilRemark, TextInputLayout tlAmount, ImageView tvAmountImage,
      RobotoRegularTextView txtMaxLimit, RobotoBoldTextView txtRequest,
      RobotoRegularTextView txtTerms, RobotoMediumTextView txtTitle,
      RobotoMediumTextView txtVerify, View vl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adhiCityState = adhiCityState;
    this.adhiMob = adhiMob;
    this.adhiName = adhiName;
    this.btnProceed = btnProceed;
    this.cbTerms = cbTerms;
    this.edAdhiId = edAdhiId;
    this.edAmount = edAmount;
    this.edRemark = edRemark;
    this.identityImage = identityImage;
    this.imgUsr = imgUsr;
    this.imgremark = imgremark;
    this.ll = ll;
    this.llAdhikariDetails = llAdhikariDetails;
    this.llFaq = llFaq;
    this.llInstrustions = llInstrustions;
    this.llTerms = llTerms;
    this.relAdhikariId = relAdhikariId;
    this.relAmount = relAmount;
    this.relView = relView;
    this.rlTop = rlTop;
    this.textCall = textCall;
    this.textId = textId;
    this.textName = textName;
    this.tilAdhiId = tilAdhiId;
    this.tilRemark = tilRemark;
    this.tlAmount = tlAmount;
    this.tvAmountImage = tvAmountImage;
    this.txtMaxLimit = txtMaxLimit;
    this.txtRequest = txtRequest;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
    this.txtVerify = txtVerify;
    this.vl = vl;
  }

  /**
   * Accepts null; the implementation stores the value in mResource, where getResource reads it
   * back.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the last stored value, or null if none has been set.
    return mResource;
  }

  @NonNull
  public static FragmentSendRequestInFseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app registered
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendRequestInFseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned hierarchy is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendRequestInFseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view; the caller must add getRoot() to
    // a parent itself.
    return ViewDataBinding.<FragmentSendRequestInFseBinding>inflateInternal(inflater, R.layout.fragment_send_request_in_fse, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSendRequestInFseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the hierarchy is added to root during inflation; with a null
    // root, that flag has no effect.
    return ViewDataBinding.<FragmentSendRequestInFseBinding>inflateInternal(inflater, R.layout.fragment_send_request_in_fse, root, attachToRoot, component);
  }

  public static FragmentSendRequestInFseBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it must come from fragment_send_request_in_fse,
    // because the layout id selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendRequestInFseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentSendRequestInFseBinding)bind(component, view, R.layout.fragment_send_request_in_fse);
  }
}
