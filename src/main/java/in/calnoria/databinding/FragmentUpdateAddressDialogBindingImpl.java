/*
 * Binds a dialog layout's views. A static id table tells ViewDataBinding.mapBindings where each of
 * the 14 id-bearing views lands in a 15-slot array, and the constructor casts those slots into the
 * view fields of FragmentUpdateAddressDialogBinding. The two variables, a PlanDate and a
 * PlanBannerDetails, are only stored, and executeBindings() writes nothing to the views.
 * mDirtyFlags is the one piece of shared state: invalidateAll() sets it, hasPendingBindings()
 * reads it and executeBindings() clears it, each under the binding's own lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentUpdateAddressDialogBindingImpl extends FragmentUpdateAddressDialogBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and uses only the id table
     * below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1; for example, R.id.edPincode goes to slot 5, which the constructor casts
        // to a TextInputEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.imgPinCode, 3);
        sViewsWithIds.put(R.id.tilPinCode, 4);
        sViewsWithIds.put(R.id.edPincode, 5);
        sViewsWithIds.put(R.id.imgCity, 6);
        sViewsWithIds.put(R.id.tilCity, 7);
        sViewsWithIds.put(R.id.edCity, 8);
        sViewsWithIds.put(R.id.tilState, 9);
        sViewsWithIds.put(R.id.edState, 10);
        sViewsWithIds.put(R.id.imgAddress, 11);
        sViewsWithIds.put(R.id.tilAddress, 12);
        sViewsWithIds.put(R.id.edAddress, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }

    /**
     * Root LinearLayout taken from slot 0; it has no entry in the id table, so it is held here
     * rather than as a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUpdateAddressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root at slot 0 plus the 14 ids above, so the highest slot used
        // is 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateAddressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast must match
        // the parent constructor's parameter order, and a slot passed in the wrong position throws
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that identified the root during mapping; setRootTag(root) then tags the
        // root with this binding so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every flag dirty, so the first pass runs executeBindings() once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the old flags with a single bit instead of adding to them, then
                // requestRebind() schedules a pass that runs executeBindings().
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due; only executeBindings() brings it back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. An id other than these two returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (47 == variableId) {
            setPlanDate((spice.mudra.prefferedplan.model.PlanDate) variable);
        }
        else if (46 == variableId) {
            setPlanBannerDetails((spice.mudra.prefferedplan.model.PlanBannerDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanDate(@Nullable spice.mudra.prefferedplan.model.PlanDate PlanDate) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views are
        // not touched.
        this.mPlanDate = PlanDate;
    }
    @Override
    public void setPlanBannerDetails(@Nullable spice.mudra.prefferedplan.model.PlanBannerDetails PlanBannerDetails) {
        this.mPlanBannerDetails = PlanBannerDetails;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback is reported as unhandled.
        return false;
    }

    // Nothing is bound from the variables, so only the dirty flags are reset
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
