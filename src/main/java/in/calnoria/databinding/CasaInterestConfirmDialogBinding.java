/*
 * Base binding for the casa_interest_confirm_dialog layout. It holds references to an OK button, a
 * container, an image and title and message text views. inflate either builds a new tree from the
 * layout, optionally attached to a parent, or bind wraps a tree that already exists. Overloads
 * without a component argument pass DataBindingUtil's default component to the overloads that take
 * one. The views themselves are found by the concrete subclass and handed to the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class CasaInterestConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final ConstraintLayout clMilestoneAchieve;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final RobotoRegularTextView txtMsg;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  /**
   * The five views arrive in parameter order; only the component, root and local field count go to
   * ViewDataBinding.
   */
  public CasaInterestConfirmDialogBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, AppCompatButton btnOkay,
                                             ConstraintLayout clMilestoneAchieve,
                                             AppCompatImageView imgSuccess,
                                             RobotoRegularTextView txtMsg,
                                             RobotoBoldTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.clMilestoneAchieve = clMilestoneAchieve;
    this.imgSuccess = imgSuccess;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static CasaInterestConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasaInterestConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is added to root; with false, root only shapes layout
    // parameters.
    return ViewDataBinding.<CasaInterestConfirmDialogBinding>inflateInternal(inflater, R.layout.casa_interest_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CasaInterestConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that also leaves out the parent, giving a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasaInterestConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the tree is created detached and must be added by the caller.
    return ViewDataBinding.<CasaInterestConfirmDialogBinding>inflateInternal(inflater, R.layout.casa_interest_confirm_dialog, null, false, component);
  }

  public static CasaInterestConfirmDialogBinding bind(@NonNull View view) {
    // Wraps a tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CasaInterestConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For the cast to hold, the view has to be the root of a casa_interest_confirm_dialog tree.
    return (CasaInterestConfirmDialogBinding)bind(component, view, R.layout.casa_interest_confirm_dialog);
  }
}
