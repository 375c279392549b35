/*
 * Holds final references to the views of the fragment_bank_ocr layout: a scroll view, two frame
 * layouts each with a radio button, a container, a text view, and an AobToolbarBinding for the
 * included toolbar layout. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_bank_ocr. They
 * fill in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentBankOcrBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout autoFL;

  @NonNull
  public final LinearLayout bindingLL;

  @NonNull
  public final RobotoRegularTextView ensuretext;

  @NonNull
  public final FrameLayout manualFL;

  @NonNull
  public final RadioButton rdauto;

  @NonNull
  public final RadioButton rdmanual;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding for the included toolbar rather than a plain view, so its own views are
   * reached through this object.
   */
  @NonNull
  public final AobToolbarBinding toolbar;

  /**
   * A subclass passes views by position, so it must follow this parameter order, which differs
   * from the field declaration order.
   */
  public FragmentBankOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout autoFL, LinearLayout bindingLL, RobotoRegularTextView ensuretext,
      FrameLayout manualFL, RadioButton rdauto, RadioButton rdmanual, NestedScrollView scrollView,
      AobToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoFL = autoFL;
    this.bindingLL = bindingLL;
    this.ensuretext = ensuretext;
    this.manualFL = manualFL;
    this.rdauto = rdauto;
    this.rdmanual = rdmanual;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentBankOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach.
    return FragmentBankOcrBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBankOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return FragmentBankOcrBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, so the layout id is given in just
    // these two places.
    return (FragmentBankOcrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_ocr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBankOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters.
    return (FragmentBankOcrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_ocr, null, false, component);
  }

  public static FragmentBankOcrBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return FragmentBankOcrBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so the binding class that is looked up matches
    // fragment_bank_ocr.
    return (FragmentBankOcrBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bank_ocr);
  }
}
