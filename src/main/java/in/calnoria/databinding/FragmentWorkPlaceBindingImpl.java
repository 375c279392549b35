/*
 * Finds every view of fragment_work_place once, hands each to the abstract parent, and forwards
 * the single Status variable to the included loading_state binding. A static table gives 52 view
 * ids slots 2 to 53 of a 54-entry array, the include slot 1 and the root slot 0. mapBindings fills
 * that array in one pass, and the private constructor casts each slot into the parent's fields.
 * Changes are tracked in mDirtyFlags, a bit set guarded by synchronized(this): setResource and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears the bits
 * and pushes the value into loadingView. The lifecycle owner and the pending-binding check are
 * passed on to loadingView as well.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentWorkPlaceBindingImpl extends FragmentWorkPlaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the total slot count and must match the count given to mapBindings; only the root,
        // slot 0, has an include, the loading_state layout, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Each id maps to the array slot the private constructor reads it from; for example
        // R.id.FrontIV maps to 36, and bindings[36] is cast to ImageView and passed as FrontIV, so
        // changing a slot here without changing the matching cast puts a view in the wrong field
        // or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.imgpin, 6);
        sViewsWithIds.put(R.id.tileshopname, 7);
        sViewsWithIds.put(R.id.edshopname, 8);
        sViewsWithIds.put(R.id.impin, 9);
        sViewsWithIds.put(R.id.TimeLL, 10);
        sViewsWithIds.put(R.id.opentimeLL, 11);
        sViewsWithIds.put(R.id.openTimeLable, 12);
        sViewsWithIds.put(R.id.closetimeLL, 13);
        sViewsWithIds.put(R.id.closeTimelabel, 14);
        sViewsWithIds.put(R.id.imn, 15);
        sViewsWithIds.put(R.id.tileradio, 16);
        sViewsWithIds.put(R.id.dsweekRV, 17);
        sViewsWithIds.put(R.id.imgn, 18);
        sViewsWithIds.put(R.id.tilepin, 19);
        sViewsWithIds.put(R.id.edPincode, 20);
        sViewsWithIds.put(R.id.citystateTV, 21);
        sViewsWithIds.put(R.id.maingramdistLL, 22);
        sViewsWithIds.put(R.id.dtg, 23);
        sViewsWithIds.put(R.id.gramdistLL, 24);
        sViewsWithIds.put(R.id.district, 25);
        sViewsWithIds.put(R.id.district_ET, 26);
        sViewsWithIds.put(R.id.gramPanchyat, 27);
        sViewsWithIds.put(R.id.gramPanchyatET, 28);
        sViewsWithIds.put(R.id.simg, 29);
        sViewsWithIds.put(R.id.tiladdress, 30);
        sViewsWithIds.put(R.id.shop_address, 31);
        sViewsWithIds.put(R.id.profmg, 32);
        sViewsWithIds.put(R.id.profll, 33);
        sViewsWithIds.put(R.id.poaFront, 34);
        sViewsWithIds.put(R.id.frontbg, 35);
        sViewsWithIds.put(R.id.FrontIV, 36);
        sViewsWithIds.put(R.id.upload_f, 37);
        sViewsWithIds.put(R.id.frontcam, 38);
        sViewsWithIds.put(R.id.poaBack, 39);
        sViewsWithIds.put(R.id.backbg, 40);
        sViewsWithIds.put(R.id.backIV, 41);
        sViewsWithIds.put(R.id.upload_b, 42);
        sViewsWithIds.put(R.id.backcam, 43);
        sViewsWithIds.put(R.id.signature, 44);
        sViewsWithIds.put(R.id.signaturebg, 45);
        sViewsWithIds.put(R.id.signatureIV, 46);
        sViewsWithIds.put(R.id.signature_f, 47);
        sViewsWithIds.put(R.id.signaturecam, 48);
        sViewsWithIds.put(R.id.consentLL, 49);
        sViewsWithIds.put(R.id.consentCheck, 50);
        sViewsWithIds.put(R.id.consentText, 51);
        sViewsWithIds.put(R.id.proceedLL, 52);
        sViewsWithIds.put(R.id.proceed, 53);
    }
    /**
     * The root RelativeLayout from slot 0 has no field in the parent, so it is kept here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and returns the 54-slot array that the private constructor
     * unpacks.
     */
    public FragmentWorkPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields; loadingView is field 0, which
     * is why onFieldChange switches on 0.
     */
    private FragmentWorkPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[34]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (android.widget.LinearLayout) bindings[44]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[47]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[42]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[37]
            );
        // Marks this binding as the container of loadingView.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done, then setRootTag stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes mResource, still null at this
        // point, into loadingView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: any bits already set are replaced by 0x4, which executeBindings
        // still treats as a reason to push the resource because 0x4 is inside the 0x6 mask.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags apart from mDirtyFlags, so it is invalidated
        // separately.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding has unapplied bits or the included binding does;
        // mDirtyFlags starts as all ones, so an instance reports pending work until its first
        // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58, the same id setResource announces through notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing, and a value of the wrong type
        // fails the Status cast.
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
        // The value is stored before the flag is set under the lock, so an executeBindings that
        // later takes the lock and sees bit 0x2 also reads the new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of this binding that the bindable value changed, then
        // schedules a rebind rather than applying the value at once.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so it follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, loadingView, is observed; any other id returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // A change the included binding reports with field id 0 sets bit 0x1; other field ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setResource that arrives while the
        // rest of this method runs sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;

        // 0x6 covers resource (0x2) and invalidate-all (0x4); after setResource the flags are 0x2
        // and 0x2 & 0x6 is nonzero, so the value is pushed, while a change reported only by
        // loadingView gives 0x1 & 0x6 = 0 and the value is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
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
