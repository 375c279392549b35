/*
 * Abstract binding for the esign_agreement layout. It exposes a WebView with a ProgressBar, an
 * ImageView, a text view, a LinearLayout, a RelativeLayout and an AppCompatButton, plus the
 * included toolbar binding. A bindable Status, mResource, is read by getResource and written
 * through the abstract setResource. The static inflate and bind overloads resolve to
 * ViewDataBinding calls on R.layout.esign_agreement, and they use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class EsignAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final AppCompatButton llSendOTP;

  @NonNull
  public final ProgressBar progressBarweb;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RobotoRegularTextView termsAndCond;

  @NonNull
  public final LinearLayout termsLayout;

  /**
   * This is a nested binding for the included layout, not a view, and its own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * getResource reads this field; the concrete class decides how setResource fills it.
   */
  @Bindable
  public Status mResource;

  /**
   * The parameters arrive in the order the concrete class casts its mapped slots, and each one is
   * assigned once to its final field.
   */
  public EsignAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBox, AppCompatButton llSendOTP, ProgressBar progressBarweb,
      RelativeLayout rlConfirm, RobotoRegularTextView termsAndCond, LinearLayout termsLayout,
      ToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.llSendOTP = llSendOTP;
    this.progressBarweb = progressBarweb;
    this.rlConfirm = rlConfirm;
    this.termsAndCond = termsAndCond;
    this.termsLayout = termsLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static EsignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EsignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EsignAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the layout-specific class controls whether a new Status marks the binding dirty.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Stays null until setResource stores a value.
    return mResource;
  }

  @Deprecated
  @NonNull
  public static EsignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only shapes the
    // layout parameters.
    return ViewDataBinding.<EsignAgreementBinding>inflateInternal(inflater, R.layout.esign_agreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EsignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated detached, so the caller must attach getRoot() itself.
    return ViewDataBinding.<EsignAgreementBinding>inflateInternal(inflater, R.layout.esign_agreement, null, false, component);
  }

  @Deprecated
  public static EsignAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an esign_agreement tree.
    return (EsignAgreementBinding)bind(component, view, R.layout.esign_agreement);
  }
}
