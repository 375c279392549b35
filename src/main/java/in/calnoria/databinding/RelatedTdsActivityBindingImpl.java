/*
 * Binds a Status value to an activity layout so that two views, framelayout and progressBar, are
 * toggled through BindingAdapters.showHide according to whether that status equals Status.LOADING.
 * The constructor maps the inflated hierarchy into a 20-slot array, hands the views to the
 * superclass and calls invalidateAll. setResource or setVariable then record a new status and
 * request a rebind, and executeBindings reads and clears the dirty bits and applies the result.
 * Bit 0x1 marks a changed status and bit 0x2 a full invalidation, and either one triggers the same
 * work.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.network.Status;

public class RelatedTdsActivityBindingImpl extends RelatedTdsActivityBinding {

    /**
     * No included layouts are registered, so mapBindings resolves each slot from sViewsWithIds or
     * from the views' binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 through 19 of the bindings array; slots 0 to 2 (root layout,
        // framelayout, progressBar) are not listed here and are found by tag instead, which is why
        // the constructor clears those three tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.backLayout, 4);
        sViewsWithIds.put(R.id.back_arrow, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.filter, 7);
        sViewsWithIds.put(R.id.recylerviewFilter, 8);
        sViewsWithIds.put(R.id.details1, 9);
        sViewsWithIds.put(R.id.desc, 10);
        sViewsWithIds.put(R.id.plusMinus, 11);
        sViewsWithIds.put(R.id.amount, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.related_transactions, 14);
        sViewsWithIds.put(R.id.recylerview, 15);
        sViewsWithIds.put(R.id.empty, 16);
        sViewsWithIds.put(R.id.no_record, 17);
        sViewsWithIds.put(R.id.loader, 18);
        sViewsWithIds.put(R.id.error_msg, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RelatedTdsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one slot for each index 0 to 19 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RelatedTdsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[13]
            );
        this.framelayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies the initial status even if setResource
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or setResource, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count passed to the superclass is 0, so there is no observable field
        // whose change could be reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the binding id of the "resource" variable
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
        this.mStatus = Resource;
        synchronized(this) {
            // Written under the same lock that executeBindings uses to snapshot and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setResource arriving during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean resourceGetLOADING = false;
        spice.mudra.network.Status resource = this.mStatus;

        // A null status compares unequal with ==, so it yields false without any dereference; for
        // example Status.LOADING gives true and any other value gives false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read resource == Status.LOADING
                resourceGetLOADING = (resource) == (spice.mudra.network.Status.LOADING);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views receive the same flag, so they are always shown or hidden together.
            BindingAdapters.showHide(this.framelayout, resourceGetLOADING);
            BindingAdapters.showHide(this.progressBar, resourceGetLOADING);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
