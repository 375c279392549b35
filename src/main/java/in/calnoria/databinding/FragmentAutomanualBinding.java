/*
 * Declares, as an abstract binding, one final, non-null view reference for each view with an id in
 * the fragment_automanual layout, plus static factories that inflate or bind that layout. Each
 * factory that takes no component delegates to a deprecated overload, passing the default
 * component from DataBindingUtil. Those overloads call ViewDataBinding, which produces the
 * concrete binding, and that binding's constructor fills every field exactly once through the
 * constructor here. Callers reach the views only through these fields, so the fields must match
 * the view ids in the layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Exactly one subclass, FragmentAutomanualBindingImpl, supplies the views. It maps slots 1 to 29
 * to these fields, with the root RelativeLayout held in slot 0.
 */
public abstract class FragmentAutomanualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView FrontIV;

  @NonNull
  public final LinearLayout LinerUpper;

  @NonNull
  public final LinearLayout accdetail;

  @NonNull
  public final ImageView bankIV;

  @NonNull
  public final ImageView banklogo;

  @NonNull
  public final RobotoMediumTextView bankname;

  @NonNull
  public final RobotoMediumTextView changebank;

  @NonNull
  public final EditText edacno;

  @NonNull
  public final EditText edgst;

  @NonNull
  public final EditText edifsc;

  @NonNull
  public final EditText edname;

  @NonNull
  public final LinearLayout frontbg;

  @NonNull
  public final ImageView frontcam;

  @NonNull
  public final LinearLayout gstLL;

  /**
   * This field is typed RelativeLayout, while its sibling containers are LinearLayouts. The cast
   * in the concrete constructor must match the type used in the layout.
   */
  @NonNull
  public final RelativeLayout imgbackFL;

  @NonNull
  public final RobotoRegularTextView impsButton;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout poaFront;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final LinearLayout proceedLL;

  @NonNull
  public final RadioGroup radiGrp;

  @NonNull
  public final RadioButton rdcurrent;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final RadioButton savRd;

  @NonNull
  public final RobotoMediumTextView scagainTV;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView selectImps;

  @NonNull
  public final RobotoMediumTextView tittle;

  /**
   * The layout id is upload_f, while the field is named uploadF.
   */
  @NonNull
  public final RobotoRegularTextView uploadF;

  /**
   * The parameter order is the contract with the concrete constructor, which casts each slot to
   * the type at the same position. Reordering the parameters here without changing those casts
   * would assign the wrong views or fail the casts. The concrete binding passes 0 for
   * _localFieldCount because it observes nothing.
   */
  public FragmentAutomanualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView FrontIV, LinearLayout LinerUpper, LinearLayout accdetail, ImageView bankIV,
      ImageView banklogo, RobotoMediumTextView bankname, RobotoMediumTextView changebank,
      EditText edacno, EditText edgst, EditText edifsc, EditText edname, LinearLayout frontbg,
      ImageView frontcam, LinearLayout gstLL, RelativeLayout imgbackFL,
      RobotoRegularTextView impsButton, ImageView ivCloseB, LinearLayout poaFront,
      RobotoMediumTextView proceed, LinearLayout proceedLL, RadioGroup radiGrp,
      RadioButton rdcurrent, RelativeLayout relUpper, RadioButton savRd,
      RobotoMediumTextView scagainTV, NestedScrollView scrollView, ImageView selectImps,
      RobotoMediumTextView tittle, RobotoRegularTextView uploadF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FrontIV = FrontIV;
    this.LinerUpper = LinerUpper;
    this.accdetail = accdetail;
    this.bankIV = bankIV;
    this.banklogo = banklogo;
    this.bankname = bankname;
    this.changebank = changebank;
    this.edacno = edacno;
    this.edgst = edgst;
    this.edifsc = edifsc;
    this.edname = edname;
    this.frontbg = frontbg;
    this.frontcam = frontcam;
    this.gstLL = gstLL;
    this.imgbackFL = imgbackFL;
    this.impsButton = impsButton;
    this.ivCloseB = ivCloseB;
    this.poaFront = poaFront;
    this.proceed = proceed;
    this.proceedLL = proceedLL;
    this.radiGrp = radiGrp;
    this.rdcurrent = rdcurrent;
    this.relUpper = relUpper;
    this.savRd = savRd;
    this.scagainTV = scagainTV;
    this.scrollView = scrollView;
    this.selectImps = selectImps;
    this.tittle = tittle;
    this.uploadF = uploadF;
  }

  @NonNull
  public static FragmentAutomanualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutomanualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutomanualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_automanual, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAutomanualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false is used here, matching the single-argument overload.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_automanual, null, false, component);
  }

  public static FragmentAutomanualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutomanualBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_automanual hierarchy, since the layout id is passed
    // explicitly and the result is cast to this type.
    return (FragmentAutomanualBinding)ViewDataBinding.bind(component, view, R.layout.fragment_automanual);
  }
}
