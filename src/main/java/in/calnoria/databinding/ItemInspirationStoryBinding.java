/*
 * Exposes eleven views of the item_inspiration_story layout as typed final fields. Among them are
 * three Guideline objects that position other views, and one plain ImageView alongside three
 * AppCompatImageViews. Static factories create a binding either by inflating the layout or by
 * binding to a view already inflated from it. Overloads without a component add DataBindingUtil's
 * default component and delegate to the ones that call ViewDataBinding's bind or inflateInternal
 * with this layout's id, casting the result to this class. A subclass locates the views and passes
 * them to the constructor.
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

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemInspirationStoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBottomThought;

  @NonNull
  public final ConstraintLayout constraintShare;

  @NonNull
  public final ConstraintLayout containerMainThought;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout; holding them lets code read
   * or change their position, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideLineFirst;

  /**
   * The field name is used as it stands, and code referring to it must spell it this way.
   */
  @NonNull
  public final Guideline guideLineScond;

  @NonNull
  public final Guideline guideLineThird;

  @NonNull
  public final AppCompatImageView imageBackgroundThought;

  @NonNull
  public final AppCompatImageView imageComment;

  /**
   * Typed as a plain ImageView, unlike the three AppCompatImageView fields, so only ImageView
   * methods are available on it without a cast.
   */
  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final AppCompatImageView imageViews;

  @NonNull
  public final RobotoRegularTextView textViewThoughtofDay;

  /**
   * Eleven view arguments in the same order as the fields. Several share a type (three
   * ConstraintLayouts, three Guidelines, three AppCompatImageViews), so swapping two of them
   * compiles but binds the wrong fields.
   */
  public ItemInspirationStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBottomThought, ConstraintLayout constraintShare,
      ConstraintLayout containerMainThought, Guideline guideLineFirst, Guideline guideLineScond,
      Guideline guideLineThird, AppCompatImageView imageBackgroundThought,
      AppCompatImageView imageComment, ImageView imageShare, AppCompatImageView imageViews,
      RobotoRegularTextView textViewThoughtofDay) {
    // _localFieldCount is forwarded so the base class can reserve that many observable-field
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBottomThought = constraintBottomThought;
    this.constraintShare = constraintShare;
    this.containerMainThought = containerMainThought;
    this.guideLineFirst = guideLineFirst;
    this.guideLineScond = guideLineScond;
    this.guideLineThird = guideLineThird;
    this.imageBackgroundThought = imageBackgroundThought;
    this.imageComment = imageComment;
    this.imageShare = imageShare;
    this.imageViews = imageViews;
    this.textViewThoughtofDay = textViewThoughtofDay;
  }

  public static ItemInspirationStoryBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes the component
    // explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInspirationStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInspirationStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from item_inspiration_story and casts the base result; the component
    // may be null.
    return (ItemInspirationStoryBinding)bind(component, view, in.calnoria.R.layout.item_inspiration_story);
  }

  @Deprecated
  @NonNull
  public static ItemInspirationStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the view is also
    // added to it.
    return (ItemInspirationStoryBinding)inflateInternal(inflater, in.calnoria.R.layout.item_inspiration_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInspirationStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent container and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInspirationStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the root unattached and without parent layout parameters, so
    // it must be added to a container later to be shown.
    return (ItemInspirationStoryBinding)inflateInternal(inflater, in.calnoria.R.layout.item_inspiration_story, null, false, component);
  }
}
