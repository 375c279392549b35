/*
 * Keeps typed references to the views of the quadalin_agent_detail_item layout and one bindable
 * model object. Its static factories either inflate that layout or attach to a view already
 * inflated from it, and each path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.quadalin_agent_detail_item, whose result is cast to this type. Callers then hand a
 * model to setNearAgentModel, which a subclass implements to store the model in mNearAgentModel
 * and schedule the text refresh.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.cico.model.QuadaLinAgentsDetailsModel;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Binding for the quadalin_agent_detail_item layout, with one variable, nearAgentModel, that
 * supplies shop name, address and distance text.
 */
public abstract class QuadalinAgentDetailItemBinding extends ViewDataBinding {
  /**
   * Holds the model for this row, and the getter returns it as is, possibly null. Change it
   * through setNearAgentModel: assigning this public field directly marks nothing dirty, so the
   * views keep their old text until some other rebind.
   */
  @Bindable
  public QuadaLinAgentsDetailsModel.PayloadCspDetls.SpiceAgentDtls mNearAgentModel;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDist;

  @NonNull
  public final RobotoRegularTextView txtShopAdress;

  @NonNull
  public final RobotoMediumTextView txtShopDist;

  @NonNull
  public final RobotoRegularTextView txtShopMobile;

  @NonNull
  public final RobotoMediumTextView txtShopName;

  @NonNull
  public final RobotoMediumTextView txtShopPin;

  /**
   * Takes view references the subclass constructor has already looked up. _localFieldCount is the
   * number of observed fields; the subclass shown passes 0, so no field changes are tracked.
   */
  public QuadalinAgentDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMobile, ImageView imgShop, LinearLayout llContact, LinearLayout llDist,
      RobotoRegularTextView txtShopAdress, RobotoMediumTextView txtShopDist,
      RobotoRegularTextView txtShopMobile, RobotoMediumTextView txtShopName,
      RobotoMediumTextView txtShopPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMobile = imgMobile;
    this.imgShop = imgShop;
    this.llContact = llContact;
    this.llDist = llDist;
    this.txtShopAdress = txtShopAdress;
    this.txtShopDist = txtShopDist;
    this.txtShopMobile = txtShopMobile;
    this.txtShopName = txtShopName;
    this.txtShopPin = txtShopPin;
  }

  @Nullable
  public QuadaLinAgentsDetailsModel.PayloadCspDetls.SpiceAgentDtls getNearAgentModel() {
    return mNearAgentModel;
  }

  /**
   * Implementations must store the value and request a rebind. The annotation permits null.
   */
  public abstract void setNearAgentModel(
      @Nullable QuadaLinAgentsDetailsModel.PayloadCspDetls.SpiceAgentDtls NearAgentModel);
  @NonNull
  public static QuadalinAgentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root is detached and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuadalinAgentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuadalinAgentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.quadalin_agent_detail_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuadalinAgentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.quadalin_agent_detail_item, null, false, component);
  }

  /**
   * Works on a view already inflated from quadalin_agent_detail_item, using the default component.
   */
  public static QuadalinAgentDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuadalinAgentDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from quadalin_agent_detail_item.
    return (QuadalinAgentDetailItemBinding)bind(component, view, R.layout.quadalin_agent_detail_item);
  }
}
