/*
 * Abstract typed handle on the fragment_f_r_s_video layout, exposing six views. One of them,
 * scroll, is the layout's root LinearLayout in the generated subclass. Static bind and inflate
 * overloads without a component pass DataBindingUtil's default component to deprecated overloads.
 * Those overloads call ViewDataBinding's bind or inflateInternal with this layout's id and cast
 * the result to this type.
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

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentFRSVideoBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btn;

  @NonNull
  public final RelativeLayout btnProcced;

  @NonNull
  public final ImageView ivWorkArt;

  /**
   * Although it is listed with the children, scroll holds the root view, which is slot 0 in the
   * subclass.
   */
  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final RobotoMediumTextView tvHeading;

  @NonNull
  public final RobotoRegularTextView tvSubText;

  /**
   * Each argument is stored in the field of the same name. _localFieldCount is 0 in the subclass
   * because nothing is observed.
   */
  public FragmentFRSVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btn, RelativeLayout btnProcced, ImageView ivWorkArt, LinearLayout scroll,
      RobotoMediumTextView tvHeading, RobotoRegularTextView tvSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnProcced = btnProcced;
    this.ivWorkArt = ivWorkArt;
    this.scroll = scroll;
    this.tvHeading = tvHeading;
    this.tvSubText = tvSubText;
  }

  public static FragmentFRSVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFRSVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. false uses root, when not null, only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentFRSVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFRSVideoBinding)bind(component, view, R.layout.fragment_f_r_s_video);
  }

  /**
   * @deprecated
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentFRSVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFRSVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_f_r_s_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFRSVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentFRSVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast assumes inflateInternal returns the binding created for fragment_f_r_s_video.
    return (FragmentFRSVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_f_r_s_video, null, false, component);
  }
}
