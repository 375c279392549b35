/*
 * Concrete binding for activity_selected_sma_settlement. It pushes the three variables into views
 * and wires the back button. Construction finds every view and places it in a 31-slot array
 * through mapBindings, passes the slots to the abstract parent, then calls invalidateAll so the
 * first executeBindings runs every step. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * and runs only the steps whose masks match them. The amount goes to tvpntAmount through
 * WidgetViewBinding.setAmount, the Status goes to the included loading_state binding, and a tap on
 * ivBackPress calls curRef.onBackClick().
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener, so the shared click callback can hand taps back to
 * _internalCallbackOnClick.
 */
public class ActivitySelectedSmaSettlementBindingImpl extends ActivitySelectedSmaSettlementBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the total size of the bindings array. Slots 0 to 2 hold the expression-bound views
        // (mainContent, ivBackPress, tvpntAmount), slot 3 holds the included layout, and slots 4
        // to 30 hold the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The include sits inside the root view (slot 0), and its binding goes to slot 3, which
        // the constructor reads as mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {in.calnoria.R.layout.loading_state});
        // Maps each plain view ID to its array slot. The casts in the private constructor must
        // read the same slot numbers, or a view would be cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 4);
        sViewsWithIds.put(R.id.relToolbar, 5);
        sViewsWithIds.put(R.id.relView1, 6);
        sViewsWithIds.put(R.id.relCategogy, 7);
        sViewsWithIds.put(R.id.ivCategoryImage, 8);
        sViewsWithIds.put(R.id.relCategory, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.rel_sh2, 11);
        sViewsWithIds.put(R.id.tvId, 12);
        sViewsWithIds.put(R.id.img_call_, 13);
        sViewsWithIds.put(R.id.nsScrollView, 14);
        sViewsWithIds.put(R.id.rel_top_pending_amount, 15);
        sViewsWithIds.put(R.id.offerTxtOne, 16);
        sViewsWithIds.put(R.id.tvHistory, 17);
        sViewsWithIds.put(R.id.tvRequested, 18);
        sViewsWithIds.put(R.id.llFilters, 19);
        sViewsWithIds.put(R.id.badge_layout1, 20);
        sViewsWithIds.put(R.id.relative_layout, 21);
        sViewsWithIds.put(R.id.ivAdjust, 22);
        sViewsWithIds.put(R.id.tvBadge, 23);
        sViewsWithIds.put(R.id.recylerviewFilter, 24);
        sViewsWithIds.put(R.id.llHedingList, 25);
        sViewsWithIds.put(R.id.recTransaction, 26);
        sViewsWithIds.put(R.id.tvNorecord, 27);
        sViewsWithIds.put(R.id.llBottonView, 28);
        sViewsWithIds.put(R.id.btnSettlement, 29);
        sViewsWithIds.put(R.id.btnDownlaod, 30);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;
    /**
     * One listener object is created in the constructor and reused on every full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public ActivitySelectedSmaSettlementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the array. The private constructor then
        // only reads slots from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySelectedSmaSettlementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable field is tracked. That is why onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            );
        // Clears the tags on the three expression-bound views; mapBindings used those tags to find
        // them.
        this.ivBackPress.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView0 = (LoadingStateBinding) bindings[3];
        // Registers the included binding as a child of this one, so they are handled together.
        setContainedBinding(this.mboundView0);
        this.tvpntAmount.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id used in this class, so _internalCallbackOnClick never checks
        // it.
        mCallback32 = new OnClickListener(this, 1);
        // Forces a full first pass, which also attaches the click listener.
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x8 alone already makes every test in
                // executeBindings match: 0x8&0xa, 0x8&0xc and 0x8&0x8 are all nonzero, so earlier
                // bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so its own views refresh in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if the included binding
            // reports pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set a variable by its numeric id. An unknown id returns false and
        // changes nothing. A known id with a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setCurRef((spice.mudra.activity.fundrequests.ScreenSelectedSmaSettlement) variable);
        }
        else if (51 == variableId) {
            setPnAmount((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurRef(@Nullable spice.mudra.activity.fundrequests.ScreenSelectedSmaSettlement CurRef) {
        this.mCurRef = CurRef;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same lock.
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1, so this rebind changes no view. The click
            // handler reads mCurRef at the moment of the tap instead.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers about id 16, then schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPnAmount(@Nullable java.lang.String PnAmount) {
        this.mPnAmount = PnAmount;
        synchronized(this) {
            // 0x2 falls inside mask 0xa. If only this setter ran, dirty is 0x2: 0x2&0xa = 0x2, so
            // setAmount runs, while 0x2&0xc = 0, so the loading view is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // 0x4 falls only inside mask 0xc, so this change reaches the loading_state binding and
            // leaves tvpntAmount alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the included layout shares this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed field by field, so there is never a change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs meanwhile sets
        // bits for the next pass, and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once here. A value set after this point waits for the next pass.
        java.lang.String pnAmount = mPnAmount;
        spice.mudra.network.Status resource = mResource;
        long dirtyFlagsLocal = dirtyFlags & 0xaL;
        long resource_R_layout_loading_state = dirtyFlags & 0xcL;

        // Setting resource to null only matters when the resource step is skipped, and in that
        // case the local is not passed on anyway.
        if (resource_R_layout_loading_state == 0 || resource == null) {
            resource = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full pass (bit 0x8), because mCallback32 never changes after
            // construction.
            this.ivBackPress.setOnClickListener(mCallback32);
        }
        if (resource_R_layout_loading_state != 0) {
            // A null Status is passed through as is; the included binding decides what null shows.
            this.mboundView0.setResource(resource);
        }
        if (dirtyFlagsLocal != 0) {
            // Runs when pnAmount changed or on a full pass. A null amount is handed to setAmount
            // unchanged.
            spice.mudra.bindingadapters.WidgetViewBinding.setAmount(this.tvpntAmount, pnAmount);
        }
        // Runs the included binding's pending work now, after it has received the new Status,
        // rather than leaving it for a later pass.
        executeBindingsOn(mboundView0);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // curRef != null
        boolean curRefJavaLangObjectNull = false;
        // curRef
        spice.mudra.activity.fundrequests.ScreenSelectedSmaSettlement curRef = mCurRef;



        // curRef is read when the tap happens, so a tap made before setCurRef, or after curRef is
        // set to null, does nothing instead of throwing.
        curRefJavaLangObjectNull = (curRef) != (null);
        if (curRefJavaLangObjectNull) {

            curRef.onBackClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): curRef
        flag 1 (0x2L): pnAmount
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
