/*
 * Binds the Aob4 dashboard layout. At construction it collects 84 views from the inflated tree
 * into one array, passes them to the superclass constructor as typed fields, and attaches the
 * included loading_state binding as a child. A Status set through setResource marks dirty flag 0x2
 * and requests a rebind. executeBindings later copies that Status into loadingView.setResource and
 * then runs the child's own bindings. Dirty flags are only read or written under a lock on this
 * object, and invalidation, pending checks and the lifecycle owner are each forwarded to
 * loadingView so the two bindings stay in step.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Concrete binding: the superclass holds the public view fields, and this class adds the
 * dirty-flag bookkeeping, variable routing and the pass that pushes resource into the child.
 */
public class ActivityAob4DashboardBindingImpl extends ActivityAob4DashboardBinding  {

    /**
     * Include table read by mapBindings; it is built once in the static block and shared by every
     * instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array; views whose ids are not listed here are
     * not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 84 must equal the count passed to mapBindings in the public constructor,
        // covering slots 0 to 83, the last being ivClse at 83.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(84);
        // Slot 0 is the root; its single loading_state include is given slot 1, which the private
        // constructor casts to LoadingStateBinding.
        sIncludes.setIncludes(0, new String[] { "loading_state" }, new int[] { 1 },
            new int[] { R.layout.loading_state });
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 2 because 0 and 1 are already taken by the root and the include.
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.mainLL, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.ivImageLogo, 6);
        sViewsWithIds.put(R.id.support, 7);
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.newbasicFL, 9);
        sViewsWithIds.put(R.id.newbasicLL, 10);
        sViewsWithIds.put(R.id.newbasetext, 11);
        sViewsWithIds.put(R.id.newbasedraw, 12);
        sViewsWithIds.put(R.id.bastip, 13);
        sViewsWithIds.put(R.id.baseWatch, 14);
        sViewsWithIds.put(R.id.baseboxLL, 15);
        sViewsWithIds.put(R.id.newbasicproceed, 16);
        sViewsWithIds.put(R.id.newbasearrow, 17);
        sViewsWithIds.put(R.id.workFL, 18);
        sViewsWithIds.put(R.id.workLL, 19);
        sViewsWithIds.put(R.id.panbasetext, 20);
        sViewsWithIds.put(R.id.workbasedraw, 21);
        sViewsWithIds.put(R.id.pantip, 22);
        sViewsWithIds.put(R.id.panWatch, 23);
        sViewsWithIds.put(R.id.workboxLL, 24);
        sViewsWithIds.put(R.id.workbasicproceed, 25);
        sViewsWithIds.put(R.id.workbasearrow, 26);
        sViewsWithIds.put(R.id.distFL, 27);
        sViewsWithIds.put(R.id.distLL, 28);
        sViewsWithIds.put(R.id.basetext, 29);
        sViewsWithIds.put(R.id.distdraw, 30);
        sViewsWithIds.put(R.id.personaltip, 31);
        sViewsWithIds.put(R.id.personalWatch, 32);
        sViewsWithIds.put(R.id.distboxLL, 33);
        sViewsWithIds.put(R.id.distproceed, 34);
        sViewsWithIds.put(R.id.distbasearrow, 35);
        sViewsWithIds.put(R.id.panFL, 36);
        sViewsWithIds.put(R.id.panLL, 37);
        sViewsWithIds.put(R.id.pandraw, 38);
        sViewsWithIds.put(R.id.banktip, 39);
        sViewsWithIds.put(R.id.bankWatch, 40);
        sViewsWithIds.put(R.id.panboxLL, 41);
        sViewsWithIds.put(R.id.panproceed, 42);
        sViewsWithIds.put(R.id.panarrow, 43);
        sViewsWithIds.put(R.id.poaFL, 44);
        sViewsWithIds.put(R.id.poaLL, 45);
        sViewsWithIds.put(R.id.poadraw, 46);
        sViewsWithIds.put(R.id.shoptip, 47);
        sViewsWithIds.put(R.id.shopWatch, 48);
        sViewsWithIds.put(R.id.poaboxLL, 49);
        sViewsWithIds.put(R.id.poaproceed, 50);
        sViewsWithIds.put(R.id.poaarrow, 51);
        sViewsWithIds.put(R.id.bankFL, 52);
        sViewsWithIds.put(R.id.bankLL, 53);
        sViewsWithIds.put(R.id.bankdraw, 54);
        sViewsWithIds.put(R.id.businesstip, 55);
        sViewsWithIds.put(R.id.businessWatch, 56);
        sViewsWithIds.put(R.id.bankboxLL, 57);
        sViewsWithIds.put(R.id.bankproceed, 58);
        sViewsWithIds.put(R.id.bankarrow, 59);
        sViewsWithIds.put(R.id.selfDFL, 60);
        sViewsWithIds.put(R.id.selfbLL, 61);
        sViewsWithIds.put(R.id.selfdraw, 62);
        sViewsWithIds.put(R.id.businestip, 63);
        sViewsWithIds.put(R.id.businesWatch, 64);
        sViewsWithIds.put(R.id.selfboxLL, 65);
        sViewsWithIds.put(R.id.selfproceed, 66);
        sViewsWithIds.put(R.id.selfarrow, 67);
        sViewsWithIds.put(R.id.otherFL, 68);
        sViewsWithIds.put(R.id.otherLL, 69);
        sViewsWithIds.put(R.id.otherdraw, 70);
        sViewsWithIds.put(R.id.othertip, 71);
        sViewsWithIds.put(R.id.otherWatch, 72);
        sViewsWithIds.put(R.id.otherboxLL, 73);
        sViewsWithIds.put(R.id.otherproceed, 74);
        sViewsWithIds.put(R.id.otherarrow, 75);
        sViewsWithIds.put(R.id.termsLayout, 76);
        sViewsWithIds.put(R.id.check_box, 77);
        sViewsWithIds.put(R.id.terms_and_cond, 78);
        sViewsWithIds.put(R.id.bottomLLParent, 79);
        sViewsWithIds.put(R.id.buttonLL, 80);
        sViewsWithIds.put(R.id.submitBT, 81);
        sViewsWithIds.put(R.id.loginbutton, 82);
        sViewsWithIds.put(R.id.ivClse, 83);
    }

    /**
     * mapBindings walks root once and returns an Object[84] indexed by the slot numbers above,
     * which the private constructor then casts into typed fields.
     */
    public ActivityAob4DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    private ActivityAob4DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; field 0 is loadingView per the flag
        // table, which is why onFieldChange handles only case 0. Each cast must match the view
        // type in the layout, otherwise construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[40]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.ImageView) bindings[54]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[58]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[79]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[64]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[56]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[55]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[63]
            , (android.widget.FrameLayout) bindings[80]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[6]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[82]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[69]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[72]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.ImageView) bindings[70]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[74]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[71]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[42]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[31]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[46]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[50]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.ImageView) bindings[62]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[66]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[48]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.ImageView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[78]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Makes this binding the container of loadingView, so rebind requests from the child are
        // routed through this binding's cycle.
        setContainedBinding(this.loadingView);
        // Clears the tag that mapBindings used to find the root (slot 0).
        this.mainRL.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-rebind flag, so the first pass pushes resource into loadingView even
        // though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, since its views are not covered by this binding's flags.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored. Flag 0x1 lies outside mask 0xa, so the pass it
     * schedules re-runs the child's bindings without pushing resource again.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else if (16 == variableId) {
            setCurRef((spice.mudra.aob4.AOB4Dashboard) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setCurRef(@Nullable spice.mudra.aob4.AOB4Dashboard CurRef) {
        this.mCurRef = CurRef;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.mResource;

        if (((dirtyFlags & 0xaL) != 0) && (resource) == null) {
            resource = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs on every pass, so pending work inside loadingView is flushed even when nothing here
        // was dirty.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
    /**
     * Starts as all ones, but invalidateAll in the constructor overwrites it with 0x8 before any
     * binding pass; the bits in use are 0x1, 0x2 and 0x8, as the table below lists.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
