/*
 * Gives typed access to the views of the fragment_consent_dialog layout through nine final fields,
 * which a subclass fills in. Callers get an instance through inflate or bind. The non-deprecated
 * overloads fill in the default DataBindingComponent and pass the call on to the overloads that
 * take an explicit component. Those overloads hand the layout id to ViewDataBinding, which builds
 * the matching subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentConsentDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnAgree;

  @NonNull
  public final RobotoMediumTextView btnCancel;

  @NonNull
  public final RobotoRegularTextView consentTxt;

  @NonNull
  public final AppCompatImageView imgAudio;

  @NonNull
  public final AppCompatCheckBox imgCheckBox;

  @NonNull
  public final LinearLayout llNestedScroll;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RobotoBoldTextView txtHeading;

  @NonNull
  public final RobotoRegularTextView txtTooltips;

  /**
   * Subclasses must pass the views in exactly this parameter order. _localFieldCount sizes the
   * list of observable fields the base class tracks.
   */
  public FragmentConsentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnAgree, RobotoMediumTextView btnCancel,
      RobotoRegularTextView consentTxt, AppCompatImageView imgAudio,
      AppCompatCheckBox imgCheckBox, LinearLayout llNestedScroll, NestedScrollView nestedScroll,
      RobotoBoldTextView txtHeading, RobotoRegularTextView txtTooltips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.consentTxt = consentTxt;
    this.imgAudio = imgAudio;
    this.imgCheckBox = imgCheckBox;
    this.llNestedScroll = llNestedScroll;
    this.nestedScroll = nestedScroll;
    this.txtHeading = txtHeading;
    this.txtTooltips = txtTooltips;
  }

  @NonNull
  public static FragmentConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, adding only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentConsentDialogBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The cast in the overload below throws if the view
    // comes from another layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding subclass inflateInternal builds for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consent_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consent_dialog, null, false, component);
  }

  @Deprecated
  public static FragmentConsentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding from the base bind is cast to this type; a view from a different layout
    // fails at the cast.
    return (FragmentConsentDialogBinding)bind(component, view, R.layout.fragment_consent_dialog);
  }
}
