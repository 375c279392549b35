/*
 * Declares the typed view references for the PPI withdrawal layout, together with one bindable
 * Status value, and the static factories that inflate the layout or attach to an existing tree.
 * The inflate overloads that omit the component supply the default one and forward to the
 * deprecated forms, which call inflateInternal with the layout id. bind likewise casts the result
 * of the base class lookup. The subclass implements setMStatus and passes the value on to the
 * included loading layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public abstract class ActivityWithdrawPpiBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNext;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edamt;

    @NonNull
    public final android.widget.ImageView imgWithdraw;

    @NonNull
    public final android.widget.ImageView ivCloseB;

    @NonNull
    public final android.widget.ScrollView parent;

    @NonNull
    public final android.widget.RelativeLayout relBottom;

    @NonNull
    public final android.widget.RelativeLayout relUpper;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tileamt;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView tvNoteDesc;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView txtDWalletBalance;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtWallet;

  /**
   * The last value passed to setMStatus and returned by getMStatus; it is null until one is set.
   */
  @Bindable
  public Status mStatus;

  /**
   * Each view arrives already cast by the subclass from its mapped slots, so every final field is
   * assigned exactly once, in this order.
   */
  public ActivityWithdrawPpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton btnNext,
        com.google.android.material.textfield.TextInputEditText edamt, android.widget.ImageView imgWithdraw,
        android.widget.ImageView ivCloseB, android.widget.ScrollView parent, android.widget.RelativeLayout relBottom,
        android.widget.RelativeLayout relUpper, com.google.android.material.textfield.TextInputLayout tileamt,
        spice.mudra.utils.RobotoRegularTextView tvNoteDesc, spice.mudra.utils.RobotoMediumTextView txtDWalletBalance,
        spice.mudra.utils.RobotoRegularTextView txtWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edamt = edamt;
    this.imgWithdraw = imgWithdraw;
    this.ivCloseB = ivCloseB;
    this.parent = parent;
    this.relBottom = relBottom;
    this.relUpper = relUpper;
    this.tileamt = tileamt;
    this.tvNoteDesc = tvNoteDesc;
    this.txtDWalletBalance = txtDWalletBalance;
    this.txtWallet = txtWallet;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, which later forwards the
   * value to the included loading-state binding.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityWithdrawPpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. root may be null, in which case
    // no parent layout parameters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawPpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, in.calnoria.R.layout.activity_withdraw_ppi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawPpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawPpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the new tree is not attached to any view.
    return inflateInternal(inflater, in.calnoria.R.layout.activity_withdraw_ppi, null, false, component);
  }

  public static ActivityWithdrawPpiBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawPpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawPpiBinding)bind(component, view, in.calnoria.R.layout.activity_withdraw_ppi);
  }
}
