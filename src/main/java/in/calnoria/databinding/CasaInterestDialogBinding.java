/*
 * Declares the typed view handles and the bindable Status value for the casa_interest_dialog
 * layout, plus the static entry points that create a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.casa_interest_dialog. Every bind overload ends in
 * ViewDataBinding.bind on a view that is already inflated. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setResource, which is how a
 * new Status reaches the included loading view.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class CasaInterestDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnInterested;

  @NonNull
  public final RobotoMediumTextView btnNotInterested;

  @NonNull
  public final ConstraintLayout clMilestoneAchieve;

  @NonNull
  public final AppCompatImageView imgAxiscase;

  @Bindable
  public Status mResource;

  /**
   * This is the included loading_state layout's own binding rather than a plain View, so its
   * variables can be set through it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  /**
   * Stores the views handed in by the subclass; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  public CasaInterestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnInterested, RobotoMediumTextView btnNotInterested,
      ConstraintLayout clMilestoneAchieve, AppCompatImageView imgAxiscase, LoadingStateBinding loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInterested = btnInterested;
    this.btnNotInterested = btnNotInterested;
    this.clMilestoneAchieve = clMilestoneAchieve;
    this.imgAxiscase = imgAxiscase;
    this.loadingView = loadingView;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static CasaInterestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CasaInterestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasaInterestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.casa_interest_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CasaInterestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.casa_interest_dialog, null, false, component);
  }

  public static CasaInterestDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CasaInterestDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated, using this layout id to pick the binding; the
    // base method returns ViewDataBinding, hence the cast.
    return (CasaInterestDialogBinding)ViewDataBinding.bind(component, view, R.layout.casa_interest_dialog);
  }
}
