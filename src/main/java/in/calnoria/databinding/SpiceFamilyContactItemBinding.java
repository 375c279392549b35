/*
 * Gives typed access to a contact item layout with a table, three text views and a bottom divider
 * view. It also has a bindable SaleHierarchyPayload, mNode, whose setter the subclass implements
 * and which getNode returns as last stored. The static inflate and bind overloads fill in the
 * default component when none is given and hand off to ViewDataBinding, which creates the concrete
 * binding for the layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.vip.model.SaleHierarchyPayload;

public abstract class SpiceFamilyContactItemBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final spice.mudra.utils.RobotoBoldTextView txtContact;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView txtName;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView txtType;

  @NonNull
  public final View viewBottom;

  @Bindable
  public SaleHierarchyPayload mNode;

  /**
   * Stores the five view references the subclass pulled from its bindings array. They are final
   * once set.
   */
  public SpiceFamilyContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout tableHeadingLayout,
      spice.mudra.utils.RobotoBoldTextView txtContact, spice.mudra.utils.RobotoRegularTextView txtName,
      spice.mudra.utils.RobotoRegularTextView txtType, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtContact = txtContact;
    this.txtName = txtName;
    this.txtType = txtType;
    this.viewBottom = viewBottom;
  }

  /**
   * Implementations store the node, mark it dirty, and schedule a rebind. A null node is allowed.
   */
  public abstract void setNode(@Nullable SaleHierarchyPayload node);

  @Nullable
  public SaleHierarchyPayload getNode() {
    return mNode;
  }

  @NonNull
  public static SpiceFamilyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the next add DataBindingUtil's default component and call the overloads
    // that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpiceFamilyContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SpiceFamilyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under the given parent, and it is attached only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.spice_family_contact_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SpiceFamilyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.spice_family_contact_item, null, false, component);
  }

  public static SpiceFamilyContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpiceFamilyContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout id, and the cast assumes the
    // result has this type.
    return (SpiceFamilyContactItemBinding)bind(component, view, R.layout.spice_family_contact_item);
  }
}
