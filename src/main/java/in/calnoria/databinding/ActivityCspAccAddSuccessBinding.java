/*
 * Declares the binding for the account-added success screen. It holds the four views of that
 * layout, and its static inflate and bind methods create a binding for
 * R.layout.activity_csp_acc_add_success or attach one to an existing view. The concrete subclass
 * performs the view lookup.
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

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityCspAccAddSuccessBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout okayBtnLayout;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final RobotoRegularTextView sucmessage;

  /**
   * Receives views already cast by the subclass and stores them, passing the local field count
   * through unchanged.
   */
  public ActivityCspAccAddSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout okayBtnLayout, LinearLayout successView,
      RobotoRegularTextView sucmessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.okayBtnLayout = okayBtnLayout;
    this.successView = successView;
    this.sucmessage = sucmessage;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityCspAccAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component, which the three-argument overload delegates to.
   */
  @NonNull
  @Deprecated
  public static ActivityCspAccAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCspAccAddSuccessBinding>inflateInternal(inflater, R.layout.activity_csp_acc_add_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityCspAccAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCspAccAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCspAccAddSuccessBinding>inflateInternal(inflater, R.layout.activity_csp_acc_add_success, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ActivityCspAccAddSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCspAccAddSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_csp_acc_add_success
    // layout.
    return (ActivityCspAccAddSuccessBinding)bind(component, view, R.layout.activity_csp_acc_add_success);
  }
}
