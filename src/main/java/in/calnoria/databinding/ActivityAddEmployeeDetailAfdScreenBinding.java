/*
 * Exposes the views of the activity_add_employee_detail_afd_screen layout as final fields,
 * together with one bindable resource value of type Status. The factories mirror those of the
 * add-employee screen: bind attaches to an existing view tree and inflate creates one, each
 * passing this layout's id to ViewDataBinding and casting the result. setResource is left for a
 * subclass to implement, while getResource reads the field as stored. The view references are set
 * once in the constructor and cannot be reassigned.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

/** Layout binding surface. */
public abstract class ActivityAddEmployeeDetailAfdScreenBinding extends ViewDataBinding {

    /**
     * Returns the public field as stored; null until a value is set.
     */
    @Nullable
    public Status getResource() {
        return resource;
    }

    /**
     * Subclasses supply the storing and rebind logic; a plain assignment to the field triggers no
     * update on its own.
     */
    public abstract void setResource(@Nullable Status resource);

    /**
     * An AppBarLayout here, unlike the Toolbar held under the same name by the add-employee
     * binding, so code shared by the two screens cannot treat appBar as one type.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;

    /**
     * The edit fields are exposed directly; reading their text is up to the caller, since nothing
     * in this class binds them to resource.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtEmailId;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtEmpName;

    @NonNull
    public final android.widget.ImageView frontcam;

    @NonNull
    public final android.widget.ImageView frontcam2;

    @NonNull
    public final android.widget.ImageView imgcst;

    @NonNull
    public final android.widget.ImageView imgcst2;

    @NonNull
    public final android.widget.ImageView ivCamEdit;

    @NonNull
    public final android.widget.ImageView ivCamers;

    @NonNull
    public final android.widget.ImageView ivProof1;

    @NonNull
    public final android.widget.ImageView ivProof2;

    @NonNull
    public final android.widget.ImageView ivUserImage;

    @NonNull
    public final android.widget.ImageView ivback;

    /**
     * Typed as a NestedScrollView, although the add-employee binding uses the same name for a
     * LinearLayout.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView llSteps;

    /**
     * Included loading_state binding, which accepts a resource value through its own setResource.
     */
    @NonNull
    public final in.calnoria.databinding.LoadingStateBinding loadingView;

    @NonNull
    public final android.widget.RelativeLayout rel3;

    @NonNull
    public final android.widget.RelativeLayout rel4;

    @NonNull
    public final android.widget.RelativeLayout relImageFrame;

    @NonNull
    public final android.widget.RelativeLayout relViewBtm;

    @NonNull
    public final android.widget.RelativeLayout relpr1;

    @NonNull
    public final android.widget.RelativeLayout relpr2;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView sh1;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView sh2;

    /**
     * Hint and error text for a TextInputLayout are set on this wrapper, not on the inner edit
     * text.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilbenename;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView tvH1;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView tvh3;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView tvh4;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView tvsh3;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView tvsh4;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView uploadF;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView uploadF2;

    /**
     * Takes one argument per field, in the same order as the fields, and stores each; because the
     * fields are final they cannot be swapped after construction.
     */
    public ActivityAddEmployeeDetailAfdScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.AppCompatButton btnSubmit, com.google.android.material.textfield.TextInputEditText edtEmailId, com.google.android.material.textfield.TextInputEditText edtEmpName, android.widget.ImageView frontcam, android.widget.ImageView frontcam2, android.widget.ImageView imgcst, android.widget.ImageView imgcst2, android.widget.ImageView ivCamEdit, android.widget.ImageView ivCamers, android.widget.ImageView ivProof1, android.widget.ImageView ivProof2, android.widget.ImageView ivUserImage, android.widget.ImageView ivback, androidx.core.widget.NestedScrollView llSteps, in.calnoria.databinding.LoadingStateBinding loadingView, android.widget.RelativeLayout rel3, android.widget.RelativeLayout rel4, android.widget.RelativeLayout relImageFrame, android.widget.RelativeLayout relViewBtm, android.widget.RelativeLayout relpr1, android.widget.RelativeLayout relpr2, spice.mudra.utils.RobotoMediumTextView sh1, spice.mudra.utils.RobotoRegularTextView sh2, com.google.android.material.textfield.TextInputLayout tilbenename, spice.mudra.utils.RobotoMediumTextView tvH1, spice.mudra.utils.RobotoRegularTextView tvh3, spice.mudra.utils.RobotoRegularTextView tvh4, spice.mudra.utils.RobotoRegularTextView tvsh3, spice.mudra.utils.RobotoRegularTextView tvsh4, spice.mudra.utils.RobotoRegularTextView uploadF, spice.mudra.utils.RobotoRegularTextView uploadF2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnSubmit = btnSubmit;
        this.edtEmailId = edtEmailId;
        this.edtEmpName = edtEmpName;
        this.frontcam = frontcam;
        this.frontcam2 = frontcam2;
        this.imgcst = imgcst;
        this.imgcst2 = imgcst2;
        this.ivCamEdit = ivCamEdit;
        this.ivCamers = ivCamers;
        this.ivProof1 = ivProof1;
        this.ivProof2 = ivProof2;
        this.ivUserImage = ivUserImage;
        this.ivback = ivback;
        this.llSteps = llSteps;
        this.loadingView = loadingView;
        this.rel3 = rel3;
        this.rel4 = rel4;
        this.relImageFrame = relImageFrame;
        this.relViewBtm = relViewBtm;
        this.relpr1 = relpr1;
        this.relpr2 = relpr2;
        this.sh1 = sh1;
        this.sh2 = sh2;
        this.tilbenename = tilbenename;
        this.tvH1 = tvH1;
        this.tvh3 = tvh3;
        this.tvh4 = tvh4;
        this.tvsh3 = tvsh3;
        this.tvsh4 = tvsh4;
        this.uploadF = uploadF;
        this.uploadF2 = uploadF2;
    }

    
  /**
   * Binds an existing view tree to this layout id through ViewDataBinding and casts the returned
   * binding to this type.
   */
  @Deprecated
  public static ActivityAddEmployeeDetailAfdScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddEmployeeDetailAfdScreenBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.activity_add_employee_detail_afd_screen);
  }

  /**
   * Delegates to the two-argument bind with DataBindingUtil's default component.
   */
  public static ActivityAddEmployeeDetailAfdScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityAddEmployeeDetailAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a parent end here, passing this layout id to
   * ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityAddEmployeeDetailAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddEmployeeDetailAfdScreenBinding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_add_employee_detail_afd_screen, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static ActivityAddEmployeeDetailAfdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the view is never attached here.
   */
  @Deprecated
  @NonNull
  public static ActivityAddEmployeeDetailAfdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddEmployeeDetailAfdScreenBinding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_add_employee_detail_afd_screen, null, false, component);
  }

  @Bindable
  public Status resource;
}
