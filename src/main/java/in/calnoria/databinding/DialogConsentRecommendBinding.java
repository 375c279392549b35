/*
 * Declares the view fields for the dialog_consent_recommend layout and the static factories that
 * produce them. Every bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal, keyed on R.layout.dialog_consent_recommend. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass constructor
 * supplies the five views, and they are stored once in final fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class DialogConsentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnConfirmWithout;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ProgressBar progressBarWebView;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive already found, in the parameter order shown. Two parameters are both
   * AppCompatButton, so swapping them still compiles but binds the wrong button.
   */
  public DialogConsentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, AppCompatButton btnConfirmWithout, ImageView imageCross,
      ProgressBar progressBarWebView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnConfirmWithout = btnConfirmWithout;
    this.imageCross = imageCross;
    this.progressBarWebView = progressBarWebView;
    this.webView = webView;
  }

  public static DialogConsentRecommendBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConsentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, so root must not be null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConsentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this layout is a DialogConsentRecommendBinding, so a view
    // from another layout makes the cast fail.
    return (DialogConsentRecommendBinding)ViewDataBinding.bind(component, view, R.layout.dialog_consent_recommend);
  }

  @Deprecated
  @NonNull
  public static DialogConsentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogConsentRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_consent_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConsentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent, attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConsentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return (DialogConsentRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_consent_recommend, null, false, component);
  }
}
