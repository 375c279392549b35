/*
 * Declares the typed binding for the fragment_send_request_in_request_distributor layout: a final
 * reference for each view with an id, plus two bindable variables, a ModelDistributorDetails named
 * info and a Status named resource. The static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result
 * to this type. Both setters are abstract, so storing a value and refreshing views is left to a
 * concrete subclass; the getters only read the stored fields.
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

import spice.mudra.activity.requestdistributor.model.ModelDistributorDetails;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The views are fixed at construction; only mInfo and mResource change over the binding's life.
 */
public abstract class FragmentSendRequestInRequestDistributorBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, assigned once from the hierarchy given to the
   * constructor.
   */
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final TextInputEditText edAmount;

  @NonNull
  public final TextInputEditText edRemark;

  @NonNull
  public final ImageView identityImage;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llInstrustions;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final RelativeLayout relAmount;

  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWalletBalance;

  @NonNull
  public final RobotoRegularTextView textCall;

  @NonNull
  public final RobotoRegularTextView textId;

  @NonNull
  public final RobotoRegularTextView textName;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tlAmount;

  @NonNull
  public final ImageView tvAmountImage;

  @NonNull
  public final RobotoMediumTextView txtDWalletBalance;

  @NonNull
  public final RobotoRegularTextView txtMaxLimit;

  @NonNull
  public final RobotoRegularTextView txtNote;

  @NonNull
  public final RobotoBoldTextView txtRequest;

  @NonNull
  public final RobotoRegularTextView txtTerms;

  @NonNull
  public final RobotoMediumTextView txtTitle;

  @NonNull
  public final RobotoRegularTextView txtWallet;

  @NonNull
  public final View vl;

  /**
   * Writing this public field directly only changes what getMInfo returns; setMInfo is the
   * abstract hook a subclass implements to react to a new value.
   */
  @Bindable
  public ModelDistributorDetails mInfo;

  /**
   * As with mInfo, a direct write here bypasses setResource and only changes what getResource
   * returns.
   */
  @Bindable
  public Status mResource;

  /**
   * Each argument goes to the field with the same name, so a subclass must pass views in exactly
   * this order; swapping two views of the same type would compile but bind the wrong view.
   */
  public FragmentSendRequestInRequestDistributorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnProceed, CheckBox cbTerms, TextInputEditText edAmount,
      TextInputEditText edRemark, ImageView identityImage, RelativeLayout ll,
      LinearLayout llFaq, LinearLayout llInstrustions, LinearLayout llTerms,
      RelativeLayout relAmount, RelativeLayout relView, RelativeLayout rlTop,
      RelativeLayout rlWalletBalance, RobotoRegularTextView textCall, RobotoRegularTextView textId,
      RobotoRegularTextView textName, TextInputLayout tilRemark, TextInputLayout tlAmount,
      ImageView tvAmountImage, RobotoMediumTextView txtDWalletBalance,
      RobotoRegularTextView txtMaxLimit, RobotoRegularTextView txtNote,
      RobotoBoldTextView txtRequest, RobotoRegularTextView txtTerms, RobotoMediumTextView txtTitle,
      RobotoRegularTextView txtWallet, View vl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.cbTerms = cbTerms;
    this.edAmount = edAmount;
    this.edRemark = edRemark;
    this.identityImage = identityImage;
    this.ll = ll;
    this.llFaq = llFaq;
    this.llInstrustions = llInstrustions;
    this.llTerms = llTerms;
    this.relAmount = relAmount;
    this.relView = relView;
    this.rlTop = rlTop;
    this.rlWalletBalance = rlWalletBalance;
    this.textCall = textCall;
    this.textId = textId;
    this.textName = textName;
    this.tilRemark = tilRemark;
    this.tlAmount = tlAmount;
    this.tvAmountImage = tvAmountImage;
    this.txtDWalletBalance = txtDWalletBalance;
    this.txtMaxLimit = txtMaxLimit;
    this.txtNote = txtNote;
    this.txtRequest = txtRequest;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
    this.txtWallet = txtWallet;
    this.vl = vl;
  }

  /**
   * The setter is named setMInfo, not setInfo, so callers must use that exact name; null is
   * accepted.
   */
  public abstract void setMInfo(@Nullable ModelDistributorDetails MInfo);

  @Nullable
  public ModelDistributorDetails getMInfo() {
    // Returns the last stored info, or null if none has been set.
    return mInfo;
  }

  /**
   * Accepts null; whatever is stored is read back through getResource.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentSendRequestInRequestDistributorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendRequestInRequestDistributorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned hierarchy is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendRequestInRequestDistributorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view, which the caller must add to a
    // container.
    return ViewDataBinding.<FragmentSendRequestInRequestDistributorBinding>inflateInternal(inflater, R.layout.fragment_send_request_in_request_distributor, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSendRequestInRequestDistributorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the hierarchy is added to root during inflation; a null root makes
    // that flag irrelevant.
    return ViewDataBinding.<FragmentSendRequestInRequestDistributorBinding>inflateInternal(inflater, R.layout.fragment_send_request_in_request_distributor, root, attachToRoot, component);
  }

  public static FragmentSendRequestInRequestDistributorBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_send_request_in_request_distributor; a view from
    // another layout does not yield this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendRequestInRequestDistributorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentSendRequestInRequestDistributorBinding)bind(component, view, R.layout.fragment_send_request_in_request_distributor);
  }
}
