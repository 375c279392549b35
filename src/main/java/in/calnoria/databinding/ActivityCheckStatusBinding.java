/*
 * Holds typed references to the views of the activity_check_status layout, each set once by the
 * constructor and never reassigned, plus a bindable Status value whose setter is left to a
 * subclass. Callers get an instance through the static inflate or bind methods. The shorter
 * overloads supply the default binding component and delegate to the longer ones, which inflate or
 * attach R.layout.activity_check_status. The toolbar is itself a binding for an included layout,
 * so its own views are reached through it rather than through fields here.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityCheckStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAdharSeeding;

  @NonNull
  public final AppCompatButton btnInstaKit;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ConstraintLayout constraintMobileNo;

  @NonNull
  public final TextInputEditText editTextMobileNoET;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgFirsts;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final TextInputLayout textInputFirstName;

  /**
   * A binding rather than a plain view. The concrete subclass registers it as contained, so it is
   * invalidated, rebound and given the lifecycle owner together with this binding.
   */
  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  /**
   * Last status handed to setMStatus. The getter below returns it unchanged, and it is null until
   * a status is set.
   */
  @Bindable
  public Status mStatus;

  /**
   * Stores each view reference as handed in. _localFieldCount tells the base class how many
   * observable fields the subclass tracks; the check-status implementation passes one.
   */
  public ActivityCheckStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAdharSeeding, AppCompatButton btnInstaKit, AppCompatButton btnSubmit,
      ConstraintLayout constraintMain, ConstraintLayout constraintMobileNo,
      TextInputEditText editTextMobileNoET, ImageView imgFirst, ImageView imgFirsts,
      ImageView imgTop, RobotoBoldTextView textGetStarted, TextInputLayout textInputFirstName,
      ToolbarAxisBankAccountBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdharSeeding = btnAdharSeeding;
    this.btnInstaKit = btnInstaKit;
    this.btnSubmit = btnSubmit;
    this.constraintMain = constraintMain;
    this.constraintMobileNo = constraintMobileNo;
    this.editTextMobileNoET = editTextMobileNoET;
    this.imgFirst = imgFirst;
    this.imgFirsts = imgFirsts;
    this.imgTop = imgTop;
    this.textGetStarted = textGetStarted;
    this.textInputFirstName = textInputFirstName;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value in mStatus and schedule a rebind, because getMStatus only
   * reads the field.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Inflates with no parent, so the returned binding's root is not attached and the caller must
   * add it to a container.
   */
  @NonNull
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, so root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_status, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout. The overload below casts the base result to
   * this type.
   */
  public static ActivityCheckStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckStatusBinding)bind(component, view, R.layout.activity_check_status);
  }
}
