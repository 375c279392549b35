/*
 * Wires the wallet summary layout so that one Status value drives two views: when it is LOADING,
 * the frame layout and progress bar receive true from the showHide adapter, and otherwise false.
 * setVariable or setResource records the value and sets a dirty bit, requestRebind schedules a
 * pass, and executeBindings takes and clears the bits before calling the adapter. The dirty bits
 * are the only state shared between setter and pass, and every read or write of them happens
 * inside a block synchronized on this binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.network.Status;

public class ActivityWalletSummaryBindingImpl extends ActivityWalletSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids cover slots 4 to 17. Slots 1 to 3 (pager view, frame layout and progress bar) are
        // found by tag instead, and slot 0 is the root.
        sViewsWithIds.put(in.calnoria.R.id.vipNudgeIncluded, 4);
        sViewsWithIds.put(in.calnoria.R.id.backLayout, 5);
        sViewsWithIds.put(in.calnoria.R.id.back_arrow, 6);
        sViewsWithIds.put(in.calnoria.R.id.title_text, 7);
        sViewsWithIds.put(in.calnoria.R.id.tabLayout, 8);
        sViewsWithIds.put(in.calnoria.R.id.hgy, 9);
        sViewsWithIds.put(in.calnoria.R.id.dateLL, 10);
        sViewsWithIds.put(in.calnoria.R.id.datefilter, 11);
        sViewsWithIds.put(in.calnoria.R.id.dropdate, 12);
        sViewsWithIds.put(in.calnoria.R.id.cdfilter, 13);
        sViewsWithIds.put(in.calnoria.R.id.error_msg, 14);
        sViewsWithIds.put(in.calnoria.R.id.empty, 15);
        sViewsWithIds.put(in.calnoria.R.id.no_record, 16);
        sViewsWithIds.put(in.calnoria.R.id.viewPager, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWalletSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that marked these views for mapping, now that each view is stored in its
        // field.
        this.framelayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagerView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 "all" bit. The mask 0x3 used in executeBindings() still picks it up, so
                // every pass writes all values.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the resource variable's id, the same one passed to notifyPropertyChanged. Any
        // other id returns false, telling the caller the value was not accepted.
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
            // Flag 0 marks the resource as changed; notifyPropertyChanged then informs observers
            // of this binding, and requestRebind queues executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        boolean resourceLoading = false;

        // A null resource compares unequal and yields false. Example: after
        // setResource(Status.LOADING) the flags are 0x1, 0x1 & 0x3 is nonzero, and both views get
        // true.
        if ((dirtyFlags & 0x3L) != 0) {
                // read resource == Status.LOADING
                resourceLoading = (resource == Status.LOADING);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.showHide(this.framelayout, resourceLoading);
            BindingAdapters.showHide(this.progressBar, resourceLoading);
        }
    }
    /**
     * All bits are set at construction, so hasPendingBindings is true from the start. Flag 0 is
     * the resource, and flag 1 requests a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
