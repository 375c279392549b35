/*
 * Gives typed access to the eleven id'd views of the row_item_nb_new_register_banks layout, with
 * no bound data variables. Callers get an instance from an inflate overload, which builds the view
 * tree, or from bind, which wraps a view that already exists. Both routes go through
 * ViewDataBinding, which builds the concrete subclass; that subclass fills the final view fields
 * once in its constructor, so they can be read without lookups.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemNbNewRegisterBanksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final RelativeLayout ii;

  @NonNull
  public final ImageView ivArrf;

  @NonNull
  public final ImageView ivChecks;

  @NonNull
  public final RelativeLayout layoutblueLL;

  @NonNull
  public final RelativeLayout relBankView;

  @NonNull
  public final RobotoMediumTextView tvAcType;

  @NonNull
  public final RobotoRegularTextView tvAcn;

  @NonNull
  public final RobotoRegularTextView tvName;

  @NonNull
  public final RobotoMediumTextView tvPrimary;

  @NonNull
  public final View wqwq;

  /**
   * Takes the views in a fixed order that the concrete subclass must match. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  public RowItemNbNewRegisterBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankImage, RelativeLayout ii, ImageView ivArrf, ImageView ivChecks,
      RelativeLayout layoutblueLL, RelativeLayout relBankView, RobotoMediumTextView tvAcType,
      RobotoRegularTextView tvAcn, RobotoRegularTextView tvName, RobotoMediumTextView tvPrimary,
      View wqwq) {
    // Must run first, because Java requires it before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankImage = bankImage;
    this.ii = ii;
    this.ivArrf = ivArrf;
    this.ivChecks = ivChecks;
    this.layoutblueLL = layoutblueLL;
    this.relBankView = relBankView;
    this.tvAcType = tvAcType;
    this.tvAcn = tvAcn;
    this.tvName = tvName;
    this.tvPrimary = tvPrimary;
    this.wqwq = wqwq;
  }

  @NonNull
  public static RowItemNbNewRegisterBanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, so the caller needs no component of its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemNbNewRegisterBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row is built detached and the
    // parent's layout params are not applied to its root. The caller must add it to a container
    // itself.
    return (RowItemNbNewRegisterBanksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_nb_new_register_banks, null, false, component);
  }

  @NonNull
  public static RowItemNbNewRegisterBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemNbNewRegisterBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new row is added to root straight away.
    return (RowItemNbNewRegisterBanksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_nb_new_register_banks, root, attachToRoot, component);
  }

  public static RowItemNbNewRegisterBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemNbNewRegisterBanksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout and casts the result to this type.
    return (RowItemNbNewRegisterBanksBinding)bind(component, view, R.layout.row_item_nb_new_register_banks);
  }
}
