/*
 * Holds references to the eighteen views of the item_anniversery_story layout: title, description
 * and year texts, image views, three ConstraintLayout containers and six Guidelines. A concrete
 * subclass finds the views and passes them to the constructor; callers reach them through the
 * public final fields. Static factories inflate the layout or bind an existing view to it. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes a component, so every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_anniversery_story.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.JustOldFashionRegularTextView;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemAnniverseryStoryBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView anniverseryDesc;

  @NonNull
  public final RobotoBoldTextView anniverseryTitle;

  @NonNull
  public final AppCompatImageView constraintBackgroundGradient;

  /**
   * constraintBottomAnniversery, constraintShareAnniversery and containerMainAnniversery have the
   * same type and can be told apart only by field name.
   */
  @NonNull
  public final ConstraintLayout constraintBottomAnniversery;

  @NonNull
  public final AppCompatImageView constraintLogo;

  @NonNull
  public final ConstraintLayout constraintShareAnniversery;

  @NonNull
  public final ConstraintLayout containerMainAnniversery;

  /**
   * The Guidelines are exposed as fields, so code that uses this binding can read or move them.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineFirst;

  @NonNull
  public final Guideline guideLineFourth;

  @NonNull
  public final Guideline guideLineScond;

  @NonNull
  public final Guideline guideLineSeconds;

  @NonNull
  public final Guideline guideLineThird;

  @NonNull
  public final AppCompatImageView imageComment;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final AppCompatImageView imageViews;

  @NonNull
  public final RobotoRegularTextView textAnniverseryViews;

  @NonNull
  public final JustOldFashionRegularTextView textYears;

  /**
   * The parameters follow the alphabetical order of the field names. Several types repeat: four
   * AppCompatImageView, three ConstraintLayout and six Guideline. A swap among arguments of the
   * same type would compile but would bind the wrong view, so a caller must match this order
   * exactly.
   */
  public ItemAnniverseryStoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView anniverseryDesc,
      RobotoBoldTextView anniverseryTitle, AppCompatImageView constraintBackgroundGradient,
      ConstraintLayout constraintBottomAnniversery, AppCompatImageView constraintLogo,
      ConstraintLayout constraintShareAnniversery, ConstraintLayout containerMainAnniversery,
      Guideline guideLine, Guideline guideLineFirst, Guideline guideLineFourth,
      Guideline guideLineScond, Guideline guideLineSeconds, Guideline guideLineThird,
      AppCompatImageView imageComment, ImageView imageShare, AppCompatImageView imageViews,
      RobotoRegularTextView textAnniverseryViews, JustOldFashionRegularTextView textYears) {
    // The base constructor receives the observable field count first; the view fields are assigned
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.anniverseryDesc = anniverseryDesc;
    this.anniverseryTitle = anniverseryTitle;
    this.constraintBackgroundGradient = constraintBackgroundGradient;
    this.constraintBottomAnniversery = constraintBottomAnniversery;
    this.constraintLogo = constraintLogo;
    this.constraintShareAnniversery = constraintShareAnniversery;
    this.containerMainAnniversery = containerMainAnniversery;
    this.guideLine = guideLine;
    this.guideLineFirst = guideLineFirst;
    this.guideLineFourth = guideLineFourth;
    this.guideLineScond = guideLineScond;
    this.guideLineSeconds = guideLineSeconds;
    this.guideLineThird = guideLineThird;
    this.imageComment = imageComment;
    this.imageShare = imageShare;
    this.imageViews = imageViews;
    this.textAnniverseryViews = textAnniverseryViews;
    this.textYears = textYears;
  }

  @NonNull
  public static ItemAnniverseryStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnniverseryStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated on its own and has no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_anniversery_story, null, false, component);
  }

  @NonNull
  public static ItemAnniverseryStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnniverseryStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null and attachToRoot is true, the inflated view is added to root as part
    // of inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_anniversery_story, root, attachToRoot, component);
  }

  public static ItemAnniverseryStoryBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, the same one the non-deprecated
    // inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnniverseryStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_anniversery_story.
    return (ItemAnniverseryStoryBinding)bind(component, view, R.layout.item_anniversery_story);
  }
}
