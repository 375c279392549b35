/*
 * Exposes the views of the activity_kyc_completed layout as typed fields, so screen code can use
 * them without looking them up by id. A concrete subclass fills every field through the
 * constructor. The static bind and inflate methods get that instance from ViewDataBinding, which
 * builds it for the layout resource, and return it as this abstract type. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() on to the overload that takes one, so
 * every route ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.ekycsdk.utils.CircleImageView;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Every field is final and marked non-null, and the constructor assigns each one exactly once. A
 * caller can therefore read any field as soon as bind or inflate returns, with no further setup.
 */
public abstract class ActivityKycCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintCustomer;

  @NonNull
  public final ConstraintLayout constraintEKyc;

  @NonNull
  public final ConstraintLayout constraintFingerRating;

  @NonNull
  public final ConstraintLayout constraintInner;

  /**
   * The type is plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView imgFingerLeft;

  @NonNull
  public final AppCompatImageView imgFingerRight;

  @NonNull
  public final LinearLayout linearDynamic;

  /**
   * This field holds a nested binding rather than a view. The included layout's own views are
   * reached through this binding's fields.
   */
  @NonNull
  public final LoadingStateEkycBinding loadingView;

  /**
   * Nothing here sets an adapter or a layout manager. A RecyclerView shows no rows until it has
   * both.
   */
  @NonNull
  public final RecyclerView recyclerSpecialPlan;

  @NonNull
  public final CircleImageView roundedImageView;

  @NonNull
  public final TableLayout tableHeadingLayout;

  /**
   * Each caption field of type RobotoRegularTextView has a matching ...Value field of type
   * RobotoMediumTextView, for example txtAddress and txtAddressValue. Keep the pair together when
   * adding or removing a row.
   */
  @NonNull
  public final RobotoRegularTextView txtAddress;

  @NonNull
  public final RobotoMediumTextView txtAddressValue;

  @NonNull
  public final RobotoRegularTextView txtAdharNo;

  @NonNull
  public final RobotoMediumTextView txtAdharNoValue;

  @NonNull
  public final RobotoMediumTextView txtBackToHome;

  @NonNull
  public final RobotoBoldTextView txtBestFinerTitle;

  @NonNull
  public final RobotoMediumTextView txtCompleted;

  @NonNull
  public final RobotoBoldTextView txtCustomerDetails;

  @NonNull
  public final RobotoRegularTextView txtDob;

  @NonNull
  public final RobotoMediumTextView txtDobValue;

  @NonNull
  public final RobotoRegularTextView txtEmail;

  @NonNull
  public final RobotoMediumTextView txtEmailValue;

  @NonNull
  public final RobotoRegularTextView txtGender;

  @NonNull
  public final RobotoMediumTextView txtGenderValue;

  @NonNull
  public final RobotoRegularTextView txtName;

  @NonNull
  public final RobotoMediumTextView txtNameValue;

  @NonNull
  public final RobotoRegularTextView txtPhone;

  @NonNull
  public final RobotoMediumTextView txtPhoneValue;

  /**
   * These two views are separate from txtAdharNoValue and txtNameValue. Writing text to one of
   * them does not change the other.
   */
  @NonNull
  public final RobotoMediumTextView txtTopAdharNoValue;

  @NonNull
  public final RobotoMediumTextView txtTopName;

  @NonNull
  public final RobotoRegularTextView txtTransactionTime;

  @NonNull
  public final RobotoRegularTextView txtUidToken;

  /**
   * Parameters map one to one onto the fields. _localFieldCount tells the base class how many
   * observable slots to track; the subclass passes 1, for the included loadingView binding.
   */
  public ActivityKycCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintCustomer, ConstraintLayout constraintEKyc,
      ConstraintLayout constraintFingerRating, ConstraintLayout constraintInner, View divider,
      Guideline guideLine, AppCompatImageView imgFingerLeft, AppCompatImageView imgFingerRight,
      LinearLayout linearDynamic, LoadingStateEkycBinding loadingView,
      RecyclerView recyclerSpecialPlan, CircleImageView roundedImageView,
      TableLayout tableHeadingLayout, RobotoRegularTextView txtAddress,
      RobotoMediumTextView txtAddressValue, RobotoRegularTextView txtAdharNo,
      RobotoMediumTextView txtAdharNoValue, RobotoMediumTextView txtBackToHome,
      RobotoBoldTextView txtBestFinerTitle, RobotoMediumTextView txtCompleted,
      RobotoBoldTextView txtCustomerDetails, RobotoRegularTextView txtDob,
      RobotoMediumTextView txtDobValue, RobotoRegularTextView txtEmail,
      RobotoMediumTextView txtEmailValue, RobotoRegularTextView txtGender,
      RobotoMediumTextView txtGenderValue, RobotoRegularTextView txtName,
      RobotoMediumTextView txtNameValue, RobotoRegularTextView txtPhone,
      RobotoMediumTextView txtPhoneValue, RobotoMediumTextView txtTopAdharNoValue,
      RobotoMediumTextView txtTopName, RobotoRegularTextView txtTransactionTime,
      RobotoRegularTextView txtUidToken) {
    // Java requires super to run first, so the base class is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintCustomer = constraintCustomer;
    this.constraintEKyc = constraintEKyc;
    this.constraintFingerRating = constraintFingerRating;
    this.constraintInner = constraintInner;
    this.divider = divider;
    this.guideLine = guideLine;
    this.imgFingerLeft = imgFingerLeft;
    this.imgFingerRight = imgFingerRight;
    this.linearDynamic = linearDynamic;
    this.loadingView = loadingView;
    this.recyclerSpecialPlan = recyclerSpecialPlan;
    this.roundedImageView = roundedImageView;
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtAddress = txtAddress;
    this.txtAddressValue = txtAddressValue;
    this.txtAdharNo = txtAdharNo;
    this.txtAdharNoValue = txtAdharNoValue;
    this.txtBackToHome = txtBackToHome;
    this.txtBestFinerTitle = txtBestFinerTitle;
    this.txtCompleted = txtCompleted;
    this.txtCustomerDetails = txtCustomerDetails;
    this.txtDob = txtDob;
    this.txtDobValue = txtDobValue;
    this.txtEmail = txtEmail;
    this.txtEmailValue = txtEmailValue;
    this.txtGender = txtGender;
    this.txtGenderValue = txtGenderValue;
    this.txtName = txtName;
    this.txtNameValue = txtNameValue;
    this.txtPhone = txtPhone;
    this.txtPhoneValue = txtPhoneValue;
    this.txtTopAdharNoValue = txtTopAdharNoValue;
    this.txtTopName = txtTopName;
    this.txtTransactionTime = txtTransactionTime;
    this.txtUidToken = txtUidToken;
  }

  /**
   * Wraps a view tree that has already been inflated. It behaves exactly like bind(view,
   * component) called with the default component.
   */
  public static ActivityKycCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKycCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the new root view. When attachToRoot is true, the inflated
    // view is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding returns a subclass of this type for
    // R.layout.activity_kyc_completed. Any other binding type throws ClassCastException here.
    return (ActivityKycCompletedBinding)ViewDataBinding.bind(component, view, R.layout.activity_kyc_completed);
  }

  @Deprecated
  @NonNull
  public static ActivityKycCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call, so the returned object's fields already point at
    // the freshly inflated views.
    return (ActivityKycCompletedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_kyc_completed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the other no-component overloads, so every entry point
    // binds in the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKycCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false. The inflated view therefore gets no parent
    // layout params and is not attached; the caller must add getRoot() to the hierarchy, for
    // example through setContentView.
    return (ActivityKycCompletedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_kyc_completed, null, false, component);
  }
}
