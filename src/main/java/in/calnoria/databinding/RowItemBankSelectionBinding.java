/*
 * Declares the typed view fields for the bank-selection row layout: a container, a bank image and
 * a bank-name text view. It also offers static inflate and bind entry points that build the
 * concrete binding through ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil's default component to the component-taking overloads. The layout declares no
 * bindable variables, so callers only read the view fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class RowItemBankSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bankLayoutOne;

  @NonNull
  public final ImageView imgBankOne;

  @NonNull
  public final RobotoMediumTextView txtBanknameOne;

  /**
   * Receives the views that the concrete subclass has already located, and stores them as final
   * fields.
   */
  public RowItemBankSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bankLayoutOne, ImageView imgBankOne, RobotoMediumTextView txtBanknameOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankLayoutOne = bankLayoutOne;
    this.imgBankOne = imgBankOne;
    this.txtBanknameOne = txtBanknameOne;
  }

  @NonNull
  public static RowItemBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemBankSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root. root may be null.
    return ViewDataBinding.<RowItemBankSelectionBinding>inflateInternal(inflater, R.layout.row_item_bank_selection_, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<RowItemBankSelectionBinding>inflateInternal(inflater, R.layout.row_item_bank_selection_, null, false, component);
  }

  public static RowItemBankSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBankSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view to this layout id and casts the result to this type.
    return (RowItemBankSelectionBinding)bind(component, view, R.layout.row_item_bank_selection_);
  }
}
