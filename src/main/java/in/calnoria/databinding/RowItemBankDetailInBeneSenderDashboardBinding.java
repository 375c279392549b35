/*
 * Declares the view handles and bindable variables for a beneficiary bank-detail row, plus static
 * factories that inflate or wrap its layout. Each view field is final and is filled once by the
 * constructor from views that the concrete subclass has already located. The four variables
 * callback, node, position and viewModel are public fields with plain getters. Their setters are
 * abstract, so storing a value and scheduling a rebind belongs to the subclass. The inflate
 * overloads without a component and bind(View) pass DataBindingUtil's default component to their
 * deprecated counterparts, which use the row layout resource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import spice.mudra.dmt2_0.interfaces.OnItemClickBeneficiaries;
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber;
import spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemBankDetailInBeneSenderDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView btPaymentMode;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final TextInputEditText edAmount;

  @NonNull
  public final EditText edt2knotes;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivshield;

  @NonNull
  public final RelativeLayout llAmount;

  @NonNull
  public final LinearLayout llVerified;

  @NonNull
  public final ConstraintLayout rel2knotes;

  @NonNull
  public final RelativeLayout relAmount;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RelativeLayout relview2;

  @NonNull
  public final TextInputLayout tlAmount;

  @NonNull
  public final RobotoRegularTextView tvAccNumber;

  @NonNull
  public final ImageView tvAmount;

  @NonNull
  public final ImageView tvAmountImage;

  @NonNull
  public final RobotoRegularTextView tvBankDownInfo;

  @NonNull
  public final RobotoMediumTextView tvBankName;

  @NonNull
  public final RobotoRegularTextView tvCategoryName;

  @NonNull
  public final RobotoBoldTextView tvCreditDebit;

  @NonNull
  public final RobotoMediumTextView tvNotesHeading;

  @NonNull
  public final RobotoMediumTextView tvVerifyAccount;

  @NonNull
  public final RobotoRegularTextView tvifsc;

  @NonNull
  public final View v1Seperator;

  /**
   * The subclass writes this field in setCallback and the getter returns it as is, so it stays
   * null until a setter runs.
   */
  @Bindable
  public OnItemClickBeneficiaries mCallback;

  @Bindable
  public ModelSearchSenderByNumber.Payload.Bene mNode;

  /**
   * The boxed Integer allows null, so an unset position reads as null rather than 0.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Holding a view model here lets a single row reach screen-level state that is shared beyond
   * this row.
   */
  @Bindable
  public DMTSenderDashboardViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass can track. Every view argument is stored as is, and the arguments must follow the
   * declared parameter order because several share a type.
   */
  public RowItemBankDetailInBeneSenderDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView btPaymentMode, AppCompatButton btnSend,
      TextInputEditText edAmount, EditText edt2knotes, ImageView ivArrow, ImageView ivCategoryImage,
      ImageView ivDel, ImageView ivshield, RelativeLayout llAmount, LinearLayout llVerified,
      ConstraintLayout rel2knotes, RelativeLayout relAmount, RelativeLayout relImage,
      RelativeLayout relRight, RelativeLayout relView1, RelativeLayout relview2,
      TextInputLayout tlAmount, RobotoRegularTextView tvAccNumber, ImageView tvAmount,
      ImageView tvAmountImage, RobotoRegularTextView tvBankDownInfo, RobotoMediumTextView tvBankName,
      RobotoRegularTextView tvCategoryName, RobotoBoldTextView tvCreditDebit,
      RobotoMediumTextView tvNotesHeading, RobotoMediumTextView tvVerifyAccount,
      RobotoRegularTextView tvifsc, View v1Seperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPaymentMode = btPaymentMode;
    this.btnSend = btnSend;
    this.edAmount = edAmount;
    this.edt2knotes = edt2knotes;
    this.ivArrow = ivArrow;
    this.ivCategoryImage = ivCategoryImage;
    this.ivDel = ivDel;
    this.ivshield = ivshield;
    this.llAmount = llAmount;
    this.llVerified = llVerified;
    this.rel2knotes = rel2knotes;
    this.relAmount = relAmount;
    this.relImage = relImage;
    this.relRight = relRight;
    this.relView1 = relView1;
    this.relview2 = relview2;
    this.tlAmount = tlAmount;
    this.tvAccNumber = tvAccNumber;
    this.tvAmount = tvAmount;
    this.tvAmountImage = tvAmountImage;
    this.tvBankDownInfo = tvBankDownInfo;
    this.tvBankName = tvBankName;
    this.tvCategoryName = tvCategoryName;
    this.tvCreditDebit = tvCreditDebit;
    this.tvNotesHeading = tvNotesHeading;
    this.tvVerifyAccount = tvVerifyAccount;
    this.tvifsc = tvifsc;
    this.v1Seperator = v1Seperator;
  }

  /**
   * Each abstract setter is expected to store its value in the matching public field before the
   * getter can return it.
   */
  public abstract void setCallback(@Nullable OnItemClickBeneficiaries callback);

  @Nullable
  public OnItemClickBeneficiaries getCallback() {
    return mCallback;
  }

  public abstract void setNode(@Nullable ModelSearchSenderByNumber.Payload.Bene node);

  @Nullable
  public ModelSearchSenderByNumber.Payload.Bene getNode() {
    return mNode;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable DMTSenderDashboardViewModel viewModel);

  @Nullable
  public DMTSenderDashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root supplies layout parameters to the inflated view, and attachToRoot set to true
   * also adds that view to root.
   */
  @NonNull
  public static RowItemBankDetailInBeneSenderDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBankDetailInBeneSenderDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the row layout and returns the binding attached to its root view;
    // component may be null.
    return ViewDataBinding.<RowItemBankDetailInBeneSenderDashboardBinding>inflateInternal(inflater, R.layout.row_item_bank_detail_in_bene_sender_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBankDetailInBeneSenderDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, with a null root and attachToRoot set to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBankDetailInBeneSenderDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowItemBankDetailInBeneSenderDashboardBinding>inflateInternal(inflater, R.layout.row_item_bank_detail_in_bene_sender_dashboard, null, false, component);
  }

  /**
   * The view is expected to be the root of an already inflated row layout; this binds it instead
   * of inflating a new copy.
   */
  public static RowItemBankDetailInBeneSenderDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowItemBankDetailInBeneSenderDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the row layout resource, so the result can be cast to this binding
    // type.
    return (RowItemBankDetailInBeneSenderDashboardBinding)bind(component, view, R.layout.row_item_bank_detail_in_bene_sender_dashboard);
  }
}
