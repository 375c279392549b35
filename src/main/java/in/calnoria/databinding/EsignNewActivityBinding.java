/*
 * Declares the typed view handles and the resource variable for the esign new activity layout,
 * along with static inflate and bind methods. The subclass passes the views into the constructor
 * and implements setResource, while getResource reads the shared mResource field. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the esign_new_activity layout id, and each
 * bind overload ends in ViewDataBinding.bind with that id. The shorter overloads only add the
 * default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class EsignNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout rlEsign;

  @NonNull
  public final RelativeLayout rlEsignProceed;

  @NonNull
  public final RobotoRegularTextView txtEsignAgreement;

  @NonNull
  public final RobotoRegularTextView txtMandatoryAgreement;

  @NonNull
  public final RobotoBoldTextView txtServiceActivation;

  @NonNull
  public final RobotoRegularTextView txtServiceActivationDes;

  /**
   * Holds the value last given to setResource, and getResource returns it.
   */
  @Bindable
  public Status mResource;

  /**
   * The seven view parameters arrive in field order and are stored unchanged. _localFieldCount
   * goes to the superclass.
   */
  public EsignNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCross, RelativeLayout rlEsign, RelativeLayout rlEsignProceed,
      RobotoRegularTextView txtEsignAgreement, RobotoRegularTextView txtMandatoryAgreement,
      RobotoBoldTextView txtServiceActivation, RobotoRegularTextView txtServiceActivationDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCross = imgCross;
    this.rlEsign = rlEsign;
    this.rlEsignProceed = rlEsignProceed;
    this.txtEsignAgreement = txtEsignAgreement;
    this.txtMandatoryAgreement = txtMandatoryAgreement;
    this.txtServiceActivation = txtServiceActivation;
    this.txtServiceActivationDes = txtServiceActivationDes;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns null until setResource has been called with a value.
    return mResource;
  }

  @NonNull
  public static EsignNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static EsignNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.esign_new_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EsignNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static EsignNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is left detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.esign_new_activity, null, false, component);
  }

  public static EsignNewActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static EsignNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of the esign_new_activity layout.
    return (EsignNewActivityBinding)ViewDataBinding.bind(component, view, R.layout.esign_new_activity);
  }
}
