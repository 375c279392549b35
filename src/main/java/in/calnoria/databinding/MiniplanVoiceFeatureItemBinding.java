/*
 * Exposes one text view of the miniplan_voice_feature_item layout together with a bindable Terms
 * value whose feature text is shown there. The static bind and inflate methods resolve the default
 * component and forward to overloads that pass this layout's id to ViewDataBinding. The subclass
 * made there supplies setTerms, which stores the value and schedules the view update.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.miniplans.model.Terms;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MiniplanVoiceFeatureItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView txtPlanInfo;

  /**
   * Set this through setTerms rather than directly, so the change is flagged. A direct write shows
   * up only when some other flag triggers a pass.
   */
  @Bindable
  public Terms mTerms;

  public MiniplanVoiceFeatureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView txtPlanInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtPlanInfo = txtPlanInfo;
  }

  /**
   * Implementations store the value in mTerms and request a rebind. Null is allowed and results in
   * null text.
   */
  public abstract void setTerms(@Nullable Terms terms);

  @Nullable
  public Terms getTerms() {
    return mTerms;
  }

  /**
   * Returns the existing binding if the view already has one, keeping its current Terms.
   */
  public static MiniplanVoiceFeatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniplanVoiceFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniplanVoiceFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiniplanVoiceFeatureItemBinding)bind(component, view, R.layout.miniplan_voice_feature_item);
  }

  @Deprecated
  @NonNull
  public static MiniplanVoiceFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MiniplanVoiceFeatureItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.miniplan_voice_feature_item, root, attachToRoot, component);
  }

  /**
   * A row inflated without a parent gets no container layout params until it is added somewhere.
   */
  @NonNull
  public static MiniplanVoiceFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniplanVoiceFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MiniplanVoiceFeatureItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.miniplan_voice_feature_item, null, false, component);
  }
}
