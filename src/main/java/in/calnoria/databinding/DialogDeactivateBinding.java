/*
 * Gives typed access to the views of the dialog_deactivate layout through the AndroidX data
 * binding library. Callers either inflate the layout or bind a view that is already inflated.
 * Every entry point ends in the library's inflateInternal or bind with R.layout.dialog_deactivate,
 * which builds the concrete subclass and hands it the views it found. The six public view fields
 * are set once in the constructor and never change afterwards.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class DialogDeactivateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnDeactivate;
    @NonNull
    public final LinearLayout llNotNow;
    @NonNull
    public final LinearLayout relative;
    @NonNull
    public final EditText remarks;
    @NonNull
    public final Spinner spnReason;
    @NonNull
    public final RobotoBoldTextView tvHeading;
    /**
     * Keeps each view reference supplied by the concrete subclass; the superclass holds the
     * binding component, the root view and the number of observed local fields.
     */
    public DialogDeactivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnDeactivate, LinearLayout llNotNow, LinearLayout relative, EditText remarks,
        Spinner spnReason, RobotoBoldTextView tvHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeactivate = btnDeactivate;
        this.llNotNow = llNotNow;
        this.relative = relative;
        this.remarks = remarks;
        this.spnReason = spnReason;
        this.tvHeading = tvHeading;
    }
    /**
     * Uses the default component registered with DataBindingUtil; the view is expected to be the
     * root of a dialog_deactivate layout.
     */
    public static DialogDeactivateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDeactivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters, and the caller must
        // add the returned root view to a parent itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeactivateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding's concrete class.
        return (DialogDeactivateBinding)bind(component, view, R.layout.dialog_deactivate);
    }
    @Deprecated
    @NonNull
    public static DialogDeactivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogDeactivateBinding)inflateInternal(inflater, R.layout.dialog_deactivate, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDeactivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDeactivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view without parent layout
        // parameters, as used for a dialog's content.
        return (DialogDeactivateBinding)inflateInternal(inflater, R.layout.dialog_deactivate, null, false, component);
    }
}
