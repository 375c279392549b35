/*
 * Gives typed access to the app bar layout used inside the device screens: the outer toolbar
 * cetionbar, an inner toolbar, a logo image and a header text view. A concrete subclass fills the
 * fields through the constructor. Every static factory ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.appbar_digilocker_view. When no component is given,
 * DataBindingUtil's default component is used, so the overloads differ only in parent and
 * attachment handling.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.R;

public abstract class AppbarDigilockerViewBinding extends ViewDataBinding {
  /**
   * The layout's root view, which is itself a Toolbar.
   */
  @NonNull
  public final Toolbar cetionbar;

  @NonNull
  public final AppCompatTextView headerTxt;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * A second Toolbar found by id inside the root, distinct from cetionbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order is cetionbar, headerTxt, imgLogo, toolbar, and a subclass must pass the views
   * in that order.
   */
  public AppbarDigilockerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar cetionbar, AppCompatTextView headerTxt, AppCompatImageView imgLogo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetionbar = cetionbar;
    this.headerTxt = headerTxt;
    this.imgLogo = imgLogo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppbarDigilockerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppbarDigilockerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and its layout_
    // attributes are not applied as LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.appbar_digilocker_view, null, false, component);
  }

  @NonNull
  public static AppbarDigilockerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppbarDigilockerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.appbar_digilocker_view, root, attachToRoot, component);
  }

  public static AppbarDigilockerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarDigilockerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding through the mapper for this layout id, so the view must be the root of
    // that layout.
    return (AppbarDigilockerViewBinding)ViewDataBinding.bind(component, view, R.layout.appbar_digilocker_view);
  }
}
