/*
 * Binds the history fragment layout. One mapping pass collects its 41 views into a slot-indexed
 * array, and the constructor hands them to the base class as typed references. The root also
 * contains an included loading-state binding, which receives the screen's status value.
 * setResource stores the status and sets a dirty bit, and invalidateAll sets a full-rebind bit.
 * executeBindings later reads and clears those bits under the object lock and forwards the status
 * to the included binding when either bit is set. hasPendingBindings, invalidateAll and
 * setLifecycleOwner also reach the included binding, so it moves in step with this one.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class NewHistoryFragmentBindingImpl extends NewHistoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table is sized to the same 41 slots passed to mapBindings. setIncludes records that
        // the view in slot 0 (the root) holds one included layout tagged "loading_state", and that
        // its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, new String[] { "loading_state"},
                new int[] { 1}, new int[] { R.layout.loading_state});
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // casts in the private constructor: btnReditect goes to slot 16, which is cast to
        // AppCompatButton, so changing only one side yields the wrong view or a
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llFilters, 2);
        sViewsWithIds.put(R.id.badge_layout1, 3);
        sViewsWithIds.put(R.id.relative_layout, 4);
        sViewsWithIds.put(R.id.ivAdjust, 5);
        sViewsWithIds.put(R.id.tvBadge, 6);
        sViewsWithIds.put(R.id.recylerviewFilter, 7);
        sViewsWithIds.put(R.id.earningsDas, 8);
        sViewsWithIds.put(R.id.llEarningLayout, 9);
        sViewsWithIds.put(R.id.tvBusinessDone, 10);
        sViewsWithIds.put(R.id.tvBusiness, 11);
        sViewsWithIds.put(R.id.tvEarningsDone, 12);
        sViewsWithIds.put(R.id.tvEarnings, 13);
        sViewsWithIds.put(R.id.tvUpdatedTime, 14);
        sViewsWithIds.put(R.id.relRedirect, 15);
        sViewsWithIds.put(R.id.btnReditect, 16);
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.offerServices, 18);
        sViewsWithIds.put(R.id.serviceOfferOne, 19);
        sViewsWithIds.put(R.id.imgOfferOne, 20);
        sViewsWithIds.put(R.id.offerTxtOne, 21);
        sViewsWithIds.put(R.id.offerKnowMore, 22);
        sViewsWithIds.put(R.id.serviceOfferTwo, 23);
        sViewsWithIds.put(R.id.imgOfferTwo, 24);
        sViewsWithIds.put(R.id.offerTxtTwo, 25);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 26);
        sViewsWithIds.put(R.id.serviceOfferThree, 27);
        sViewsWithIds.put(R.id.imgOfferThree, 28);
        sViewsWithIds.put(R.id.offerTxtThree, 29);
        sViewsWithIds.put(R.id.offerKnowMoreThree, 30);
        sViewsWithIds.put(R.id.recTransaction, 31);
        sViewsWithIds.put(R.id.empty, 32);
        sViewsWithIds.put(R.id.no_record, 33);
        sViewsWithIds.put(R.id.progressBar, 34);
        sViewsWithIds.put(R.id.framelayout, 35);
        sViewsWithIds.put(R.id.progress_bar, 36);
        sViewsWithIds.put(R.id.error_msg, 37);
        sViewsWithIds.put(R.id.fabFrame, 38);
        sViewsWithIds.put(R.id.ivIcon, 39);
        sViewsWithIds.put(R.id.tvWhatsapp, 40);
    }
    /**
     * Binding of the included loading-state layout, taken from slot 1; executeBindings writes to
     * no other target.
     */
    @Nullable
    private final LoadingStateBinding mboundView0;
    /**
     * The root from slot 0, which has no entry in sViewsWithIds; mapBindings places the root
     * there.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    /**
     * mapBindings fills the 41-element array inside the this(...) argument because super must run
     * first, and the private constructor needs the array for its casts.
     */
    public NewHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private NewHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each argument is cast from the slot its id was given in
        // sViewsWithIds, in the base class's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.ImageView) bindings[33]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[22]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[30]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.ProgressBar) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[40]
            );
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Links the included binding to this one, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has placed the root in slot 0.
        this.mboundView01.setTag(null);
        // Stores this binding on the root view, so looking up the binding from that view returns
        // this instance.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that writers take; the included binding is asked
        // after the lock is released.
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops any pending resource bit. Bit 1 alone
                // still makes executeBindings push the resource, since 0x2 & 0x3 = 2.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id this binding maps to setResource, the same id setResource passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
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
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Flags of 0 become 0x1 here, and the scheduled pass then hands the new status to the
        // included binding.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the snapshot and clearing under the lock means a setResource that runs during
        // this pass sets its bit again and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;
        // After construction the flags are 0x2, and after setResource they are 0x1; both trigger
        // the forward. With 0, only the included binding's own pending work runs.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.mboundView0.setResource(resource);
        }
        // Runs the included binding's pending bindings now, inside this pass, instead of waiting
        // for its own scheduled rebind.
        executeBindingsOn(mboundView0);
    }
    // bit 0: resource changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
