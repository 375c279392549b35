/*
 * Gives typed access to the views of the activity_full_ppiaccount_opening layout and one
 * observable variable, a Status. Two of the fields, loadingView and toolbar, are binding types
 * rather than views. An instance comes from the inflate overloads or from bind, and each route
 * ends in ViewDataBinding with this layout id. The concrete subclass implements setMStatus, while
 * getMStatus reads the field back.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityFullPpiaccountOpeningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LoadingNewStateBinding loadingView;

  @NonNull
  public final RecyclerView recyclerTds;

  @NonNull
  public final RobotoBoldTextView textSaving;

  @NonNull
  public final ToolbarSpiceAxisBinding toolbar;

  @NonNull
  public final View viewShadow;

  /**
   * Holds the last stored Status and is null until set; it is public, so a direct write bypasses
   * setMStatus.
   */
  @Bindable
  public Status mStatus;

  /**
   * View arguments are stored in this parameter order, and _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  public ActivityFullPpiaccountOpeningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, LinearLayout llSubmit, LoadingNewStateBinding loadingView,
      RecyclerView recyclerTds, RobotoBoldTextView textSaving, ToolbarSpiceAxisBinding toolbar,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llSubmit = llSubmit;
    this.loadingView = loadingView;
    this.recyclerTds = recyclerTds;
    this.textSaving = textSaving;
    this.toolbar = toolbar;
    this.viewShadow = viewShadow;
  }

  /**
   * Abstract here, so storing the value and requesting a rebind are left to the subclass.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityFullPpiaccountOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component through the two-argument overload, which
    // passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullPpiaccountOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullPpiaccountOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route reaches inflateInternal with R.layout.activity_full_ppiaccount_opening.
    return ViewDataBinding.<ActivityFullPpiaccountOpeningBinding>inflateInternal(inflater, R.layout.activity_full_ppiaccount_opening, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFullPpiaccountOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullPpiaccountOpeningBinding>inflateInternal(inflater, R.layout.activity_full_ppiaccount_opening, null, false, component);
  }

  public static ActivityFullPpiaccountOpeningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullPpiaccountOpeningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout's tree; the cast assumes the library returns this
    // binding type for it.
    return (ActivityFullPpiaccountOpeningBinding)bind(component, view, R.layout.activity_full_ppiaccount_opening);
  }
}
