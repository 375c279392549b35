/*
 * Gives typed access to the question text and to the yes and no rows of the inflator_single_choice
 * layout. Each row is made of a container, an image and a label. The overloads that take no
 * component look up DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those bind or inflate R.layout.inflator_single_choice through ViewDataBinding and cast the
 * result to this class. The views are held in final fields that the constructor sets once.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class InflatorSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRadioNo;

  @NonNull
  public final ImageView imgRadioYes;

  @NonNull
  public final LinearLayout llRadioNo;

  @NonNull
  public final LinearLayout llRadioYes;

  @NonNull
  public final RobotoMediumTextView questionChoice;

  @NonNull
  public final RobotoRegularTextView textRadioNo;

  @NonNull
  public final RobotoRegularTextView textRadioYes;

  /**
   * The seven views arrive in alphabetical field order. A subclass must pass them in exactly this
   * order, or the fields will point at the wrong views.
   */
  public InflatorSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRadioNo, ImageView imgRadioYes, LinearLayout llRadioNo, LinearLayout llRadioYes,
      RobotoMediumTextView questionChoice, RobotoRegularTextView textRadioNo,
      RobotoRegularTextView textRadioYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRadioNo = imgRadioNo;
    this.imgRadioYes = imgRadioYes;
    this.llRadioNo = llRadioNo;
    this.llRadioYes = llRadioYes;
    this.questionChoice = questionChoice;
    this.textRadioNo = textRadioNo;
    this.textRadioYes = textRadioYes;
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static InflatorSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InflatorSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflatorSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (InflatorSingleChoiceBinding)bind(component, view, R.layout.inflator_single_choice);
  }

  @Deprecated
  @NonNull
  public static InflatorSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InflatorSingleChoiceBinding)inflateInternal(inflater, R.layout.inflator_single_choice, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attachToRoot.
   */
  @NonNull
  public static InflatorSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works the same as inflating with a null root, but uses a component supplied by the caller.
   */
  @Deprecated
  @NonNull
  public static InflatorSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InflatorSingleChoiceBinding)inflateInternal(inflater, R.layout.inflator_single_choice, null, false, component);
  }
}
