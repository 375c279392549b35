/*
 * Gives typed access to the views of the fragment_aeps_auth_validation_dialog layout and to one
 * bindable Status value. Callers get an instance through the static inflate or bind methods, which
 * hand this layout resource to ViewDataBinding and return the concrete subclass it creates. The
 * constructor then keeps each located view in a final field. The Status is read through getMStatus
 * and written through the abstract setMStatus, which the subclass implements to schedule the
 * views' refresh.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentAepsAuthValidationDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnStartCapture;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edAadhaarNumber;

  @NonNull
  public final AppCompatImageView imgAadhar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final AppCompatImageView imgScan;

  @NonNull
  public final AppCompatImageView imgViewDevice;

  @NonNull
  public final LinearLayout llCaptureView;

  @NonNull
  public final RelativeLayout llTerms;

  @NonNull
  public final ConstraintLayout relAdharView;

  @NonNull
  public final RelativeLayout relBioDevice;

  @NonNull
  public final LinearLayout relMainView;

  @NonNull
  public final RelativeLayout relNote;

  @NonNull
  public final RelativeLayout relStartCapture;

  /**
   * Holds the layout's root view: the concrete subclass passes binding slot 0 here, the slot its
   * view mapping reserves for the root.
   */
  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final NestedScrollView scrMainView;

  @NonNull
  public final Spinner spinnerAtm;

  @NonNull
  public final RobotoRegularTextView tvChange;

  @NonNull
  public final RobotoRegularTextView tvDeviceName;

  @NonNull
  public final RobotoRegularTextView tvNote;

  @NonNull
  public final RobotoRegularTextView tvTermsCond;

  @NonNull
  public final RobotoRegularTextView txtAadhikariName;

  @NonNull
  public final RobotoRegularTextView txtAdvisory;

  @NonNull
  public final RobotoBoldTextView txtEkycTitle;

  @NonNull
  public final View view;

  /**
   * Assigning this public field directly does not by itself mark the binding dirty or request a
   * rebind; setMStatus does both.
   */
  @Bindable
  public Status mStatus;

  /**
   * Receives views already located by the subclass and stores them unchanged. _localFieldCount is
   * the number of observable fields the binding tracks, which the shown subclass passes as zero.
   */
  public FragmentAepsAuthValidationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnStartCapture, CheckBox checkBox,
      EditText edAadhaarNumber, AppCompatImageView imgAadhar, AppCompatImageView imgBack,
      ImageView imgBankLogo, AppCompatImageView imgScan, AppCompatImageView imgViewDevice,
      LinearLayout llCaptureView, RelativeLayout llTerms, ConstraintLayout relAdharView,
      RelativeLayout relBioDevice, LinearLayout relMainView, RelativeLayout relNote,
      RelativeLayout relStartCapture, RelativeLayout relView, NestedScrollView scrMainView,
      Spinner spinnerAtm, RobotoRegularTextView tvChange, RobotoRegularTextView tvDeviceName,
      RobotoRegularTextView tvNote, RobotoRegularTextView tvTermsCond,
      RobotoRegularTextView txtAadhikariName, RobotoRegularTextView txtAdvisory,
      RobotoBoldTextView txtEkycTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCapture = btnStartCapture;
    this.checkBox = checkBox;
    this.edAadhaarNumber = edAadhaarNumber;
    this.imgAadhar = imgAadhar;
    this.imgBack = imgBack;
    this.imgBankLogo = imgBankLogo;
    this.imgScan = imgScan;
    this.imgViewDevice = imgViewDevice;
    this.llCaptureView = llCaptureView;
    this.llTerms = llTerms;
    this.relAdharView = relAdharView;
    this.relBioDevice = relBioDevice;
    this.relMainView = relMainView;
    this.relNote = relNote;
    this.relStartCapture = relStartCapture;
    this.relView = relView;
    this.scrMainView = scrMainView;
    this.spinnerAtm = spinnerAtm;
    this.tvChange = tvChange;
    this.tvDeviceName = tvDeviceName;
    this.tvNote = tvNote;
    this.tvTermsCond = tvTermsCond;
    this.txtAadhikariName = txtAadhikariName;
    this.txtAdvisory = txtAdvisory;
    this.txtEkycTitle = txtEkycTitle;
    this.view = view;
  }

  /**
   * The subclass stores the value, sets its status dirty bit, notifies id 36 and requests a
   * rebind. Null is accepted and is passed on to the loading state as is.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
   * layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentAepsAuthValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters are applied
   * to the root view.
   */
  @NonNull
  public static FragmentAepsAuthValidationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument variant below. Both pass the same
   * layout resource to ViewDataBinding.inflateInternal along with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentAepsAuthValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aeps_auth_validation_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAepsAuthValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aeps_auth_validation_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentAepsAuthValidationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAepsAuthValidationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (FragmentAepsAuthValidationDialogBinding)bind(component, view, R.layout.fragment_aeps_auth_validation_dialog);
  }
}
