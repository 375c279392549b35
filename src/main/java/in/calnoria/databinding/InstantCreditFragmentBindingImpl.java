/*
 * Binds the instant-credit layout, which has no variables and no observed fields. The binding
 * finds the layout's views once, passes them to the parent constructor, and its rebind cycle only
 * clears a dirty flag. sViewsWithIds maps each view id to a slot in the array that
 * ViewDataBinding.mapBindings fills while walking the view tree, with slot 0 holding the root
 * LinearLayout. Construction runs mapBindings first. The private constructor then casts each slot
 * to its view type, tags the root with this binding and marks everything dirty so that a first
 * rebind is scheduled.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class InstantCreditFragmentBindingImpl extends InstantCreditFragmentBinding {

    /**
     * null because no bound layouts are included, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 20 can be reached only through these ids. A view whose id is not in this
        // table is not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relViewview, 1);
        sViewsWithIds.put(R.id.ivAccImg, 2);
        sViewsWithIds.put(R.id.tvText, 3);
        sViewsWithIds.put(R.id.relBankViewBob, 4);
        sViewsWithIds.put(R.id.iiBob, 5);
        sViewsWithIds.put(R.id.boxBob, 6);
        sViewsWithIds.put(R.id.bankImageBob, 7);
        sViewsWithIds.put(R.id.spnBankDeposit, 8);
        sViewsWithIds.put(R.id.physicalTittle, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.tvReg, 11);
        sViewsWithIds.put(R.id.bankLayout, 12);
        sViewsWithIds.put(R.id.notesLinear, 13);
        sViewsWithIds.put(R.id.noteWebView, 14);
        sViewsWithIds.put(R.id.videoViewLL, 15);
        sViewsWithIds.put(R.id.frame_fragment, 16);
        sViewsWithIds.put(R.id.tubnailFrame, 17);
        sViewsWithIds.put(R.id.opesidty, 18);
        sViewsWithIds.put(R.id.youtube_thumbnail, 19);
        sViewsWithIds.put(R.id.btnYoutube_player, 20);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public InstantCreditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot in sViewsWithIds plus one. If an id is added at slot 21, this
        // size must grow too, or the array is too small for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private InstantCreditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position. For example, R.id.bankImageBob is slot 7, so bindings[7]
        // becomes the bankImageBob argument. A wrong index either throws ClassCastException or
        // binds the wrong view. The 0 is the local field count, because nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.webkit.WebView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[18]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.Spinner) bindings[8]
                , (android.widget.FrameLayout) bindings[17]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.ImageView) bindings[19]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag so it is no longer read as layout metadata.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view find it.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1. invalidateAll replaces that
        // with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the binding's own lock in each method here that
        // touches it.
        synchronized (this) {
            // Bit 0 is the only flag this binding uses. While it is set, hasPendingBindings
            // reports true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything; this binding holds no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so clearing the flag is the whole rebind. After it,
            // hasPendingBindings returns false until invalidateAll is called again.
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
