/*
 * Implements the dialog binding. A static table maps the eight view ids to slots 1 to 8, and the
 * library fills a 9-element array from the inflated tree, with the root ConstraintLayout at slot
 * 0. The constructor then casts each slot into the base-class fields. The Status variable can be
 * set directly or by variable id through setVariable. The layout evaluates no expressions, so
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.calnoria.R;

import spice.mudra.network.Status;

public class FragmentAdharSeedingNsdlStatusDialogBindingImpl extends FragmentAdharSeedingNsdlStatusDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.btnSave maps to 8, so bindings[8] is passed first as btnSave; the
        // array size of 9 covers slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCross, 1);
        sViewsWithIds.put(R.id.textGetStarted, 2);
        sViewsWithIds.put(R.id.textHaveYouSeeded, 3);
        sViewsWithIds.put(R.id.txtFreshSeeding, 4);
        sViewsWithIds.put(R.id.rbFreshSeeded, 5);
        sViewsWithIds.put(R.id.txtRemaping, 6);
        sViewsWithIds.put(R.id.rbRemaping, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAdharSeedingNsdlStatusDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAdharSeedingNsdlStatusDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            );
        // The base class has no field for the root, so it is held here; its plain tag is cleared
        // before this binding is recorded on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag, so hasPendingBindings reports true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void setMStatus(@Nullable Status mStatus) {
        // Stores the value in the base-class field that getMStatus reads.
        this.mStatus = mStatus;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 is the only id accepted. Any other id leaves the variable unchanged and returns
        // false, telling the caller it was not handled. A non-null value that is not a Status
        // fails the cast with ClassCastException, while null passes through.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every bit is set at first; invalidateAll in the constructor overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
