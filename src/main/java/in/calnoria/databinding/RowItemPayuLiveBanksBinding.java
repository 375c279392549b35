/*
 * Gives typed access to four views of the row_item_payu_live_banks layout and to one bindable bank
 * item, mNode. setNode is abstract: the concrete subclass stores the item and schedules the work
 * that draws its image and name into ivBk and tvSubtitle. The views come from the inflate or bind
 * factories, which both go through ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks;

public abstract class RowItemPayuLiveBanksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBk;

  @NonNull
  public final RelativeLayout relItemClick;

  @NonNull
  public final RobotoRegularTextView tvSubtitle;

  @NonNull
  public final View vwLine;

  /**
   * The last item passed to setNode, or null if none has been set. It is read when bindings run.
   */
  @Bindable
  public ModelPayULiveBanks.PayuLiveBanks mNode;

  public RowItemPayuLiveBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBk, RelativeLayout relItemClick, RobotoRegularTextView tvSubtitle,
      View vwLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBk = ivBk;
    this.relItemClick = relItemClick;
    this.tvSubtitle = tvSubtitle;
    this.vwLine = vwLine;
  }

  /**
   * Implementations store the item and request a rebind, so that the row shows it.
   */
  public abstract void setNode(@Nullable ModelPayULiveBanks.PayuLiveBanks node);

  @Nullable
  public ModelPayULiveBanks.PayuLiveBanks getNode() {
    // Returns the stored reference without re-reading the views.
    return mNode;
  }

  @NonNull
  public static RowItemPayuLiveBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemPayuLiveBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller must attach the returned root.
    return (RowItemPayuLiveBanksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_payu_live_banks, null, false, component);
  }

  @NonNull
  public static RowItemPayuLiveBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the deprecated overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemPayuLiveBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowItemPayuLiveBanksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_payu_live_banks, root, attachToRoot, component);
  }

  public static RowItemPayuLiveBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemPayuLiveBanksBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout and casts the result to this type.
    return (RowItemPayuLiveBanksBinding)bind(component, view, R.layout.row_item_payu_live_banks);
  }
}
