/*
 * Binds a workplace form layout. A fixed table maps each view id to a slot in a bindings array,
 * and the constructor casts those slots into the typed fields of the parent binding. One bindable
 * value, a network Status, flows from setResource (or setVariable) into dirty bit 0x2.
 * executeBindings then pushes it into the included loading_state binding, which is also rebound on
 * every pass. mDirtyFlags is the shared state: setters and the change callback set bits under a
 * lock, and executeBindings snapshots and clears them. invalidateAll and setLifecycleOwner are
 * forwarded to the included binding so it stays in step with this one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import spice.mudra.network.Status;

public class WorkplaceFragmentBindingImpl extends WorkplaceFragmentBinding  {

    /**
     * Describes the single included layout: slot 0, the root, contains loading_state, whose
     * binding lands in slot 1 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 62 is the total slot count and must match the count given to mapBindings. Slot 0 is the
        // root, slot 1 the include, and slots 2 through 61 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        // Maps each view id to its slot index. The constructor reads the same indices, so changing
        // one side without the other casts the wrong view. For example, R.id.proceed goes to slot
        // 61, which the constructor casts to RobotoMediumTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.tb, 2);
        sViewsWithIds.put(in.calnoria.R.id.backLayout, 3);
        sViewsWithIds.put(in.calnoria.R.id.back_arrow, 4);
        sViewsWithIds.put(in.calnoria.R.id.title_text, 5);
        sViewsWithIds.put(in.calnoria.R.id.imgpin, 6);
        sViewsWithIds.put(in.calnoria.R.id.tileshopname, 7);
        sViewsWithIds.put(in.calnoria.R.id.edshopname, 8);
        sViewsWithIds.put(in.calnoria.R.id.impin, 9);
        sViewsWithIds.put(in.calnoria.R.id.TimeLL, 10);
        sViewsWithIds.put(in.calnoria.R.id.opentimeLL, 11);
        sViewsWithIds.put(in.calnoria.R.id.openTimeLable, 12);
        sViewsWithIds.put(in.calnoria.R.id.closetimeLL, 13);
        sViewsWithIds.put(in.calnoria.R.id.closeTimelabel, 14);
        sViewsWithIds.put(in.calnoria.R.id.imn, 15);
        sViewsWithIds.put(in.calnoria.R.id.tileradio, 16);
        sViewsWithIds.put(in.calnoria.R.id.dsweekRV, 17);
        sViewsWithIds.put(in.calnoria.R.id.imgn, 18);
        sViewsWithIds.put(in.calnoria.R.id.tilepin, 19);
        sViewsWithIds.put(in.calnoria.R.id.edPincode, 20);
        sViewsWithIds.put(in.calnoria.R.id.citystateTV, 21);
        sViewsWithIds.put(in.calnoria.R.id.maingramdistLL, 22);
        sViewsWithIds.put(in.calnoria.R.id.dtg, 23);
        sViewsWithIds.put(in.calnoria.R.id.gramdistLL, 24);
        sViewsWithIds.put(in.calnoria.R.id.district, 25);
        sViewsWithIds.put(in.calnoria.R.id.district_ET, 26);
        sViewsWithIds.put(in.calnoria.R.id.gramPanchyat, 27);
        sViewsWithIds.put(in.calnoria.R.id.gramPanchyatET, 28);
        sViewsWithIds.put(in.calnoria.R.id.simg, 29);
        sViewsWithIds.put(in.calnoria.R.id.tiladdress, 30);
        sViewsWithIds.put(in.calnoria.R.id.shop_address, 31);
        sViewsWithIds.put(in.calnoria.R.id.profll, 32);
        sViewsWithIds.put(in.calnoria.R.id.lay_workFront, 33);
        sViewsWithIds.put(in.calnoria.R.id.tv_front, 34);
        sViewsWithIds.put(in.calnoria.R.id.ivFrontTick, 35);
        sViewsWithIds.put(in.calnoria.R.id.tv_subFront, 36);
        sViewsWithIds.put(in.calnoria.R.id.llFrontWBox, 37);
        sViewsWithIds.put(in.calnoria.R.id.llFrontBg, 38);
        sViewsWithIds.put(in.calnoria.R.id.ivFront, 39);
        sViewsWithIds.put(in.calnoria.R.id.tvFrontClick, 40);
        sViewsWithIds.put(in.calnoria.R.id.frontcam, 41);
        sViewsWithIds.put(in.calnoria.R.id.view2, 42);
        sViewsWithIds.put(in.calnoria.R.id.lay_workInside, 43);
        sViewsWithIds.put(in.calnoria.R.id.tv_inside, 44);
        sViewsWithIds.put(in.calnoria.R.id.ivInsideTick, 45);
        sViewsWithIds.put(in.calnoria.R.id.tv_subInside, 46);
        sViewsWithIds.put(in.calnoria.R.id.llInsideWBox, 47);
        sViewsWithIds.put(in.calnoria.R.id.llInsideBg, 48);
        sViewsWithIds.put(in.calnoria.R.id.ivInside, 49);
        sViewsWithIds.put(in.calnoria.R.id.tvInsideClick, 50);
        sViewsWithIds.put(in.calnoria.R.id.insideCam, 51);
        sViewsWithIds.put(in.calnoria.R.id.view1, 52);
        sViewsWithIds.put(in.calnoria.R.id.signature, 53);
        sViewsWithIds.put(in.calnoria.R.id.signaturebg, 54);
        sViewsWithIds.put(in.calnoria.R.id.signatureIV, 55);
        sViewsWithIds.put(in.calnoria.R.id.signature_f, 56);
        sViewsWithIds.put(in.calnoria.R.id.consentLL, 57);
        sViewsWithIds.put(in.calnoria.R.id.consentCheck, 58);
        sViewsWithIds.put(in.calnoria.R.id.consentText, 59);
        sViewsWithIds.put(in.calnoria.R.id.proceedLL, 60);
        sViewsWithIds.put(in.calnoria.R.id.proceed, 61);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view once and fills a 62-slot array using sIncludes and
     * sViewsWithIds. It then delegates to the private constructor, which casts the slots.
     */
    public WorkplaceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private WorkplaceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the loading view, is watched
        // (see onFieldChange). Each argument is a slot from the array, cast to the type the parent
        // expects.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.CheckBox) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[59]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageView) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (android.widget.Spinner) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[61]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (android.widget.LinearLayout) bindings[53]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[56]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[34]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[40]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[44]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[50]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[36]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[42]
            );
        // This can only run after super() has assigned loadingView. It marks the included loading
        // binding as contained by this one.
        setContainedBinding(this.loadingView);
        // Slot 0 is the root RelativeLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root with this binding before invalidateAll queues the first full bind.
        setRootTag(root);
        // This runs after the field initialisers, so it replaces the all-ones initial value of
        // mDirtyFlags with just 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or the included loading binding has pending
     * work. The lock covers only the read of mDirtyFlags.
     */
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
    /**
     * Accepts only the resource variable id and returns false for any other, so a caller can tell
     * the variable is not part of this layout. A non-Status value for id 58 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the BR id of the resource variable
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets dirty bit 0x2, notifies listeners under the same id 58 used in
     * setVariable, then schedules a rebind. The view is updated later in executeBindings, not
     * here.
     */
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included loading binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed field, matching the count 1 given to super; any other id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other ids leave the flags untouched. Bit 0x1
     * alone does not push resource again, since 0x1 & 6 is 0.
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

    /**
     * Snapshots and clears the flags under the lock, so a setter running during the bind sets bits
     * for the next pass instead of losing them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.mResource;

        // 6 covers bits 0x2 (resource) and 0x4 (invalidateAll). After setResource the flags are
        // 0x2, and 0x2 & 6 = 2, so the value is pushed. A lone loading-view change (0x1) skips
        // this step.
        if ((dirtyFlags & 6) != 0) {
            loadingView.setResource(resource);
        }
        // Runs the included binding on every pass, whether or not a bit was set here, so its own
        // pending changes are applied too.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
