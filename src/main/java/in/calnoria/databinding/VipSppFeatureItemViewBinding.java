/*
 * Declares the two bold text views of the vip_spp_feature_item_view layout and the static
 * factories that create or attach that binding. It holds no bindable variable, so its only state
 * is the pair of view references. Factories that take no component use DataBindingUtil's default
 * component and forward to the overloads that call inflateInternal or bind with this layout's id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class VipSppFeatureItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView txtFeatureLabel;

  @NonNull
  public final RobotoBoldTextView txtHeading;

  public VipSppFeatureItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoBoldTextView txtFeatureLabel, RobotoBoldTextView txtHeading) {
    // The local field count is passed to ViewDataBinding unchanged. The views are stored as final
    // public fields for direct access.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFeatureLabel = txtFeatureLabel;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public static VipSppFeatureItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipSppFeatureItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSppFeatureItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the tree is built without layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_spp_feature_item_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VipSppFeatureItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag are passed through as given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_spp_feature_item_view, root, attachToRoot, component);
  }

  public static VipSppFeatureItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipSppFeatureItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against vip_spp_feature_item_view and casts the result to this type.
    return (VipSppFeatureItemViewBinding)bind(component, view, R.layout.vip_spp_feature_item_view);
  }
}
