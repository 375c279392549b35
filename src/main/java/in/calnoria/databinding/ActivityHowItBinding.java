/*
 * Gives typed access to the eight views of the activity_how_it layout, among them a web view with
 * a progress bar, a scroll view, text views and images, and declares no bindable variables. Every
 * static factory passes this layout id to the data-binding library. Each returned object is the
 * library-created subclass with these fields filled, and bind reuses a view that was already
 * inflated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityHowItBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScanQrCode;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ProgressBar progressBarweb;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textViewProceed;

  /**
   * Declared with a custom text view type, so the matching layout element must be that class or
   * the subclass's cast of slot 6 fails.
   */
  @NonNull
  public final RobotoRegularTextView tvReload;

  @NonNull
  public final View txtDivider;

  @NonNull
  public final WebView webView;

  public ActivityHowItBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnScanQrCode, ImageView cross, ProgressBar progressBarweb, ScrollView scrollview,
      TextView textViewProceed, RobotoRegularTextView tvReload, View txtDivider, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanQrCode = btnScanQrCode;
    this.cross = cross;
    this.progressBarweb = progressBarweb;
    this.scrollview = scrollview;
    this.textViewProceed = textViewProceed;
    this.tvReload = tvReload;
    this.txtDivider = txtDivider;
    this.webView = webView;
  }

  @NonNull
  public static ActivityHowItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; set attachToRoot to false when the caller adds the
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHowItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHowItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHowItBinding>inflateInternal(inflater, R.layout.activity_how_it, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHowItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the returned root has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityHowItBinding>inflateInternal(inflater, R.layout.activity_how_it, null, false, component);
  }

  public static ActivityHowItBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHowItBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of activity_how_it, and casts the library's result to this type.
    return (ActivityHowItBinding)bind(component, view, R.layout.activity_how_it);
  }
}
