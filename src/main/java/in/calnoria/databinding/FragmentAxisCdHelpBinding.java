/*
 * Declares the abstract data-binding class for the fragment_axis_cd_help layout. It exposes
 * fourteen views as final fields plus one bindable Status value. A concrete subclass passes the
 * views into the constructor and implements setResource, and getResource reads back whatever that
 * setter stored. Each static inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and each bind overload hands an existing view to the base bind with the same id, so
 * every route yields a binding for this one layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The view fields are set once in the constructor and never reassigned, so a caller can hold them
 * for as long as it holds the binding.
 */
public abstract class FragmentAxisCdHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnYoutubePlayer;

  @NonNull
  public final ConstraintLayout constrCustomerSupport;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final AppCompatImageView imgQuadaLin;

  @NonNull
  public final AppCompatImageView imgSupport;

  @NonNull
  public final FrameLayout opesidty;

  @NonNull
  public final FrameLayout tubnailFrame;

  @NonNull
  public final RobotoRegularTextView tvHowWorkDt;

  @NonNull
  public final RobotoBoldTextView tvHowWorksh;

  @NonNull
  public final RobotoRegularTextView txtAxisSEmail;

  @NonNull
  public final RobotoRegularTextView txtAxisSNum;

  @NonNull
  public final RobotoBoldTextView txtCustomerSp;

  @NonNull
  public final FrameLayout videoViewLL;

  @NonNull
  public final ImageView youtubeThumbnail;

  /**
   * Holds the last value given to setResource; it stays null until that setter runs, and
   * getResource returns it unchanged.
   */
  @Bindable
  public Status mResource;

  /**
   * Only assigns the arguments to their fields, so which inflated view lands in which field
   * depends entirely on the order the subclass passes them in.
   */
  public FragmentAxisCdHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnYoutubePlayer, ConstraintLayout constrCustomerSupport,
      FrameLayout frameFragment, AppCompatImageView imgQuadaLin, AppCompatImageView imgSupport,
      FrameLayout opesidty, FrameLayout tubnailFrame, RobotoRegularTextView tvHowWorkDt,
      RobotoBoldTextView tvHowWorksh, RobotoRegularTextView txtAxisSEmail,
      RobotoRegularTextView txtAxisSNum, RobotoBoldTextView txtCustomerSp,
      FrameLayout videoViewLL, ImageView youtubeThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYoutubePlayer = btnYoutubePlayer;
    this.constrCustomerSupport = constrCustomerSupport;
    this.frameFragment = frameFragment;
    this.imgQuadaLin = imgQuadaLin;
    this.imgSupport = imgSupport;
    this.opesidty = opesidty;
    this.tubnailFrame = tubnailFrame;
    this.tvHowWorkDt = tvHowWorkDt;
    this.tvHowWorksh = tvHowWorksh;
    this.txtAxisSEmail = txtAxisSEmail;
    this.txtAxisSNum = txtAxisSNum;
    this.txtCustomerSp = txtCustomerSp;
    this.videoViewLL = videoViewLL;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  /**
   * Abstract so the subclass decides what setting the value does beyond storing it.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Uses the default component and no parent, so the new root is not attached to anything and gets
   * no layout params from a container.
   */
  @NonNull
  public static FragmentAxisCdHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false lets the parent supply layout params while the caller
   * still adds the view itself.
   */
  @NonNull
  public static FragmentAxisCdHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAxisCdHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other three-argument route lands here; the one-argument overload instead goes through
    // the two-argument form below, which passes a null parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_cd_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAxisCdHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_cd_help, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_axis_cd_help, using the default
   * component.
   */
  public static FragmentAxisCdHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAxisCdHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup being keyed to this layout's id.
    return (FragmentAxisCdHelpBinding)bind(component, view, R.layout.fragment_axis_cd_help);
  }
}
