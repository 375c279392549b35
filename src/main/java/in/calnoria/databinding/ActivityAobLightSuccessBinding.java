/*
 * Gives callers typed access to the views of the activity_aob_light_success layout, which declares
 * no bindable variables. The constructor stores each view once in a final public field. The
 * inflate and bind overloads pass this layout's resource id to ViewDataBinding and cast the
 * result, and the shorter forms fill in the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAobLightSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RobotoRegularTextView desc;

  @NonNull
  public final RobotoRegularTextView helptiitle;

  @NonNull
  public final LinearLayout okayBtnLayout;

  @NonNull
  public final LinearLayout orRL;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final RobotoMediumTextView sucmessage;

  /**
   * Each view argument is copied into the field of the same name; the subclass supplies them from
   * its bindings array.
   */
  public ActivityAobLightSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout bottomLayout, RobotoRegularTextView desc,
      RobotoRegularTextView helptiitle, LinearLayout okayBtnLayout, LinearLayout orRL,
      RecyclerView rv, LinearLayout successView, RobotoMediumTextView sucmessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.desc = desc;
    this.helptiitle = helptiitle;
    this.okayBtnLayout = okayBtnLayout;
    this.orRL = orRL;
    this.rv = rv;
    this.successView = successView;
    this.sucmessage = sucmessage;
  }

  @NonNull
  public static ActivityAobLightSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the form that inflates with no parent and does not
    // attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAobLightSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAobLightSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout's
    // resource id.
    return (ActivityAobLightSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_aob_light_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAobLightSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view.
    return (ActivityAobLightSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_aob_light_success, null, false, component);
  }

  public static ActivityAobLightSuccessBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAobLightSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_aob_light_success for the returned binding to match this
    // type.
    return (ActivityAobLightSuccessBinding)ViewDataBinding.bind(component, view, R.layout.activity_aob_light_success);
  }
}
