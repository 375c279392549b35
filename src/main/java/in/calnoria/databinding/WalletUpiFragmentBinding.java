/*
 * Abstract binding for the wallet UPI fragment layout that exposes five views as final fields and
 * offers static factories to inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with R.layout.wallet_upi_fragment, and both bind overloads use the same layout
 * id. The object returned is the binding class the data binding library creates for that layout,
 * cast to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class WalletUpiFragmentBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final android.webkit.WebView noteWebView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout notesLinear;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView relPremiumApps;

  @androidx.annotation.NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvMaxLimit;

  @androidx.annotation.NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvProcessingFee;

  /**
   * Each view field is assigned once here; subclasses supply the views already cast from their
   * binding slots, so argument order must follow this parameter list.
   */
  public WalletUpiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView noteWebView,
      android.widget.LinearLayout notesLinear, androidx.recyclerview.widget.RecyclerView relPremiumApps,
      spice.mudra.utils.RobotoRegularTextView tvMaxLimit,
      spice.mudra.utils.RobotoRegularTextView tvProcessingFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteWebView = noteWebView;
    this.notesLinear = notesLinear;
    this.relPremiumApps = relPremiumApps;
    this.tvMaxLimit = tvMaxLimit;
    this.tvProcessingFee = tvProcessingFee;
  }

  @NonNull
  public static WalletUpiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent; the component overload then inflates with a null
    // root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletUpiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletUpiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (WalletUpiFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_upi_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WalletUpiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (WalletUpiFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_upi_fragment, null, false, component);
  }

  public static WalletUpiFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletUpiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletUpiFragmentBinding)ViewDataBinding.bind(component, view, R.layout.wallet_upi_fragment);
  }
}
