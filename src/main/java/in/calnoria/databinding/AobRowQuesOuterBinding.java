/*
 * Gives typed access to the question text of the aob_row_ques_outer layout and the RecyclerView
 * that holds its options, and has no bindable variables. An instance is made by an inflate
 * overload, which inflates that layout, or by bind, which wraps a view already inflated from it.
 * Every path reaches ViewDataBinding with R.layout.aob_row_ques_outer and the default component
 * unless the caller passes one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class AobRowQuesOuterBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView questTV;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * Stores the views the subclass found. _localFieldCount tells the base class how many observed
   * fields to track.
   */
  public AobRowQuesOuterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView questTV, RecyclerView rvOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questTV = questTV;
    this.rvOptions = rvOptions;
  }

  /**
   * When attachToRoot is true the new view is added to root, and otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static AobRowQuesOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_row_ques_outer, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned view is detached.
   */
  @NonNull
  public static AobRowQuesOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AobRowQuesOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aob_row_ques_outer, null, false, component);
  }

  public static AobRowQuesOuterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from aob_row_ques_outer.
   */
  @Deprecated
  public static AobRowQuesOuterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AobRowQuesOuterBinding)ViewDataBinding.bind(component, view, R.layout.aob_row_ques_outer);
  }
}
