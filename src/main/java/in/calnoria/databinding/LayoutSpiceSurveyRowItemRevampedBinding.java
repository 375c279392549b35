/*
 * Declares the typed holder for the revamped survey row item. It holds a radio button, a checkbox,
 * a plain EditText for a dropdown, a Material text input layout with its edit text, and a counter
 * text view, all under a ConstraintLayout root. Static bind and inflate factories all end in
 * ViewDataBinding with the layout_spice_survey_row_item_revamped resource. The binding that the
 * library creates fills the seven final fields through the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class LayoutSpiceSurveyRowItemRevampedBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cb1;

    @NonNull
    public final TextInputEditText edtFreeText;

    /**
     * Typed as a plain EditText, unlike edtFreeText, so Material-only methods of TextInputEditText
     * are not available on it.
     */
    @NonNull
    public final EditText etdropdown;

    /**
     * The row's root view, the same object that getRoot() returns; the subclass takes it from slot
     * 0.
     */
    @NonNull
    public final ConstraintLayout mainLLProfile;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final TextInputLayout tilFreeText;

    /**
     * Uses the app's own RobotoMediumTextView type, so the layout XML must declare that class for
     * the subclass cast to succeed.
     */
    @NonNull
    public final RobotoMediumTextView tvCounts;

    /**
     * Stores each view in its field. _localFieldCount is zero because the layout observes no
     * fields.
     */
    public LayoutSpiceSurveyRowItemRevampedBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, CheckBox cb1, TextInputEditText edtFreeText, EditText etdropdown,
                                                      ConstraintLayout mainLLProfile, RadioButton rb1, TextInputLayout tilFreeText,
                                                      RobotoMediumTextView tvCounts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb1 = cb1;
        this.edtFreeText = edtFreeText;
        this.etdropdown = etdropdown;
        this.mainLLProfile = mainLLProfile;
        this.rb1 = rb1;
        this.tilFreeText = tilFreeText;
        this.tvCounts = tvCounts;
    }

    public static LayoutSpiceSurveyRowItemRevampedBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSpiceSurveyRowItemRevampedBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        // The view should be the root of this revamped row layout: the library chooses the binding
        // class by layout id, and the cast assumes this type.
        return (LayoutSpiceSurveyRowItemRevampedBinding)ViewDataBinding.bind(component, view, R.layout.layout_spice_survey_row_item_revamped);
    }

    @NonNull
    public static LayoutSpiceSurveyRowItemRevampedBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpiceSurveyRowItemRevampedBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row and binds it. When attachToRoot is false, root only supplies layout
        // parameters, which is what a RecyclerView adapter needs for its item views.
        return (LayoutSpiceSurveyRowItemRevampedBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_spice_survey_row_item_revamped, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSpiceSurveyRowItemRevampedBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent; it uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpiceSurveyRowItemRevampedBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // With a null parent, the XML layout parameters of the root are not resolved, so the
        // caller must add the view to a container with suitable parameters.
        return (LayoutSpiceSurveyRowItemRevampedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_spice_survey_row_item_revamped, null, false, component);
    }
}
