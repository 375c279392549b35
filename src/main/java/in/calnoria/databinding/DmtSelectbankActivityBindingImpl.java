/*
 * Concrete binding for the bank-selection activity layout, which includes a toolbar layout and a
 * loading-state layout. The constructor maps 23 slots, passes the view slots to
 * DmtSelectbankActivityBinding, keeps the root and loading-state binding, and registers both
 * included bindings so they are driven with this one. Dirty bits record a toolbar change (0x1), a
 * new resource (0x2) and a full invalidation (0x4). executeBindings takes and clears the bits
 * under the lock, passes resource to the loading-state binding when 0x2 or 0x4 is set, then runs
 * both included bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import spice.mudra.network.Status;

public class DmtSelectbankActivityBindingImpl extends DmtSelectbankActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: the root at 0, the two includes at 1 and 2, and the id views at 3 through 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Both layouts are included under the root in slot 0; toolbar fills slot 1 and
        // loading_state fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {in.calnoria.R.layout.toolbar, in.calnoria.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.bankClosure, 3);
        sViewsWithIds.put(in.calnoria.R.id.tvClosureText, 4);
        sViewsWithIds.put(in.calnoria.R.id.viewLayout, 5);
        sViewsWithIds.put(in.calnoria.R.id.tvBankName, 6);
        sViewsWithIds.put(in.calnoria.R.id.tvBankAccNo, 7);
        sViewsWithIds.put(in.calnoria.R.id.tvDateTime, 8);
        sViewsWithIds.put(in.calnoria.R.id.tvStatus, 9);
        sViewsWithIds.put(in.calnoria.R.id.checkBox1, 10);
        sViewsWithIds.put(in.calnoria.R.id.terms_condition1, 11);
        sViewsWithIds.put(in.calnoria.R.id.edLayout, 12);
        sViewsWithIds.put(in.calnoria.R.id.spineer_bank_name, 13);
        sViewsWithIds.put(in.calnoria.R.id.beneficiaryAccountNumberEditText, 14);
        sViewsWithIds.put(in.calnoria.R.id.ifscEditText, 15);
        sViewsWithIds.put(in.calnoria.R.id.checkBox, 16);
        sViewsWithIds.put(in.calnoria.R.id.terms_condition, 17);
        sViewsWithIds.put(in.calnoria.R.id.beneInfo, 18);
        sViewsWithIds.put(in.calnoria.R.id.rangetext, 19);
        sViewsWithIds.put(in.calnoria.R.id.non_primaryacc, 20);
        sViewsWithIds.put(in.calnoria.R.id.remove_acc_btn, 21);
        sViewsWithIds.put(in.calnoria.R.id.set_primary_btn, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Filled from slot 2 and registered as a contained binding in the constructor.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    public DmtSelectbankActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DmtSelectbankActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar binding, which is watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (in.calnoria.databinding.ToolbarBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Registering both included bindings ties them to this binding so their changes and
        // rebinds go through it.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the library's id for a change to all properties, sets bit 0x1; other ids
     * return false and trigger no rebind.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar is the only watched field, so any other local id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the whole tree is reported.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone passes the 0x6 test in executeBindings, so
                // earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // Included bindings are invalidated too, so all of them rebind fully.
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setResource arriving during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;

        // After only setResource, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so it forwards;
        // after only a toolbar change it is 0x1, 0x1 & 0x6 is 0, and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(resource);
        }
        // Included bindings run after the forward, so loading_state shows the new resource in the
        // same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included bindings so their observers share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 58 is the property id for resource, the same id setVariable matches.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // For example, setVariable(58, status) calls setResource and returns true; any other id
        // leaves the binding unchanged and returns false.
        if (58 == variableId) {
            setResource((Status) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
