/*
 * Declares typed references to the views with ids in the fragment_self_declaration layout, plus
 * the binding of its included toolbar, and static factories that inflate or bind that layout.
 * Every field is final and is set only by the constructor. A generated subclass calls that
 * constructor with views already cast from the mapped view array. Each factory ends in the base
 * class's bind or inflateInternal with the same layout resource. The variants differ only in
 * parent, attach flag and component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentSelfDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView FrontIV;

  @NonNull
  public final LinearLayout boxFront;

  @NonNull
  public final LinearLayout boxInside;

  @NonNull
  public final FrameLayout frameProceed;

  @NonNull
  public final ImageView frontcam;

  @NonNull
  public final ImageView fronttick;

  @NonNull
  public final ImageView insideIV;

  @NonNull
  public final ImageView insidetic;

  @NonNull
  public final FrameLayout llFront;

  @NonNull
  public final FrameLayout llInside;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RobotoMediumTextView proceedtv;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final RelativeLayout rel4;

  @NonNull
  public final RobotoRegularTextView signatureF;

  @NonNull
  public final ImageView signaturecam;

  /**
   * Holds the included toolbar layout's own binding object, not a View, so the toolbar's views are
   * reached through its fields.
   */
  @NonNull
  public final AobToolbarBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvFront;

  @NonNull
  public final RobotoMediumTextView tvRecord;

  @NonNull
  public final RobotoRegularTextView tvh2;

  @NonNull
  public final RobotoRegularTextView tvh3;

  @NonNull
  public final RobotoRegularTextView tvh4;

  @NonNull
  public final RobotoRegularTextView tvsh2;

  @NonNull
  public final RobotoRegularTextView tvsh3;

  @NonNull
  public final RobotoRegularTextView tvsh4;

  @NonNull
  public final FrameLayout videoll;

  @NonNull
  public final ImageView vidtick;

  /**
   * The parameter order is fixed, because the subclass passes its cast slots in exactly this
   * order. Many parameters share a type such as ImageView or RobotoRegularTextView, so swapping
   * two of them would compile and silently put the wrong view in a field.
   */
  public FragmentSelfDeclarationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView FrontIV, LinearLayout boxFront, LinearLayout boxInside,
      FrameLayout frameProceed, ImageView frontcam, ImageView fronttick, ImageView insideIV,
      ImageView insidetic, FrameLayout llFront, FrameLayout llInside, LinearLayout llSteps,
      LinearLayout llSubmit, RobotoMediumTextView proceedtv, RelativeLayout rel2,
      RelativeLayout rel3, RelativeLayout rel4, RobotoRegularTextView signatureF,
      ImageView signaturecam, AobToolbarBinding toolbar, RobotoRegularTextView tvFront,
      RobotoMediumTextView tvRecord, RobotoRegularTextView tvh2, RobotoRegularTextView tvh3,
      RobotoRegularTextView tvh4, RobotoRegularTextView tvsh2, RobotoRegularTextView tvsh3,
      RobotoRegularTextView tvsh4, FrameLayout videoll, ImageView vidtick) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.FrontIV = FrontIV;
    this.boxFront = boxFront;
    this.boxInside = boxInside;
    this.frameProceed = frameProceed;
    this.frontcam = frontcam;
    this.fronttick = fronttick;
    this.insideIV = insideIV;
    this.insidetic = insidetic;
    this.llFront = llFront;
    this.llInside = llInside;
    this.llSteps = llSteps;
    this.llSubmit = llSubmit;
    this.proceedtv = proceedtv;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.rel4 = rel4;
    this.signatureF = signatureF;
    this.signaturecam = signaturecam;
    this.toolbar = toolbar;
    this.tvFront = tvFront;
    this.tvRecord = tvRecord;
    this.tvh2 = tvh2;
    this.tvh3 = tvh3;
    this.tvh4 = tvh4;
    this.tvsh2 = tvsh2;
    this.tvsh3 = tvsh3;
    this.tvsh4 = tvsh4;
    this.videoll = videoll;
    this.vidtick = vidtick;
  }

  /**
   * Binds a view that is already inflated, using the default component held by DataBindingUtil.
   * The view must be the root of this layout.
   */
  public static FragmentSelfDeclarationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelfDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfDeclarationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the base bind resolves the generated binding class for
    // R.layout.fragment_self_declaration.
    return (FragmentSelfDeclarationBinding)bind(component, view, R.layout.fragment_self_declaration);
  }

  @Deprecated
  @NonNull
  public static FragmentSelfDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step, with the component the caller
    // supplies.
    return (FragmentSelfDeclarationBinding)inflateInternal(inflater, R.layout.fragment_self_declaration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree is inflated detached and gets no
    // layout parameters from a parent.
    return (FragmentSelfDeclarationBinding)inflateInternal(inflater, R.layout.fragment_self_declaration, null, false, component);
  }
}
