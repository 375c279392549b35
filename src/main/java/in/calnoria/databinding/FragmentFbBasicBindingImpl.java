/*
 * Concrete binding for fragment_fb_basic. It maps the fifty slots of the inflated tree onto the
 * view fields, treats slot 1 as the included loading_state binding, and keeps one Status resource
 * in step with that included binding. Writes go through setResource, which sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and passes the
 * resource down only when the resource or a full invalidation is pending. Invalidation,
 * pending-binding checks and the lifecycle owner are forwarded to loadingView, and changes
 * reported by loadingView set their own dirty bit.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentFbBasicBindingImpl extends FragmentFbBasicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifty slots: 0 is the root RelativeLayout, 1 is the include declared under
        // slot 0, and 2 through 49 are the views listed below. Each number is an index into the
        // array that mapBindings returns.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.tb goes to slot 2, and the constructor casts bindings[2] to Toolbar
        // for the tb argument. Changing a number here means changing the matching cast below.
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.uploadImage, 6);
        sViewsWithIds.put(R.id.selfie, 7);
        sViewsWithIds.put(R.id.selfienew, 8);
        sViewsWithIds.put(R.id.clickRL, 9);
        sViewsWithIds.put(R.id.maxAmount, 10);
        sViewsWithIds.put(R.id.imgtick, 11);
        sViewsWithIds.put(R.id.imgpin, 12);
        sViewsWithIds.put(R.id.tilename, 13);
        sViewsWithIds.put(R.id.edname, 14);
        sViewsWithIds.put(R.id.impin, 15);
        sViewsWithIds.put(R.id.tilemail, 16);
        sViewsWithIds.put(R.id.emailet, 17);
        sViewsWithIds.put(R.id.imn, 18);
        sViewsWithIds.put(R.id.tileradio, 19);
        sViewsWithIds.put(R.id.radioGrp, 20);
        sViewsWithIds.put(R.id.radioM, 21);
        sViewsWithIds.put(R.id.radioF, 22);
        sViewsWithIds.put(R.id.radioT, 23);
        sViewsWithIds.put(R.id.imgn, 24);
        sViewsWithIds.put(R.id.tilbday, 25);
        sViewsWithIds.put(R.id.edbday, 26);
        sViewsWithIds.put(R.id.ien, 27);
        sViewsWithIds.put(R.id.tileen, 28);
        sViewsWithIds.put(R.id.entity_type, 29);
        sViewsWithIds.put(R.id.entityTypeTittle, 30);
        sViewsWithIds.put(R.id.tst, 31);
        sViewsWithIds.put(R.id.tlstile, 32);
        sViewsWithIds.put(R.id.tilpanOfEntity, 33);
        sViewsWithIds.put(R.id.edpanOfEntity, 34);
        sViewsWithIds.put(R.id.tilnameOfFirm, 35);
        sViewsWithIds.put(R.id.ednameOfFirm, 36);
        sViewsWithIds.put(R.id.tildateOfIncorporation, 37);
        sViewsWithIds.put(R.id.eddateOfIncorporation, 38);
        sViewsWithIds.put(R.id.tilgstNumber, 39);
        sViewsWithIds.put(R.id.edgstNumber, 40);
        sViewsWithIds.put(R.id.tildateOfCommencement, 41);
        sViewsWithIds.put(R.id.eddateOfCommencement, 42);
        sViewsWithIds.put(R.id.tilplaceOfIncorporation, 43);
        sViewsWithIds.put(R.id.edplaceOfIncorporation, 44);
        sViewsWithIds.put(R.id.tilregistrationNumber, 45);
        sViewsWithIds.put(R.id.edregistrationNumber, 46);
        sViewsWithIds.put(R.id.proceed, 47);
        sViewsWithIds.put(R.id.newuser_login_layout, 48);
        sViewsWithIds.put(R.id.proceedtv, 49);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFbBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 50-element array using the slot numbers above,
        // and the private constructor consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentFbBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the slot numbers appear out of
        // order. For example, the first argument, backArrow, is bindings[4], which was registered
        // from R.id.back_arrow.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.Spinner) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (LoadingStateBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[49]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            );
        // This registers loadingView as a child binding, and it needs the field that super has
        // just set. At this point the flags still hold the all-ones initial value, which
        // invalidateAll narrows to 0x4.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared first, and then setRootTag stores this binding on root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setResource call on another thread
        // during binding therefore sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resourceValue = mResource;

        // 0x6 covers resource and invalidateAll. Both the first pass (flags 0x4) and each
        // setResource (0x2) push the value, while a loadingView-only change (0x1) does not.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingView.setResource(resourceValue);
        }
        // This always runs, so loadingView applies its own pending changes on every pass.
        executeBindingsOn(loadingView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: any pending resource or loadingView bits
                // are dropped, because the invalidate bit alone already forces the push and
                // executeBindingsOn always runs.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        // requestRebind asks for a later executeBindings pass, which then sees the 0x4 bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock, and pending work in loadingView
            // also counts.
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
        // Only id 58, the resource, is handled. Other ids return false without changes, and a
        // value that is not a Status throws ClassCastException.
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
        // The field is written before the bit is set, so executeBindings, which reads mResource
        // after taking the flags, sees the new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 58 are notified before the rebind is requested.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this binding.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is loadingView, the only observed field (the constructor passes a count of
        // 1), so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // fieldId 0 sets bit 0x1. That bit makes hasPendingBindings return true, but on its own it
        // does not push the resource in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
