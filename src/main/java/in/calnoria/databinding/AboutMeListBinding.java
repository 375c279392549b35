/*
 * Holds direct references to the views of the about_me_list layout as public final fields, so
 * callers reach them without searching the view tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind for a view already inflated. Overloads without a component argument supply
 * DataBindingUtil's default component. AboutMeListBindingImpl supplies the constructor arguments
 * by locating each view.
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

public abstract class AboutMeListBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView ans;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View bottomline;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout editLL;

  @NonNull
  public final RobotoMediumTextView ques;

  @NonNull
  public final LinearLayout quesLL;

  /**
   * _localFieldCount is handed to the base class to size its table of observed fields. The view
   * arguments are stored as given, so a caller must pass them in this parameter order.
   */
  public AboutMeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView ans, ImageView arrow, View bottomline, LinearLayout card,
      LinearLayout editLL, RobotoMediumTextView ques, LinearLayout quesLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ans = ans;
    this.arrow = arrow;
    this.bottomline = bottomline;
    this.card = card;
    this.editLL = editLL;
    this.ques = ques;
    this.quesLL = quesLL;
  }

  @NonNull
  public static AboutMeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with a null parent and attachToRoot false, so the returned root stays detached until
    // the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.about_me_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AboutMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.about_me_list, root, attachToRoot, component);
  }

  @NonNull
  public static AboutMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AboutMeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutMeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the base class maps R.layout.about_me_list to an
    // AboutMeListBinding; a view from another layout would not give this type.
    return (AboutMeListBinding)ViewDataBinding.bind(component, view, R.layout.about_me_list);
  }
}
