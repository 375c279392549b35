/*
 * Declares the typed view handles for the activity_axis_personal_details layout and the static
 * entry points that produce them. Callers either inflate the layout or bind a view that is already
 * inflated. Every path ends in ViewDataBinding's bind or inflateInternal with this layout's
 * resource id, and the result is cast to this type. The public fields are final and set once in
 * the constructor, so each handle points at the same view for the binding's whole life. Overloads
 * without a component argument use DataBindingUtil's default component.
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
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract holder whose fields a subclass fills by locating each view in the inflated hierarchy.
 * Every field is marked non-null, which relies on the layout containing every one of these views.
 */
public abstract class ActivityAxisPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout accountType;

  @NonNull
  public final TextInputEditText accounttypeET;

  @NonNull
  public final LinearLayout bindingLL;

  @NonNull
  public final RobotoRegularTextView bindingText;

  @NonNull
  public final AppCompatButton btnSendOtp;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintAccount;

  @NonNull
  public final ConstraintLayout constraintMobileNumber;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final ImageView imgPanCard;

  /**
   * Typed only as View rather than a specific widget class, so callers use plain View methods or
   * cast it themselves.
   */
  @NonNull
  public final View layoutPanDetails;

  @NonNull
  public final TextInputLayout mobileNumber;

  @NonNull
  public final TextInputEditText mobileNumberET;

  @NonNull
  public final TextInputLayout panType;

  @NonNull
  public final TextInputEditText panTypeET;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPanNo;

  @NonNull
  public final RadioButton rbPanYes;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final RobotoMediumTextView textGetStarted;

  @NonNull
  public final RobotoRegularTextView textTerm;

  /**
   * The first three arguments go straight to ViewDataBinding. The rest are assigned positionally
   * to the like-named fields, so they must be passed in exactly this parameter order.
   */
  public ActivityAxisPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout accountType, TextInputEditText accounttypeET, LinearLayout bindingLL,
      RobotoRegularTextView bindingText, AppCompatButton btnSendOtp, CheckBox checkBox,
      ConstraintLayout constraintAccount, ConstraintLayout constraintMobileNumber, ImageView imgBank,
      ImageView imgMobile, ImageView imgPanCard, View layoutPanDetails, TextInputLayout mobileNumber,
      TextInputEditText mobileNumberET, TextInputLayout panType, TextInputEditText panTypeET,
      RadioGroup radioGroup, RadioButton rbPanNo, RadioButton rbPanYes, ScrollView scrollMain,
      RobotoMediumTextView textGetStarted, RobotoRegularTextView textTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountType = accountType;
    this.accounttypeET = accounttypeET;
    this.bindingLL = bindingLL;
    this.bindingText = bindingText;
    this.btnSendOtp = btnSendOtp;
    this.checkBox = checkBox;
    this.constraintAccount = constraintAccount;
    this.constraintMobileNumber = constraintMobileNumber;
    this.imgBank = imgBank;
    this.imgMobile = imgMobile;
    this.imgPanCard = imgPanCard;
    this.layoutPanDetails = layoutPanDetails;
    this.mobileNumber = mobileNumber;
    this.mobileNumberET = mobileNumberET;
    this.panType = panType;
    this.panTypeET = panTypeET;
    this.radioGroup = radioGroup;
    this.rbPanNo = rbPanNo;
    this.rbPanYes = rbPanYes;
    this.scrollMain = scrollMain;
    this.textGetStarted = textGetStarted;
    this.textTerm = textTerm;
  }

  /**
   * Binds to a view already inflated from this layout, using the default component, without
   * calling the deprecated overload directly.
   */
  public static ActivityAxisPersonalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAxisPersonalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from activity_axis_personal_details; the layout id
    // is what lets the library pick the matching binding class.
    return (ActivityAxisPersonalDetailsBinding)bind(component, view, R.layout.activity_axis_personal_details);
  }

  @NonNull
  public static ActivityAxisPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest inflate form. It resolves the default component, then inflates with no parent and
    // no attachment through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAxisPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component. The parent may be null, and attachToParent decides whether
    // the inflated root is added to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAxisPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityAxisPersonalDetailsBinding)inflateInternal(inflater, R.layout.activity_axis_personal_details, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAxisPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false. The returned
    // root is detached, so the caller must add it to a hierarchy or set it as content.
    return (ActivityAxisPersonalDetailsBinding)inflateInternal(inflater, R.layout.activity_axis_personal_details, null, false, component);
  }
}
