/*
 * Connects the download statement screen's layout to its binding. It finds the 23 views once
 * through a static id-to-slot table, passes them to the parent binding's fields, and keeps a
 * dirty-flag word that tells the binding framework whether a rebind is pending. No binding
 * expressions are evaluated, so a pass only clears the flags, and the one variable it accepts is
 * stored without touching any view.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class DownloadStatementActivityBindingImpl extends DownloadStatementActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the root
        // RelativeLayout, so the ids take slots 1 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImageView, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.relTopView, 3);
        sViewsWithIds.put(R.id.llDownloadView, 4);
        sViewsWithIds.put(R.id.tvReportName, 5);
        sViewsWithIds.put(R.id.tvReportDesc, 6);
        sViewsWithIds.put(R.id.ivDownload, 7);
        sViewsWithIds.put(R.id.relStmSetup, 8);
        sViewsWithIds.put(R.id.tvStmSetup, 9);
        sViewsWithIds.put(R.id.llFilters, 10);
        sViewsWithIds.put(R.id.recylerviewFilter, 11);
        sViewsWithIds.put(R.id.relFileType, 12);
        sViewsWithIds.put(R.id.tvFileType, 13);
        sViewsWithIds.put(R.id.recylerFilterType, 14);
        sViewsWithIds.put(R.id.btnDownload, 15);
        sViewsWithIds.put(R.id.llListDownload, 16);
        sViewsWithIds.put(R.id.tvDownloadTitle, 17);
        sViewsWithIds.put(R.id.tvDownloadSubtitle, 18);
        sViewsWithIds.put(R.id.recyclerViewItems, 19);
        sViewsWithIds.put(R.id.framelayout, 20);
        sViewsWithIds.put(R.id.progress_bar, 21);
        sViewsWithIds.put(R.id.error_msg, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DownloadStatementActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 must be one more than the highest slot in sViewsWithIds, or mapBindings has
        // no room for slot 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DownloadStatementActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must follow the parent
        // constructor's parameter order and pick the slot its id got above: for example, the
        // button is slot 15 and the error text is slot 22.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared and setRootTag links the root to this binding, then
        // invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is due, and the starting value of all ones keeps this
            // true until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 58 is accepted, and it is routed to setResource. Any other id returns false,
            // so the caller knows the variable does not belong to this layout.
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
        // Only the field is set: no dirty bit is raised and no rebind is requested.
        this.mResource = Resource;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only clears the flags so that
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
