/*
 * Gives typed access to the views of the dialog_declaration_axis layout through the AndroidX data
 * binding library: a submit button, a check box, a bottom constraint layout, a terms layout, and
 * regular and bold text views. Both entry points, inflating and binding an existing view, reach
 * the library's inflateInternal or bind with R.layout.dialog_declaration_axis. These calls create
 * the concrete subclass, which passes the views it found into the constructor. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogDeclarationAxisBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout constraintBottom;
    @NonNull
    public final LinearLayout termsLayout;
    @NonNull
    public final RobotoRegularTextView tvAadharConcent;
    @NonNull
    public final RobotoBoldTextView tvAdharTitle;
    /**
     * Stores the views passed in by the concrete subclass; the superclass keeps the component, the
     * root and the observed local field count.
     */
    public DialogDeclarationAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSubmit, CheckBox checkBox, ConstraintLayout constraintBottom,
        LinearLayout termsLayout, RobotoRegularTextView tvAadharConcent,
        RobotoBoldTextView tvAdharTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.checkBox = checkBox;
        this.constraintBottom = constraintBottom;
        this.termsLayout = termsLayout;
        this.tvAadharConcent = tvAadharConcent;
        this.tvAdharTitle = tvAdharTitle;
    }
    /**
     * Uses the default component from DataBindingUtil; the view is expected to be the root of a
     * dialog_declaration_axis layout.
     */
    public static DialogDeclarationAxisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDeclarationAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters, and the caller adds
        // the returned view to a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeclarationAxisBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding's concrete class.
        return (DialogDeclarationAxisBinding)bind(component, view, R.layout.dialog_declaration_axis);
    }
    @Deprecated
    @NonNull
    public static DialogDeclarationAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; the binding still points
        // at the layout's own root view.
        return (DialogDeclarationAxisBinding)inflateInternal(inflater, R.layout.dialog_declaration_axis, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDeclarationAxisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDeclarationAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view, for use as a dialog's content.
        return (DialogDeclarationAxisBinding)inflateInternal(inflater, R.layout.dialog_declaration_axis, null, false, component);
    }
}
