/*
 * Holds typed references to the 25 id'd views of the item_business_story layout and offers static
 * factories that inflate that layout or attach to an existing view from it. The views include a
 * date, a logo, three containers with parallel First, Second and Third groups of title, amount,
 * count and description text views, a plain View per group, two guidelines and a button. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in the
 * protected ViewDataBinding.bind, both keyed by R.layout.item_business_story. Overloads without a
 * component argument pass DataBindingUtil's default component. A subclass performs the view
 * lookups.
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
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemBusinessStoryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout buttonDetailsBusinessStory;

    @NonNull
    public final ConstraintLayout constraintFirst;

    @NonNull
    public final ConstraintLayout constraintMainCorner;

    @NonNull
    public final ConstraintLayout constraintSecond;

    @NonNull
    public final ConstraintLayout constraintThird;

    /**
     * Guideline is a ConstraintLayout helper that positions constraints and draws nothing; it is
     * held here only so code can move it at run time.
     */
    @NonNull
    public final Guideline guildLineFirst;

    @NonNull
    public final Guideline guildLineSecond;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final RobotoMediumTextView textButtonBusinessStory;

    @NonNull
    public final RobotoBoldTextView textDate;

    @NonNull
    public final RobotoRegularTextView textFirstCount;

    @NonNull
    public final RobotoBoldTextView textFirstTabAmount;

    @NonNull
    public final RobotoRegularTextView textFirstTabDes;

    @NonNull
    public final RobotoRegularTextView textFirstTabTitle;

    @NonNull
    public final RobotoRegularTextView textSecondCount;

    @NonNull
    public final RobotoBoldTextView textSecondTabAmount;

    @NonNull
    public final RobotoRegularTextView textSecondTabDes;

    @NonNull
    public final RobotoRegularTextView textSecondTabTitle;

    @NonNull
    public final RobotoBoldTextView textThirdTabAmount;

    /**
     * The third group's count field is named textThirdTabCount, unlike textFirstCount and
     * textSecondCount, so code that loops over the groups cannot build the names from one pattern.
     */
    @NonNull
    public final RobotoRegularTextView textThirdTabCount;

    @NonNull
    public final RobotoRegularTextView textThirdTabDes;

    @NonNull
    public final RobotoRegularTextView textThirdTabTitle;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewTransaction;

    @NonNull
    public final View viewTransactionSecond;

    @NonNull
    public final View viewTransactionThird;

    /**
     * The 25 view parameters are ordered alphabetically by field name, not by their slots in the
     * subclass's lookup. The subclass must pass them in exactly this order; a swap between two
     * views of the same type compiles but binds the wrong view.
     */
    public ItemBusinessStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout buttonDetailsBusinessStory, ConstraintLayout constraintFirst,
            ConstraintLayout constraintMainCorner, ConstraintLayout constraintSecond,
            ConstraintLayout constraintThird, Guideline guildLineFirst, Guideline guildLineSecond,
            AppCompatImageView imgLogo, RobotoMediumTextView textButtonBusinessStory,
            RobotoBoldTextView textDate, RobotoRegularTextView textFirstCount,
            RobotoBoldTextView textFirstTabAmount, RobotoRegularTextView textFirstTabDes,
            RobotoRegularTextView textFirstTabTitle, RobotoRegularTextView textSecondCount,
            RobotoBoldTextView textSecondTabAmount, RobotoRegularTextView textSecondTabDes,
            RobotoRegularTextView textSecondTabTitle, RobotoBoldTextView textThirdTabAmount,
            RobotoRegularTextView textThirdTabCount, RobotoRegularTextView textThirdTabDes,
            RobotoRegularTextView textThirdTabTitle, View viewTransaction,
            View viewTransactionSecond, View viewTransactionThird) {
        // _localFieldCount sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDetailsBusinessStory = buttonDetailsBusinessStory;
        this.constraintFirst = constraintFirst;
        this.constraintMainCorner = constraintMainCorner;
        this.constraintSecond = constraintSecond;
        this.constraintThird = constraintThird;
        this.guildLineFirst = guildLineFirst;
        this.guildLineSecond = guildLineSecond;
        this.imgLogo = imgLogo;
        this.textButtonBusinessStory = textButtonBusinessStory;
        this.textDate = textDate;
        this.textFirstCount = textFirstCount;
        this.textFirstTabAmount = textFirstTabAmount;
        this.textFirstTabDes = textFirstTabDes;
        this.textFirstTabTitle = textFirstTabTitle;
        this.textSecondCount = textSecondCount;
        this.textSecondTabAmount = textSecondTabAmount;
        this.textSecondTabDes = textSecondTabDes;
        this.textSecondTabTitle = textSecondTabTitle;
        this.textThirdTabAmount = textThirdTabAmount;
        this.textThirdTabCount = textThirdTabCount;
        this.textThirdTabDes = textThirdTabDes;
        this.textThirdTabTitle = textThirdTabTitle;
        this.viewTransaction = viewTransaction;
        this.viewTransactionSecond = viewTransactionSecond;
        this.viewTransactionThird = viewTransactionThird;
    }

    /**
     * Attaches to a view that was inflated from item_business_story without a binding, using
     * DataBindingUtil's default component.
     */
    public static ItemBusinessStoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBusinessStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params, and the caller must add
        // the returned root view to a parent itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBusinessStoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from item_business_story, since the lookup is
        // keyed by that layout id.
        return (ItemBusinessStoryBinding)bind(component, view, R.layout.item_business_story);
    }

    @Deprecated
    @NonNull
    public static ItemBusinessStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root before the binding is
        // returned.
        return (ItemBusinessStoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_business_story, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBusinessStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root gets no layout params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBusinessStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false inflates a detached root whose layout params are left for whoever
        // adds it to a parent.
        return (ItemBusinessStoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_business_story, null, false, component);
    }
}
