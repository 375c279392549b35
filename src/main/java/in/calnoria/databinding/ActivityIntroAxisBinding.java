/*
 * Declares typed fields for the views of the activity_intro_axis layout, plus static factories
 * that inflate that layout or attach to a view already inflated from it. Both inflate and bind
 * call into ViewDataBinding with this layout's resource ID and a binding component; the overloads
 * without a component use DataBindingUtil's default. A concrete subclass finds the views and
 * passes them to the constructor, which stores each in a final field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityIntroAxisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iiLanguage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgQuadaLin;

  @NonNull
  public final ProgressBar progressBarweb;

  @NonNull
  public final RobotoBoldTextView textOpenBankAccount;

  @NonNull
  public final RobotoBoldTextView txtCashDeposit;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webView;

  /**
   * Receives views that the subclass has already located and cast. _localFieldCount is the number
   * of observable fields the subclass tracks, and it goes straight to ViewDataBinding.
   */
  public ActivityIntroAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBottom, View divider, ImageView iiLanguage, ImageView imgBack,
      AppCompatImageView imgQuadaLin, ProgressBar progressBarweb,
      RobotoBoldTextView textOpenBankAccount, RobotoBoldTextView txtCashDeposit, View view,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBottom = constraintBottom;
    this.divider = divider;
    this.iiLanguage = iiLanguage;
    this.imgBack = imgBack;
    this.imgQuadaLin = imgQuadaLin;
    this.progressBarweb = progressBarweb;
    this.textOpenBankAccount = textOpenBankAccount;
    this.txtCashDeposit = txtCashDeposit;
    this.view = view;
    this.webView = webView;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root, if given, only
   * supplies layout parameters. The component is the one DataBindingUtil currently holds as its
   * default.
   */
  @NonNull
  public static ActivityIntroAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no cast is needed on the inflated result.
    return ViewDataBinding.<ActivityIntroAxisBinding>inflateInternal(inflater, R.layout.activity_intro_axis, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityIntroAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroAxisBinding>inflateInternal(inflater, R.layout.activity_intro_axis, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_intro_axis, using the default component.
   */
  public static ActivityIntroAxisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroAxisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout.
    return (ActivityIntroAxisBinding)bind(component, view, R.layout.activity_intro_axis);
  }
}
