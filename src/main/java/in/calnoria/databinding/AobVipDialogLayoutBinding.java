/*
 * Gives typed access to nine views of the VIP dialog layout and provides the static entry points
 * that produce a binding for it. Four inflate overloads and two bind overloads all reach the
 * library with that layout's id. The shorter overloads only fill in the default component, and the
 * one-argument inflate inflates without a parent. The final fields are assigned once in the
 * constructor and point at the same views for the binding's whole life.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class AobVipDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnYoutubePlayer;

  @NonNull
  public final ConstraintLayout clMilestoneAchieve;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final FrameLayout opesidty;

  @NonNull
  public final FrameLayout tubnailFrame;

  @NonNull
  public final RobotoBoldTextView txtMsg;

  @NonNull
  public final FrameLayout videoViewLL;

  @NonNull
  public final AppCompatImageView youtubeThumbnail;

  /**
   * Parameters follow field order, and a subclass must pass the view from each slot into the
   * matching position. Four FrameLayouts and three AppCompatImageViews share types, so a swap
   * between two of them would compile yet wire the wrong view.
   */
  public AobVipDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnYoutubePlayer, ConstraintLayout clMilestoneAchieve,
      FrameLayout frameFragment, AppCompatImageView imgClose, FrameLayout opesidty,
      FrameLayout tubnailFrame, RobotoBoldTextView txtMsg, FrameLayout videoViewLL,
      AppCompatImageView youtubeThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYoutubePlayer = btnYoutubePlayer;
    this.clMilestoneAchieve = clMilestoneAchieve;
    this.frameFragment = frameFragment;
    this.imgClose = imgClose;
    this.opesidty = opesidty;
    this.tubnailFrame = tubnailFrame;
    this.txtMsg = txtMsg;
    this.videoViewLL = videoViewLL;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @NonNull
  public static AobVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AobVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which view tree is created. The returned binding is typed
    // to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_vip_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AobVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_vip_dialog_layout, null, false, component);
  }

  public static AobVipDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AobVipDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view skips inflation; the shared bind result for this layout id is cast
    // to this class.
    return (AobVipDialogLayoutBinding)bind(component, view, R.layout.aob_vip_dialog_layout);
  }
}
