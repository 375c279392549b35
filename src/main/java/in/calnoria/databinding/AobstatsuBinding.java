/*
 * Declares the typed view fields for the aobstatsu layout, plus static factories that either
 * inflate that layout or bind a view already inflated from it. Each factory without a component
 * argument forwards DataBindingUtil's default component to the overload that takes one. That
 * overload calls ViewDataBinding's bind or inflateInternal with the layout id and casts the result
 * to this type. A concrete subclass supplies the views through the constructor, so each field is
 * final and set once.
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

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AobstatsuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseboxLL;

  @NonNull
  public final LinearLayout buttonLL;

  @NonNull
  public final RobotoMediumTextView buttontext;

  @NonNull
  public final LinearLayout leftll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final ImageView newbasearrow;

  @NonNull
  public final RobotoMediumTextView remrksTV;

  @NonNull
  public final RobotoRegularTextView review;

  @NonNull
  public final LinearLayout reviewtext;

  @NonNull
  public final RobotoRegularTextView subtitle;

  @NonNull
  public final View succesview;

  @NonNull
  public final RobotoMediumTextView title;

  @NonNull
  public final ImageView transIV;

  /**
   * Parameters run alphabetically by field name, not in layout order, so a caller must match this
   * order exactly; several share a type, so a swap would still compile.
   */
  public AobstatsuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseboxLL, LinearLayout buttonLL, RobotoMediumTextView buttontext,
      LinearLayout leftll, LinearLayout llContent, LinearLayout llView, ImageView newbasearrow,
      RobotoMediumTextView remrksTV, RobotoRegularTextView review, LinearLayout reviewtext,
      RobotoRegularTextView subtitle, View succesview, RobotoMediumTextView title,
      ImageView transIV) {
    // _localFieldCount is how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseboxLL = baseboxLL;
    this.buttonLL = buttonLL;
    this.buttontext = buttontext;
    this.leftll = leftll;
    this.llContent = llContent;
    this.llView = llView;
    this.newbasearrow = newbasearrow;
    this.remrksTV = remrksTV;
    this.review = review;
    this.reviewtext = reviewtext;
    this.subtitle = subtitle;
    this.succesview = succesview;
    this.title = title;
    this.transIV = transIV;
  }

  /**
   * The view must be the root of an inflated aobstatsu layout; the overload below does the lookup.
   */
  public static AobstatsuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobstatsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AobstatsuBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against the aobstatsu layout id and casts it to this type.
    return (AobstatsuBinding)bind(component, view, in.calnoria.R.layout.aobstatsu);
  }

  @Deprecated
  @NonNull
  public static AobstatsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return (AobstatsuBinding)inflateInternal(inflater, in.calnoria.R.layout.aobstatsu, root, attachToRoot, component);
  }

  @NonNull
  public static AobstatsuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobstatsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false leaves the root detached, without layout params from a
    // parent.
    return (AobstatsuBinding)inflateInternal(inflater, in.calnoria.R.layout.aobstatsu, null, false, component);
  }
}
