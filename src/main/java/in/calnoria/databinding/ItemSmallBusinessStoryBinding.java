/*
 * Holds typed references to the views of the item_small_business_story layout: a root and a
 * container, a date, a logo, two guidelines, three panels that each have a title, amount,
 * description, count and plain view, and a details button with its text. The static inflate
 * methods pass the layout resource to ViewDataBinding.inflateInternal, and bind attaches to a view
 * that was already inflated from that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload that takes one.
 * The concrete ItemSmallBusinessStoryBindingImpl finds each view and hands it to the constructor,
 * so callers read views through the final fields instead of calling findViewById.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because the view lookup lives in ItemSmallBusinessStoryBindingImpl; instances come only
 * from inflate or bind, which return that subclass typed as this class.
 */
public abstract class ItemSmallBusinessStoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonDetailsBusinessStorySmall;

  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintMainCorner;

  @NonNull
  public final ConstraintLayout constraintSecond;

  /**
   * Root view of the layout; the subclass takes it from slot 0 of its mapped bindings, the one
   * slot that has no ID entry.
   */
  @NonNull
  public final ConstraintLayout constraintSmallBusiness;

  @NonNull
  public final ConstraintLayout constraintThird;

  @NonNull
  public final ConstraintLayout containerBusiness;

  /**
   * Guidelines are ConstraintLayout helpers that are not drawn, so neither this field nor
   * guildLineSecond shows any content; they only anchor constraints.
   */
  @NonNull
  public final Guideline guildLineFirst;

  @NonNull
  public final Guideline guildLineSecond;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final RobotoRegularTextView textBusinessStorySmall;

  @NonNull
  public final RobotoMediumTextView textButtonStorySmall;

  @NonNull
  public final RobotoBoldTextView textDateSmall;

  @NonNull
  public final RobotoRegularTextView textFirstCount;

  @NonNull
  public final RobotoBoldTextView textFirstTabAmountSmall;

  @NonNull
  public final RobotoRegularTextView textFirstTabDesSmall;

  @NonNull
  public final RobotoRegularTextView textFirstTabTitle;

  @NonNull
  public final RobotoRegularTextView textSecondCount;

  @NonNull
  public final RobotoBoldTextView textSecondTabAmountSmall;

  @NonNull
  public final RobotoRegularTextView textSecondTabDesSmall;

  @NonNull
  public final RobotoRegularTextView textSecondTabTitle;

  @NonNull
  public final RobotoBoldTextView textThirdTabAmountSmall;

  @NonNull
  public final RobotoRegularTextView textThirdTabCount;

  @NonNull
  public final RobotoRegularTextView textThirdTabDesSmall;

  @NonNull
  public final RobotoRegularTextView textThirdTabTitle;

  /**
   * Typed as a plain View, as are viewTransactionSecond and viewTransactionThird, so text or image
   * calls need a cast to a concrete type.
   */
  @NonNull
  public final View viewTransaction;

  @NonNull
  public final View viewTransactionSecond;

  @NonNull
  public final View viewTransactionThird;

  /**
   * Views are matched to fields by parameter position only; the subclass casts its bindings array
   * in exactly this order, so reordering or inserting a parameter without changing it puts views
   * in the wrong fields or throws ClassCastException.
   */
  public ItemSmallBusinessStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonDetailsBusinessStorySmall, ConstraintLayout constraintFirst,
      ConstraintLayout constraintMainCorner, ConstraintLayout constraintSecond,
      ConstraintLayout constraintSmallBusiness, ConstraintLayout constraintThird,
      ConstraintLayout containerBusiness, Guideline guildLineFirst, Guideline guildLineSecond,
      AppCompatImageView imgLogo, RobotoRegularTextView textBusinessStorySmall,
      RobotoMediumTextView textButtonStorySmall, RobotoBoldTextView textDateSmall,
      RobotoRegularTextView textFirstCount, RobotoBoldTextView textFirstTabAmountSmall,
      RobotoRegularTextView textFirstTabDesSmall, RobotoRegularTextView textFirstTabTitle,
      RobotoRegularTextView textSecondCount, RobotoBoldTextView textSecondTabAmountSmall,
      RobotoRegularTextView textSecondTabDesSmall, RobotoRegularTextView textSecondTabTitle,
      RobotoBoldTextView textThirdTabAmountSmall, RobotoRegularTextView textThirdTabCount,
      RobotoRegularTextView textThirdTabDesSmall, RobotoRegularTextView textThirdTabTitle,
      View viewTransaction, View viewTransactionSecond, View viewTransactionThird) {
    // The superclass stores the component, the root and the count of observable fields; the
    // subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetailsBusinessStorySmall = buttonDetailsBusinessStorySmall;
    this.constraintFirst = constraintFirst;
    this.constraintMainCorner = constraintMainCorner;
    this.constraintSecond = constraintSecond;
    this.constraintSmallBusiness = constraintSmallBusiness;
    this.constraintThird = constraintThird;
    this.containerBusiness = containerBusiness;
    this.guildLineFirst = guildLineFirst;
    this.guildLineSecond = guildLineSecond;
    this.imgLogo = imgLogo;
    this.textBusinessStorySmall = textBusinessStorySmall;
    this.textButtonStorySmall = textButtonStorySmall;
    this.textDateSmall = textDateSmall;
    this.textFirstCount = textFirstCount;
    this.textFirstTabAmountSmall = textFirstTabAmountSmall;
    this.textFirstTabDesSmall = textFirstTabDesSmall;
    this.textFirstTabTitle = textFirstTabTitle;
    this.textSecondCount = textSecondCount;
    this.textSecondTabAmountSmall = textSecondTabAmountSmall;
    this.textSecondTabDesSmall = textSecondTabDesSmall;
    this.textSecondTabTitle = textSecondTabTitle;
    this.textThirdTabAmountSmall = textThirdTabAmountSmall;
    this.textThirdTabCount = textThirdTabCount;
    this.textThirdTabDesSmall = textThirdTabDesSmall;
    this.textThirdTabTitle = textThirdTabTitle;
    this.viewTransaction = viewTransaction;
    this.viewTransactionSecond = viewTransactionSecond;
    this.viewTransactionThird = viewTransactionThird;
  }

  /**
   * With a non-null root, the layout's own layout_ attributes are resolved against that parent,
   * and attachToRoot true also adds the inflated view to it, as LayoutInflater does.
   */
  @NonNull
  public static ItemSmallBusinessStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated so callers use the default component; only this overload and the other
   * deprecated ones reach inflateInternal with the layout resource.
   */
  @Deprecated
  @NonNull
  public static ItemSmallBusinessStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmallBusinessStoryBinding>inflateInternal(inflater, R.layout.item_small_business_story, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not applied until the
   * caller adds the view to a parent.
   */
  @NonNull
  public static ItemSmallBusinessStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallBusinessStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false; the returned binding's root is unattached and the
    // caller must add it.
    return ViewDataBinding.<ItemSmallBusinessStoryBinding>inflateInternal(inflater, R.layout.item_small_business_story, null, false, component);
  }

  public static ItemSmallBusinessStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallBusinessStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building a binding for this layout resource.
    return (ItemSmallBusinessStoryBinding)ViewDataBinding.bind(component, view, R.layout.item_small_business_story);
  }
}
