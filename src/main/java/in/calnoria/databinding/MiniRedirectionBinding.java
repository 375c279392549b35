/*
 * Holds typed references to six views of the mini_redirection layout: an image, two text views and
 * three linear layouts, one of which is the root. There are no bindable variables, so callers set
 * content on these views themselves after inflating or binding. The static methods fetch the
 * default component and forward to overloads that give this layout's id to ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MiniRedirectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final RobotoMediumTextView buttontext;

  /**
   * The subclass fills this from slot 0 of the mapped views, so it is the layout's root view.
   */
  @NonNull
  public final LinearLayout llMini;

  @NonNull
  public final LinearLayout llMiniStatement;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final RobotoRegularTextView maintext;

  /**
   * The parameter order here differs from the subclass's slot order. Any change to this list must
   * be matched cast by cast in the subclass.
   */
  public MiniRedirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerIcon, RobotoMediumTextView buttontext, LinearLayout llMini,
      LinearLayout llMiniStatement, LinearLayout mainLL, RobotoRegularTextView maintext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIcon = bannerIcon;
    this.buttontext = buttontext;
    this.llMini = llMini;
    this.llMiniStatement = llMiniStatement;
    this.mainLL = mainLL;
    this.maintext = maintext;
  }

  /**
   * Reuses a binding already stored on the view if one exists. Otherwise it maps the view as this
   * layout.
   */
  public static MiniRedirectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, a non-null root only supplies layout params for the returned
   * views.
   */
  @NonNull
  public static MiniRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniRedirectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiniRedirectionBinding)bind(component, view, R.layout.mini_redirection);
  }

  @Deprecated
  @NonNull
  public static MiniRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MiniRedirectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_redirection, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root LinearLayout gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static MiniRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MiniRedirectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_redirection, null, false, component);
  }
}
