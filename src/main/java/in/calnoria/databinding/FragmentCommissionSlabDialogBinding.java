/*
 * Binds the commission slab dialog layout, exposing its close and okay controls, a RecyclerView, a
 * heading table and three text views as public final fields. It carries two bindable variables, a
 * PlanBannerDetails and a PlanDate, each with an abstract setter and a getter that returns the
 * stored field. Instances come from the inflate and bind overloads, which all resolve
 * R.layout.fragment_commission_slab_dialog through inflateInternal or the library bind lookup. The
 * concrete subclass decides what setting either variable does.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentCommissionSlabDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnOkay;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView recyclerSpecialPlan;

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RobotoBoldTextView txtHeading1;

  @NonNull
  public final RobotoBoldTextView txtHeading2;

  @NonNull
  public final RobotoMediumTextView txtTitle;

  /**
   * Returned by getPlanBannerDetails. Only the subclass setter writes it, and the setter accepts
   * null.
   */
  @Bindable
  public PlanBannerDetails mPlanBannerDetails;

  @Bindable
  public PlanDate mPlanDate;

  /**
   * Stores the seven views by position in declaration order. The two RobotoBoldTextView headings
   * share a type, so swapping them compiles but points the fields at the wrong views.
   */
  public FragmentCommissionSlabDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnOkay, AppCompatImageView imgClose,
      RecyclerView recyclerSpecialPlan, TableLayout tableHeadingLayout,
      RobotoBoldTextView txtHeading1, RobotoBoldTextView txtHeading2, RobotoMediumTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.imgClose = imgClose;
    this.recyclerSpecialPlan = recyclerSpecialPlan;
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtHeading1 = txtHeading1;
    this.txtHeading2 = txtHeading2;
    this.txtTitle = txtTitle;
  }

  /**
   * Left to the subclass, which decides whether setting it marks the binding dirty or requests a
   * rebind.
   */
  public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails);

  @Nullable
  public PlanBannerDetails getPlanBannerDetails() {
    return mPlanBannerDetails;
  }

  public abstract void setPlanDate(@Nullable PlanDate planDate);

  @Nullable
  public PlanDate getPlanDate() {
    return mPlanDate;
  }

  @NonNull
  public static FragmentCommissionSlabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, passing root and attachToRoot through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommissionSlabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommissionSlabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the dialog view detached, with no parent layout
    // params applied.
    return ViewDataBinding.<FragmentCommissionSlabDialogBinding>inflateInternal(inflater, R.layout.fragment_commission_slab_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommissionSlabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommissionSlabDialogBinding>inflateInternal(inflater, R.layout.fragment_commission_slab_dialog, root, attachToRoot, component);
  }

  public static FragmentCommissionSlabDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommissionSlabDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps fragment_commission_slab_dialog to a subclass of this
    // type. It fails for a view from another layout.
    return (FragmentCommissionSlabDialogBinding)bind(component, view, R.layout.fragment_commission_slab_dialog);
  }
}
