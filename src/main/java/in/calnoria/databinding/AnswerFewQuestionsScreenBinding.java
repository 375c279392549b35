/*
 * Binds the views of the answer_few_questions_screen layout to typed fields and holds one bindable
 * Status value, resource, for the screen. An instance comes from an inflate overload, which
 * inflates that layout, or from bind, which wraps a view already inflated from it. Every path
 * reaches ViewDataBinding with the default component unless the caller passes one. A subclass
 * supplies setResource and decides how the value reaches the views, which here is through the
 * included loading view.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class AnswerFewQuestionsScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final LinearLayout rel1;

  @NonNull
  public final RelativeLayout relViewBtm;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final RobotoMediumTextView tvH1;

  @NonNull
  public final RobotoBoldTextView tvNoData;

  @NonNull
  public final View vshadow;

  /**
   * Backing field for the resource variable. getResource reads it, and it is written only through
   * the subclass's setResource, which also schedules a rebind.
   */
  @Bindable
  public Status mResource;

  /**
   * Receives views the subclass has already found in the layout and stores them. _localFieldCount
   * tells the base class how many observed fields the subclass will track.
   */
  public AnswerFewQuestionsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton btnSubmit, ImageView ivback, LoadingStateBinding loadingView,
      LinearLayout rel1, RelativeLayout relViewBtm, RecyclerView rvUsers, RobotoMediumTextView tvH1,
      RobotoBoldTextView tvNoData, View vshadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.ivback = ivback;
    this.loadingView = loadingView;
    this.rel1 = rel1;
    this.relViewBtm = relViewBtm;
    this.rvUsers = rvUsers;
    this.tvH1 = tvH1;
    this.tvNoData = tvNoData;
    this.vshadow = vshadow;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. Null is accepted.
   */
  public abstract void setResource(@Nullable Status resource);

  /**
   * Returns the last value set, or null before any value has been set.
   */
  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated view is added to root, and
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AnswerFewQuestionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnswerFewQuestionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.answer_few_questions_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is not attached to anything.
   */
  @NonNull
  public static AnswerFewQuestionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnswerFewQuestionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.answer_few_questions_screen, null, false, component);
  }

  /**
   * Wraps an existing view with the default component. The cast in the component overload assumes
   * the view was inflated from answer_few_questions_screen.
   */
  public static AnswerFewQuestionsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerFewQuestionsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnswerFewQuestionsScreenBinding)ViewDataBinding.bind(component, view, R.layout.answer_few_questions_screen);
  }
}
