/*
 * Ties a 78-slot view tree to typed view fields and passes one bindable value, a Status resource,
 * into an included loading-state binding. The public constructor collects views into an array
 * indexed by id or include position, and the private constructor hands them to the superclass and
 * marks everything dirty. Setters and child-change callbacks set bits in mDirtyFlags under a lock
 * on this and request a rebind. executeBindings then takes and clears those bits, pushes the
 * resource into the child when needed, and runs the child's own pending bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentNewLeadsDetailsBindingImpl extends FragmentNewLeadsDetailsBinding {

    /**
     * Records that slot 1 holds an included layout; it is null-annotated but always assigned in
     * the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that must be found in the tree to its slot in the bindings array; slots 3
     * to 77 come from here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 78 is the size of the bindings array: slot 0 is the root, slot 1 the ConstraintLayout
        // without an id, slot 2 the included loading layout, and 3 to 77 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(78);
        // The view in slot 1 contains one include tagged loading_state, inflated from
        // R.layout.loading_state, whose binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        // The slot numbers here must match the indexes the private constructor reads; a mismatch
        // makes its casts fail or wire the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.ivback, 4);
        sViewsWithIds.put(R.id.relImage, 5);
        sViewsWithIds.put(R.id.ivCategoryImage, 6);
        sViewsWithIds.put(R.id.rl_hsbh, 7);
        sViewsWithIds.put(R.id.tvH1, 8);
        sViewsWithIds.put(R.id.tvsh1, 9);
        sViewsWithIds.put(R.id.img_headphone, 10);
        sViewsWithIds.put(R.id.rv_users, 11);
        sViewsWithIds.put(R.id.mainLL, 12);
        sViewsWithIds.put(R.id.newbasicFL, 13);
        sViewsWithIds.put(R.id.newbasicLL, 14);
        sViewsWithIds.put(R.id.newbasetext, 15);
        sViewsWithIds.put(R.id.newbasedraw, 16);
        sViewsWithIds.put(R.id.bastip, 17);
        sViewsWithIds.put(R.id.baseWatch, 18);
        sViewsWithIds.put(R.id.baseboxLL, 19);
        sViewsWithIds.put(R.id.newbasicproceed, 20);
        sViewsWithIds.put(R.id.newbasearrow, 21);
        sViewsWithIds.put(R.id.workFL, 22);
        sViewsWithIds.put(R.id.workLL, 23);
        sViewsWithIds.put(R.id.panbasetext, 24);
        sViewsWithIds.put(R.id.workbasedraw, 25);
        sViewsWithIds.put(R.id.pantip, 26);
        sViewsWithIds.put(R.id.panWatch, 27);
        sViewsWithIds.put(R.id.workboxLL, 28);
        sViewsWithIds.put(R.id.workbasicproceed, 29);
        sViewsWithIds.put(R.id.workbasearrow, 30);
        sViewsWithIds.put(R.id.panFL, 31);
        sViewsWithIds.put(R.id.panLL, 32);
        sViewsWithIds.put(R.id.pandraw, 33);
        sViewsWithIds.put(R.id.banktip, 34);
        sViewsWithIds.put(R.id.bankWatch, 35);
        sViewsWithIds.put(R.id.panboxLL, 36);
        sViewsWithIds.put(R.id.panproceed, 37);
        sViewsWithIds.put(R.id.panarrow, 38);
        sViewsWithIds.put(R.id.poaFL, 39);
        sViewsWithIds.put(R.id.poaLL, 40);
        sViewsWithIds.put(R.id.poadraw, 41);
        sViewsWithIds.put(R.id.shoptip, 42);
        sViewsWithIds.put(R.id.shopWatch, 43);
        sViewsWithIds.put(R.id.poaboxLL, 44);
        sViewsWithIds.put(R.id.poaproceed, 45);
        sViewsWithIds.put(R.id.poaarrow, 46);
        sViewsWithIds.put(R.id.bankFL, 47);
        sViewsWithIds.put(R.id.bankLL, 48);
        sViewsWithIds.put(R.id.bankdraw, 49);
        sViewsWithIds.put(R.id.businesstip, 50);
        sViewsWithIds.put(R.id.businessWatch, 51);
        sViewsWithIds.put(R.id.bankboxLL, 52);
        sViewsWithIds.put(R.id.bankproceed, 53);
        sViewsWithIds.put(R.id.bankarrow, 54);
        sViewsWithIds.put(R.id.selfFL, 55);
        sViewsWithIds.put(R.id.selfLL, 56);
        sViewsWithIds.put(R.id.selfdraw, 57);
        sViewsWithIds.put(R.id.selftip, 58);
        sViewsWithIds.put(R.id.selfWatch, 59);
        sViewsWithIds.put(R.id.selfboxLL, 60);
        sViewsWithIds.put(R.id.selfproceed, 61);
        sViewsWithIds.put(R.id.selfarrow, 62);
        sViewsWithIds.put(R.id.otherFL, 63);
        sViewsWithIds.put(R.id.otherLL, 64);
        sViewsWithIds.put(R.id.otherdraw, 65);
        sViewsWithIds.put(R.id.othertip, 66);
        sViewsWithIds.put(R.id.otherWatch, 67);
        sViewsWithIds.put(R.id.otherboxLL, 68);
        sViewsWithIds.put(R.id.otherproceed, 69);
        sViewsWithIds.put(R.id.otherarrow, 70);
        sViewsWithIds.put(R.id.vshadow, 71);
        sViewsWithIds.put(R.id.relViewBtm, 72);
        sViewsWithIds.put(R.id.ll_reject, 73);
        sViewsWithIds.put(R.id.btnReject, 74);
        sViewsWithIds.put(R.id.vc, 75);
        sViewsWithIds.put(R.id.llApprove, 76);
        sViewsWithIds.put(R.id.btnApprove, 77);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Walks the inflated root once to fill the 78-slot array, then delegates. The root must come
     * from the matching layout or the casts in the delegate fail.
     */
    public FragmentNewLeadsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to the field type the superclass expects, in
     * the superclass parameter order rather than slot order.
     */
    private FragmentNewLeadsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included loadingView is that single
        // field, with local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[35]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[49]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[53]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[34]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[77]
            , (android.widget.TextView) bindings[74]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[51]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[50]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[73]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (android.widget.FrameLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[64]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[67]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.ImageView) bindings[65]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[69]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[66]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[37]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[59]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.ImageView) bindings[57]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[61]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[58]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[43]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[42]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[71]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            );
        // Clears the tags on the two views that have no id, once mapping has found them.
        this.fragconatiner.setTag(null);
        // Registers the included binding as a child, so changes it reports arrive through
        // onFieldChange.
        setContainedBinding(this.loadingView);
        // The ConstraintLayout in slot 1 has no id and hosts the include; it is kept only so its
        // tag can be cleared.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the initial-bind flag, so the first executeBindings pushes the resource even though
        // none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites all bits with 0x4, the full-refresh flag, which the 0x6 mask in
        // executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too; otherwise its own bindings would stay stale after a full
        // refresh of the parent.
        loadingView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which only records a child change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the child keeps its own dirty state.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the included loadingView; any other id is ignored and returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0, the change covering the whole object, marks the child dirty; changes to
        // specific child properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1. executeBindings does not re-push the resource for this bit
                    // alone, but it still runs the child's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 58 is the resource; any other id returns false, telling the caller this
        // layout does not declare it.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // Stored before the lock, and read again in executeBindings under the next rebind.
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 marks the resource dirty. Setting the same value again still sets it and
            // triggers a rebind.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 58 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a setter that runs during the rest of this
        // method sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resourceStatus = null;

        // The mask 0x6 covers the resource (0x2) and a full refresh (0x4). For example, flags 0x2
        // gives 0x2 & 0x6 = 2, so the value is pushed; flags 0x1 gives 0x1 & 0x6 = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // read resource
                resourceStatus = mResource;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            this.loadingView.setResource(resourceStatus);
        }
        // Always runs, whatever the flags, so pending work inside the child completes in the same
        // pass.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
