/*
 * Exposes the views of the csp_shop_details_status layout as typed fields, set once in the
 * constructor, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. The overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. No bindable variables are declared, so
 * the binding carries only view references.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CspShopDetailsStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStartCapture;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgLocationSetting;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ImageView imgUntick;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final RobotoMediumTextView txtAdressUpdated;

  @NonNull
  public final RobotoRegularTextView txtEditLocation;

  @NonNull
  public final RobotoMediumTextView txtMarkLocation;

  @NonNull
  public final RobotoMediumTextView txtShopDetail;

  @NonNull
  public final View viewDivide;

  /**
   * A subclass supplies the views by position, so their order here must match the order in which
   * it reads them from its bindings array; _localFieldCount tells ViewDataBinding how many
   * observable fields the binding watches.
   */
  public CspShopDetailsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStartCapture, ImageView imgCross, ImageView imgLocationSetting,
      ImageView imgTick, ImageView imgUntick, RelativeLayout rlView,
      RobotoMediumTextView txtAdressUpdated, RobotoRegularTextView txtEditLocation,
      RobotoMediumTextView txtMarkLocation, RobotoMediumTextView txtShopDetail, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCapture = btnStartCapture;
    this.imgCross = imgCross;
    this.imgLocationSetting = imgLocationSetting;
    this.imgTick = imgTick;
    this.imgUntick = imgUntick;
    this.rlView = rlView;
    this.txtAdressUpdated = txtAdressUpdated;
    this.txtEditLocation = txtEditLocation;
    this.txtMarkLocation = txtMarkLocation;
    this.txtShopDetail = txtShopDetail;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public static CspShopDetailsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CspShopDetailsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller adds it to a hierarchy itself.
    return ViewDataBinding.<CspShopDetailsStatusBinding>inflateInternal(inflater, R.layout.csp_shop_details_status, null, false, component);
  }

  @NonNull
  public static CspShopDetailsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the single-argument form, but lets the caller pick the parent and whether the view
    // is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CspShopDetailsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as part
    // of inflation.
    return ViewDataBinding.<CspShopDetailsStatusBinding>inflateInternal(inflater, R.layout.csp_shop_details_status, root, attachToRoot, component);
  }

  public static CspShopDetailsStatusBinding bind(@NonNull View view) {
    // Binds an existing view using the default component; the view is expected to be the root of
    // csp_shop_details_status.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CspShopDetailsStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id on the given view, and the
    // result is cast to this type.
    return (CspShopDetailsStatusBinding)bind(component, view, R.layout.csp_shop_details_status);
  }
}
