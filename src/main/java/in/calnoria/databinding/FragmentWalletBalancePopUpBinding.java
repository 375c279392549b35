package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the fragment_wallet_balance_pop_up layout: the wallet balance pop-up with its two actions.
 */
public abstract class FragmentWalletBalancePopUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  protected FragmentWalletBalancePopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, ImageView imgAlert, TextView txtMsg, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgAlert = imgAlert;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentWalletBalancePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletBalancePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletBalancePopUpBinding>inflateInternal(inflater, R.layout.fragment_wallet_balance_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBalancePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBalancePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletBalancePopUpBinding>inflateInternal(inflater, R.layout.fragment_wallet_balance_pop_up, null, false, component);
  }

  public static FragmentWalletBalancePopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletBalancePopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWalletBalancePopUpBinding)bind(component, view, R.layout.fragment_wallet_balance_pop_up);
  }
}
