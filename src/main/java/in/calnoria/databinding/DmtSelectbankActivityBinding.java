/*
 * Abstract binding for the dmt_selectbank_activity layout, which holds a bank closure panel, rows
 * of bank details and status, account entry fields with checkboxes and terms texts, buttons to set
 * a primary account or remove one, and an included toolbar. It adds one bindable Status variable,
 * resource, read through getResource and set through the abstract setResource. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which bind an inflated view or inflate the layout and cast it. The constructor only
 * stores the views a subclass locates.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DmtSelectbankActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bankClosure;

  @NonNull
  public final LinearLayout beneInfo;

  @NonNull
  public final AutoCompleteTextView beneficiaryAccountNumberEditText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final LinearLayout edLayout;

  @NonNull
  public final AutoCompleteTextView ifscEditText;

  @NonNull
  public final LinearLayout nonPrimaryacc;

  @NonNull
  public final RobotoRegularTextView rangetext;

  @NonNull
  public final AppCompatButton removeAccBtn;

  @NonNull
  public final AppCompatButton setPrimaryBtn;

  @NonNull
  public final AutoCompleteTextView spineerBankName;

  @NonNull
  public final RobotoBoldTextView termsCondition;

  @NonNull
  public final RobotoBoldTextView termsCondition1;

  /**
   * An included layout, so this is a nested binding rather than a view; its own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvBankAccNo;

  @NonNull
  public final RobotoRegularTextView tvBankName;

  @NonNull
  public final RobotoRegularTextView tvClosureText;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoRegularTextView tvStatus;

  @NonNull
  public final LinearLayout viewLayout;

  @Bindable
  public Status mResource;

  /**
   * Twenty-one views in a fixed order; several share a type, so callers must match argument order
   * to these parameter names or views land in the wrong fields without a compile error.
   */
  public DmtSelectbankActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bankClosure, LinearLayout beneInfo,
      AutoCompleteTextView beneficiaryAccountNumberEditText, CheckBox checkBox, CheckBox checkBox1,
      LinearLayout edLayout, AutoCompleteTextView ifscEditText, LinearLayout nonPrimaryacc,
      RobotoRegularTextView rangetext, AppCompatButton removeAccBtn, AppCompatButton setPrimaryBtn,
      AutoCompleteTextView spineerBankName, RobotoBoldTextView termsCondition,
      RobotoBoldTextView termsCondition1, ToolbarBinding toolbar, RobotoRegularTextView tvBankAccNo,
      RobotoRegularTextView tvBankName, RobotoRegularTextView tvClosureText,
      RobotoRegularTextView tvDateTime, RobotoRegularTextView tvStatus, LinearLayout viewLayout) {
    // The base class records the field count the subclass will watch through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankClosure = bankClosure;
    this.beneInfo = beneInfo;
    this.beneficiaryAccountNumberEditText = beneficiaryAccountNumberEditText;
    this.checkBox = checkBox;
    this.checkBox1 = checkBox1;
    this.edLayout = edLayout;
    this.ifscEditText = ifscEditText;
    this.nonPrimaryacc = nonPrimaryacc;
    this.rangetext = rangetext;
    this.removeAccBtn = removeAccBtn;
    this.setPrimaryBtn = setPrimaryBtn;
    this.spineerBankName = spineerBankName;
    this.termsCondition = termsCondition;
    this.termsCondition1 = termsCondition1;
    this.toolbar = toolbar;
    this.tvBankAccNo = tvBankAccNo;
    this.tvBankName = tvBankName;
    this.tvClosureText = tvClosureText;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
    this.viewLayout = viewLayout;
  }

  /**
   * Uses the default component, then attaches to a view already inflated from
   * dmt_selectbank_activity.
   */
  public static DmtSelectbankActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DmtSelectbankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot decide where the inflated view
    // is placed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns null until setResource stores a value.
   */
  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * DmtSelectbankActivityBindingImpl stores the value, sets its dirty bit and schedules a rebind;
   * the value reaches the included loading-state layout on the next pass.
   */
  public abstract void setResource(@Nullable Status resource);

  @Deprecated
  public static DmtSelectbankActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast returns the subclass for this layout, which implements setResource.
    return (DmtSelectbankActivityBinding)bind(component, view, R.layout.dmt_selectbank_activity);
  }

  @Deprecated
  @NonNull
  public static DmtSelectbankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return (DmtSelectbankActivityBinding)inflateInternal(inflater, R.layout.dmt_selectbank_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DmtSelectbankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DmtSelectbankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root view itself.
    return (DmtSelectbankActivityBinding)inflateInternal(inflater, R.layout.dmt_selectbank_activity, null, false, component);
  }
}
