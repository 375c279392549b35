/*
 * Gives typed, non-null references to the 13 views with ids in the fragment_working_capital
 * layout, which callers use in place of looking views up by id. It declares no bindable variable,
 * so the object only holds views: the constructor stores each one and the fields stay fixed
 * afterward. The static inflate and bind overloads fill in the default DataBindingComponent and
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Being abstract, this type is only ever obtained as a subclass instance returned by inflate or
 * bind.
 */
public abstract class FragmentWorkingCapitalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputEditText edAmount;

  @NonNull
  public final ImageView ivMsgImg;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final RobotoRegularTextView termsAndCond;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextInputLayout tileEd;

  @NonNull
  public final RobotoMediumTextView tv1;

  @NonNull
  public final RobotoMediumTextView tv2;

  @NonNull
  public final RobotoMediumTextView tv3;

  @NonNull
  public final RobotoRegularTextView tvText;

  /**
   * Stores the views as given, without null checks; the caller must pass them in exactly this
   * order, since several share a type, such as tv1, tv2 and tv3, and a swap would still compile.
   */
  public FragmentWorkingCapitalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnUpdate, CheckBox checkBox,
      TextInputEditText edAmount, ImageView ivMsgImg, NestedScrollView nestedScroll,
      RecyclerView rvQuestion, RobotoRegularTextView termsAndCond, LinearLayout termsLayout,
      TextInputLayout tileEd, RobotoMediumTextView tv1, RobotoMediumTextView tv2,
      RobotoMediumTextView tv3, RobotoRegularTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.checkBox = checkBox;
    this.edAmount = edAmount;
    this.ivMsgImg = ivMsgImg;
    this.nestedScroll = nestedScroll;
    this.rvQuestion = rvQuestion;
    this.termsAndCond = termsAndCond;
    this.termsLayout = termsLayout;
    this.tileEd = tileEd;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvText = tvText;
  }

  /**
   * With attachToRoot true the new view is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentWorkingCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkingCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that already holds this layout rather than inflating a new one.
   */
  public static FragmentWorkingCapitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkingCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_working_capital, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWorkingCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_working_capital, null, false, component);
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for fragment_working_capital to this type.
   */
  @Deprecated
  public static FragmentWorkingCapitalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkingCapitalBinding)ViewDataBinding.bind(component, view, R.layout.fragment_working_capital);
  }
}
