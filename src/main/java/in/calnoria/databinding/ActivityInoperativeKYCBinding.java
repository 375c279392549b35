/*
 * Declares the typed view holder for R.layout.activity_inoperative_k_y_c. Each view with an id in
 * that layout is exposed as a public final field, assigned once in the constructor, with the same
 * widget type as in the layout, so callers reach it with no findViewById or cast. Static factories
 * inflate or bind the layout and cast the result to this type. The overloads without a component
 * forward to DataBindingUtil's default component; the deprecated ones take an explicit component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityInoperativeKYCBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, as are formRL and panRL. Only mainRL, fragmentContainer and
   * submitBT are RelativeLayouts, so go by the declared type, not the suffix.
   */
  @NonNull
  public final LinearLayout agentpicRL;

  @NonNull
  public final LinearLayout basLL;

  @NonNull
  public final ImageView basedraw;

  @NonNull
  public final LinearLayout basetext;

  @NonNull
  public final LinearLayout basicLL;

  @NonNull
  public final LinearLayout bindingLL;

  @NonNull
  public final LinearLayout bottomLLParent;

  @NonNull
  public final RobotoMediumTextView businessprceed2;

  @NonNull
  public final FrameLayout buttonFL;

  /**
   * An ImageView rather than a CompoundButton, so it holds no checked state of its own; any
   * checked state must be tracked and drawn by the caller.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final RobotoRegularTextView ensuretext;

  /**
   * The only plain TextView in this binding; every other text field uses RobotoMediumTextView or
   * RobotoRegularTextView.
   */
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout female2LL;

  @NonNull
  public final LinearLayout formLL;

  @NonNull
  public final LinearLayout formRL;

  @NonNull
  public final ImageView formfrontIV;

  @NonNull
  public final LinearLayout formfrontbg;

  @NonNull
  public final ImageView formfrontcam;

  @NonNull
  public final RobotoRegularTextView formuploadF;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final FrameLayout framelayoutLoader;

  @NonNull
  public final ImageView frontIV;

  @NonNull
  public final ImageView frontpancam;

  @NonNull
  public final ImageView idarrow;

  @NonNull
  public final LinearLayout idbuttonLL;

  @NonNull
  public final RobotoMediumTextView idbuttonTV;

  @NonNull
  public final ImageView iddraw;

  /**
   * ivClose, ivClse and ivlose are three separate ImageViews. A listener or visibility change on
   * one does not affect the other two.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClse;

  @NonNull
  public final ImageView ivlose;

  @NonNull
  public final RobotoMediumTextView loginbutton;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final RobotoRegularTextView namephone;

  @NonNull
  public final FrameLayout otherFL;

  @NonNull
  public final FrameLayout panFL;

  @NonNull
  public final ImageView panIV;

  @NonNull
  public final LinearLayout panLL;

  @NonNull
  public final LinearLayout panRL;

  @NonNull
  public final LinearLayout panbg;

  @NonNull
  public final ImageView pandraw;

  /**
   * The only editable text field here. TextInputEditText.getText() is annotated nullable, so check
   * its result before calling toString().
   */
  @NonNull
  public final TextInputEditText paned;

  @NonNull
  public final LinearLayout pfrontbg;

  @NonNull
  public final ImageView pfrontcam;

  @NonNull
  public final FrameLayout poaFL;

  @NonNull
  public final ImageView poaarrow;

  @NonNull
  public final LinearLayout poaboxLL;

  @NonNull
  public final ImageView poadraw;

  @NonNull
  public final FrameLayout poiFL;

  @NonNull
  public final LinearLayout poiboxLL;

  @NonNull
  public final RobotoMediumTextView proffTV;

  /**
   * progress and progressBar are two distinct ProgressBar views, so showing or hiding one leaves
   * the other unchanged.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout proofLL;

  @NonNull
  public final RobotoRegularTextView pupload;

  @NonNull
  public final LinearLayout qualiboxLL;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView sharrow;

  /**
   * A RelativeLayout rather than a Button; it responds to taps only through a click listener set
   * on it.
   */
  @NonNull
  public final RelativeLayout submitBT;

  @NonNull
  public final RobotoRegularTextView termsAndCond;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextInputLayout tilEd;

  @NonNull
  public final RobotoRegularTextView uploadPan;

  @NonNull
  public final ImageView viddraw;

  @NonNull
  public final ImageView viddraw2;

  @NonNull
  public final FrameLayout videoFL;

  @NonNull
  public final LinearLayout videoLL;

  @NonNull
  public final RobotoMediumTextView videoTV;

  @NonNull
  public final ImageView videoarrow;

  @NonNull
  public final LinearLayout videoboxLL;

  @NonNull
  public final LinearLayout videoboxLL2;

  @NonNull
  public final RobotoMediumTextView videoproceed;

  @NonNull
  public final LinearLayout vidfemaleLL;

  @NonNull
  public final LinearLayout vidmaleLL;

  /**
   * Distinct from videoboxLL2; the two names differ by one letter but hold separate views.
   */
  @NonNull
  public final LinearLayout vidoboxLL2;

  /**
   * The arguments are positional, and each is stored in the field of the same name. Many share a
   * type, such as LinearLayout or ImageView, so passing them out of order still compiles but
   * silently gives a field the wrong view. Any caller must keep this exact order.
   */
  public ActivityInoperativeKYCBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agentpicRL, LinearLayout basLL, ImageView basedraw,
      LinearLayout basetext, LinearLayout basicLL, LinearLayout bindingLL,
      LinearLayout bottomLLParent, RobotoMediumTextView businessprceed2, FrameLayout buttonFL,
      ImageView checkBox, RobotoRegularTextView ensuretext, TextView errorMsg,
      LinearLayout female2LL, LinearLayout formLL, LinearLayout formRL, ImageView formfrontIV,
      LinearLayout formfrontbg, ImageView formfrontcam, RobotoRegularTextView formuploadF,
      RelativeLayout fragmentContainer, FrameLayout framelayoutLoader, ImageView frontIV,
      ImageView frontpancam, ImageView idarrow, LinearLayout idbuttonLL,
      RobotoMediumTextView idbuttonTV, ImageView iddraw, ImageView ivClose, ImageView ivClse,
      ImageView ivlose, RobotoMediumTextView loginbutton, LinearLayout mainLL,
      RelativeLayout mainRL, RobotoRegularTextView namephone, FrameLayout otherFL,
      FrameLayout panFL, ImageView panIV, LinearLayout panLL, LinearLayout panRL,
      LinearLayout panbg, ImageView pandraw, TextInputEditText paned, LinearLayout pfrontbg,
      ImageView pfrontcam, FrameLayout poaFL, ImageView poaarrow, LinearLayout poaboxLL,
      ImageView poadraw, FrameLayout poiFL, LinearLayout poiboxLL,
      RobotoMediumTextView proffTV, ProgressBar progress, ProgressBar progressBar,
      LinearLayout proofLL, RobotoRegularTextView pupload, LinearLayout qualiboxLL,
      NestedScrollView scroll, ImageView sharrow, RelativeLayout submitBT,
      RobotoRegularTextView termsAndCond, LinearLayout termsLayout, TextInputLayout tilEd,
      RobotoRegularTextView uploadPan, ImageView viddraw, ImageView viddraw2, FrameLayout videoFL,
      LinearLayout videoLL, RobotoMediumTextView videoTV, ImageView videoarrow,
      LinearLayout videoboxLL, LinearLayout videoboxLL2, RobotoMediumTextView videoproceed,
      LinearLayout vidfemaleLL, LinearLayout vidmaleLL, LinearLayout vidoboxLL2) {
    // The local field count is passed straight to the base class, which uses it to size its
    // observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentpicRL = agentpicRL;
    this.basLL = basLL;
    this.basedraw = basedraw;
    this.basetext = basetext;
    this.basicLL = basicLL;
    this.bindingLL = bindingLL;
    this.bottomLLParent = bottomLLParent;
    this.businessprceed2 = businessprceed2;
    this.buttonFL = buttonFL;
    this.checkBox = checkBox;
    this.ensuretext = ensuretext;
    this.errorMsg = errorMsg;
    this.female2LL = female2LL;
    this.formLL = formLL;
    this.formRL = formRL;
    this.formfrontIV = formfrontIV;
    this.formfrontbg = formfrontbg;
    this.formfrontcam = formfrontcam;
    this.formuploadF = formuploadF;
    this.fragmentContainer = fragmentContainer;
    this.framelayoutLoader = framelayoutLoader;
    this.frontIV = frontIV;
    this.frontpancam = frontpancam;
    this.idarrow = idarrow;
    this.idbuttonLL = idbuttonLL;
    this.idbuttonTV = idbuttonTV;
    this.iddraw = iddraw;
    this.ivClose = ivClose;
    this.ivClse = ivClse;
    this.ivlose = ivlose;
    this.loginbutton = loginbutton;
    this.mainLL = mainLL;
    this.mainRL = mainRL;
    this.namephone = namephone;
    this.otherFL = otherFL;
    this.panFL = panFL;
    this.panIV = panIV;
    this.panLL = panLL;
    this.panRL = panRL;
    this.panbg = panbg;
    this.pandraw = pandraw;
    this.paned = paned;
    this.pfrontbg = pfrontbg;
    this.pfrontcam = pfrontcam;
    this.poaFL = poaFL;
    this.poaarrow = poaarrow;
    this.poaboxLL = poaboxLL;
    this.poadraw = poadraw;
    this.poiFL = poiFL;
    this.poiboxLL = poiboxLL;
    this.proffTV = proffTV;
    this.progress = progress;
    this.progressBar = progressBar;
    this.proofLL = proofLL;
    this.pupload = pupload;
    this.qualiboxLL = qualiboxLL;
    this.scroll = scroll;
    this.sharrow = sharrow;
    this.submitBT = submitBT;
    this.termsAndCond = termsAndCond;
    this.termsLayout = termsLayout;
    this.tilEd = tilEd;
    this.uploadPan = uploadPan;
    this.viddraw = viddraw;
    this.viddraw2 = viddraw2;
    this.videoFL = videoFL;
    this.videoLL = videoLL;
    this.videoTV = videoTV;
    this.videoarrow = videoarrow;
    this.videoboxLL = videoboxLL;
    this.videoboxLL2 = videoboxLL2;
    this.videoproceed = videoproceed;
    this.vidfemaleLL = vidfemaleLL;
    this.vidmaleLL = vidmaleLL;
    this.vidoboxLL2 = vidoboxLL2;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityInoperativeKYCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInoperativeKYCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. With attachToRoot true,
    // the inflated tree is added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInoperativeKYCBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout's resource id and casts it to this
    // type.
    return (ActivityInoperativeKYCBinding)bind(component, view, R.layout.activity_inoperative_k_y_c);
  }

  @Deprecated
  @NonNull
  public static ActivityInoperativeKYCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and creates its binding in one step, under the given
    // component.
    return (ActivityInoperativeKYCBinding)inflateInternal(inflater, R.layout.activity_inoperative_k_y_c, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInoperativeKYCBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The tree is built with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInoperativeKYCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout params written on the XML root are not
    // applied until the caller adds the view to a parent.
    return (ActivityInoperativeKYCBinding)inflateInternal(inflater, R.layout.activity_inoperative_k_y_c, null, false, component);
  }
}
