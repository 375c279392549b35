/*
 * Holds typed references to the views of the bottom_sheet_confirm_send_money_details layout, plus
 * three bindable values: a bank name string, a bank icon string and a TxnDtls transaction payload.
 * The static bind and inflate methods pass the layout resource id to ViewDataBinding, which builds
 * the concrete binding and its view array. Overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so a subclass can record which
 * value changed and schedule a rebind. The getters only read the m-prefixed fields, so a value is
 * current only after its setter has run.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelOnTransaction;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Every view field is final and assigned once in the constructor, so each reference stays tied to
 * the one inflated view tree for the life of the binding.
 */
public abstract class BottomSheetConfirmSendMoneyDetailsBinding extends ViewDataBinding {
  /**
   * Nothing in this class attaches click handling, so callers must add their own listeners to the
   * confirm and cancel controls.
   */
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final TextView btnCancel;

  /**
   * ivBank is filled from the bank icon value and ivPowerBy from the payload's image URL, both
   * during the subclass's rebind pass.
   */
  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivPowerBy;

  @NonNull
  public final LinearLayout llb1;

  @NonNull
  public final LinearLayout llt1;

  @NonNull
  public final LinearLayout lltr2;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final RelativeLayout relBankDetail;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RelativeLayout relViewBtm;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout rlPower;

  /**
   * The Roboto text views either receive payload text on each rebind or keep fixed layout text.
   * Text written directly into a bound one is replaced the next time its input is marked dirty and
   * rebound.
   */
  @NonNull
  public final RobotoMediumTextView tvAdhikariIdV;

  @NonNull
  public final RobotoMediumTextView tvAdhikariNamev;

  @NonNull
  public final RobotoRegularTextView tvAgentId;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoRegularTextView tvAn;

  @NonNull
  public final RobotoBoldTextView tvB1;

  @NonNull
  public final RobotoRegularTextView tvB2;

  @NonNull
  public final RobotoRegularTextView tvB3;

  @NonNull
  public final RobotoMediumTextView tvBankName;

  @NonNull
  public final RobotoBoldTextView tvFilterHeading;

  @NonNull
  public final RobotoRegularTextView tvPowby;

  @NonNull
  public final RobotoMediumTextView tvSettleAmountv;

  @NonNull
  public final RobotoMediumTextView tvSettleDatev;

  @NonNull
  public final RobotoMediumTextView tvSettleTimev;

  @NonNull
  public final RobotoBoldTextView tvT1;

  @NonNull
  public final RobotoRegularTextView tvT2;

  @NonNull
  public final RobotoRegularTextView tvT3;

  @NonNull
  public final RobotoBoldTextView tvTr1;

  @NonNull
  public final RobotoRegularTextView tvTr2;

  @NonNull
  public final RobotoRegularTextView tvai;

  @NonNull
  public final RobotoRegularTextView tvrd;

  @NonNull
  public final RobotoRegularTextView tvrt;

  @NonNull
  public final RobotoRegularTextView tvsa;

  /**
   * vc, vcC and vl1 are plain View references with no bound data.
   */
  @NonNull
  public final View vc;

  @NonNull
  public final View vcC;

  @NonNull
  public final View vl1;

  /**
   * Backing value for setBname. The field is public and mutable, so assigning it directly skips
   * the dirty flag and rebind that setBname triggers.
   */
  @Bindable
  public String mBname;

  /**
   * Backing value for setBicon, which the rebind hands to the remote bank image loader together
   * with ivBank.
   */
  @Bindable
  public String mBicon;

  /**
   * Transaction details whose getters supply every payload-driven text and image. When it is null,
   * those views are given null values.
   */
  @Bindable
  public ModelOnTransaction.Payload.TxnDtls mTpayload;

  /**
   * Receives the views a subclass has already located in the inflated tree and stores each one.
   * The binding component, root and observable local field count go to ViewDataBinding.
   */
  public BottomSheetConfirmSendMoneyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApply, TextView btnCancel, ImageView ivBank,
      ImageView ivPowerBy, LinearLayout llb1, LinearLayout llt1, LinearLayout lltr2,
      RelativeLayout rel3, RelativeLayout relBankDetail, RelativeLayout relView1,
      RelativeLayout relViewBtm, RelativeLayout relative, RelativeLayout rlPower,
      RobotoMediumTextView tvAdhikariIdV, RobotoMediumTextView tvAdhikariNamev,
      RobotoRegularTextView tvAgentId, RobotoBoldTextView tvAmount, RobotoRegularTextView tvAn,
      RobotoBoldTextView tvB1, RobotoRegularTextView tvB2, RobotoRegularTextView tvB3,
      RobotoMediumTextView tvBankName, RobotoBoldTextView tvFilterHeading,
      RobotoRegularTextView tvPowby, RobotoMediumTextView tvSettleAmountv,
      RobotoMediumTextView tvSettleDatev, RobotoMediumTextView tvSettleTimev,
      RobotoBoldTextView tvT1, RobotoRegularTextView tvT2, RobotoRegularTextView tvT3,
      RobotoBoldTextView tvTr1, RobotoRegularTextView tvTr2, RobotoRegularTextView tvai,
      RobotoRegularTextView tvrd, RobotoRegularTextView tvrt, RobotoRegularTextView tvsa,
      View vc, View vcC, View vl1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ivBank = ivBank;
    this.ivPowerBy = ivPowerBy;
    this.llb1 = llb1;
    this.llt1 = llt1;
    this.lltr2 = lltr2;
    this.rel3 = rel3;
    this.relBankDetail = relBankDetail;
    this.relView1 = relView1;
    this.relViewBtm = relViewBtm;
    this.relative = relative;
    this.rlPower = rlPower;
    this.tvAdhikariIdV = tvAdhikariIdV;
    this.tvAdhikariNamev = tvAdhikariNamev;
    this.tvAgentId = tvAgentId;
    this.tvAmount = tvAmount;
    this.tvAn = tvAn;
    this.tvB1 = tvB1;
    this.tvB2 = tvB2;
    this.tvB3 = tvB3;
    this.tvBankName = tvBankName;
    this.tvFilterHeading = tvFilterHeading;
    this.tvPowby = tvPowby;
    this.tvSettleAmountv = tvSettleAmountv;
    this.tvSettleDatev = tvSettleDatev;
    this.tvSettleTimev = tvSettleTimev;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvTr1 = tvTr1;
    this.tvTr2 = tvTr2;
    this.tvai = tvai;
    this.tvrd = tvrd;
    this.tvrt = tvrt;
    this.tvsa = tvsa;
    this.vc = vc;
    this.vcC = vcC;
    this.vl1 = vl1;
  }

  /**
   * Binds an existing view tree of this layout using the default component from DataBindingUtil,
   * which may be null.
   */
  public static BottomSheetConfirmSendMoneyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetConfirmSendMoneyDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from bottom_sheet_confirm_send_money_details; the
    // layout id lets ViewDataBinding pick the matching binding class.
    return (BottomSheetConfirmSendMoneyDetailsBinding)bind(component, view, R.layout.bottom_sheet_confirm_send_money_details);
  }

  @NonNull
  public static BottomSheetConfirmSendMoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetConfirmSendMoneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetConfirmSendMoneyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
    // supplies layout parameters and the caller attaches the returned tree.
    return (BottomSheetConfirmSendMoneyDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_confirm_send_money_details, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetConfirmSendMoneyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the tree is created detached and the caller must add the root view
    // to a container itself.
    return (BottomSheetConfirmSendMoneyDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_confirm_send_money_details, null, false, component);
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind rather than updating the
   * view immediately.
   */
  public abstract void setBname(@Nullable String Bname);

  @Nullable
  public String getBname() {
    return mBname;
  }

  /**
   * Same pattern as setBname: the new icon reaches ivBank only when the scheduled rebind runs.
   */
  public abstract void setBicon(@Nullable String Bicon);

  @Nullable
  public String getBicon() {
    return mBicon;
  }

  /**
   * Accepts null, in which case every payload-driven view is rebound with null values.
   */
  public abstract void setTpayload(@Nullable ModelOnTransaction.Payload.TxnDtls Tpayload);

  @Nullable
  public ModelOnTransaction.Payload.TxnDtls getTpayload() {
    return mTpayload;
  }
}
