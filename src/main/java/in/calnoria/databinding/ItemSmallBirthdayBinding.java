/*
 * Declares the binding type for item_small_birthday, which exposes eight view references that a
 * subclass fills in once, plus static entry points to inflate the layout or wrap an already
 * inflated view. The non-deprecated overloads take DataBindingUtil's default component and forward
 * to deprecated overloads that accept one explicitly. Every path ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.item_small_birthday. The library builds the concrete subclass for
 * that layout id, and this class casts the result to its own type.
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

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemSmallBirthdayBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned only in the constructor, so all eight keep the views
     * they were built with.
     */
    @NonNull
    public final RobotoRegularTextView birthdayDescSmall;

    @NonNull
    public final RobotoBoldTextView birthdayTitleSmall;

    @NonNull
    public final ConstraintLayout containerBirthday;

    /**
     * This field holds the layout's root view, while containerBirthday is a child mapped by id.
     */
    @NonNull
    public final ConstraintLayout containerSmallBirthday;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final AppCompatImageView imageBackgroundBirthday;

    /**
     * The field's type is CircleImageView from the de.hdodenhof library, so the layout must
     * declare that view type at this id or the subclass's cast fails.
     */
    @NonNull
    public final CircleImageView imageCircleBirthdaySmall;

    @NonNull
    public final RobotoRegularTextView textSmallBirthdayTitle;

    /**
     * Stores each view reference as passed, with no null or type checks. The caller must keep this
     * parameter order, because the two RobotoRegularTextView and two ConstraintLayout parameters
     * can be swapped without a compile error.
     */
    public ItemSmallBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RobotoRegularTextView birthdayDescSmall, RobotoBoldTextView birthdayTitleSmall,
        ConstraintLayout containerBirthday, ConstraintLayout containerSmallBirthday,
        Guideline guideLine, AppCompatImageView imageBackgroundBirthday,
        CircleImageView imageCircleBirthdaySmall, RobotoRegularTextView textSmallBirthdayTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayDescSmall = birthdayDescSmall;
        this.birthdayTitleSmall = birthdayTitleSmall;
        this.containerBirthday = containerBirthday;
        this.containerSmallBirthday = containerSmallBirthday;
        this.guideLine = guideLine;
        this.imageBackgroundBirthday = imageBackgroundBirthday;
        this.imageCircleBirthdaySmall = imageCircleBirthdaySmall;
        this.textSmallBirthdayTitle = textSmallBirthdayTitle;
    }

    /**
     * Binds to a view inflated from item_small_birthday, using the default component, which is
     * null unless one was set through DataBindingUtil.setDefaultComponent.
     */
    public static ItemSmallBirthdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSmallBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. When it is false, a
        // non-null root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSmallBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSmallBirthdayBinding)ViewDataBinding.bind(component, view, R.layout.item_small_birthday);
    }

    @Deprecated
    @NonNull
    public static ItemSmallBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSmallBirthdayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_small_birthday, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSmallBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSmallBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemSmallBirthdayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_small_birthday, null, false, component);
    }
}
