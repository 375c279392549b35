/*
 * Exposes the views of the fragment_bankreview layout as public fields and provides static inflate
 * and bind factories for it. The layout holds text inputs, radio buttons, image views, and text
 * labels, each reachable through a field, so callers never search the tree themselves. A call
 * either inflates the layout anew or attaches to an inflated tree, and ViewDataBinding then builds
 * the concrete subclass and fills the fields. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are deprecated.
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
 * Abstract type that callers hold; FragmentBankreviewBindingImpl supplies the lookup of each view
 * into these fields.
 */
public abstract class FragmentBankreviewBinding extends ViewDataBinding {
  /**
   * Each field below is a non-null reference to the view with the matching id in
   * fragment_bankreview, fixed once at construction.
   */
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

  /**
   * The EditText fields are live views, so reading their text returns what the user has typed at
   * that moment; the binding keeps no copy.
   */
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

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout nameLL;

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
  public final RobotoMediumTextView tittle;

  @NonNull
  public final RobotoRegularTextView uploadF;

  /**
   * Arguments arrive in field order, not in layout order; the subclass must pass the correct view
   * for each parameter, because a swapped pair of same-typed views, such as two EditTexts, would
   * compile and silently bind the wrong input.
   */
  public FragmentBankreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView FrontIV, LinearLayout LinerUpper, LinearLayout accdetail, ImageView bankIV,
      ImageView banklogo, RobotoMediumTextView bankname, RobotoMediumTextView changebank,
      EditText edacno, EditText edgst, EditText edifsc, EditText edname, LinearLayout frontbg,
      ImageView frontcam, LinearLayout gstLL, ImageView ivCloseB, LinearLayout nameLL,
      LinearLayout poaFront, RobotoMediumTextView proceed, LinearLayout proceedLL,
      RadioGroup radiGrp, RadioButton rdcurrent, RelativeLayout relUpper, RadioButton savRd,
      RobotoMediumTextView scagainTV, NestedScrollView scrollView, RobotoMediumTextView tittle,
      RobotoRegularTextView uploadF) {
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
    this.ivCloseB = ivCloseB;
    this.nameLL = nameLL;
    this.poaFront = poaFront;
    this.proceed = proceed;
    this.proceedLL = proceedLL;
    this.radiGrp = radiGrp;
    this.rdcurrent = rdcurrent;
    this.relUpper = relUpper;
    this.savRd = savRd;
    this.scagainTV = scagainTV;
    this.scrollView = scrollView;
    this.tittle = tittle;
    this.uploadF = uploadF;
  }

  /**
   * attachToRoot true adds the inflated tree to root right away; false uses root only for layout
   * params and leaves adding the view to the caller.
   */
  @NonNull
  public static FragmentBankreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_bankreview through the library, which builds the concrete binding
   * with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentBankreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankreviewBinding>inflateInternal(inflater, R.layout.fragment_bankreview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container-derived layout params.
   */
  @NonNull
  public static FragmentBankreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankreviewBinding>inflateInternal(inflater, R.layout.fragment_bankreview, null, false, component);
  }

  /**
   * view must come from fragment_bankreview, since the library looks it up under that layout id.
   */
  @NonNull
  public static FragmentBankreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBankreviewBinding)bind(component, view, R.layout.fragment_bankreview);
  }
}
