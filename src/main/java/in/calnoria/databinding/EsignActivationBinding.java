/*
 * Abstract binding for the esign_activation layout. It exposes eighteen views: a ScrollView,
 * several RelativeLayouts, Roboto text views, an ImageView and two plain Views. It also holds one
 * bindable Status variable, mResource. getResource reads that variable, and the abstract
 * setResource writes it and is implemented by EsignActivationBindingImpl. The static inflate and
 * bind overloads all resolve to ViewDataBinding calls on R.layout.esign_activation, and the ones
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class EsignActivationBinding extends ViewDataBinding {
  /**
   * getResource reads this field. The concrete class writes it in setResource, which setVariable
   * also calls for variable id 58.
   */
  @Bindable
  public Status mResource;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout rlCross;

  @NonNull
  public final RelativeLayout rlEsign;

  @NonNull
  public final RelativeLayout rlEsignProceed;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RelativeLayout rlTermsAndCond;

  @NonNull
  public final RelativeLayout rlTermsAndCondProceed;

  @NonNull
  public final RelativeLayout rlrlPreviewProceed;

  @NonNull
  public final ScrollView scLayout;

  @NonNull
  public final RobotoRegularTextView txtEsignAgreement;

  @NonNull
  public final RobotoRegularTextView txtFollowsteps;

  @NonNull
  public final RobotoRegularTextView txtMandatoryAgreement;

  @NonNull
  public final RobotoRegularTextView txtMandatoryTermsAndCond;

  @NonNull
  public final RobotoMediumTextView txtServiceActivation;

  @NonNull
  public final RobotoRegularTextView txtTermsAndCond;

  @NonNull
  public final RobotoRegularTextView txtrlPreview;

  @NonNull
  public final View viewEsign;

  @NonNull
  public final View viewTermsAndCond;

  /**
   * The parameter order decides which mapped view ends up in each field.
   * EsignActivationBindingImpl casts array slots in this exact order, so a change to either side
   * must be matched in the other.
   */
  public EsignActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCross, RelativeLayout rlCross, RelativeLayout rlEsign,
      RelativeLayout rlEsignProceed, RelativeLayout rlPreview, RelativeLayout rlTermsAndCond,
      RelativeLayout rlTermsAndCondProceed, RelativeLayout rlrlPreviewProceed, ScrollView scLayout,
      RobotoRegularTextView txtEsignAgreement, RobotoRegularTextView txtFollowsteps,
      RobotoRegularTextView txtMandatoryAgreement, RobotoRegularTextView txtMandatoryTermsAndCond,
      RobotoMediumTextView txtServiceActivation, RobotoRegularTextView txtTermsAndCond,
      RobotoRegularTextView txtrlPreview, View viewEsign, View viewTermsAndCond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCross = imgCross;
    this.rlCross = rlCross;
    this.rlEsign = rlEsign;
    this.rlEsignProceed = rlEsignProceed;
    this.rlPreview = rlPreview;
    this.rlTermsAndCond = rlTermsAndCond;
    this.rlTermsAndCondProceed = rlTermsAndCondProceed;
    this.rlrlPreviewProceed = rlrlPreviewProceed;
    this.scLayout = scLayout;
    this.txtEsignAgreement = txtEsignAgreement;
    this.txtFollowsteps = txtFollowsteps;
    this.txtMandatoryAgreement = txtMandatoryAgreement;
    this.txtMandatoryTermsAndCond = txtMandatoryTermsAndCond;
    this.txtServiceActivation = txtServiceActivation;
    this.txtTermsAndCond = txtTermsAndCond;
    this.txtrlPreview = txtrlPreview;
    this.viewEsign = viewEsign;
    this.viewTermsAndCond = viewTermsAndCond;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static EsignActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EsignActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view is expected to be the root of an esign_activation
   * tree.
   */
  public static EsignActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete class decides how a new Status is stored and whether storing it
   * triggers a rebind.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @Deprecated
  @NonNull
  public static EsignActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated tree to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<EsignActivationBinding>inflateInternal(inflater, R.layout.esign_activation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EsignActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in the view
    // hierarchy.
    return ViewDataBinding.<EsignActivationBinding>inflateInternal(inflater, R.layout.esign_activation, null, false, component);
  }

  @Deprecated
  public static EsignActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so any view passed here is bound as esign_activation.
    return (EsignActivationBinding)bind(component, view, R.layout.esign_activation);
  }
}
