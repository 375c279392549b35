/*
 * Exposes the views of the activity_add_employee_afd_screen layout as final fields and carries one
 * bindable value, resource, of type Status. The static bind and inflate factories all pass this
 * layout id to ViewDataBinding and cast the result to this type. Callers set resource through
 * setResource, which ActivityAddEmployeeAfdScreenBindingImpl implements to store the value and
 * push it into the included loadingView. The view fields are assigned once in the constructor and
 * never change afterwards.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

/** Layout binding surface. */
public abstract class ActivityAddEmployeeAfdScreenBinding extends ViewDataBinding {

    /**
     * Reads the public field directly, so it returns whatever was last stored by setResource or by
     * a direct field write, and null before either.
     */
    @Nullable
    public Status getResource() {
        return resource;
    }

    /**
     * Left abstract so the concrete binding can store the value and mark it dirty; callers should
     * use this rather than the field so that a rebind is scheduled.
     */
    public abstract void setResource(@Nullable Status resource);

    @NonNull
    public final Toolbar appBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnProceed;

    @NonNull
    public final android.widget.CheckBox cbTerms;

    @NonNull
    public final android.widget.ImageView imgMobileNumber;

    @NonNull
    public final android.widget.ImageView ivback;

    @NonNull
    public final android.widget.LinearLayout llSteps;

    /**
     * Binding of the included loading_state layout rather than a plain view; it has its own
     * resource and its own pending bindings, which the concrete class forwards to.
     */
    @NonNull
    public final in.calnoria.databinding.LoadingStateBinding loadingView;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mobileNo;

    @NonNull
    public final android.widget.RelativeLayout relMobile;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView termsAndCond;

    @NonNull
    public final android.widget.LinearLayout termsLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilMobileNumber;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView tvFooter;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView tvhHeading;

    /**
     * Takes the already resolved views in a fixed order and stores each one; _localFieldCount
     * tells the base class how many observed child fields the subclass tracks.
     */
    public ActivityAddEmployeeAfdScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar appBar, androidx.appcompat.widget.AppCompatButton btnProceed, android.widget.CheckBox cbTerms, android.widget.ImageView imgMobileNumber, android.widget.ImageView ivback, android.widget.LinearLayout llSteps, in.calnoria.databinding.LoadingStateBinding loadingView, com.google.android.material.textfield.TextInputEditText mobileNo, android.widget.RelativeLayout relMobile, spice.mudra.utils.RobotoRegularTextView termsAndCond, android.widget.LinearLayout termsLayout, com.google.android.material.textfield.TextInputLayout tilMobileNumber, spice.mudra.utils.RobotoRegularTextView tvFooter, spice.mudra.utils.RobotoBoldTextView tvhHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnProceed = btnProceed;
        this.cbTerms = cbTerms;
        this.imgMobileNumber = imgMobileNumber;
        this.ivback = ivback;
        this.llSteps = llSteps;
        this.loadingView = loadingView;
        this.mobileNo = mobileNo;
        this.relMobile = relMobile;
        this.termsAndCond = termsAndCond;
        this.termsLayout = termsLayout;
        this.tilMobileNumber = tilMobileNumber;
        this.tvFooter = tvFooter;
        this.tvhHeading = tvhHeading;
    }

    
  /**
   * Binds an already inflated view tree to this layout id and casts the returned binding to this
   * type.
   */
  @Deprecated
  public static ActivityAddEmployeeAfdScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddEmployeeAfdScreenBinding)androidx.databinding.ViewDataBinding.bind(component, view, in.calnoria.R.layout.activity_add_employee_afd_screen);
  }

  /**
   * Same as the two-argument form, using the default component from DataBindingUtil.
   */
  public static ActivityAddEmployeeAfdScreenBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the new view only takes layout params from root and is not added to
   * it; with true it is added.
   */
  @NonNull
  public static ActivityAddEmployeeAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEmployeeAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddEmployeeAfdScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_add_employee_afd_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout params from
   * a container.
   */
  @NonNull
  public static ActivityAddEmployeeAfdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEmployeeAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddEmployeeAfdScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_add_employee_afd_screen, null, false, component);
  }

  /**
   * Assigning this field directly skips the dirty flag set in setResource, so the loading view
   * only picks up changes made through setResource.
   */
  @Bindable
  public Status resource;
}
