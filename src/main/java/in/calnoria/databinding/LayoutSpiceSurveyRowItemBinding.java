/*
 * Declares the typed holder for one survey row item. It holds a radio button, a checkbox, a
 * Material text input layout and a text input edit text, all within a ConstraintLayout root.
 * Static bind and inflate factories all end in ViewDataBinding with the
 * layout_spice_survey_row_item resource, and the binding that the library creates fills the five
 * final fields through the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

public abstract class LayoutSpiceSurveyRowItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cb1;

    @NonNull
    public final TextInputEditText edtFreeText;

    /**
     * The row's root view, the same object that getRoot() returns; the subclass takes it from slot
     * 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout mainLLProfile;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final TextInputLayout tilFreeText;

    /**
     * Stores the views in the order the subclass passes them. _localFieldCount is zero here
     * because the layout observes no fields.
     */
    public LayoutSpiceSurveyRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CheckBox cb1, TextInputEditText edtFreeText, ConstraintLayout mainLLProfile, RadioButton rb1,
                                              TextInputLayout tilFreeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb1 = cb1;
        this.edtFreeText = edtFreeText;
        this.mainLLProfile = mainLLProfile;
        this.rb1 = rb1;
        this.tilFreeText = tilFreeText;
    }

    public static LayoutSpiceSurveyRowItemBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSpiceSurveyRowItemBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // Wraps a view that was already inflated. The view should be this layout's root, because
        // the library picks the binding class by the layout id and the cast assumes this type.
        return (LayoutSpiceSurveyRowItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_spice_survey_row_item);
    }

    @NonNull
    public static LayoutSpiceSurveyRowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpiceSurveyRowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row and binds it in one step. attachToRoot decides whether the new view is
        // added to root or only takes its layout parameters from it.
        return (LayoutSpiceSurveyRowItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_spice_survey_row_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSpiceSurveyRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent; it uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpiceSurveyRowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // A null parent with false means the XML layout parameters of the root are not resolved
        // against a parent. RecyclerView rows normally use the overload that takes a parent
        // instead.
        return (LayoutSpiceSurveyRowItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_spice_survey_row_item, null, false, component);
    }
}
