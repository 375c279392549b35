/*
 * Gives typed access to the views of item_main_tools: a card, two constraint layouts, a background
 * image and two text views. It can be obtained either by binding an inflated view or by inflating
 * the layout directly. The non-deprecated bind and inflate forms fill in the default binding
 * component and delegate to the deprecated ones. Those deprecated forms call ViewDataBinding.bind
 * or inflateInternal with R.layout.item_main_tools and cast the result to this type. Subclasses
 * look up the views and pass them to the constructor, which keeps them in public final fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemMainToolsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintEdit;

  /**
   * Root of the layout: ItemMainToolsBindingImpl fills it from slot 0, while every other field
   * comes from an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final AppCompatImageView imageBackgroundThought;

  @NonNull
  public final RobotoRegularTextView textExpiry;

  @NonNull
  public final RobotoBoldTextView textTools;

  /**
   * Assigns each view to its field with no checks; the subclass is responsible for casting the
   * right slot to each parameter.
   */
  public ItemMainToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraintEdit, ConstraintLayout constraintMain,
      AppCompatImageView imageBackgroundThought, RobotoRegularTextView textExpiry,
      RobotoBoldTextView textTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintEdit = constraintEdit;
    this.constraintMain = constraintMain;
    this.imageBackgroundThought = imageBackgroundThought;
    this.textExpiry = textExpiry;
    this.textTools = textTools;
  }

  public static ItemMainToolsBinding bind(@NonNull View view) {
    // Uses the process-wide default component, so any custom binding adapters supplied through a
    // component are not used here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainToolsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library returns for this layout id.
    return (ItemMainToolsBinding)bind(component, view, R.layout.item_main_tools);
  }

  @NonNull
  public static ItemMainToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params and, when attachToRoot is true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMainToolsBinding)inflateInternal(inflater, R.layout.item_main_tools, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMainToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout params.
    return (ItemMainToolsBinding)inflateInternal(inflater, R.layout.item_main_tools, null, false, component);
  }
}
