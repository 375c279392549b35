/*
 * Binds the NSDL kit activity layout and pushes its Status into the included loading-state layout.
 * A static table maps the layout's two included layouts and eleven id'd views to slots 0–13 of a
 * binding array. The public constructor fills that array through mapBindings, and the private
 * constructor hands it to the superclass. Pending work lives in mDirtyFlags under
 * synchronized(this): setMStatus sets bit 0x2, a toolbar change sets 0x1 and invalidateAll sets
 * 0x4. executeBindings takes and clears those bits, calls setResource on the loading-state binding
 * when 0x2 or 0x4 is set, then runs both included bindings.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityNsdlKitBindingImpl extends ActivityNsdlKitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: index 0 is the root, 1 and 2 are the toolbar and loading-state includes,
        // and 3–13 are the views keyed by id below; the 14 passed to mapBindings must match this
        // size.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintMain, 3);
        sViewsWithIds.put(R.id.textGetStarted, 4);
        sViewsWithIds.put(R.id.constraintMobileNo, 5);
        sViewsWithIds.put(R.id.textInputFirstName, 6);
        sViewsWithIds.put(R.id.editTextInstNoET, 7);
        sViewsWithIds.put(R.id.imgTick, 8);
        sViewsWithIds.put(R.id.textFourDigit, 9);
        sViewsWithIds.put(R.id.textInputDgit, 10);
        sViewsWithIds.put(R.id.editTextDigit, 11);
        sViewsWithIds.put(R.id.textFive, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;

    public ActivityNsdlKitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the Object[14] in one pass, and the private constructor reads its
        // entries by these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNsdlKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar binding is observed, as local field 0,
        // which is the one case onFieldChange handles.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (ImageView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (ToolbarAxisBankAccountBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // The loading-state and toolbar bindings are registered as contained bindings of this one;
        // the toolbar is passed to the superclass above, so it is registered here as well.
        setContainedBinding(mboundView01);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x4, so the first executeBindings pushes
        // the status even if setMStatus is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes the 0x6 mask in
                // executeBindings, so earlier bits are not needed.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child checks run outside the lock, and any pending child makes this binding report
        // pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the same id setMStatus notifies with; any other id returns false and stores
        // nothing.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        this.mMStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty. Bit 0x1 is outside the 0x6 mask, so setResource
        // is skipped, and the toolbar rebinds through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatus = this.mMStatus;

        // Example: after only setMStatus, dirtyFlags is 0x2 and 0x2 & 0x6 is non-zero, so
        // setResource runs, possibly with null; after only a toolbar change it is 0x1 and the call
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
