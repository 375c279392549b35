/*
 * Declares the abstract data-binding type for the custom_dialog_view layout, holding final
 * references to its two buttons, its title and content text views, a divider and a spacer. The
 * static inflate and bind methods delegate to ViewDataBinding, which builds the concrete subclass
 * for the layout, such as CustomDialogViewBindingImpl, and returns it as this type. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.R;

public abstract class CustomDialogViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Called by the concrete subclass after it has located the views. _localFieldCount is the number
   * of observed local fields, which the subclass passes as 0.
   */
  public CustomDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNo, AppCompatButton btnYes, AppCompatTextView contentText, View divider,
      Space space, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.contentText = contentText;
    this.divider = divider;
    this.space = space;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_dialog_view into root, attaching only when
    // attachToRoot is true, and binds the result with the given component.
    return ViewDataBinding.<CustomDialogViewBinding>inflateInternal(inflater, R.layout.custom_dialog_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<CustomDialogViewBinding>inflateInternal(inflater, R.layout.custom_dialog_view, null, false, component);
  }

  public static CustomDialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the result is
    // cast to this type.
    return (CustomDialogViewBinding)ViewDataBinding.bind(component, view, R.layout.custom_dialog_view);
  }
}
