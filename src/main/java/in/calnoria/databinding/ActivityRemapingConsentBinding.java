/*
 * Declares typed view handles for the remapping-consent layout and the static entry points that
 * inflate or bind it. Each handle is a final field, filled once by the constructor from the
 * subclass's lookup array, and one of them is a nested toolbar binding. The short bind and inflate
 * overloads supply the default binding component and delegate to the deprecated overloads. Those
 * hand the layout resource to the data binding library and cast the result back to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityRemapingConsentBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView btnProceed;

  @NonNull
  public final TextInputEditText editTextIINNum;

  @NonNull
  public final TextInputEditText edtBankName;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilIINNum;

  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoRegularTextView txtBen1;

  @NonNull
  public final RobotoRegularTextView txtBen2;

  @NonNull
  public final RobotoRegularTextView txtBen3;

  @NonNull
  public final RobotoRegularTextView txtBen4;

  @NonNull
  public final RobotoBoldTextView txtNSDLPB;

  @NonNull
  public final RobotoMediumTextView txtNSDLPBValue;

  @NonNull
  public final RobotoBoldTextView txtTopHeading;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 1, for the toolbar binding.
   */
  public ActivityRemapingConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoBoldTextView btnProceed, TextInputEditText editTextIINNum,
      TextInputEditText edtBankName, TextInputLayout tilBankName, TextInputLayout tilIINNum,
      ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView txtBen1,
      RobotoRegularTextView txtBen2, RobotoRegularTextView txtBen3, RobotoRegularTextView txtBen4,
      RobotoBoldTextView txtNSDLPB, RobotoMediumTextView txtNSDLPBValue,
      RobotoBoldTextView txtTopHeading) {
    // Base setup must run first; the handles after it are assigned exactly once and never
    // replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.editTextIINNum = editTextIINNum;
    this.edtBankName = edtBankName;
    this.tilBankName = tilBankName;
    this.tilIINNum = tilIINNum;
    this.toolbar = toolbar;
    this.txtBen1 = txtBen1;
    this.txtBen2 = txtBen2;
    this.txtBen3 = txtBen3;
    this.txtBen4 = txtBen4;
    this.txtNSDLPB = txtNSDLPB;
    this.txtNSDLPBValue = txtNSDLPBValue;
    this.txtTopHeading = txtTopHeading;
  }

  public static ActivityRemapingConsentBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with the process-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemapingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemapingConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates, so the cast holds only for
    // views from this layout.
    return (ActivityRemapingConsentBinding)bind(component, view, R.layout.activity_remaping_consent);
  }

  @Deprecated
  @NonNull
  public static ActivityRemapingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when root is given, it also
    // supplies layout parameters.
    return (ActivityRemapingConsentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remaping_consent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemapingConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemapingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached and without parent layout
    // parameters.
    return (ActivityRemapingConsentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remaping_consent, null, false, component);
  }
}
