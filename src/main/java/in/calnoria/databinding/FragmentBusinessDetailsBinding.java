/*
 * Declares typed references to the views of the business details layout, plus the static entry
 * points that create them. A subclass constructor receives each view, and the included toolbar
 * binding, already found in the inflated tree, and stores it in a public final field. The inflate
 * overloads inflate the layout, and bind wraps an existing view. Both use the default binding
 * component when none is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Each field holds a view looked up once at construction, so callers reach the layout's views
 * without searching the tree again.
 */
public abstract class FragmentBusinessDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView ivClse;

  @NonNull
  public final RobotoMediumTextView loginbutton;

  @NonNull
  public final Spinner networthSP;

  @NonNull
  public final RobotoRegularTextView networthTittle;

  @NonNull
  public final Spinner occupationSP;

  @NonNull
  public final RobotoRegularTextView occupationTittle;

  @NonNull
  public final TextInputEditText opening;

  @NonNull
  public final RelativeLayout proceedLL;

  @NonNull
  public final AppCompatButton saveAsDraft;

  @NonNull
  public final TextInputLayout tileopening;

  /**
   * Holds the binding of the included toolbar layout rather than a view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final AobToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView topbar;

  @NonNull
  public final Spinner turnoverSP;

  @NonNull
  public final RobotoRegularTextView turnoverTittle;

  /**
   * _localFieldCount is the number of observed fields that the subclass tracks. Each view argument
   * is stored unchanged in the field of the same name.
   */
  public FragmentBusinessDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, ImageView ivClse, RobotoMediumTextView loginbutton, Spinner networthSP,
      RobotoRegularTextView networthTittle, Spinner occupationSP,
      RobotoRegularTextView occupationTittle, TextInputEditText opening, RelativeLayout proceedLL,
      AppCompatButton saveAsDraft, TextInputLayout tileopening, AobToolbarBinding toolbar,
      NestedScrollView topbar, Spinner turnoverSP, RobotoRegularTextView turnoverTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivClse = ivClse;
    this.loginbutton = loginbutton;
    this.networthSP = networthSP;
    this.networthTittle = networthTittle;
    this.occupationSP = occupationSP;
    this.occupationTittle = occupationTittle;
    this.opening = opening;
    this.proceedLL = proceedLL;
    this.saveAsDraft = saveAsDraft;
    this.tileopening = tileopening;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.turnoverSP = turnoverSP;
    this.turnoverTittle = turnoverTittle;
  }

  @NonNull
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_business_details and returns the binding created
    // for that layout, so the layout must resolve to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_business_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates without a parent, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_business_details, null, false, component);
  }

  public static FragmentBusinessDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast relies on ViewDataBinding.bind creating this
    // binding type for that layout id.
    return (FragmentBusinessDetailsBinding)bind(component, view, R.layout.fragment_business_details);
  }
}
