/*
 * Declares the five views of the vip_special_privileges_layout resource and the bindable Benefits
 * value they show. It also provides static factories that inflate that layout or attach to an
 * already inflated view. Every factory that takes no component fills in DataBindingUtil's default
 * component and delegates to the overload that takes one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id. The subclass stores the value and
 * decides how it reaches the views by implementing setBenefits.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.vip.model.Benefits;

public abstract class VipSpecialPrivilegesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintClaim;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgScholarship;

  @NonNull
  public final RobotoMediumTextView txtHowToClaim;

  @NonNull
  public final RobotoBoldTextView txtKidsScholarship;

  /**
   * Written by the subclass's setBenefits and read back by getBenefits. It stays null until a
   * value is set.
   */
  @Bindable
  public Benefits mBenefits;

  public VipSpecialPrivilegesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintClaim, AppCompatImageView imgArrow,
      AppCompatImageView imgScholarship, RobotoMediumTextView txtHowToClaim,
      RobotoBoldTextView txtKidsScholarship) {
    // The local field count goes to ViewDataBinding unchanged, and the view references are kept as
    // final public fields so callers can reach them directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintClaim = constraintClaim;
    this.imgArrow = imgArrow;
    this.imgScholarship = imgScholarship;
    this.txtHowToClaim = txtHowToClaim;
    this.txtKidsScholarship = txtKidsScholarship;
  }

  /**
   * Implementations are expected to store the value in mBenefits and schedule a rebind.
   */
  public abstract void setBenefits(@Nullable Benefits benefits);

  @Nullable
  public Benefits getBenefits() {
    return mBenefits;
  }

  @NonNull
  public static VipSpecialPrivilegesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for this three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipSpecialPrivilegesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSpecialPrivilegesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so LayoutInflater builds the tree without
    // layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_special_privileges_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VipSpecialPrivilegesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attachToRoot are passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_special_privileges_layout, root, attachToRoot, component);
  }

  public static VipSpecialPrivilegesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipSpecialPrivilegesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against vip_special_privileges_layout and casts the result to this
    // type.
    return (VipSpecialPrivilegesLayoutBinding)bind(component, view, R.layout.vip_special_privileges_layout);
  }
}
