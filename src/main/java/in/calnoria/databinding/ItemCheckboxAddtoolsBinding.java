/*
 * Holds typed references to the nine id'd views of the item_checkbox_addtools layout: a CheckBox,
 * a container, title, price, description and text views, a barrier and two plain Views. It also
 * offers static factories that inflate the layout or attach to an existing view from it. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads end in the protected
 * ViewDataBinding.bind, keyed by R.layout.item_checkbox_addtools. Overloads without a component
 * use DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemCheckboxAddtoolsBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier takes its position from the edges of the views it references and
     * draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final RobotoRegularTextView textComing;

    @NonNull
    public final RobotoRegularTextView textDesc;

    @NonNull
    public final RobotoBoldTextView textPrice;

    @NonNull
    public final RobotoBoldTextView textTitle;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * Stores each view as passed, in alphabetical order by field name. A subclass's lookup must
     * supply them in this exact order, since swapping two views of the same type still compiles.
     */
    public ItemCheckboxAddtoolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, CheckBox checkBox, ConstraintLayout constraintMain,
            RobotoRegularTextView textComing, RobotoRegularTextView textDesc,
            RobotoBoldTextView textPrice, RobotoBoldTextView textTitle, View viewBottom, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.checkBox = checkBox;
        this.constraintMain = constraintMain;
        this.textComing = textComing;
        this.textDesc = textDesc;
        this.textPrice = textPrice;
        this.textTitle = textTitle;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    /**
     * Attaches to a view inflated from item_checkbox_addtools without a binding.
     */
    public static ItemCheckboxAddtoolsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCheckboxAddtoolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root to a parent itself; the
        // parent here only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCheckboxAddtoolsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from item_checkbox_addtools, since the lookup is keyed by
        // that layout id.
        return (ItemCheckboxAddtoolsBinding)bind(component, view, R.layout.item_checkbox_addtools);
    }

    @Deprecated
    @NonNull
    public static ItemCheckboxAddtoolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCheckboxAddtoolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_checkbox_addtools, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCheckboxAddtoolsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckboxAddtoolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates a detached root with null and false, leaving its layout params to whoever adds
        // it to a parent.
        return (ItemCheckboxAddtoolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_checkbox_addtools, null, false, component);
    }
}
