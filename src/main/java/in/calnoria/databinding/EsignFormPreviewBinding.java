/*
 * Declares the typed view handles and the resource variable for the esign form preview layout,
 * plus static methods that inflate or bind that layout. Each inflate and bind overload ends in a
 * ViewDataBinding call keyed by the same layout id. The shorter overloads only supply the default
 * binding component. A subclass fills the fields through the constructor and supplies setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public abstract class EsignFormPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flWebview;

  @NonNull
  public final AppCompatButton llAgree;

  @NonNull
  public final AppCompatButton llCancel;

  @NonNull
  public final LinearLayout llTermsAcceptance;

  @NonNull
  public final ProgressBar progressBarweb;

  /**
   * The included toolbar layout is exposed as its own binding rather than as a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Backs getResource, and the subclass's setResource writes it.
   */
  @Bindable
  public Status mResource;

  public EsignFormPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flWebview, AppCompatButton llAgree, AppCompatButton llCancel,
      LinearLayout llTermsAcceptance, ProgressBar progressBarweb, ToolbarBinding toolbar,
      WebView webView) {
    // _localFieldCount tells the superclass how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebview = flWebview;
    this.llAgree = llAgree;
    this.llCancel = llCancel;
    this.llTermsAcceptance = llTermsAcceptance;
    this.progressBarweb = progressBarweb;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static EsignFormPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and does not
    // add the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static EsignFormPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.esign_form_preview, root, attachToRoot, component);
  }

  @NonNull
  public static EsignFormPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static EsignFormPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view has no parent and takes no layout parameters
    // from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.esign_form_preview, null, false, component);
  }

  public static EsignFormPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static EsignFormPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the esign form preview layout.
    return (EsignFormPreviewBinding)ViewDataBinding.bind(component, view, R.layout.esign_form_preview);
  }
}
