/*
 * Concrete binding for the rekyc dashboard layout. Static tables tell ViewDataBinding.mapBindings
 * which view goes into which slot of a 46-element array, and the constructor hands those slots to
 * the parent's view fields. A long of dirty bits records what changed: 0x1 for the included
 * loading view, 0x2 for resource and 0x8 for a full invalidation. Setters and invalidateAll set
 * bits and request a rebind. executeBindings then takes and clears the bits under the object lock
 * and forwards resource to the included LoadingStateBinding, the only data this binding pushes
 * into views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.rekyc2_0.RekycDashboard;

public class ActivityRekycDashboardBindingImpl extends ActivityRekycDashboardBinding {

    /**
     * Describes included layouts: the root in slot 0 contains one include of loading_state, whose
     * binding is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 2 through 45; a view without an entry here is not captured in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 46 is the slot count also passed to mapBindings: the highest slot used, 45, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {1}, new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRL, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.rl_header, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivImageLogo, 6);
        sViewsWithIds.put(R.id.support, 7);
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.lay_pan, 9);
        sViewsWithIds.put(R.id.pandraw, 10);
        sViewsWithIds.put(R.id.tvPDone, 11);
        sViewsWithIds.put(R.id.panboxLL, 12);
        sViewsWithIds.put(R.id.panproceed, 13);
        sViewsWithIds.put(R.id.panarrow, 14);
        sViewsWithIds.put(R.id.lay_poa, 15);
        sViewsWithIds.put(R.id.poadraw, 16);
        sViewsWithIds.put(R.id.tvADone, 17);
        sViewsWithIds.put(R.id.poaboxLL, 18);
        sViewsWithIds.put(R.id.poaproceed, 19);
        sViewsWithIds.put(R.id.poaarrow, 20);
        sViewsWithIds.put(R.id.lay_selfie, 21);
        sViewsWithIds.put(R.id.selfietick, 22);
        sViewsWithIds.put(R.id.tvSDone, 23);
        sViewsWithIds.put(R.id.selfieBoxLL, 24);
        sViewsWithIds.put(R.id.llSelfieBg, 25);
        sViewsWithIds.put(R.id.ivSelfie, 26);
        sViewsWithIds.put(R.id.tvSelfieClick, 27);
        sViewsWithIds.put(R.id.cam1, 28);
        sViewsWithIds.put(R.id.lay_workDetail, 29);
        sViewsWithIds.put(R.id.workbasedraw, 30);
        sViewsWithIds.put(R.id.tvWDone, 31);
        sViewsWithIds.put(R.id.workboxLL, 32);
        sViewsWithIds.put(R.id.workbasicproceed, 33);
        sViewsWithIds.put(R.id.workbasearrow, 34);
        sViewsWithIds.put(R.id.lastView, 35);
        sViewsWithIds.put(R.id.lay_liveVideo, 36);
        sViewsWithIds.put(R.id.ivVideoTick, 37);
        sViewsWithIds.put(R.id.tvVDone, 38);
        sViewsWithIds.put(R.id.videoBoxLL, 39);
        sViewsWithIds.put(R.id.videoProceed, 40);
        sViewsWithIds.put(R.id.videoArrow, 41);
        sViewsWithIds.put(R.id.buttonLL, 42);
        sViewsWithIds.put(R.id.submitBT, 43);
        sViewsWithIds.put(R.id.tvSubmit, 44);
        sViewsWithIds.put(R.id.ivArrow, 45);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so work is pending even before the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityRekycDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 46-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ActivityRekycDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is loadingView, handled in
        // onFieldChange. Each cast reads the slot set in the static tables; for example, buttonLL
        // comes from slot 42 because R.id.buttonLL maps to 42.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[42]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[37]
                , (android.view.View) bindings[35]
                , (android.widget.FrameLayout) bindings[36]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[25]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[16]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[19]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.RelativeLayout) bindings[43]
                , (android.widget.ImageView) bindings[7]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[44]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[31]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.LinearLayout) bindings[39]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[40]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[30]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[33]
                , (android.widget.LinearLayout) bindings[32]
                );
        // Links the included binding to this one so its rebinds are coordinated through this
        // parent.
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag the root carried for mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later bind calls on that view find it.
        setRootTag(root);
        // Forces a first pass that pushes the current resource, still null here, to the loading
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 on its own already makes executeBindings
                // forward resource through the 0xa mask.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, since its views are refreshed only by its own bindings.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or the included binding has pending work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by numeric variable id: 58 goes to setResource and 16 to setCurRef, and any other
        // id returns false to show it was not handled. A value of the wrong type fails at the cast
        // with ClassCastException.
        if (58 == variableId) {
            setResource((Status) variable);
        } else {
            if (16 != variableId) {
                return false;
            }
            setCurRef((RekycDashboard) variable);
        }
        return true;
    }

    @Override
    public void setCurRef(@Nullable RekycDashboard curRef) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mCurRef, so setting it changes no view.
        this.mCurRef = curRef;
    }

    @Override
    public void setResource(@Nullable Status resource) {
        this.mResource = resource;
        synchronized(this) {
            // Bit 0x2 is the one executeBindings tests before forwarding resource.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with the same id 58 that setVariable uses for resource.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is loadingView; any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Bit 0x1 lies outside the 0xa mask, so
        // such a change does not re-send resource, but the pass still ends in executeBindingsOn
        // for the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means a setter running during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resourceMResourceGetValue = null;
        spice.mudra.network.Status mResource = this.mResource;

        // Mask 0xa is 0x2 | 0x8. After setResource, dirtyFlags is 0x2, and 0x2 & 0xa is 0x2, so
        // resource is forwarded. After only a loading-view change, 0x1 & 0xa is 0, so this step is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                resourceMResourceGetValue = mResource;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null resource is passed through as well, so clearing it here clears it on the
            // loading view.
            this.loadingView.setResource(resourceMResourceGetValue);
        }
        // Runs on every pass whatever the bits, so pending work inside the included binding is
        // flushed.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
}
