/*
 * Holds typed references to the views of the activity_feedback_new layout, plus two observable
 * variables that layout expressions can read: a Status and a FeedbackViewModel. An instance comes
 * from one of the static inflate methods or from bind on an existing view tree. Each route ends in
 * ViewDataBinding, which builds the concrete subclass for this layout id and passes the views to
 * the constructor. After that, setResource and setViewModelFeedback feed data in, and the getters
 * return whatever is in the matching field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.activity.viewmodel.FeedbackViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so the two variable setters must come from a concrete subclass; the view fields are
 * final and are fixed once construction finishes.
 */
public abstract class ActivityFeedbackNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText edIssue;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gr;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final LinearLayout llupp;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RadioButton rbAccepted;

  @NonNull
  public final RadioButton rbIrrrelevant;

  @NonNull
  public final RadioButton rbNotAccepted;

  @NonNull
  public final RadioButton rbRelevant;

  @NonNull
  public final RadioGroup rgProdPlan;

  @NonNull
  public final RadioGroup rgRecFeed;

  @NonNull
  public final RatingBar rtbCc;

  @NonNull
  public final RatingBar rtbDis;

  @NonNull
  public final RatingBar rtbFeedback;

  @NonNull
  public final RatingBar rtbSmp;

  @NonNull
  public final RatingBar rtbSr;

  @NonNull
  public final RecyclerView rvPp;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RobotoBoldTextView trcf;

  @NonNull
  public final RobotoBoldTextView tupp;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoBoldTextView tvCommentHead;

  @NonNull
  public final RobotoMediumTextView tvDatetime;

  @NonNull
  public final RobotoRegularTextView tvDmtCashbackPlan;

  @NonNull
  public final RobotoBoldTextView tvEd;

  @NonNull
  public final RobotoRegularTextView tvEdv;

  @NonNull
  public final RobotoMediumTextView tvName;

  @NonNull
  public final RobotoMediumTextView tvRateCallCenter;

  @NonNull
  public final RobotoMediumTextView tvRateDist;

  @NonNull
  public final RobotoMediumTextView tvRateFeedback;

  @NonNull
  public final RobotoMediumTextView tvRateRepresent;

  @NonNull
  public final RobotoMediumTextView tvRateSmp;

  @NonNull
  public final RobotoBoldTextView tvRatingHeading;

  @NonNull
  public final RobotoRegularTextView tvTransRemarks;

  @NonNull
  public final View viewBg;

  /**
   * Read back by getResource and null until a value is stored; it is public and non-final, so a
   * direct write skips whatever setResource does.
   */
  @Bindable
  public Status mResource;

  /**
   * Same pattern as mResource: getViewModelFeedback reads it, and it stays null until a view model
   * is supplied.
   */
  @Bindable
  public FeedbackViewModel mViewModelFeedback;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields. Each view
   * argument is stored as given, and many share a type, such as the four RadioButton and five
   * RatingBar parameters, so a swapped argument order still compiles but wires the wrong widget to
   * a field.
   */
  public ActivityFeedbackNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, TextInputEditText edIssue, Guideline gl, Guideline gr,
      ImageView ivCategoryImage, LinearLayout llupp, NestedScrollView nsv, RadioButton rbAccepted,
      RadioButton rbIrrrelevant, RadioButton rbNotAccepted, RadioButton rbRelevant,
      RadioGroup rgProdPlan, RadioGroup rgRecFeed, RatingBar rtbCc, RatingBar rtbDis,
      RatingBar rtbFeedback, RatingBar rtbSmp, RatingBar rtbSr, RecyclerView rvPp,
      TextInputLayout tilComment, ToolbarBinding toolbar, RobotoBoldTextView trcf,
      RobotoBoldTextView tupp, RobotoBoldTextView tvCategoryName, RobotoBoldTextView tvCommentHead,
      RobotoMediumTextView tvDatetime, RobotoRegularTextView tvDmtCashbackPlan,
      RobotoBoldTextView tvEd, RobotoRegularTextView tvEdv, RobotoMediumTextView tvName,
      RobotoMediumTextView tvRateCallCenter, RobotoMediumTextView tvRateDist,
      RobotoMediumTextView tvRateFeedback, RobotoMediumTextView tvRateRepresent,
      RobotoMediumTextView tvRateSmp, RobotoBoldTextView tvRatingHeading,
      RobotoRegularTextView tvTransRemarks, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edIssue = edIssue;
    this.gl = gl;
    this.gr = gr;
    this.ivCategoryImage = ivCategoryImage;
    this.llupp = llupp;
    this.nsv = nsv;
    this.rbAccepted = rbAccepted;
    this.rbIrrrelevant = rbIrrrelevant;
    this.rbNotAccepted = rbNotAccepted;
    this.rbRelevant = rbRelevant;
    this.rgProdPlan = rgProdPlan;
    this.rgRecFeed = rgRecFeed;
    this.rtbCc = rtbCc;
    this.rtbDis = rtbDis;
    this.rtbFeedback = rtbFeedback;
    this.rtbSmp = rtbSmp;
    this.rtbSr = rtbSr;
    this.rvPp = rvPp;
    this.tilComment = tilComment;
    this.toolbar = toolbar;
    this.trcf = trcf;
    this.tupp = tupp;
    this.tvCategoryName = tvCategoryName;
    this.tvCommentHead = tvCommentHead;
    this.tvDatetime = tvDatetime;
    this.tvDmtCashbackPlan = tvDmtCashbackPlan;
    this.tvEd = tvEd;
    this.tvEdv = tvEdv;
    this.tvName = tvName;
    this.tvRateCallCenter = tvRateCallCenter;
    this.tvRateDist = tvRateDist;
    this.tvRateFeedback = tvRateFeedback;
    this.tvRateRepresent = tvRateRepresent;
    this.tvRateSmp = tvRateSmp;
    this.tvRatingHeading = tvRatingHeading;
    this.tvTransRemarks = tvTransRemarks;
    this.viewBg = viewBg;
  }

  /**
   * The subclass decides how the new Status is stored and whether a rebind follows; getResource
   * only reads the field back.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Implemented by the subclass like setResource; the annotation allows null.
   */
  public abstract void setViewModelFeedback(@Nullable FeedbackViewModel viewModelFeedback);

  @Nullable
  public FeedbackViewModel getViewModelFeedback() {
    return mViewModelFeedback;
  }

  /**
   * Inflates a detached tree with the default binding component by delegating to the two-argument
   * overload, which passes a null parent and attachToRoot false to inflateInternal.
   */
  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; with attachToRoot true the inflated tree is added to root, and
   * with root null it is inflated without parent layout parameters.
   */
  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate route ends here or in the two-argument overload; inflateInternal inflates
   * R.layout.activity_feedback_new and returns the binding the library builds for that layout,
   * typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackNewBinding>inflateInternal(inflater, R.layout.activity_feedback_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackNewBinding>inflateInternal(inflater, R.layout.activity_feedback_new, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated, using the default component.
   */
  public static ActivityFeedbackNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_feedback_new tree; the library looks up the binder
    // for that layout id, and the cast assumes the result is this type.
    return (ActivityFeedbackNewBinding)bind(component, view, R.layout.activity_feedback_new);
  }
}
