/*
 * Holds final references to the seven views of the fragment_plan_attention_dialog layout (a title,
 * two message lines, two images and two buttons) and offers static inflate and bind factories that
 * return the concrete binding for that layout. No bindable variables are declared, so after
 * inflation callers work with the view fields directly. Each factory ends in inflateInternal or
 * bind with the same layout id, which is how the library chooses the subclass that supplies the
 * views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentPlanAttentionDialogBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnCancelAutoRenew;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final AppCompatImageView imgAttention;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RobotoRegularTextView txtMsg1;

  @NonNull
  public final RobotoRegularTextView txtMsg2;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  /**
   * Called by the concrete subclass with views cast from mapped slots; the fields are final, so
   * they stay fixed for the binding's lifetime.
   */
  public FragmentPlanAttentionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnCancelAutoRenew, AppCompatButton btnOkay,
      AppCompatImageView imgAttention, AppCompatImageView imgClose, RobotoRegularTextView txtMsg1,
      RobotoRegularTextView txtMsg2, RobotoBoldTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelAutoRenew = btnCancelAutoRenew;
    this.btnOkay = btnOkay;
    this.imgAttention = imgAttention;
    this.imgClose = imgClose;
    this.txtMsg1 = txtMsg1;
    this.txtMsg2 = txtMsg2;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentPlanAttentionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlanAttentionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanAttentionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete class the library constructs.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_attention_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlanAttentionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_attention_dialog, null, false, component);
  }

  public static FragmentPlanAttentionDialogBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanAttentionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view came from fragment_plan_attention_dialog.
    return (FragmentPlanAttentionDialogBinding)bind(component, view, R.layout.fragment_plan_attention_dialog);
  }
}
