/*
 * Holds the eleven views of the dialog_current_declaration layout: two CheckBoxes, two
 * LinearLayouts, four custom text views, an ImageView, a ConstraintLayout and an AppCompatButton.
 * Each static bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.dialog_current_declaration. Where no component is
 * given, the default is DataBindingUtil.getDefaultComponent(). A concrete subclass passes the
 * found views to the constructor, which fixes them in final fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogCurrentDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBoxNominee;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final LinearLayout termsLayoutNominee;

  @NonNull
  public final RobotoRegularTextView tvAadharConcent;

  @NonNull
  public final RobotoBoldTextView tvAdharTitle;

  @NonNull
  public final RobotoBoldTextView tvAdharTitleNominee;

  @NonNull
  public final RobotoRegularTextView tvSkipNominee;

  /**
   * Parameters follow alphabetical field order, not layout order. The two CheckBoxes, the two
   * LinearLayouts, and tvAdharTitle with tvAdharTitleNominee sit next to each other with the same
   * types, so a swapped argument still compiles and binds the wrong view.
   */
  public DialogCurrentDeclarationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, CheckBox checkBox, CheckBox checkBoxNominee,
      ConstraintLayout constraintBottom, ImageView imageCross, LinearLayout termsLayout,
      LinearLayout termsLayoutNominee, RobotoRegularTextView tvAadharConcent,
      RobotoBoldTextView tvAdharTitle, RobotoBoldTextView tvAdharTitleNominee,
      RobotoRegularTextView tvSkipNominee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.checkBox = checkBox;
    this.checkBoxNominee = checkBoxNominee;
    this.constraintBottom = constraintBottom;
    this.imageCross = imageCross;
    this.termsLayout = termsLayout;
    this.termsLayoutNominee = termsLayoutNominee;
    this.tvAadharConcent = tvAadharConcent;
    this.tvAdharTitle = tvAdharTitle;
    this.tvAdharTitleNominee = tvAdharTitleNominee;
    this.tvSkipNominee = tvSkipNominee;
  }

  public static DialogCurrentDeclarationBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload, which does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCurrentDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; with a null root nothing
    // can be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCurrentDeclarationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this layout is a
    // DialogCurrentDeclarationBinding, so a view from another layout makes it fail.
    return (DialogCurrentDeclarationBinding)ViewDataBinding.bind(component, view, R.layout.dialog_current_declaration);
  }

  @Deprecated
  @NonNull
  public static DialogCurrentDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCurrentDeclarationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_current_declaration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCurrentDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent, attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCurrentDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // parent.
    return (DialogCurrentDeclarationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_current_declaration, null, false, component);
  }
}
