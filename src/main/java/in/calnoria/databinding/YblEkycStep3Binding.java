/*
 * Holds typed references to the twenty-three views of the ybl_ekyc_step3 layout, and offers the
 * same factory pattern as the other step bindings to inflate it or bind to an existing tree. Each
 * overload without a component uses DataBindingUtil.getDefaultComponent() and forwards to its
 * component-taking twin. That twin passes the ybl_ekyc_step3 layout id to ViewDataBinding and
 * casts the returned binding to this type. The fields are final and set only in the constructor,
 * so callers reach the checkbox, radio buttons, spinner, text input and text views directly
 * through the binding, with no view lookups.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

@SuppressWarnings("unchecked")
public abstract class YblEkycStep3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatButton btnVerifyOtp;

  @NonNull
  public final CheckBox checkAddahr;

  @NonNull
  public final TextInputEditText edAdharNumber;

  @NonNull
  public final ImageView ivSuccessTick;

  @NonNull
  public final LinearLayout llOnScan;

  @NonNull
  public final LinearLayout llScanView;

  @NonNull
  public final LinearLayout llSuccessFail;

  @NonNull
  public final LinearLayout llTrigger;

  @NonNull
  public final RobotoRegularTextView physicalTittle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAdharNumber;

  @NonNull
  public final RadioButton rbVID;

  @NonNull
  public final RelativeLayout relAcceptTc;

  @NonNull
  public final Spinner spinnerAtm;

  @NonNull
  public final TextInputLayout tlAdharNumber;

  @NonNull
  public final RobotoRegularTextView tvBioText;

  @NonNull
  public final RobotoRegularTextView tvNotes;

  @NonNull
  public final RobotoRegularTextView tvScanAndConnect;

  @NonNull
  public final RobotoMediumTextView tvStep3;

  @NonNull
  public final RobotoRegularTextView tvSuccessDesc;

  @NonNull
  public final RobotoBoldTextView tvSuccessHeading;

  @NonNull
  public final RobotoRegularTextView tvTermsConditions;

  /**
   * Subclasses must pass the twenty-three views in this parameter order, which is alphabetical by
   * field name from btnHome to tvTermsConditions. Swapping two views of the same type, such as
   * btnHome and btnVerifyOtp, compiles but wires each field to the other widget. Each argument is
   * stored as given, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  public YblEkycStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnHome, AppCompatButton btnVerifyOtp, CheckBox checkAddahr,
      TextInputEditText edAdharNumber, ImageView ivSuccessTick, LinearLayout llOnScan,
      LinearLayout llScanView, LinearLayout llSuccessFail, LinearLayout llTrigger,
      RobotoRegularTextView physicalTittle, RadioGroup radioGroup, RadioButton rbAdharNumber,
      RadioButton rbVID, RelativeLayout relAcceptTc, Spinner spinnerAtm, TextInputLayout tlAdharNumber,
      RobotoRegularTextView tvBioText, RobotoRegularTextView tvNotes,
      RobotoRegularTextView tvScanAndConnect, RobotoMediumTextView tvStep3,
      RobotoRegularTextView tvSuccessDesc, RobotoBoldTextView tvSuccessHeading,
      RobotoRegularTextView tvTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnVerifyOtp = btnVerifyOtp;
    this.checkAddahr = checkAddahr;
    this.edAdharNumber = edAdharNumber;
    this.ivSuccessTick = ivSuccessTick;
    this.llOnScan = llOnScan;
    this.llScanView = llScanView;
    this.llSuccessFail = llSuccessFail;
    this.llTrigger = llTrigger;
    this.physicalTittle = physicalTittle;
    this.radioGroup = radioGroup;
    this.rbAdharNumber = rbAdharNumber;
    this.rbVID = rbVID;
    this.relAcceptTc = relAcceptTc;
    this.spinnerAtm = spinnerAtm;
    this.tlAdharNumber = tlAdharNumber;
    this.tvBioText = tvBioText;
    this.tvNotes = tvNotes;
    this.tvScanAndConnect = tvScanAndConnect;
    this.tvStep3 = tvStep3;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvSuccessHeading = tvSuccessHeading;
    this.tvTermsConditions = tvTermsConditions;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the layout is added to root,
   * and a non-null root also supplies layout params for the new top view.
   */
  @NonNull
  public static YblEkycStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YblEkycStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YblEkycStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast only holds if the binding created for ybl_ekyc_step3 is a YblEkycStep3Binding;
    // otherwise ClassCastException is thrown at this line.
    return (YblEkycStep3Binding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.ybl_ekyc_step3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static YblEkycStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
    return (YblEkycStep3Binding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.ybl_ekyc_step3, null, false, component);
  }

  /**
   * For views already inflated from ybl_ekyc_step3, for example through setContentView; the
   * existing views are wrapped rather than recreated.
   */
  public static YblEkycStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YblEkycStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against the ybl_ekyc_step3 layout id before the cast, so a view from
    // another layout cannot be used here.
    return (YblEkycStep3Binding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.ybl_ekyc_step3);
  }
}
