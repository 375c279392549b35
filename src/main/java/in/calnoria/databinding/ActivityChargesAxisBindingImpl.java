/*
 * Implements the charges-screen binding. One mapBindings pass fills eight slots: slot 1 gets the
 * included toolbar's own binding, and the other slots get the root and views that carry ids. The
 * parent receives these as typed fields. onFieldChange sends local field 0 to onChangeToolbar,
 * which sets dirty bit 0x1, while invalidateAll uses bit 0x2. Invalidation, pending checks,
 * execution and the lifecycle owner are passed on to the toolbar as well.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityChargesAxisBindingImpl extends ActivityChargesAxisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares one include under the root in slot 0. The header layout goes to slot 1, which
        // leaves slots 2 to 7 for the id-mapped views below.
        sIncludes.setIncludes(0
            , new String[] {"axis_header_applicant"}
            , new int[] {1}
            , new int[] {R.layout.axis_header_applicant});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textSaving, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.constraintBottom, 6);
        sViewsWithIds.put(R.id.textOpenBankAccount, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChargesAxisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChargesAxisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves observer slot 0 for the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (in.calnoria.databinding.AxisHeaderApplicantBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits above the toolbar bit 0x1. The toolbar is invalidated too, so both
                // bindings rebind in the next pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the toolbar has some, even if this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.AxisHeaderApplicantBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true to ask for a rebind; any other id changes
     * nothing. For example, flags of 0x2 after invalidateAll become 0x3 here, and executeBindings
     * then resets them to 0.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.AxisHeaderApplicantBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags
        // have been cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so both bindings follow one lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
