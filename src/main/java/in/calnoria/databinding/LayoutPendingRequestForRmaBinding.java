/*
 * Holds the views of layout_pending_request_for_rma as public final fields, plus two bindable
 * variables: a status and a repair view model. The setters are abstract, so a concrete subclass
 * decides how each value is stored. The getters here return the fields as they stand. The static
 * inflate and bind overloads forward to ViewDataBinding with this layout's resource id, adding
 * DataBindingUtil's default component when none is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class LayoutPendingRequestForRmaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RobotoMediumTextView cnst;

  @NonNull
  public final ImageView ivninf;

  @NonNull
  public final RelativeLayout llRma;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ConstraintLayout rmRoot;

  /**
   * The binding of an included toolbar layout, not a plain view; the toolbar's own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvIssueIdentity;

  @NonNull
  public final RobotoMediumTextView tvRmaCompWise;

  @NonNull
  public final RobotoRegularTextView tvRmaStep;

  @NonNull
  public final RobotoBoldTextView tvTpcharges;

  @NonNull
  public final RobotoBoldTextView tvhIssidentity;

  @Bindable
  public Status mResource;

  /**
   * Null until assigned, like mResource; read through getViewModelRepair.
   */
  @Bindable
  public DeviceRepairViewModel mViewModelRepair;

  /**
   * Twelve views in a fixed order that a subclass must follow. Several share a type, so a swapped
   * pair would still compile.
   */
  public LayoutPendingRequestForRmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, RobotoMediumTextView cnst, ImageView ivninf,
      RelativeLayout llRma, NestedScrollView nsv, ConstraintLayout rmRoot, ToolbarBinding toolbar,
      RobotoRegularTextView tvIssueIdentity, RobotoMediumTextView tvRmaCompWise,
      RobotoRegularTextView tvRmaStep, RobotoBoldTextView tvTpcharges,
      RobotoBoldTextView tvhIssidentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cnst = cnst;
    this.ivninf = ivninf;
    this.llRma = llRma;
    this.nsv = nsv;
    this.rmRoot = rmRoot;
    this.toolbar = toolbar;
    this.tvIssueIdentity = tvIssueIdentity;
    this.tvRmaCompWise = tvRmaCompWise;
    this.tvRmaStep = tvRmaStep;
    this.tvTpcharges = tvTpcharges;
    this.tvhIssidentity = tvhIssidentity;
  }

  /**
   * Abstract: the subclass decides how the value is stored and whether bindings rerun. The
   * annotation allows null.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the field as it stands, so the result is null before any value has been stored.
    return mResource;
  }

  /**
   * Abstract like setResource; the annotation allows null.
   */
  public abstract void setViewModelRepair(@Nullable DeviceRepairViewModel viewModelRepair);

  @Nullable
  public DeviceRepairViewModel getViewModelRepair() {
    return mViewModelRepair;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static LayoutPendingRequestForRmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPendingRequestForRmaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPendingRequestForRmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end here with the layout's resource id, which decides the
    // concrete binding class that is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_pending_request_for_rma, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPendingRequestForRmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_pending_request_for_rma, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from layout_pending_request_for_rma; the cast
   * assumes the view came from that layout.
   */
  public static LayoutPendingRequestForRmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPendingRequestForRmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPendingRequestForRmaBinding)ViewDataBinding.bind(component, view, R.layout.layout_pending_request_for_rma);
  }
}
