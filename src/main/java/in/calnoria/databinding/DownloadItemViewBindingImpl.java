/*
 * Binds one RecordListResponse to an item view: the only data-driven view is tvDateTitle, which
 * gets the response's statement text, while the other views are only located by id. mapBindings
 * fills a 9-slot array, with slot 0 the root, slot 1 tvDateTitle and slots 2 to 8 from
 * sViewsWithIds, and the private constructor casts these into the superclass. setDownlaodresponse
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and writes the text.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadItemViewBindingImpl extends DownloadItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the view's slot in the bindings array; slot 1 has no entry here because
        // mapBindings finds tvDateTitle by its binding tag.
        sViewsWithIds.put(in.calnoria.R.id.llview, 2);
        sViewsWithIds.put(in.calnoria.R.id.text, 3);
        sViewsWithIds.put(in.calnoria.R.id.textViewDone, 4);
        sViewsWithIds.put(in.calnoria.R.id.progressbar, 5);
        sViewsWithIds.put(in.calnoria.R.id.textViewProgress, 6);
        sViewsWithIds.put(in.calnoria.R.id.textViewFailed, 7);
        sViewsWithIds.put(in.calnoria.R.id.flowLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DownloadItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DownloadItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.FlowLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so the tags are free for app code.
        this.mboundView0.setTag(null);
        this.tvDateTitle.setTag(null);
        setRootTag(root);
        // The initial mDirtyFlags is all ones; this call replaces it with 0x2, so the first
        // executeBindings writes the text even if no response is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but executeBindings
                // tests the mask 0x3, so either bit triggers the same text update.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the same id setDownlaodresponse passes to notifyPropertyChanged; any other id
        // returns false, so the caller knows the value was not taken.
        if (20 == variableId) {
            setDownlaodresponse((spice.mudra.wallethistorynew.responses.RecordListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownlaodresponse(@Nullable spice.mudra.wallethistorynew.responses.RecordListResponse Downlaodresponse) {
        this.mDownlaodresponse = Downlaodresponse;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags in its own
            // synchronized block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then zero, so a response set during this pass raises new bits for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.wallethistorynew.responses.RecordListResponse downloadResponse = this.mDownlaodresponse;
        java.lang.String downloadResponseStatementText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null response leaves the text null, so setText clears tvDateTitle. Example:
                // after setDownlaodresponse(r) the flags are 0x1, 0x1 & 0x3 is nonzero, and
                // r.getStatementText() is written.
                if (downloadResponse != null) {
                    // read downloadResponse.statementText
                    downloadResponseStatementText = downloadResponse.getStatementText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTitle, downloadResponseStatementText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadResponse
        flag 1 (0x2L): null
    flag mapping end*/
}
