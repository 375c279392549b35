/*
 * Holds direct references to the views of the acc_details layout: text inputs, two radio options
 * with their titles and descriptions, note texts, an action button, and a bank logo and name. It
 * also holds toolbar, which is itself a binding for an included layout rather than a View. The
 * constructor only stores the references it is given; AccDetailsBindingImpl finds them in the
 * inflated tree. Instances come from the inflate overloads, all ending in
 * ViewDataBinding.inflateInternal with R.layout.acc_details, or from bind on a view already
 * inflated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AccDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText accName;

  @NonNull
  public final TextInputEditText accNo;

  @NonNull
  public final LinearLayout accdetail;

  @NonNull
  public final ImageView banklogo;

  @NonNull
  public final RobotoMediumTextView bankname;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RobotoMediumTextView changebank;

  @NonNull
  public final RobotoRegularTextView descone;

  @NonNull
  public final RobotoRegularTextView desctwo;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextInputEditText ifsc;

  @NonNull
  public final LinearLayout mainLL;

  /**
   * Root view of the layout; AccDetailsBindingImpl fills it from slot 0 and clears its tag.
   */
  @NonNull
  public final RelativeLayout mainframe;

  @NonNull
  public final TextInputLayout nameTextLayout;

  @NonNull
  public final LinearLayout note;

  @NonNull
  public final RobotoRegularTextView note1;

  @NonNull
  public final RobotoRegularTextView note2;

  @NonNull
  public final LinearLayout notelayout;

  @NonNull
  public final LinearLayout primaryacc;

  @NonNull
  public final LinearLayout radioLL;

  @NonNull
  public final RadioButton radioone;

  @NonNull
  public final RadioButton radiotwo;

  @NonNull
  public final LinearLayout radioviewone;

  @NonNull
  public final LinearLayout radioviewtwo;

  @NonNull
  public final RobotoRegularTextView tittleone;

  @NonNull
  public final RobotoRegularTextView tittletwo;

  /**
   * A nested binding, not a View, so the toolbar's views are reached through its own fields.
   * AccDetailsBindingImpl forwards invalidation, pending checks, the lifecycle owner and
   * executeBindings to it.
   */
  @NonNull
  public final CspToolbarBinding toolbar;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and AccDetailsBindingImpl
   * passes 1 for the toolbar binding. Arguments are stored as given, so their order must match
   * this parameter list exactly: several share a type, and a swap would still compile.
   */
  public AccDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText accName, TextInputEditText accNo, LinearLayout accdetail,
      ImageView banklogo, RobotoMediumTextView bankname, AppCompatButton button,
      RobotoMediumTextView changebank, RobotoRegularTextView descone, RobotoRegularTextView desctwo,
      LinearLayout detailsLayout, TextInputEditText ifsc, LinearLayout mainLL,
      RelativeLayout mainframe, TextInputLayout nameTextLayout, LinearLayout note,
      RobotoRegularTextView note1, RobotoRegularTextView note2, LinearLayout notelayout,
      LinearLayout primaryacc, LinearLayout radioLL, RadioButton radioone, RadioButton radiotwo,
      LinearLayout radioviewone, LinearLayout radioviewtwo, RobotoRegularTextView tittleone,
      RobotoRegularTextView tittletwo, CspToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accName = accName;
    this.accNo = accNo;
    this.accdetail = accdetail;
    this.banklogo = banklogo;
    this.bankname = bankname;
    this.button = button;
    this.changebank = changebank;
    this.descone = descone;
    this.desctwo = desctwo;
    this.detailsLayout = detailsLayout;
    this.ifsc = ifsc;
    this.mainLL = mainLL;
    this.mainframe = mainframe;
    this.nameTextLayout = nameTextLayout;
    this.note = note;
    this.note1 = note1;
    this.note2 = note2;
    this.notelayout = notelayout;
    this.primaryacc = primaryacc;
    this.radioLL = radioLL;
    this.radioone = radioone;
    this.radiotwo = radiotwo;
    this.radioviewone = radioviewone;
    this.radioviewtwo = radioviewtwo;
    this.tittleone = tittleone;
    this.tittletwo = tittletwo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AccDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is detached and gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.acc_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AccDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root, if non-null, also supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.acc_details, root, attachToRoot, component);
  }

  @NonNull
  public static AccDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from acc_details, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to an AccDetailsBinding; a view from another
    // layout would not give this type.
    return (AccDetailsBinding)ViewDataBinding.bind(component, view, R.layout.acc_details);
  }
}
