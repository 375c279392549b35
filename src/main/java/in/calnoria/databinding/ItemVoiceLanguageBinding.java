/*
 * Declares the binding for the item_voice_language layout: eleven final view references, among
 * them selection icons, text views, a LottieAnimationView and a ProgressBar, with no bindable
 * variable. The inflate overloads all end in ViewDataBinding.inflateInternal with the
 * item_voice_language layout id, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers use
 * the public fields directly to change what the views show.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * No variable slot or setter is declared, so this binding only gives typed access to the views.
 */
public abstract class ItemVoiceLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivUnselect;

  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final LinearLayout llListen;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LottieAnimationView lottieMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoMediumTextView tv1;

  @NonNull
  public final RobotoRegularTextView tv2;

  @NonNull
  public final RobotoMediumTextView tv3;

  @NonNull
  public final RobotoMediumTextView txtListen;

  /**
   * Each argument arrives cast by the subclass from its slot in the mapped bindings array, for
   * example ll from slot 2.
   */
  public ItemVoiceLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, ImageView ivUnselect, FrameLayout ll, LinearLayout llListen,
      LinearLayout llMain, LottieAnimationView lottieMain, ProgressBar progressBar,
      RobotoMediumTextView tv1, RobotoRegularTextView tv2, RobotoMediumTextView tv3,
      RobotoMediumTextView txtListen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ivUnselect = ivUnselect;
    this.ll = ll;
    this.llListen = llListen;
    this.llMain = llMain;
    this.lottieMain = lottieMain;
    this.progressBar = progressBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.txtListen = txtListen;
  }

  @NonNull
  public static ItemVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.item_voice_language, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied to the inflated view.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.item_voice_language, null, false, component);
  }

  public static ItemVoiceLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an item_voice_language layout for the lookup and cast to
    // succeed.
    return (ItemVoiceLanguageBinding)bind(component, view, in.calnoria.R.layout.item_voice_language);
  }
}
