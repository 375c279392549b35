/*
 * Gives a typed handle to the dialog_activate_deactivate_bene_ layout: nine view references,
 * including the LinearLayout bottomSheetaob. DialogActivateDeactivateBeneBindingImpl fills
 * bottomSheetaob from slot 0, the root. The static factories resolve a binding component, either
 * DataBindingUtil's default or one the caller supplies. They then delegate to ViewDataBinding.bind
 * for an existing view, or to inflateInternal to inflate the layout, and cast the result to this
 * type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class DialogActivateDeactivateBeneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetaob;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RobotoBoldTextView headerTV;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final RelativeLayout relCategogy;

  @NonNull
  public final RelativeLayout relView1;

  @NonNull
  public final RobotoMediumTextView tvBeneName;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the binding's
   * life. The caller must pass views of the declared types in this parameter order.
   */
  public DialogActivateDeactivateBeneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetaob, TextView btnCancel,
      AppCompatButton btnConfirm, RobotoBoldTextView headerTV, ImageView image,
      ImageView ivCategoryImage, RelativeLayout relCategogy, RelativeLayout relView1,
      RobotoMediumTextView tvBeneName) {
    // _localFieldCount sets how many observable fields ViewDataBinding can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetaob = bottomSheetaob;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.headerTV = headerTV;
    this.image = image;
    this.ivCategoryImage = ivCategoryImage;
    this.relCategogy = relCategogy;
    this.relView1 = relView1;
    this.tvBeneName = tvBeneName;
  }

  /**
   * Binds an existing view hierarchy of this layout using the default component.
   */
  public static DialogActivateDeactivateBeneBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActivateDeactivateBeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form keeps the caller's parent and attach choice and only adds the
    // default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivateDeactivateBeneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from dialog_activate_deactivate_bene_;
    // component may be null.
    return (DialogActivateDeactivateBeneBinding) ViewDataBinding.bind(component, view, R.layout.dialog_activate_deactivate_bene_);
  }

  @NonNull
  public static DialogActivateDeactivateBeneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivateDeactivateBeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding; attachToRoot decides
    // whether the view is added to root.
    return (DialogActivateDeactivateBeneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activate_deactivate_bene_, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogActivateDeactivateBeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned view is detached until the caller places
    // it.
    return (DialogActivateDeactivateBeneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activate_deactivate_bene_, null, false, component);
  }
}
