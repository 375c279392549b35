/*
 * Holds final references to the views of the fragment_poa_automanual layout, among them text
 * inputs, radio buttons and a radio group, image frames, an OtpView, labels and layout containers,
 * and offers static inflate and bind factories for that layout. No bindable variables are
 * declared, so all behaviour comes from callers reading and writing these fields after inflation.
 * Every factory resolves to inflateInternal or bind with the same layout id, and the library picks
 * the concrete subclass from that id; its constructor supplies each view.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import spice.mudra.utils.pinview.OtpView;

public abstract class FragmentPoaAutomanualBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinerUpper;

  @NonNull
  public final LinearLayout adhraview;

  @NonNull
  public final FrameLayout backFL;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RobotoRegularTextView docnu;

  /**
   * Plain EditText; no two-way binding is declared here, so callers read and set its text
   * themselves.
   */
  @NonNull
  public final EditText edaddress;

  @NonNull
  public final RobotoRegularTextView eddobexp;

  @NonNull
  public final EditText edexp;

  @NonNull
  public final RobotoRegularTextView editdetails;

  @NonNull
  public final EditText edname;

  @NonNull
  public final LinearLayout expLL;

  @NonNull
  public final FrameLayout fronFL;

  @NonNull
  public final ImageView frontIMage;

  @NonNull
  public final LinearLayout genderLL;

  @NonNull
  public final RobotoRegularTextView impButton;

  @NonNull
  public final RelativeLayout impsBackground;

  @NonNull
  public final RobotoRegularTextView impsButton;

  @NonNull
  public final RelativeLayout impsackground;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout nameLL;

  /**
   * OtpView comes from the app's pinview package; this binding only holds the reference and adds
   * no behaviour to it.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final LinearLayout proceedLL;

  @NonNull
  public final RadioButton rdf;

  /**
   * Held apart from rdf and rdm; this binding does not connect the group to the buttons, so any
   * grouping comes from the layout itself.
   */
  @NonNull
  public final RadioGroup rdgrup;

  @NonNull
  public final RadioButton rdm;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final RobotoMediumTextView scanagain;

  @NonNull
  public final LinearLayout scanagainbottom;

  @NonNull
  public final RobotoMediumTextView scanfillyour;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView selectImps;

  @NonNull
  public final ImageView selectmps;

  @NonNull
  public final RobotoMediumTextView tittle;

  /**
   * Parameters follow the field order, alphabetical with the capitalised LinerUpper first; many
   * share a type, such as three EditText and several ImageView and LinearLayout, so passing two of
   * them in swapped positions would still compile but bind the wrong view.
   */
  public FragmentPoaAutomanualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LinerUpper, LinearLayout adhraview, FrameLayout backFL,
      ImageView backImage, RobotoRegularTextView docnu, EditText edaddress,
      RobotoRegularTextView eddobexp, EditText edexp, RobotoRegularTextView editdetails,
      EditText edname, LinearLayout expLL, FrameLayout fronFL, ImageView frontIMage,
      LinearLayout genderLL, RobotoRegularTextView impButton, RelativeLayout impsBackground,
      RobotoRegularTextView impsButton, RelativeLayout impsackground, ImageView ivCloseB,
      LinearLayout nameLL, OtpView otpView, RobotoMediumTextView proceed, LinearLayout proceedLL,
      RadioButton rdf, RadioGroup rdgrup, RadioButton rdm, RelativeLayout relUpper,
      RobotoMediumTextView scanagain, LinearLayout scanagainbottom,
      RobotoMediumTextView scanfillyour, NestedScrollView scrollView, ImageView selectImps,
      ImageView selectmps, RobotoMediumTextView tittle) {
    // _localFieldCount is passed to the library, which uses it for tracking observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.LinerUpper = LinerUpper;
    this.adhraview = adhraview;
    this.backFL = backFL;
    this.backImage = backImage;
    this.docnu = docnu;
    this.edaddress = edaddress;
    this.eddobexp = eddobexp;
    this.edexp = edexp;
    this.editdetails = editdetails;
    this.edname = edname;
    this.expLL = expLL;
    this.fronFL = fronFL;
    this.frontIMage = frontIMage;
    this.genderLL = genderLL;
    this.impButton = impButton;
    this.impsBackground = impsBackground;
    this.impsButton = impsButton;
    this.impsackground = impsackground;
    this.ivCloseB = ivCloseB;
    this.nameLL = nameLL;
    this.otpView = otpView;
    this.proceed = proceed;
    this.proceedLL = proceedLL;
    this.rdf = rdf;
    this.rdgrup = rdgrup;
    this.rdm = rdm;
    this.relUpper = relUpper;
    this.scanagain = scanagain;
    this.scanagainbottom = scanagainbottom;
    this.scanfillyour = scanfillyour;
    this.scrollView = scrollView;
    this.selectImps = selectImps;
    this.selectmps = selectmps;
    this.tittle = tittle;
  }

  @NonNull
  public static FragmentPoaAutomanualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPoaAutomanualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoaAutomanualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what selects the concrete binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_poa_automanual, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPoaAutomanualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_poa_automanual, null, false, component);
  }

  public static FragmentPoaAutomanualBinding bind(@NonNull View view) {
    // For a view already inflated elsewhere, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPoaAutomanualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from fragment_poa_automanual.
    return (FragmentPoaAutomanualBinding)bind(component, view, R.layout.fragment_poa_automanual);
  }
}
