/*
 * Holds typed references to the 26 views of the activity_proof_front_back layout and offers static
 * factories to inflate or attach it. It declares no bindable variable, so these public final
 * fields are its only state. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_proof_front_back, and the bind overloads end in ViewDataBinding.bind. Those
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityProofFrontBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final LinearLayout backRL;

  @NonNull
  public final LinearLayout backbg;

  @NonNull
  public final ImageView backcam;

  @NonNull
  public final TextInputEditText ed;

  @NonNull
  public final TextInputEditText edexp;

  @NonNull
  public final LinearLayout exLL;

  @NonNull
  public final ImageView frontIV;

  @NonNull
  public final LinearLayout frontRL;

  @NonNull
  public final LinearLayout frontbg;

  @NonNull
  public final ImageView frontcam;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final ImageView ivClse;

  @NonNull
  public final RobotoMediumTextView loginbutton;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  public final RelativeLayout newuserLoginLayout;

  @NonNull
  public final RobotoRegularTextView rangetext;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextInputLayout tilEd;

  @NonNull
  public final TextInputLayout tilEx;

  @NonNull
  public final RobotoMediumTextView tittle;

  @NonNull
  public final LinearLayout u;

  @NonNull
  public final RobotoRegularTextView uploadB;

  @NonNull
  public final RobotoRegularTextView uploadF;

  @NonNull
  public final RobotoBoldTextView uploadtext;

  /**
   * Takes twenty-six positional view parameters, many sharing a type (six ImageViews, six
   * LinearLayouts). Reordering two of the same type still compiles but binds the wrong view, so
   * the order must match the subclass call.
   */
  public ActivityProofFrontBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIV, LinearLayout backRL, LinearLayout backbg,
      ImageView backcam, TextInputEditText ed, TextInputEditText edexp, LinearLayout exLL,
      ImageView frontIV, LinearLayout frontRL, LinearLayout frontbg, ImageView frontcam,
      ImageView ivCloseB, ImageView ivClse, RobotoMediumTextView loginbutton, FrameLayout myContainer,
      RelativeLayout newuserLoginLayout, RobotoRegularTextView rangetext, RelativeLayout relUpper,
      NestedScrollView scroll, TextInputLayout tilEd, TextInputLayout tilEx,
      RobotoMediumTextView tittle, LinearLayout u, RobotoRegularTextView uploadB,
      RobotoRegularTextView uploadF, RobotoBoldTextView uploadtext) {
    // _localFieldCount sizes the base class's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.backRL = backRL;
    this.backbg = backbg;
    this.backcam = backcam;
    this.ed = ed;
    this.edexp = edexp;
    this.exLL = exLL;
    this.frontIV = frontIV;
    this.frontRL = frontRL;
    this.frontbg = frontbg;
    this.frontcam = frontcam;
    this.ivCloseB = ivCloseB;
    this.ivClse = ivClse;
    this.loginbutton = loginbutton;
    this.myContainer = myContainer;
    this.newuserLoginLayout = newuserLoginLayout;
    this.rangetext = rangetext;
    this.relUpper = relUpper;
    this.scroll = scroll;
    this.tilEd = tilEd;
    this.tilEx = tilEx;
    this.tittle = tittle;
    this.u = u;
    this.uploadB = uploadB;
    this.uploadF = uploadF;
    this.uploadtext = uploadtext;
  }

  @NonNull
  public static ActivityProofFrontBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false it stays detached, and
    // root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProofFrontBackBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProofFrontBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component. Every other inflate path ends here or in
    // the next method.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_proof_front_back, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProofFrontBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root has no parent, so the caller must add it to a
    // hierarchy or set it as content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_proof_front_back, null, false, component);
  }

  public static ActivityProofFrontBackBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_proof_front_back layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProofFrontBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding registered for this layout id.
    return (ActivityProofFrontBackBinding)ViewDataBinding.bind(component, view, R.layout.activity_proof_front_back);
  }
}
