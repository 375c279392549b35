/*
 * Gives typed access to the views of the fragment_sender_ledger layout and holds two bindable
 * variables: a network Status and a FragmentSenderLedger reference. The view fields are set once
 * in the constructor by the subclass. The subclass also provides the setters that decide when a
 * variable change causes a rebind. Each static inflate and bind overload without a component
 * argument calls the matching overload with DataBindingUtil's default component. Each overload
 * ends in inflateInternal or the base class bind, using this layout's id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.dmt2_0.fragments.FragmentSenderLedger;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentSenderLedgerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RecyclerView recTransaction;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RobotoRegularTextView tvBadge;

  @NonNull
  public final RobotoRegularTextView tvNorecord;

  /**
   * Read through getResource and written only by the subclass's setResource.
   */
  @Bindable
  public Status mResource;

  /**
   * Read through getCurRef and written by the subclass's setCurRef.
   */
  @Bindable
  public FragmentSenderLedger mCurRef;

  /**
   * The subclass passes in the views it found, in this parameter order, and the local field count
   * it tracks.
   */
  public FragmentSenderLedgerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout badgeLayout1, ImageView ivAdjust, LinearLayout llFilters,
      RelativeLayout mainContent, RecyclerView recTransaction, RecyclerView recylerviewFilter,
      RelativeLayout relativeLayout, RobotoRegularTextView tvBadge, RobotoRegularTextView tvNorecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout1 = badgeLayout1;
    this.ivAdjust = ivAdjust;
    this.llFilters = llFilters;
    this.mainContent = mainContent;
    this.recTransaction = recTransaction;
    this.recylerviewFilter = recylerviewFilter;
    this.relativeLayout = relativeLayout;
    this.tvBadge = tvBadge;
    this.tvNorecord = tvNorecord;
  }

  /**
   * Abstract so the subclass can mark the change dirty and schedule a rebind when the value is
   * stored.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  public abstract void setCurRef(@Nullable FragmentSenderLedger CurRef);

  @Nullable
  public FragmentSenderLedger getCurRef() {
    return mCurRef;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, and casts the
   * result to this binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentSenderLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSenderLedgerBinding) ViewDataBinding.inflateInternal(inflater,R.layout.fragment_sender_ledger, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSenderLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSenderLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSenderLedgerBinding) ViewDataBinding.inflateInternal(inflater,R.layout.fragment_sender_ledger, null, false, component);
  }

  /**
   * Uses the default component and leaves parent and attachment up to the caller.
   */
  @NonNull
  public static FragmentSenderLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that has already been inflated from this layout, instead of inflating a new one,
   * and casts the result.
   */
  @Deprecated
  public static FragmentSenderLedgerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSenderLedgerBinding)bind(component, view, R.layout.fragment_sender_ledger);
  }

  public static FragmentSenderLedgerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
