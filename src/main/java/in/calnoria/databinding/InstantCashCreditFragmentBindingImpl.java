/*
 * Fills the instant cash credit binding from a 22-slot array, with the root LinearLayout at slot 0
 * and 21 views found by id at slots 1 to 21. The layout has no variables or includes, so the dirty
 * state is a single full-refresh bit. invalidateAll sets that bit, hasPendingBindings reads it
 * under synchronized(this), and executeBindings clears it without touching any view.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InstantCashCreditFragmentBindingImpl extends InstantCashCreditFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot holds a plain view.
        sIncludes = null;
        // Maps each id to its slot. The names of ids and fields can differ, for example
        // frame_fragment fills frameFragment and youtube_thumbnail fills youtubeThumbnail, so the
        // slot number is the link between them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.tvTitle, 1);
        sViewsWithIds.put(in.calnoria.R.id.layoutblueLL, 2);
        sViewsWithIds.put(in.calnoria.R.id.relBankView, 3);
        sViewsWithIds.put(in.calnoria.R.id.ii, 4);
        sViewsWithIds.put(in.calnoria.R.id.box, 5);
        sViewsWithIds.put(in.calnoria.R.id.bankImage, 6);
        sViewsWithIds.put(in.calnoria.R.id.spnBankDeposit, 7);
        sViewsWithIds.put(in.calnoria.R.id.physicalTittle, 8);
        sViewsWithIds.put(in.calnoria.R.id.llReqId, 9);
        sViewsWithIds.put(in.calnoria.R.id.txtAccName, 10);
        sViewsWithIds.put(in.calnoria.R.id.llReqDate, 11);
        sViewsWithIds.put(in.calnoria.R.id.txtAccnumber, 12);
        sViewsWithIds.put(in.calnoria.R.id.tvBankSlip, 13);
        sViewsWithIds.put(in.calnoria.R.id.videoViewLL, 14);
        sViewsWithIds.put(in.calnoria.R.id.frame_fragment, 15);
        sViewsWithIds.put(in.calnoria.R.id.tubnailFrame, 16);
        sViewsWithIds.put(in.calnoria.R.id.opesidty, 17);
        sViewsWithIds.put(in.calnoria.R.id.youtube_thumbnail, 18);
        sViewsWithIds.put(in.calnoria.R.id.btnYoutube_player, 19);
        sViewsWithIds.put(in.calnoria.R.id.notesLinear, 20);
        sViewsWithIds.put(in.calnoria.R.id.noteWebView, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InstantCashCreditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 id'd views, and must match the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private InstantCashCreditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the order the superclass constructor lists its parameters, with 0
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.webkit.WebView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. The root keeps no field in the superclass,
        // only this private one.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one initial pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag, meaning a full refresh.
                mDirtyFlags = 0x1L;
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
        // Accepts every id and value without storing anything, since this binding holds no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing needs writing to views. Clearing the flag makes hasPendingBindings report
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
