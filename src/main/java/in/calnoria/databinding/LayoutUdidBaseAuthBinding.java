/*
 * Abstract binding for layout_udid_base_auth that exposes fourteen of its views as public final
 * fields and offers static factories to build or attach it. The constructor hands the component,
 * root and local field count to ViewDataBinding, then only stores the view references a subclass
 * passes in. Every bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * this layout id. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), and
 * the one-argument inflate also passes a null parent and false for attaching.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.ekycsdk.utils.CircleImageView;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class LayoutUdidBaseAuthBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guildLine;

  @NonNull
  public final CircleImageView roundedImageView;

  @NonNull
  public final RobotoBoldTextView txtAadhaarLabel;

  @NonNull
  public final RobotoBoldTextView txtAadhaarValue;

  @NonNull
  public final RobotoBoldTextView txtDOBLabel;

  @NonNull
  public final RobotoMediumTextView txtDOBValue;

  @NonNull
  public final RobotoBoldTextView txtGenderLabel;

  @NonNull
  public final RobotoMediumTextView txtGenderValue;

  @NonNull
  public final RobotoBoldTextView txtNameLabel;

  @NonNull
  public final RobotoMediumTextView txtNameValue;

  @NonNull
  public final RobotoBoldTextView txtPOALabel;

  @NonNull
  public final RobotoMediumTextView txtPOAValue;

  @NonNull
  public final RobotoMediumTextView txtTopAdharNoValue;

  @NonNull
  public final RobotoMediumTextView txtTopName;

  /**
   * The parameter order here does not follow the layout's slot order. The subclass passes views by
   * casting numbered slots, so each argument must land on the parameter of the matching view type
   * and role, or a field will point at the wrong view.
   */
  public LayoutUdidBaseAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guildLine, CircleImageView roundedImageView, RobotoBoldTextView txtAadhaarLabel,
      RobotoBoldTextView txtAadhaarValue, RobotoBoldTextView txtDOBLabel,
      RobotoMediumTextView txtDOBValue, RobotoBoldTextView txtGenderLabel,
      RobotoMediumTextView txtGenderValue, RobotoBoldTextView txtNameLabel,
      RobotoMediumTextView txtNameValue, RobotoBoldTextView txtPOALabel,
      RobotoMediumTextView txtPOAValue, RobotoMediumTextView txtTopAdharNoValue,
      RobotoMediumTextView txtTopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guildLine = guildLine;
    this.roundedImageView = roundedImageView;
    this.txtAadhaarLabel = txtAadhaarLabel;
    this.txtAadhaarValue = txtAadhaarValue;
    this.txtDOBLabel = txtDOBLabel;
    this.txtDOBValue = txtDOBValue;
    this.txtGenderLabel = txtGenderLabel;
    this.txtGenderValue = txtGenderValue;
    this.txtNameLabel = txtNameLabel;
    this.txtNameValue = txtNameValue;
    this.txtPOALabel = txtPOALabel;
    this.txtPOAValue = txtPOAValue;
    this.txtTopAdharNoValue = txtTopAdharNoValue;
    this.txtTopName = txtTopName;
  }

  /**
   * Uses the app-wide default component, which stays null if none was ever set.
   */
  public static LayoutUdidBaseAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUdidBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUdidBaseAuthBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view's layout maps to this binding type, that is, when it was
    // inflated from layout_udid_base_auth.
    return (LayoutUdidBaseAuthBinding)bind(bindingComponent, view, R.layout.layout_udid_base_auth);
  }

  @Deprecated
  @NonNull
  public static LayoutUdidBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutUdidBaseAuthBinding)inflateInternal(inflater, R.layout.layout_udid_base_auth, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutUdidBaseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUdidBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and gets no
    // layout params from one. The caller must add it to a view tree.
    return (LayoutUdidBaseAuthBinding)inflateInternal(inflater, R.layout.layout_udid_base_auth, null, false, component);
  }
}
