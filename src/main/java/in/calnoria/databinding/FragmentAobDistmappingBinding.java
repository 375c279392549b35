/*
 * Gives typed access to the views of the fragment_aob_distmapping layout: a TextInputEditText with
 * a TextInputLayout, two medium text views, an ImageView, a LinearLayout and the binding of an
 * included toolbar layout. The static inflate and bind methods pass this layout resource to
 * ViewDataBinding and return the instance it creates. That instance's constructor stores each
 * reference. The layout has no bindable variables.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentAobDistmappingBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView donthave;

  @NonNull
  public final TextInputEditText enterDistributorID;

  @NonNull
  public final ImageView imgpin;

  @NonNull
  public final LinearLayout procedLL;

  @NonNull
  public final RobotoMediumTextView proceedtv;

  @NonNull
  public final TextInputLayout tilifsc;

  /**
   * Unlike the other fields this is a child binding rather than a view, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final AobToolbarBinding toolbar;

  /**
   * Each argument is stored unchanged after the base constructor records the component, the root
   * and the observable field count.
   */
  public FragmentAobDistmappingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView donthave, TextInputEditText enterDistributorID,
      ImageView imgpin, LinearLayout procedLL, RobotoMediumTextView proceedtv,
      TextInputLayout tilifsc, AobToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donthave = donthave;
    this.enterDistributorID = enterDistributorID;
    this.imgpin = imgpin;
    this.procedLL = procedLL;
    this.proceedtv = proceedtv;
    this.tilifsc = tilifsc;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentAobDistmappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static FragmentAobDistmappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This and the two-argument variant below both end in ViewDataBinding.inflateInternal with this
   * layout resource and the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentAobDistmappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aob_distmapping, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAobDistmappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aob_distmapping, null, false, component);
  }

  public static FragmentAobDistmappingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAobDistmappingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (FragmentAobDistmappingBinding)bind(component, view, R.layout.fragment_aob_distmapping);
  }
}
