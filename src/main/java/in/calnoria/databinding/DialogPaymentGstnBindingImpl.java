/*
 * Binds the GST payment dialog layout, whose only data-driven view is the progress bar. The
 * constructor maps 9 slots, passes the typed views to the parent and schedules a first bind
 * through invalidateAll, which sets bit 0x2. setResource, reached directly or through setVariable
 * with id 58, stores the status and sets bit 0x1. executeBindings then clears both bits under the
 * lock and calls BindingAdapters.showHide with whether the status equals LOADING.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class DialogPaymentGstnBindingImpl extends DialogPaymentGstnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the 7 views found by id, in slots 2 to 8. Slot 0 (root) and slot 1 (progress bar) are
     * the views whose tags are cleared after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.textDes, 4);
        sViewsWithIds.put(R.id.imgPhn, 5);
        sViewsWithIds.put(R.id.tlMobile, 6);
        sViewsWithIds.put(R.id.edGstNumber, 7);
        sViewsWithIds.put(R.id.btnProceed, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPaymentGstnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indexes 0 to 8, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPaymentGstnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The slot indexes here must line up with sViewsWithIds. For example, title_text maps to
        // slot 3 and is cast to RobotoBoldTextView for titleText.
        super(bindingComponent, root, 0, (spice.mudra.utils.RobotoMediumTextView) bindings[8],
            (com.google.android.material.textfield.TextInputEditText) bindings[7],
            (android.widget.ImageView) bindings[2],
            (android.widget.ImageView) bindings[5],
            (android.widget.ProgressBar) bindings[1],
            (spice.mudra.utils.RobotoRegularTextView) bindings[4],
            (spice.mudra.utils.RobotoBoldTextView) bindings[3],
            (com.google.android.material.textfield.TextInputLayout) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the progress bar carry tags, so only these two are cleared.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 can drop a pending 0x1. Both bits fall under the
                // 0x3 test in executeBindings, so the result is the same refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 sets the status. Any other id returns false and changes nothing.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Marks the status bit under the lock before asking for a rebind, so the pending work
            // is recorded first.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 58, the same id setVariable recognises.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a status set while this method
            // runs schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingAdaptersConvertersConvertBooleanToInt = false;
        Status resourceLoading = null;
        Status resource = this.mResource;

        if ((dirtyFlags & 0x3L) != 0) {
            resourceLoading = Status.LOADING;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null status keeps the value false. Only a status equal to Status.LOADING makes it
            // true.
            if (resource != null) {
                // read Resource == Status.LOADING
                androidxDatabindingAdaptersConvertersConvertBooleanToInt = (resource) == (resourceLoading);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called after construction even with no status set, because invalidateAll leaves 0x2,
            // and 0x2 & 0x3 is non-zero. In that first call the boolean passed is false.
            spice.mudra.loginmodule.BindingAdapters.showHide(this.progressBar, androidxDatabindingAdaptersConvertersConvertBooleanToInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Resource
        flag 1 (0x2L): null
        flag 2 (0x3L): Resource == Status.LOADING safe
    flag mapping end*/
}
