/*
 * Declares a typed view holder for the repair_create_layout layout: one final field per view with
 * an id, plus a bindable Status value. Every field is filled once through the constructor. The
 * static inflate and bind methods pass R.layout.repair_create_layout to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete binding with
 * its views already mapped. The shorter overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take a component explicitly. The Status value is
 * written through the abstract setResource and read back by getResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RepairCreateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final RelativeLayout backLL;

  @NonNull
  public final LinearLayout backbg;

  @NonNull
  public final ImageView backcam;

  @NonNull
  public final LinearLayout bottomLLParent;

  @NonNull
  public final FrameLayout buttonLL;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final RelativeLayout constraintToolTip;

  @NonNull
  public final LinearLayout dvbackbg;

  @NonNull
  public final LinearLayout dvfrontbg;

  @NonNull
  public final TextInputEditText edInvoiceDate;

  @NonNull
  public final TextInputEditText edInvoiceNumber;

  @NonNull
  public final TextInputEditText edRemarks;

  @NonNull
  public final TextInputEditText edSerialNumber;

  @NonNull
  public final ImageView frontIV;

  @NonNull
  public final RelativeLayout frontLL;

  @NonNull
  public final LinearLayout frontbg;

  @NonNull
  public final ImageView frontcam;

  @NonNull
  public final AppCompatImageView imageTriangle;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llRadioBtn;

  /**
   * Holds a nested binding for the included loading_state layout rather than a plain View;
   * RepairCreateLayoutBindingImpl registers it as a contained binding and pushes the Status into
   * it when binding runs.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoMediumTextView loginbutton;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RelativeLayout relSerNo;

  @NonNull
  public final RelativeLayout relSerialNumber;

  @NonNull
  public final RelativeLayout relView;

  @NonNull
  public final RadioGroup rgSerialNumber;

  @NonNull
  public final Spinner spnDevices;

  @NonNull
  public final AppCompatSpinner spnIssues;

  @NonNull
  public final RelativeLayout submitBT;

  @NonNull
  public final RobotoRegularTextView termsAndCond;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextInputLayout tilInvoiceDate;

  @NonNull
  public final TextInputLayout tilInvoiceNumber;

  @NonNull
  public final TextInputLayout tilRemarks;

  @NonNull
  public final TextInputLayout tilSerialNumber;

  @NonNull
  public final RobotoRegularTextView tvAmountNo;

  @NonNull
  public final RobotoMediumTextView tvDevice;

  @NonNull
  public final RobotoRegularTextView tvNoteDesc;

  @NonNull
  public final RobotoRegularTextView tvTips;

  @NonNull
  public final RobotoRegularTextView tvnoteDorvafen;

  @NonNull
  public final RobotoRegularTextView uploadBack;

  @NonNull
  public final RobotoRegularTextView uploadF;

  @NonNull
  public final AppCompatImageView whatsup;

  /**
   * Public and not final so the implementing class can assign it in setResource; getResource
   * returns null until setResource has run.
   */
  @Bindable
  public Status mResource;

  /**
   * Receives views that have already been looked up and cast by the caller. Same-typed parameters
   * sit side by side (for example frontIV and backIV are both ImageView), so swapping two
   * arguments would compile and wire the wrong views. _localFieldCount sizes the base class's
   * tracking of observed fields; RepairCreateLayoutBindingImpl passes 1, for loadingView.
   */
  public RepairCreateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIV, RelativeLayout backLL, LinearLayout backbg, ImageView backcam,
      LinearLayout bottomLLParent, FrameLayout buttonLL, ImageView checkBox,
      RelativeLayout constraintToolTip, LinearLayout dvbackbg, LinearLayout dvfrontbg,
      TextInputEditText edInvoiceDate, TextInputEditText edInvoiceNumber,
      TextInputEditText edRemarks, TextInputEditText edSerialNumber, ImageView frontIV,
      RelativeLayout frontLL, LinearLayout frontbg, ImageView frontcam,
      AppCompatImageView imageTriangle, ImageView ivQuestion, LinearLayout llRadioBtn,
      LoadingStateBinding loadingView, RobotoMediumTextView loginbutton, NestedScrollView nestedScroll,
      RadioButton rbNo, RadioButton rbYes, RelativeLayout relSerNo, RelativeLayout relSerialNumber,
      RelativeLayout relView, RadioGroup rgSerialNumber, Spinner spnDevices,
      AppCompatSpinner spnIssues, RelativeLayout submitBT, RobotoRegularTextView termsAndCond,
      LinearLayout termsLayout, TextInputLayout tilInvoiceDate, TextInputLayout tilInvoiceNumber,
      TextInputLayout tilRemarks, TextInputLayout tilSerialNumber, RobotoRegularTextView tvAmountNo,
      RobotoMediumTextView tvDevice, RobotoRegularTextView tvNoteDesc, RobotoRegularTextView tvTips,
      RobotoRegularTextView tvnoteDorvafen, RobotoRegularTextView uploadBack,
      RobotoRegularTextView uploadF, AppCompatImageView whatsup) {
    // The base constructor must run first; it keeps the root view and the binding component used
    // by later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIV = backIV;
    this.backLL = backLL;
    this.backbg = backbg;
    this.backcam = backcam;
    this.bottomLLParent = bottomLLParent;
    this.buttonLL = buttonLL;
    this.checkBox = checkBox;
    this.constraintToolTip = constraintToolTip;
    this.dvbackbg = dvbackbg;
    this.dvfrontbg = dvfrontbg;
    this.edInvoiceDate = edInvoiceDate;
    this.edInvoiceNumber = edInvoiceNumber;
    this.edRemarks = edRemarks;
    this.edSerialNumber = edSerialNumber;
    this.frontIV = frontIV;
    this.frontLL = frontLL;
    this.frontbg = frontbg;
    this.frontcam = frontcam;
    this.imageTriangle = imageTriangle;
    this.ivQuestion = ivQuestion;
    this.llRadioBtn = llRadioBtn;
    this.loadingView = loadingView;
    this.loginbutton = loginbutton;
    this.nestedScroll = nestedScroll;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.relSerNo = relSerNo;
    this.relSerialNumber = relSerialNumber;
    this.relView = relView;
    this.rgSerialNumber = rgSerialNumber;
    this.spnDevices = spnDevices;
    this.spnIssues = spnIssues;
    this.submitBT = submitBT;
    this.termsAndCond = termsAndCond;
    this.termsLayout = termsLayout;
    this.tilInvoiceDate = tilInvoiceDate;
    this.tilInvoiceNumber = tilInvoiceNumber;
    this.tilRemarks = tilRemarks;
    this.tilSerialNumber = tilSerialNumber;
    this.tvAmountNo = tvAmountNo;
    this.tvDevice = tvDevice;
    this.tvNoteDesc = tvNoteDesc;
    this.tvTips = tvTips;
    this.tvnoteDorvafen = tvnoteDorvafen;
    this.uploadBack = uploadBack;
    this.uploadF = uploadF;
    this.whatsup = whatsup;
  }

  /**
   * In RepairCreateLayoutBindingImpl this stores the value, sets dirty bit 0x2, notifies property
   * id 58 and requests a rebind. The views update when executeBindings runs, not during this call.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * root supplies layout parameters for the inflated view; attachToRoot decides whether that view
   * is also added to root as a child.
   */
  @NonNull
  public static RepairCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepairCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type; the component
    // may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.repair_create_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static RepairCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepairCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the no-parent overload above; the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.repair_create_layout, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one.
   */
  public static RepairCreateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairCreateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from repair_create_layout, because ViewDataBinding.bind
    // chooses the binding class by that layout id.
    return (RepairCreateLayoutBinding)ViewDataBinding.bind(component, view, R.layout.repair_create_layout);
  }
}
