/*
 * Declares the typed view handles of the email-change intro layout and the static factories that
 * inflate or bind that layout. Each final field is filled once by the constructor from views a
 * concrete subclass has located, so callers reach the bottom bar, description, proceed button,
 * scroll view, title and included toolbar binding without id lookups. The shorter inflate
 * overloads and the one-argument bind pass the default binding component on to the deprecated
 * overloads, which do the work against R.layout.activity_email_change_intro.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityEmailChangeIntroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RobotoRegularTextView desc;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RobotoBoldTextView title;

  /**
   * Binding of the included csp_toolbar layout rather than a view; its own fields hold the
   * toolbar's views.
   */
  @NonNull
  public final CspToolbarBinding toolbar;

  /**
   * Views arrive positionally, so the subclass must pass them in exactly this order;
   * _localFieldCount is the number of observed child fields, 1 in the intro subclass for the
   * toolbar.
   */
  public ActivityEmailChangeIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, RobotoRegularTextView desc,
      AppCompatButton proceed, ScrollView scrollView, RobotoBoldTextView title,
      CspToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.desc = desc;
    this.proceed = proceed;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEmailChangeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmailChangeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailChangeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_change_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEmailChangeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_change_intro, null, false, component);
  }

  public static ActivityEmailChangeIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailChangeIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given root view, and
    // the result is cast to this type.
    return (ActivityEmailChangeIntroBinding)bind(component, view, R.layout.activity_email_change_intro);
  }
}
