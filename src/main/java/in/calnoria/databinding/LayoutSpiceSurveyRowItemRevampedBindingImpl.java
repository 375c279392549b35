/*
 * Builds the concrete binding for the revamped survey row. Six ids map to slots 1 to 6 and the
 * root takes slot 0, so mapBindings returns a seven-slot array that the private constructor casts
 * into the superclass fields. The layout has no variables, so the binding cycle only sets and
 * clears one dirty flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public class LayoutSpiceSurveyRowItemRevampedBindingImpl extends LayoutSpiceSurveyRowItemRevampedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. For example, etdropdown goes to slot 3 and tvCounts to slot
     * 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb1, 1);
        sViewsWithIds.put(R.id.cb1, 2);
        sViewsWithIds.put(R.id.etdropdown, 3);
        sViewsWithIds.put(R.id.tilFreeText, 4);
        sViewsWithIds.put(R.id.edtFreeText, 5);
        sViewsWithIds.put(R.id.tvCounts, 6);
    }

    public LayoutSpiceSurveyRowItemRevampedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is one slot for the root plus the six ids in the table. Changing the table without
        // changing this size would put a slot out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSpiceSurveyRowItemRevampedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the XML, or construction throws
        // ClassCastException. The order follows the superclass constructor, so slot 2 comes first
        // and slot 6 comes last.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextInputEditText) bindings[5]
            , (EditText) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RadioButton) bindings[1]
            , (TextInputLayout) bindings[4]
            , (RobotoMediumTextView) bindings[6]
            );
        // Clears the tag the library used to recognise the root, then stores this binding on the
        // root so it can be found from the view later.
        this.mainLLProfile.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass, so hasPendingBindings is true
        // until executeBindings runs.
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
        // Accepts every id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable field is registered, so nothing can request a rebind
        // from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the pass; the views are left unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
