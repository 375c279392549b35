/*
 * Holds typed references to the views of the activity_add_customer_benficiary layout and two
 * bindable variables, and offers static factories that inflate that layout or attach to an
 * existing one. Every factory resolves through the data binding library using the layout id, and
 * since this class is abstract the returned object is always a concrete subclass. The view fields
 * are filled once in the constructor and never change. The subclass reads the two variables when
 * it rebinds, and the abstract setters are where it marks them dirty and asks for a rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.dmt2_0.AddCustomerBeneficiary;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAddCustomerBenficiaryBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView addcustomer;

  @NonNull
  public final RobotoRegularTextView addres;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextInputEditText beneaccnumber;

  @NonNull
  public final TextInputEditText benebank;

  @NonNull
  public final TextInputEditText benename;

  @NonNull
  public final RobotoRegularTextView branch;

  @NonNull
  public final RobotoMediumTextView btnAwav;

  @NonNull
  public final RobotoRegularTextView citystate;

  @NonNull
  public final LinearLayout ifscLL;

  @NonNull
  public final TextInputEditText ifsccode;

  @NonNull
  public final ImageView imgbbank;

  @NonNull
  public final ImageView imgcst;

  @NonNull
  public final ImageView imgifsc;

  @NonNull
  public final ImageView imgpin;

  @NonNull
  public final LinearLayout lladdwav;

  @NonNull
  public final LinearLayout llverifiyAcc;

  /**
   * Binding of an included layout rather than a plain view. The subclass copies this binding's
   * resource into it on each rebind that touches the resource.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextInputLayout tilbbank;

  @NonNull
  public final TextInputLayout tilbeneaccnum;

  @NonNull
  public final TextInputLayout tilbenename;

  @NonNull
  public final TextInputLayout tilifsc;

  @NonNull
  public final RobotoBoldTextView titleText;

  @NonNull
  public final RobotoRegularTextView tvBtmText;

  @NonNull
  public final RobotoMediumTextView tvSelectBank;

  /**
   * Assigning this field directly skips setCurRef, so the subclass sets no dirty flag and
   * schedules no rebind. Click handlers in the subclass read it at the moment of each click, so a
   * null value makes those clicks do nothing.
   */
  @Bindable
  public AddCustomerBeneficiary mCurRef;

  /**
   * Like mCurRef, assign it through setResource so the change reaches the included loading
   * binding.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
   * tracks; the subclass passes 1. The view arguments must be non-null, because the subclass calls
   * methods on several of them right after this returns.
   */
  public ActivityAddCustomerBenficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView addcustomer, RobotoRegularTextView addres,
      ImageView backArrow, LinearLayout backLayout, TextInputEditText beneaccnumber,
      TextInputEditText benebank, TextInputEditText benename, RobotoRegularTextView branch,
      RobotoMediumTextView btnAwav, RobotoRegularTextView citystate, LinearLayout ifscLL,
      TextInputEditText ifsccode, ImageView imgbbank, ImageView imgcst, ImageView imgifsc,
      ImageView imgpin, LinearLayout lladdwav, LinearLayout llverifiyAcc,
      LoadingStateBinding loadingView, Toolbar tb, TextInputLayout tilbbank,
      TextInputLayout tilbeneaccnum, TextInputLayout tilbenename, TextInputLayout tilifsc,
      RobotoBoldTextView titleText, RobotoRegularTextView tvBtmText, RobotoMediumTextView tvSelectBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addcustomer = addcustomer;
    this.addres = addres;
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.beneaccnumber = beneaccnumber;
    this.benebank = benebank;
    this.benename = benename;
    this.branch = branch;
    this.btnAwav = btnAwav;
    this.citystate = citystate;
    this.ifscLL = ifscLL;
    this.ifsccode = ifsccode;
    this.imgbbank = imgbbank;
    this.imgcst = imgcst;
    this.imgifsc = imgifsc;
    this.imgpin = imgpin;
    this.lladdwav = lladdwav;
    this.llverifiyAcc = llverifiyAcc;
    this.loadingView = loadingView;
    this.tb = tb;
    this.tilbbank = tilbbank;
    this.tilbeneaccnum = tilbeneaccnum;
    this.tilbenename = tilbenename;
    this.tilifsc = tilifsc;
    this.titleText = titleText;
    this.tvBtmText = tvBtmText;
    this.tvSelectBank = tvSelectBank;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setCurRef(@Nullable AddCustomerBeneficiary curRef);

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public AddCustomerBeneficiary getCurRef() {
    return mCurRef;
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated view is added to
   * root. With false and a non-null root, root only supplies layout params.
   */
  @NonNull
  public static ActivityAddCustomerBenficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBenficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_customer_benficiary, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no container layout params until it is attached.
   */
  @NonNull
  public static ActivityAddCustomerBenficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBenficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCustomerBenficiaryBinding>inflateInternal(inflater, R.layout.activity_add_customer_benficiary, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_add_customer_benficiary layout; the
   * library returns the binding for it.
   */
  public static ActivityAddCustomerBenficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCustomerBenficiaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddCustomerBenficiaryBinding)bind(component, view, R.layout.activity_add_customer_benficiary);
  }
}
