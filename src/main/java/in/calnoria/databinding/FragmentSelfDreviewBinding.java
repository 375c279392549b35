/*
 * Declares typed references to the ten views with ids in the fragment_self_dreview layout,
 * including an ExoPlayer PlayerView, and static factories that inflate or bind the layout. The
 * constructor only stores the views that a generated subclass passes in. The factories differ only
 * in parent, attach flag and component. Each one reaches the base class's bind or inflateInternal
 * with R.layout.fragment_self_dreview.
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

import com.google.android.exoplayer2.ui.PlayerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentSelfDreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseboxLL;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivInside;

  @NonNull
  public final FrameLayout llFront;

  @NonNull
  public final FrameLayout llInside;

  /**
   * PlayerView comes from ExoPlayer's UI library. This binding only holds the reference, and
   * attaching a player is up to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final RobotoMediumTextView tittle;

  @NonNull
  public final RobotoRegularTextView tvTitle;

  /**
   * Parameters must stay in the order in which the subclass passes its cast slots. Several share a
   * type, so a swap would compile without error.
   */
  public FragmentSelfDreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseboxLL, ImageView ivCloseB, ImageView ivFront, ImageView ivInside,
      FrameLayout llFront, FrameLayout llInside, PlayerView playerView, RelativeLayout relUpper,
      RobotoMediumTextView tittle, RobotoRegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseboxLL = baseboxLL;
    this.ivCloseB = ivCloseB;
    this.ivFront = ivFront;
    this.ivInside = ivInside;
    this.llFront = llFront;
    this.llInside = llInside;
    this.playerView = playerView;
    this.relUpper = relUpper;
    this.tittle = tittle;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component from DataBindingUtil. The view must be the root of this layout.
   */
  public static FragmentSelfDreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelfDreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfDreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelfDreviewBinding)bind(component, view, R.layout.fragment_self_dreview);
  }

  @Deprecated
  @NonNull
  public static FragmentSelfDreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the base lookup returns the generated class for this layout id.
    return (FragmentSelfDreviewBinding)inflateInternal(inflater, R.layout.fragment_self_dreview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfDreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfDreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent and attachToRoot false.
    return (FragmentSelfDreviewBinding)inflateInternal(inflater, R.layout.fragment_self_dreview, null, false, component);
  }
}
