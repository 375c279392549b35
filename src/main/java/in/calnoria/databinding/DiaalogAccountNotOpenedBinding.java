/*
 * Gives a typed handle to the diaalog_account_not_opened layout: six view references set once in
 * the constructor, plus static bind and inflate factories. The factories without a component fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads. Those overloads
 * call ViewDataBinding.bind or inflateInternal with the layout id and cast the result to this
 * type. DiaalogAccountNotOpenedBindingImpl is the subclass that supplies these views from its slot
 * array.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DiaalogAccountNotOpenedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final RobotoMediumTextView textConfirm;

  @NonNull
  public final RobotoRegularTextView textErrorDesc;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoMediumTextView textHome;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding can
   * track; the subclass passes 0. The view arguments must come in this parameter order.
   */
  public DiaalogAccountNotOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCross, ImageView imgError, RobotoMediumTextView textConfirm,
      RobotoRegularTextView textErrorDesc, RobotoBoldTextView textGetStarted,
      RobotoMediumTextView textHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCross = imageCross;
    this.imgError = imgError;
    this.textConfirm = textConfirm;
    this.textErrorDesc = textErrorDesc;
    this.textGetStarted = textGetStarted;
    this.textHome = textHome;
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one. The cast in the
   * overload it calls expects a binding for diaalog_account_not_opened.
   */
  public static DiaalogAccountNotOpenedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiaalogAccountNotOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated view is added to root or only
    // uses it for layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiaalogAccountNotOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null; it is passed through unchanged to ViewDataBinding.bind.
    return (DiaalogAccountNotOpenedBinding) ViewDataBinding.bind(component, view, R.layout.diaalog_account_not_opened);
  }

  @NonNull
  public static DiaalogAccountNotOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaalogAccountNotOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiaalogAccountNotOpenedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.diaalog_account_not_opened, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiaalogAccountNotOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is in no hierarchy
    // until the caller adds it.
    return (DiaalogAccountNotOpenedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.diaalog_account_not_opened, null, false, component);
  }
}
