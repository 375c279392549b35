/*
 * Declares the typed view handles for the fragment_poa_manual layout and the static ways to obtain
 * them. inflate builds that layout and returns its binding, and bind wraps a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the work. FragmentPoaManualBindingImpl finds each view and hands
 * it to the constructor, which stores it in a public final field, so callers read views as fields
 * instead of looking them up by id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Abstract because the rebind logic (executeBindings, setVariable and the dirty flags) lives in
 * FragmentPoaManualBindingImpl.
 */
public abstract class FragmentPoaManualBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned. Its name follows the
   * view id it came from, for example otpView for R.id.otp_view.
   */
  @NonNull
  public final LinearLayout LinerUpper;

  @NonNull
  public final LinearLayout adhraview;

  @NonNull
  public final FrameLayout backFL;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RobotoMediumTextView cardtitle;

  @NonNull
  public final LinearLayout docLL;

  @NonNull
  public final RobotoRegularTextView docname;

  @NonNull
  public final RobotoRegularTextView docnu;

  @NonNull
  public final EditText edPincode;

  @NonNull
  public final EditText edaddress;

  @NonNull
  public final RobotoRegularTextView eddobexp;

  @NonNull
  public final EditText eddocnum;

  @NonNull
  public final EditText edexp;

  @NonNull
  public final LinearLayout expLL;

  @NonNull
  public final FrameLayout fronFL;

  @NonNull
  public final ImageView frontIMage;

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
  public final LinearLayout llPincode;

  @NonNull
  public final EditText nameonDoc;

  /**
   * Uses the custom OtpView type, so the matching view in the layout must be of that class, or the
   * cast in the implementation fails.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final RobotoMediumTextView proceed;

  @NonNull
  public final LinearLayout proceedLL;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final LinearLayout scanagainbottom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView selectImps;

  @NonNull
  public final ImageView selectmps;

  @NonNull
  public final RobotoMediumTextView tittle;

  /**
   * The view parameters follow the same order as the fields. FragmentPoaManualBindingImpl fills
   * each one from the slot its id was mapped to, so adding a view means adding a field, a
   * parameter here and an argument there in matching positions. _localFieldCount tells the base
   * class how many observable fields to track, and the implementation passes 0.
   */
  public FragmentPoaManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LinerUpper, LinearLayout adhraview, FrameLayout backFL, ImageView backImage,
      RobotoMediumTextView cardtitle, LinearLayout docLL, RobotoRegularTextView docname,
      RobotoRegularTextView docnu, EditText edPincode, EditText edaddress,
      RobotoRegularTextView eddobexp, EditText eddocnum, EditText edexp, LinearLayout expLL,
      FrameLayout fronFL, ImageView frontIMage, RobotoRegularTextView impButton,
      RelativeLayout impsBackground, RobotoRegularTextView impsButton, RelativeLayout impsackground,
      ImageView ivCloseB, LinearLayout llPincode, EditText nameonDoc, OtpView otpView,
      RobotoMediumTextView proceed, LinearLayout proceedLL, RelativeLayout relUpper,
      LinearLayout scanagainbottom, NestedScrollView scrollView, ImageView selectImps,
      ImageView selectmps, RobotoMediumTextView tittle) {
    // The base class must be set up first. It keeps the root view and component before the
    // subclass reads or tags them.
    super(_bindingComponent, _root, _localFieldCount);
    this.LinerUpper = LinerUpper;
    this.adhraview = adhraview;
    this.backFL = backFL;
    this.backImage = backImage;
    this.cardtitle = cardtitle;
    this.docLL = docLL;
    this.docname = docname;
    this.docnu = docnu;
    this.edPincode = edPincode;
    this.edaddress = edaddress;
    this.eddobexp = eddobexp;
    this.eddocnum = eddocnum;
    this.edexp = edexp;
    this.expLL = expLL;
    this.fronFL = fronFL;
    this.frontIMage = frontIMage;
    this.impButton = impButton;
    this.impsBackground = impsBackground;
    this.impsButton = impsButton;
    this.impsackground = impsackground;
    this.ivCloseB = ivCloseB;
    this.llPincode = llPincode;
    this.nameonDoc = nameonDoc;
    this.otpView = otpView;
    this.proceed = proceed;
    this.proceedLL = proceedLL;
    this.relUpper = relUpper;
    this.scanagainbottom = scanagainbottom;
    this.scrollView = scrollView;
    this.selectImps = selectImps;
    this.selectmps = selectmps;
    this.tittle = tittle;
  }

  /**
   * Inflates without a parent and without attaching, using the default component, which stays null
   * unless one was set through DataBindingUtil.
   */
  @NonNull
  public static FragmentPoaManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, and the caller adds the view later.
   */
  @NonNull
  public static FragmentPoaManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads go through inflateInternal with R.layout.fragment_poa_manual,
   * so the returned binding always belongs to this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentPoaManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_poa_manual, null, false, component);
  }

  /**
   * Does the actual work for the three-argument overload. root may be null, in which case
   * attachToRoot has no parent to attach to.
   */
  @NonNull
  @Deprecated
  public static FragmentPoaManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_poa_manual, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_poa_manual, because the lookup
   * below is keyed to that layout id.
   */
  public static FragmentPoaManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a general ViewDataBinding, so the result is cast to this type.
   */
  @Deprecated
  public static FragmentPoaManualBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPoaManualBinding)bind(component, view, R.layout.fragment_poa_manual);
  }
}
