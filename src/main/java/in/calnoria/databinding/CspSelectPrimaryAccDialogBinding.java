/*
 * Declares the typed binding for csp_select_primary_acc_dialog, exposing the account RecyclerView,
 * the root LinearLayout, the primary button and the description text as public final fields.
 * Static inflate overloads build the layout through the data binding library, optionally into a
 * parent, and bind overloads wrap an already inflated view. The forms without a component argument
 * use DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class CspSelectPrimaryAccDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accRecycler;

  /**
   * This is the layout root itself, so callers can reach the container without calling getRoot()
   * and casting.
   */
  @NonNull
  public final LinearLayout cspSelectPrimaryAccDialog;

  @NonNull
  public final AppCompatButton primaryBtn;

  @NonNull
  public final RobotoRegularTextView primaryremoveDesc;

  /**
   * The fields are filled from views the subclass has already located; the class declares no
   * variables, so no setters follow.
   */
  public CspSelectPrimaryAccDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accRecycler, LinearLayout cspSelectPrimaryAccDialog,
      AppCompatButton primaryBtn, RobotoRegularTextView primaryremoveDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accRecycler = accRecycler;
    this.cspSelectPrimaryAccDialog = cspSelectPrimaryAccDialog;
    this.primaryBtn = primaryBtn;
    this.primaryremoveDesc = primaryremoveDesc;
  }

  @NonNull
  public static CspSelectPrimaryAccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CspSelectPrimaryAccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.csp_select_primary_acc_dialog and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CspSelectPrimaryAccDialogBinding>inflateInternal(inflater, R.layout.csp_select_primary_acc_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CspSelectPrimaryAccDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CspSelectPrimaryAccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view unattached, so the caller adds getRoot() wherever
    // it is needed.
    return ViewDataBinding.<CspSelectPrimaryAccDialogBinding>inflateInternal(inflater, R.layout.csp_select_primary_acc_dialog, null, false, component);
  }

  public static CspSelectPrimaryAccDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CspSelectPrimaryAccDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (CspSelectPrimaryAccDialogBinding)bind(component, view, R.layout.csp_select_primary_acc_dialog);
  }
}
