/*
 * Binds the pending-verification detail layout to one variable, resource. A static table maps each
 * view id to a slot in the array that mapBindings fills from the inflated tree, and the private
 * constructor casts those slots into the superclass fields. setResource sets dirty bit 0x2, a
 * change reported by the included loading binding sets bit 0x1, and invalidateAll sets bit 0x4.
 * All three bits share the one mDirtyFlags word, which is read and cleared under the instance
 * lock. executeBindings forwards resource into the included loading binding, which is also kept in
 * step for invalidation, pending checks and lifecycle owner.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class PendingVerificationDetailScreenBindingImpl extends PendingVerificationDetailScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 56 slots are index 0 for the root, slot 1 for the included loading_state layout
        // under the root, and slots 2 to 55 for the ids below. That is why the id table starts at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Each put pairs a view id with its array slot. The constructor casts bindings[n] by these
        // same numbers, so a slot changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.ivback, 3);
        sViewsWithIds.put(R.id.relImage, 4);
        sViewsWithIds.put(R.id.ivCategoryImage, 5);
        sViewsWithIds.put(R.id.rl_hsbh, 6);
        sViewsWithIds.put(R.id.tvH1, 7);
        sViewsWithIds.put(R.id.tvsh1, 8);
        sViewsWithIds.put(R.id.img_headphone, 9);
        sViewsWithIds.put(R.id.tv_addr, 10);
        sViewsWithIds.put(R.id.llSteps, 11);
        sViewsWithIds.put(R.id.flStep1, 12);
        sViewsWithIds.put(R.id.rel1, 13);
        sViewsWithIds.put(R.id.txth1, 14);
        sViewsWithIds.put(R.id.qtick, 15);
        sViewsWithIds.put(R.id.txtsh2, 16);
        sViewsWithIds.put(R.id.tv_proceed, 17);
        sViewsWithIds.put(R.id.flStep2, 18);
        sViewsWithIds.put(R.id.rel2, 19);
        sViewsWithIds.put(R.id.tvh2, 20);
        sViewsWithIds.put(R.id.vidtick, 21);
        sViewsWithIds.put(R.id.tvsh2, 22);
        sViewsWithIds.put(R.id.tv_record, 23);
        sViewsWithIds.put(R.id.flStep3, 24);
        sViewsWithIds.put(R.id.rel3, 25);
        sViewsWithIds.put(R.id.tvh3, 26);
        sViewsWithIds.put(R.id.fronttick, 27);
        sViewsWithIds.put(R.id.tvsh3, 28);
        sViewsWithIds.put(R.id.poaFront, 29);
        sViewsWithIds.put(R.id.frontbg, 30);
        sViewsWithIds.put(R.id.FrontIV, 31);
        sViewsWithIds.put(R.id.upload_f, 32);
        sViewsWithIds.put(R.id.frontcam, 33);
        sViewsWithIds.put(R.id.poaBack, 34);
        sViewsWithIds.put(R.id.backbg, 35);
        sViewsWithIds.put(R.id.backIV, 36);
        sViewsWithIds.put(R.id.upload_b, 37);
        sViewsWithIds.put(R.id.backcam, 38);
        sViewsWithIds.put(R.id.flStep4, 39);
        sViewsWithIds.put(R.id.rel4, 40);
        sViewsWithIds.put(R.id.tvh4, 41);
        sViewsWithIds.put(R.id.insidetic, 42);
        sViewsWithIds.put(R.id.tvsh4, 43);
        sViewsWithIds.put(R.id.insideLL, 44);
        sViewsWithIds.put(R.id.signaturebg, 45);
        sViewsWithIds.put(R.id.insideIV, 46);
        sViewsWithIds.put(R.id.signature_f, 47);
        sViewsWithIds.put(R.id.signaturecam, 48);
        sViewsWithIds.put(R.id.frameProceed, 49);
        sViewsWithIds.put(R.id.relViewtm, 50);
        sViewsWithIds.put(R.id.ll_reject, 51);
        sViewsWithIds.put(R.id.btnReject, 52);
        sViewsWithIds.put(R.id.vc, 53);
        sViewsWithIds.put(R.id.btnSubmit, 54);
        sViewsWithIds.put(R.id.btnApprove, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PendingVerificationDetailScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 56 entries, indexed by the slots
        // set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private PendingVerificationDetailScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included loading binding, handled
        // as local field 0 in onFieldChange. Arguments follow the superclass parameter order, not
        // slot order, so each cast must match the type declared at that position.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[31]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[11]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[48]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[41]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[43]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[37]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (android.view.View) bindings[53]
            , (android.widget.ImageView) bindings[21]
            );
        // Links the included loading binding to this one as its container, so a rebind it requests
        // is handled through this binding.
        this.setContainedBinding(loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried into mapping. setRootTag then records this binding on
        // root, so a later lookup from that view finds it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty, so the first executeBindings pushes the current resource into
        // the loading layout.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included loading binding, is watched. Any other id returns
        // false, meaning nothing here needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 is acted on. It sets bit 0x1 and returns true so a rebind gets
        // scheduled; other field ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a setter that runs meanwhile
        // either falls into this snapshot or sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resourceValue = null;
        spice.mudra.network.Status resource = this.mResource;

        // 0x6 combines bit 0x2 from setResource and bit 0x4 from invalidateAll, so a pass caused
        // only by bit 0x1 skips the push. Example: right after construction the flags are 0x4, 0x4
        // & 0x6 = 0x4, and resource (null if never set) is passed on.
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                // read resource
                resourceValue = (dirtyFlags & 0x6L) != 0 ? resource : null;
            }

            // The loading binding gets the same resource object, or null, with no conversion.
            loadingView.setResource(resourceValue);
        }
        // Runs the included binding's own pending work on every pass, whichever bits were set, so
        // changes it flagged itself are applied.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone forces the resource push, so any earlier 0x1 or
            // 0x2 bit adds nothing.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its own views are refreshed, not just
        // the value it receives.
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Return true if any variable in a binding property has been set since
     * the last executePendingBindings call.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe lifecycle-aware data with the
        // same owner as this one.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // Stores the value, then sets bit 0x2 so the next executeBindings pushes it into the
        // loading layout. It also notifies listeners of property 58 and schedules a rebind.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the one variable id this binding accepts, routed to setResource; a value of
        // another type fails the cast with ClassCastException. Any other id returns false, so the
        // caller knows nothing was applied.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
