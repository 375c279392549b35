/*
 * Exposes each view of the fragment_how_it_works layout as a final field and offers static inflate
 * and bind entry points that pass that layout id to ViewDataBinding. Callers reach a binding
 * through inflate or bind, which go through the data binding library to the concrete subclass.
 * That subclass locates the eight views and passes them to the constructor here. The layout
 * declares no binding variables, so the class holds view references only.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentHowItWorksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScanQrCode;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ProgressBar progressBarweb;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RobotoRegularTextView tvReload;

  @NonNull
  public final RobotoRegularTextView tvText;

  /**
   * Held as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View txtDivider;

  @NonNull
  public final WebView webView;

  /**
   * Each argument is assigned once and never replaced, so the fields stay tied to the single view
   * tree that was inflated or bound.
   */
  public FragmentHowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnScanQrCode, ImageView cross, ProgressBar progressBarweb, ScrollView scrollview,
      RobotoRegularTextView tvReload, RobotoRegularTextView tvText, View txtDivider, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanQrCode = btnScanQrCode;
    this.cross = cross;
    this.progressBarweb = progressBarweb;
    this.scrollview = scrollview;
    this.tvReload = tvReload;
    this.tvText = tvText;
    this.txtDivider = txtDivider;
    this.webView = webView;
  }

  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
    // layout params and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_how_it_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_how_it_works, null, false, component);
  }

  public static FragmentHowItWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHowItWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_how_it_works, since the library picks
    // the concrete binding by that layout id.
    return (FragmentHowItWorksBinding)ViewDataBinding.bind(component, view, R.layout.fragment_how_it_works);
  }
}
