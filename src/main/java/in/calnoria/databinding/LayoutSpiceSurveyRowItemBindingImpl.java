/*
 * Builds the concrete binding for the plain survey row. Four ids map to slots 1 to 4 and the root
 * takes slot 0, so mapBindings fills a five-slot array that the private constructor casts into the
 * superclass fields. With no variables in the layout, binding only sets and clears a single dirty
 * flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

public class LayoutSpiceSurveyRowItemBindingImpl extends LayoutSpiceSurveyRowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb1, 1);
        sViewsWithIds.put(R.id.cb1, 2);
        sViewsWithIds.put(R.id.tilFreeText, 3);
        sViewsWithIds.put(R.id.edtFreeText, 4);
    }

    public LayoutSpiceSurveyRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills the five slots: slot 0 for the root
        // and slots 1 to 4 for the ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSpiceSurveyRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the XML, or construction throws
        // ClassCastException. The order follows the superclass constructor, so slot 2, the
        // checkbox, comes first.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextInputEditText) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RadioButton) bindings[1]
            , (TextInputLayout) bindings[3]
            );
        // Clears the tag the library used to recognise the root, then stores this binding on the
        // root so it can be found from the view later.
        this.mainLLProfile.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass, so hasPendingBindings is true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since the layout has no variables to store.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
