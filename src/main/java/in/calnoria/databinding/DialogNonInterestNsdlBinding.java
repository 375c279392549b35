/*
 * Holds typed references to the views of the dialog_non_interest_nsdl layout, plus one bindable
 * Status value, resource, that a subclass passes on to the included loading view. Callers get an
 * instance through the static inflate or bind methods. All of them end in the ViewDataBinding
 * library calls keyed by R.layout.dialog_non_interest_nsdl, and the short overloads only add
 * DataBindingUtil's default component. The view fields are final and set once in the constructor,
 * so they stay valid for the life of the binding, while mResource changes only through
 * setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogNonInterestNsdlBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnConfirm;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgSecond;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a View,
   * so the included views are reached through it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView text10;

  @NonNull
  public final RobotoRegularTextView text25;

  @NonNull
  public final RobotoRegularTextView text50;

  @NonNull
  public final RobotoMediumTextView textMain;

  @NonNull
  public final RobotoRegularTextView textNo;

  @NonNull
  public final ConstraintLayout textQuanitity;

  @NonNull
  public final RobotoRegularTextView textViewTitle;

  @NonNull
  public final RobotoRegularTextView textYes;

  @NonNull
  public final ConstraintLayout textYesNo;

  @NonNull
  public final RobotoRegularTextView texttnc;

  @NonNull
  public final ConstraintLayout viewDiver;

  /**
   * Marked bindable so the library can tell listeners by property id when it changes; it stays
   * null until setResource is called.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; each
   * view argument is stored once and never reassigned.
   */
  public DialogNonInterestNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnConfirm, ConstraintLayout constraintMain, ImageView imageCross,
      ImageView imgBanner, ImageView imgFirst, ImageView imgSecond, LoadingStateBinding loadingView,
      RobotoRegularTextView text10, RobotoRegularTextView text25, RobotoRegularTextView text50,
      RobotoMediumTextView textMain, RobotoRegularTextView textNo, ConstraintLayout textQuanitity,
      RobotoRegularTextView textViewTitle, RobotoRegularTextView textYes, ConstraintLayout textYesNo,
      RobotoRegularTextView texttnc, ConstraintLayout viewDiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.constraintMain = constraintMain;
    this.imageCross = imageCross;
    this.imgBanner = imgBanner;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.loadingView = loadingView;
    this.text10 = text10;
    this.text25 = text25;
    this.text50 = text50;
    this.textMain = textMain;
    this.textNo = textNo;
    this.textQuanitity = textQuanitity;
    this.textViewTitle = textViewTitle;
    this.textYes = textYes;
    this.textYesNo = textYesNo;
    this.texttnc = texttnc;
    this.viewDiver = viewDiver;
  }

  /**
   * Left to a subclass; the implementation in DialogNonInterestNsdlBindingImpl stores the value,
   * marks it dirty, notifies listeners and requests a rebind.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the field as last assigned, so the result is null before any setResource call.
    return mResource;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with
   * attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static DialogNonInterestNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNonInterestNsdlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNonInterestNsdlBinding bind(@NonNull View view) {
    // The view must have been inflated from dialog_non_interest_nsdl, since the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the non-deprecated ones reach
   * them with the default component.
   */
  @Deprecated
  @NonNull
  public static DialogNonInterestNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNonInterestNsdlBinding>inflateInternal(inflater, R.layout.dialog_non_interest_nsdl, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNonInterestNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNonInterestNsdlBinding>inflateInternal(inflater, R.layout.dialog_non_interest_nsdl, null, false, component);
  }

  @Deprecated
  public static DialogNonInterestNsdlBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNonInterestNsdlBinding)bind(component, view, R.layout.dialog_non_interest_nsdl);
  }
}
