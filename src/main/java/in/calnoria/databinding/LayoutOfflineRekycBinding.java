/*
 * Holds typed references to the views of layout_offline_rekyc and offers static factories that
 * inflate that layout or bind a tree already built from it. Callers use inflate when the views
 * don't exist yet and bind when they do. Both paths go through ViewDataBinding, which returns the
 * concrete subclass whose constructor fills the final fields. Each shorter overload only adds
 * DataBindingUtil's default component and forwards to a longer one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The fields are final and set once in the constructor, so a binding keeps the same view objects
 * for its whole life.
 */
public abstract class LayoutOfflineRekycBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnDoKyc;

  @NonNull
  public final AppCompatButton btnEnglish;

  @NonNull
  public final AppCompatButton btnHindi;

  @NonNull
  public final RobotoMediumTextView btnSkip;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final RelativeLayout relViewBtm;

  @NonNull
  public final RobotoRegularTextView tvDesc;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final RobotoMediumTextView tvLeftDays;

  @NonNull
  public final RobotoBoldTextView tvNote;

  @NonNull
  public final RobotoRegularTextView tvStep1;

  @NonNull
  public final RobotoRegularTextView tvStep2;

  @NonNull
  public final RobotoRegularTextView tvStep3;

  @NonNull
  public final RobotoRegularTextView tvStep4;

  @NonNull
  public final RobotoRegularTextView tvStep5;

  @NonNull
  public final View vc;

  /**
   * Takes the views in a fixed order that subclasses must match exactly: several parameters share
   * a type, so a swapped pair would still compile but point at the wrong views.
   */
  public LayoutOfflineRekycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnDoKyc, AppCompatButton btnEnglish, AppCompatButton btnHindi,
      RobotoMediumTextView btnSkip, ImageView img, LinearLayout layTop, RelativeLayout relViewBtm,
      RobotoRegularTextView tvDesc, RobotoBoldTextView tvHeading, RobotoMediumTextView tvLeftDays,
      RobotoBoldTextView tvNote, RobotoRegularTextView tvStep1, RobotoRegularTextView tvStep2,
      RobotoRegularTextView tvStep3, RobotoRegularTextView tvStep4, RobotoRegularTextView tvStep5,
      View vc) {
    // _localFieldCount is how many observable fields the subclass tracks; a binding without
    // variables passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoKyc = btnDoKyc;
    this.btnEnglish = btnEnglish;
    this.btnHindi = btnHindi;
    this.btnSkip = btnSkip;
    this.img = img;
    this.layTop = layTop;
    this.relViewBtm = relViewBtm;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvLeftDays = tvLeftDays;
    this.tvNote = tvNote;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
    this.vc = vc;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with
   * attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static LayoutOfflineRekycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static LayoutOfflineRekycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfflineRekycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end here with the layout's resource id, which decides the
    // concrete binding class that is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_offline_rekyc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOfflineRekycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_offline_rekyc, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from layout_offline_rekyc; the cast below assumes
   * the view came from that layout.
   */
  public static LayoutOfflineRekycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfflineRekycBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOfflineRekycBinding)ViewDataBinding.bind(component, view, R.layout.layout_offline_rekyc);
  }
}
