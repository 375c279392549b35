/*
 * Holds references to the six views of the item_add_tools layout: a card, the root
 * ConstraintLayout, an image, a radio button and two bold text views. Static factories inflate
 * that layout or bind an existing view to it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes a component, so every path ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_add_tools.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class ItemAddToolsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Also the root of the layout, so it is the view that inflate returns through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final AppCompatImageView imageBackgroundThought;

  @NonNull
  public final AppCompatRadioButton radioButtonYes;

  @NonNull
  public final RobotoBoldTextView radioYes;

  @NonNull
  public final RobotoBoldTextView textTools;

  /**
   * radioYes and textTools are both RobotoBoldTextView and are matched by position only. Swapping
   * them at a call site would still compile but would bind the wrong views.
   */
  public ItemAddToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraintMain, AppCompatImageView imageBackgroundThought,
      AppCompatRadioButton radioButtonYes, RobotoBoldTextView radioYes, RobotoBoldTextView textTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintMain = constraintMain;
    this.imageBackgroundThought = imageBackgroundThought;
    this.radioButtonYes = radioButtonYes;
    this.radioYes = radioYes;
    this.textTools = textTools;
  }

  @NonNull
  public static ItemAddToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated on its own and has no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_tools, null, false, component);
  }

  @NonNull
  public static ItemAddToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null and attachToRoot is true, the inflated view is added to root as part
    // of inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_tools, root, attachToRoot, component);
  }

  public static ItemAddToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_add_tools.
    return (ItemAddToolsBinding)bind(component, view, R.layout.item_add_tools);
  }
}
