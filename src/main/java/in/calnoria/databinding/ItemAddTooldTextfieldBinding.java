/*
 * Holds references to the two views of the item_add_toold_textfield layout, a TextInputLayout and
 * its TextInputEditText. Static factories either inflate that layout or bind an existing view.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to the overload
 * that takes a component, so every path ends in ViewDataBinding.inflateInternal or bind with the
 * same layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

public abstract class ItemAddTooldTextfieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editTextEntry;

  @NonNull
  public final TextInputLayout tilField;

  /**
   * Receives views that the concrete subclass has already found. The last two arguments have
   * different types, so they cannot be passed in the wrong order without a compile error.
   */
  public ItemAddTooldTextfieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText editTextEntry, TextInputLayout tilField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextEntry = editTextEntry;
    this.tilField = tilField;
  }

  @NonNull
  public static ItemAddTooldTextfieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddTooldTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated on its own and has no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_toold_textfield, null, false, component);
  }

  @NonNull
  public static ItemAddTooldTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddTooldTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null and attachToRoot is true, the inflated view is added to root; the
    // returned binding still wraps the item layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_toold_textfield, root, attachToRoot, component);
  }

  public static ItemAddTooldTextfieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddTooldTextfieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_add_toold_textfield.
    return (ItemAddTooldTextfieldBinding)bind(component, view, R.layout.item_add_toold_textfield);
  }
}
