/*
 * Holds final references to the views of the fragment_bank_manual layout: name, account number,
 * IFSC and GST inputs, a pair of radio buttons, bank header views, a front-image upload area and a
 * proceed button. The constructor fills these references once. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_bank_manual. They use DataBindingUtil.getDefaultComponent() whenever no
 * component is passed in, and cast the result to this type.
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

public abstract class FragmentBankManualBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinerUpper;

  @NonNull
  public final ImageView FrontIV;

  @NonNull
  public final LinearLayout accdetail;

  @NonNull
  public final ImageView banklogo;

  @NonNull
  public final RadioButton curRd;

  @NonNull
  public final EditText edacno;

  @NonNull
  public final EditText edgstNumber;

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
  public final LinearLayout poaFront;

  @NonNull
  public final LinearLayout proceedLL;

  @NonNull
  public final RadioGroup radiGrp;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final RadioButton savRd;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RobotoRegularTextView uploadF;

  @NonNull
  public final RobotoMediumTextView bankname;

  @NonNull
  public final RobotoMediumTextView changebank;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final RobotoMediumTextView tittle;

  /**
   * The parameters are in a different order from the field declarations. Callers pass views by
   * position, so a subclass must supply them in exactly this parameter order, or views of the same
   * type could end up in the wrong fields.
   */
  public FragmentBankManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView FrontIV, LinearLayout LinerUpper, LinearLayout accdetail, ImageView banklogo,
      RobotoMediumTextView bankname, RobotoMediumTextView changebank, RadioButton curRd,
      EditText edacno, EditText edgstNumber, EditText edifsc, EditText edname,
      LinearLayout frontbg, ImageView frontcam, LinearLayout gstLL, ImageView ivCloseB,
      LinearLayout poaFront, RobotoMediumTextView proceed, LinearLayout proceedLL,
      RadioGroup radiGrp, RelativeLayout relUpper, RadioButton savRd, NestedScrollView scrollView,
      RobotoMediumTextView tittle, RobotoRegularTextView uploadF) {
    // _localFieldCount is handed to ViewDataBinding as the number of observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.FrontIV = FrontIV;
    this.LinerUpper = LinerUpper;
    this.accdetail = accdetail;
    this.banklogo = banklogo;
    this.bankname = bankname;
    this.changebank = changebank;
    this.curRd = curRd;
    this.edacno = edacno;
    this.edgstNumber = edgstNumber;
    this.edifsc = edifsc;
    this.edname = edname;
    this.frontbg = frontbg;
    this.frontcam = frontcam;
    this.gstLL = gstLL;
    this.ivCloseB = ivCloseB;
    this.poaFront = poaFront;
    this.proceed = proceed;
    this.proceedLL = proceedLL;
    this.radiGrp = radiGrp;
    this.relUpper = relUpper;
    this.savRd = savRd;
    this.scrollView = scrollView;
    this.tittle = tittle;
    this.uploadF = uploadF;
  }

  @NonNull
  public static FragmentBankManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates in two steps: it picks up the default component, then reaches the overload with no
    // parent that does not attach.
    return FragmentBankManualBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBankManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules. root supplies layout parameters, and attachToRoot decides
    // whether the inflated view is also added to it.
    return FragmentBankManualBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id is given in just
    // these two places.
    return (FragmentBankManualBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_manual, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBankManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no parent-derived layout
    // parameters.
    return (FragmentBankManualBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_manual, null, false, component);
  }

  public static FragmentBankManualBinding bind(@NonNull View view) {
    // Binds a view that was already inflated instead of inflating a new one, and uses the default
    // component.
    return FragmentBankManualBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate methods, so the binding class that is looked up
    // matches fragment_bank_manual.
    return (FragmentBankManualBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bank_manual);
  }
}
