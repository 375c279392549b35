/*
 * Gives typed, final access to the views of the instant_credit_fragment layout, and offers two
 * ways to get it: inflate that layout, or bind a view that is already inflated. Every static
 * inflate and bind method ends in ViewDataBinding, which inflates or binds by this layout's
 * resource id and returns the concrete binding. The shorter overloads only add DataBindingUtil's
 * default component. A subclass finds the views in the tree and passes them to the constructor, so
 * callers read fields such as recyclerView or spnBankDeposit directly instead of calling
 * findViewById.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class InstantCreditFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view
   * instance for as long as the binding lives.
   */
  @NonNull
  public final ImageView bankImageBob;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final ImageView boxBob;

  @NonNull
  public final ImageView btnYoutubePlayer;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final RelativeLayout iiBob;

  @NonNull
  public final ImageView ivAccImg;

  @NonNull
  public final WebView noteWebView;

  @NonNull
  public final LinearLayout notesLinear;

  @NonNull
  public final FrameLayout opesidty;

  @NonNull
  public final RobotoRegularTextView physicalTittle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relBankViewBob;

  @NonNull
  public final RelativeLayout relViewview;

  @NonNull
  public final Spinner spnBankDeposit;

  @NonNull
  public final FrameLayout tubnailFrame;

  @NonNull
  public final RobotoMediumTextView tvReg;

  @NonNull
  public final RobotoRegularTextView tvText;

  @NonNull
  public final FrameLayout videoViewLL;

  @NonNull
  public final ImageView youtubeThumbnail;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track.
   * The view parameters come in alphabetical order by field name, not layout order, and several
   * neighbours share a type. A subclass that swaps two of them would still compile but would wire
   * the wrong view.
   */
  public InstantCreditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankImageBob, LinearLayout bankLayout, ImageView boxBob, ImageView btnYoutubePlayer,
      FrameLayout frameFragment, RelativeLayout iiBob, ImageView ivAccImg, WebView noteWebView,
      LinearLayout notesLinear, FrameLayout opesidty, RobotoRegularTextView physicalTittle,
      RecyclerView recyclerView, RelativeLayout relBankViewBob, RelativeLayout relViewview,
      Spinner spnBankDeposit, FrameLayout tubnailFrame, RobotoMediumTextView tvReg,
      RobotoRegularTextView tvText, FrameLayout videoViewLL, ImageView youtubeThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankImageBob = bankImageBob;
    this.bankLayout = bankLayout;
    this.boxBob = boxBob;
    this.btnYoutubePlayer = btnYoutubePlayer;
    this.frameFragment = frameFragment;
    this.iiBob = iiBob;
    this.ivAccImg = ivAccImg;
    this.noteWebView = noteWebView;
    this.notesLinear = notesLinear;
    this.opesidty = opesidty;
    this.physicalTittle = physicalTittle;
    this.recyclerView = recyclerView;
    this.relBankViewBob = relBankViewBob;
    this.relViewview = relViewview;
    this.spnBankDeposit = spnBankDeposit;
    this.tubnailFrame = tubnailFrame;
    this.tvReg = tvReg;
    this.tvText = tvText;
    this.videoViewLL = videoViewLL;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  /**
   * With attachToRoot true the new layout is added to root. With false, root only supplies layout
   * parameters for the new root view. The default component is whatever was set through
   * DataBindingUtil.setDefaultComponent, and it may be null.
   */
  @NonNull
  public static InstantCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so layout attributes that depend on a parent are not applied to the root
   * view until it is added to one.
   */
  @NonNull
  public static InstantCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller pass a specific component.
   * R.layout.instant_credit_fragment fixes which layout both of them inflate.
   */
  @Deprecated
  @NonNull
  public static InstantCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.instant_credit_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InstantCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.instant_credit_fragment, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere, for example by setContentView. The view
   * should be the root of a tree inflated from instant_credit_fragment.
   */
  public static InstantCreditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstantCreditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed as the base class, so the result is cast to this binding type.
    return (InstantCreditFragmentBinding) ViewDataBinding.bind(component, view, R.layout.instant_credit_fragment);
  }
}
