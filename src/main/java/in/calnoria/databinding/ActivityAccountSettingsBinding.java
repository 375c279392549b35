/*
 * Declares the typed view holder for the account settings layout. It has one public final field
 * per view with an id, plus the binding of the included toolbar, and the constructor sets each one
 * once. The static inflate overloads build a new instance from this layout, and bind wraps a view
 * that is already inflated. Overloads without a component argument delegate with DataBindingUtil's
 * default component. No bindable variables are declared, so an instance only exposes views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ActivityAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bankAccountSetting;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final RelativeLayout emailIdSetting;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgViewCustomerForm;

  @NonNull
  public final ImageView imgViewEsign;

  @NonNull
  public final LinearLayout llViewCustomerForm;

  @NonNull
  public final LinearLayout llViewESign;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final LinearLayout mainLinear2;

  @NonNull
  public final LinearLayout mainLinear3;

  @NonNull
  public final ImageView mobileIcon;

  @NonNull
  public final RelativeLayout mobileNumberSetting;

  @NonNull
  public final ImageView move;

  @NonNull
  public final ImageView move2;

  @NonNull
  public final ImageView move3;

  @NonNull
  public final RelativeLayout rlViewCustomerForm;

  @NonNull
  public final RelativeLayout rlViewESign;

  /**
   * This field holds the binding of the included toolbar layout, not a plain view; the subclass
   * forwards invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final CspToolbarBinding toolbar;

  /**
   * The subclass passes 1 as _localFieldCount, covering the toolbar binding it observes.
   */
  public ActivityAccountSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bankAccountSetting, ImageView bankIcon,
      RelativeLayout emailIdSetting, ImageView icon, ImageView imgViewCustomerForm,
      ImageView imgViewEsign, LinearLayout llViewCustomerForm, LinearLayout llViewESign,
      LinearLayout mainLinear, LinearLayout mainLinear2, LinearLayout mainLinear3,
      ImageView mobileIcon, RelativeLayout mobileNumberSetting, ImageView move, ImageView move2,
      ImageView move3, RelativeLayout rlViewCustomerForm, RelativeLayout rlViewESign,
      CspToolbarBinding toolbar) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.bankAccountSetting = bankAccountSetting;
    this.bankIcon = bankIcon;
    this.emailIdSetting = emailIdSetting;
    this.icon = icon;
    this.imgViewCustomerForm = imgViewCustomerForm;
    this.imgViewEsign = imgViewEsign;
    this.llViewCustomerForm = llViewCustomerForm;
    this.llViewESign = llViewESign;
    this.mainLinear = mainLinear;
    this.mainLinear2 = mainLinear2;
    this.mainLinear3 = mainLinear3;
    this.mobileIcon = mobileIcon;
    this.mobileNumberSetting = mobileNumberSetting;
    this.move = move;
    this.move2 = move2;
    this.move3 = move3;
    this.rlViewCustomerForm = rlViewCustomerForm;
    this.rlViewESign = rlViewESign;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; otherwise it does the same detached
   * inflation as the single-argument overload.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_account_settings, null, false, component);
  }

  /**
   * Inflates under an optional parent; when attachToRoot is true, the root is added to that parent
   * during inflation.
   */
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_account_settings, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static ActivityAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the view up against this layout's resource id and casts the result to this binding type.
   */
  @Deprecated
  public static ActivityAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSettingsBinding)bind(component, view, R.layout.activity_account_settings);
  }
}
