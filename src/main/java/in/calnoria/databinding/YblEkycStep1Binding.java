/*
 * Gives typed access to the fifteen views of the ybl_ekyc_step1 layout, and provides static
 * factories that either inflate that layout or attach to a view tree that already exists. Each
 * overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). Those twins pass the layout id to ViewDataBinding and
 * cast what comes back to this type. Every view field is final and assigned once in the
 * constructor, so it points at the same widget for the life of the binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

@SuppressWarnings("unchecked")
public abstract class YblEkycStep1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStartCapture;

  @NonNull
  public final TextInputEditText edDOB;

  @NonNull
  public final TextInputEditText edFullName;

  @NonNull
  public final TextInputEditText edMobile;

  @NonNull
  public final TextInputEditText edPancard;

  @NonNull
  public final TextInputEditText edShopName;

  @NonNull
  public final RobotoRegularTextView physicalTittle;

  @NonNull
  public final Spinner spnBankDeposit;

  @NonNull
  public final TextInputLayout tlDOB;

  @NonNull
  public final TextInputLayout tlFullName;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlPancard;

  @NonNull
  public final TextInputLayout tlShopName;

  @NonNull
  public final RobotoRegularTextView tvNotes;

  @NonNull
  public final RobotoMediumTextView tvStep1;

  /**
   * Subclasses call this with each view already resolved. The views arrive in alphabetical order
   * of field name, and each is stored exactly as given. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public YblEkycStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStartCapture, TextInputEditText edDOB, TextInputEditText edFullName,
      TextInputEditText edMobile, TextInputEditText edPancard, TextInputEditText edShopName,
      RobotoRegularTextView physicalTittle, Spinner spnBankDeposit, TextInputLayout tlDOB,
      TextInputLayout tlFullName, TextInputLayout tlMobile, TextInputLayout tlPancard,
      TextInputLayout tlShopName, RobotoRegularTextView tvNotes, RobotoMediumTextView tvStep1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCapture = btnStartCapture;
    this.edDOB = edDOB;
    this.edFullName = edFullName;
    this.edMobile = edMobile;
    this.edPancard = edPancard;
    this.edShopName = edShopName;
    this.physicalTittle = physicalTittle;
    this.spnBankDeposit = spnBankDeposit;
    this.tlDOB = tlDOB;
    this.tlFullName = tlFullName;
    this.tlMobile = tlMobile;
    this.tlPancard = tlPancard;
    this.tlShopName = tlShopName;
    this.tvNotes = tvNotes;
    this.tvStep1 = tvStep1;
  }

  /**
   * When attachToRoot is true, the new layout is added to root. Either way, root supplies the
   * layout params, following LayoutInflater's usual rules.
   */
  @NonNull
  public static YblEkycStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YblEkycStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YblEkycStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding ViewDataBinding creates for ybl_ekyc_step1 is a
    // YblEkycStep1Binding. Any other type would throw ClassCastException here.
    return (YblEkycStep1Binding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.ybl_ekyc_step1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static YblEkycStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (YblEkycStep1Binding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.ybl_ekyc_step1, null, false, component);
  }

  /**
   * Wraps views that were inflated from ybl_ekyc_step1 somewhere else, instead of inflating a new
   * copy.
   */
  public static YblEkycStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YblEkycStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view is resolved against the ybl_ekyc_step1 layout id and the result is cast, so the
    // view must come from that layout.
    return (YblEkycStep1Binding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.ybl_ekyc_step1);
  }
}
