/*
 * Gives typed access to the main web screen layout: a toolbar with logo and header text, a content
 * RelativeLayout, a container for custom views, and two version rows each holding a text view. All
 * nine views are direct fields here, with no included binding, and a concrete subclass supplies
 * them through the constructor. Every static factory ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_umang_web. When no component is given,
 * DataBindingUtil's default component is used.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.R;

public abstract class ActivityUmangWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomVersion;

  @NonNull
  public final LinearLayoutCompat bottomVersion2;

  /**
   * Frame layout located by its id; no binding logic touches it here.
   */
  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final AppCompatTextView headerTxt;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * The RelativeLayout with id main, which is a child view rather than the layout's root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView txtVersion;

  @NonNull
  public final AppCompatTextView txtVersion2;

  /**
   * The view parameters are in alphabetical order of field name, not view-tree order, and a
   * subclass must pass them in exactly this order.
   */
  public ActivityUmangWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomVersion, LinearLayoutCompat bottomVersion2,
      FrameLayout customViewContainer, AppCompatTextView headerTxt, AppCompatImageView imgLogo,
      RelativeLayout main, Toolbar toolBar, AppCompatTextView txtVersion,
      AppCompatTextView txtVersion2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomVersion = bottomVersion;
    this.bottomVersion2 = bottomVersion2;
    this.customViewContainer = customViewContainer;
    this.headerTxt = headerTxt;
    this.imgLogo = imgLogo;
    this.main = main;
    this.toolBar = toolBar;
    this.txtVersion = txtVersion;
    this.txtVersion2 = txtVersion2;
  }

  @NonNull
  public static ActivityUmangWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUmangWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and its layout_
    // attributes are not applied as LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_umang_web, null, false, component);
  }

  @NonNull
  public static ActivityUmangWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUmangWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, but the binding still wraps the layout's
    // own root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_umang_web, root, attachToRoot, component);
  }

  public static ActivityUmangWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUmangWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through the mapper for this layout id, so the view must be this layout's
    // root for the cast to hold.
    return (ActivityUmangWebBinding)ViewDataBinding.bind(component, view, R.layout.activity_umang_web);
  }
}
