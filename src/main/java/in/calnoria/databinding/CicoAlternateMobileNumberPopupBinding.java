/*
 * Declares the typed view holder for the cico_alternate_mobile_number_popup layout: a mobile
 * number input, proceed and cancel buttons, and three text views, plus two bindable variables, a
 * view model and a network Status. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id.
 * CicoAlternateMobileNumberPopupBindingImpl supplies the setters and the binding pass that reads
 * the variables.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.calnoria.R;

import spice.mudra.cico.viewmodel.CicoAlternateMobileNoViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CicoAlternateMobileNumberPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtMobielNumber;

  @NonNull
  public final AppCompatButton llCancel;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final RobotoRegularTextView txtPopupDesc;

  @NonNull
  public final RobotoRegularTextView txtPopupNote;

  @NonNull
  public final RobotoBoldTextView txtPopupTitle;

  /**
   * Exposed for the getter; writes go through the abstract setter, so the subclass decides whether
   * a change triggers a rebind.
   */
  @Bindable
  public CicoAlternateMobileNoViewModel mCicoAlternateNumber;

  /**
   * The subclass's binding pass forwards this to the included loading layout unless it is SUCCESS.
   */
  @Bindable
  public Status mResource;

  /**
   * Receives views already located by the subclass's mapBindings call; _localFieldCount is the
   * number of observable fields the base class tracks, and the subclass passes 0.
   */
  public CicoAlternateMobileNumberPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtMobielNumber, AppCompatButton llCancel,
      AppCompatButton proceed, RobotoRegularTextView txtPopupDesc,
      RobotoRegularTextView txtPopupNote, RobotoBoldTextView txtPopupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMobielNumber = edtMobielNumber;
    this.llCancel = llCancel;
    this.proceed = proceed;
    this.txtPopupDesc = txtPopupDesc;
    this.txtPopupNote = txtPopupNote;
    this.txtPopupTitle = txtPopupTitle;
  }

  public abstract void setCicoAlternateNumber(
      @Nullable CicoAlternateMobileNoViewModel cicoAlternateNumber);

  @Nullable
  public CicoAlternateMobileNoViewModel getCicoAlternateNumber() {
    return mCicoAlternateNumber;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static CicoAlternateMobileNumberPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CicoAlternateMobileNumberPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CicoAlternateMobileNumberPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CicoAlternateMobileNumberPopupBinding>inflateInternal(inflater, R.layout.cico_alternate_mobile_number_popup, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CicoAlternateMobileNumberPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so the returned object is the popup's
    // concrete binding.
    return ViewDataBinding.<CicoAlternateMobileNumberPopupBinding>inflateInternal(inflater, R.layout.cico_alternate_mobile_number_popup, root, attachToRoot, component);
  }

  public static CicoAlternateMobileNumberPopupBinding bind(@NonNull View view) {
    // Expects a root view that was inflated from this layout, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CicoAlternateMobileNumberPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CicoAlternateMobileNumberPopupBinding)bind(component, view, R.layout.cico_alternate_mobile_number_popup);
  }
}
