/*
 * Exposes nine views of the lockdown_intro_activity layout as final, non-null fields: images,
 * linear and relative layouts, text views and a button. Static inflate and bind overloads create a
 * binding or attach one to an existing view. Overloads without a component argument take
 * DataBindingUtil's default component and forward to the ones that accept it. Those call
 * inflateInternal or ViewDataBinding.bind with this layout id.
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

import spice.mudra.utils.RobotoRegularTextView;

public abstract class LockdownIntroActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArtWork;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBelow;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final RelativeLayout relCross;

  @NonNull
  public final RobotoRegularTextView tvIntroDesc;

  @NonNull
  public final LinearLayout tvIntroduction;

  @NonNull
  public final RobotoRegularTextView tvTermsConditions;

  /**
   * Parameters follow the field order, which is alphabetical by name. This differs from the view
   * slot order used by the implementing class.
   */
  public LockdownIntroActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArtWork, ImageView ivLogo, LinearLayout llBelow,
      LinearLayout llVideos, AppCompatButton proceed, RelativeLayout relCross,
      RobotoRegularTextView tvIntroDesc, LinearLayout tvIntroduction,
      RobotoRegularTextView tvTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once, here in the constructor.
    this.ivArtWork = ivArtWork;
    this.ivLogo = ivLogo;
    this.llBelow = llBelow;
    this.llVideos = llVideos;
    this.proceed = proceed;
    this.relCross = relCross;
    this.tvIntroDesc = tvIntroDesc;
    this.tvIntroduction = tvIntroduction;
    this.tvTermsConditions = tvTermsConditions;
  }

  @NonNull
  public static LockdownIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockdownIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lockdown_intro_activity, null, false, component);
  }

  @NonNull
  public static LockdownIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockdownIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to inflateInternal and may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lockdown_intro_activity, root, attachToRoot, component);
  }

  public static LockdownIntroActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockdownIntroActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding.bind builds for the view, and the result
    // is cast to this type.
    return (LockdownIntroActivityBinding)ViewDataBinding.bind(component, view, R.layout.lockdown_intro_activity);
  }
}
