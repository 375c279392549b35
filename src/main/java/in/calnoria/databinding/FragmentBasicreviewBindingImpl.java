/*
 * Maps the inflated fragment_basicreview view tree into a 48-slot array and hands the slots to the
 * parent constructor. It keeps the included LoadingStateBinding in step with the single variable,
 * resource. Changes are tracked in mDirtyFlags: setResource sets bit 0x2, invalidateAll sets 0x4,
 * and a property change on loadingView sets 0x1. executeBindings takes and clears the flags under
 * the object lock, copies mResource into loadingView when bit 0x2 or 0x4 was set, and then runs
 * loadingView's own pending bindings. Invalidation, pending-binding checks and the lifecycle owner
 * are forwarded to loadingView as well.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class FragmentBasicreviewBindingImpl extends FragmentBasicreviewBinding {

    /**
     * Describes which layouts are included under which slot; it is built once in the static block
     * and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 48 is the number of binding slots, the same count passed to mapBindings, with slot
        // indices running from 0 to 47.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The root at slot 0 contains one include of loading_state, whose binding lands in slot 1;
        // that is the slot the constructor casts to LoadingStateBinding.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Maps each view id to its slot. The puts below use slots 2 to 47, each once, so together
        // with slots 0 and 1 all 48 are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.uploadImage, 6);
        sViewsWithIds.put(R.id.selfie, 7);
        sViewsWithIds.put(R.id.selfienew, 8);
        sViewsWithIds.put(R.id.maxAmount, 9);
        sViewsWithIds.put(R.id.imgtick, 10);
        sViewsWithIds.put(R.id.imgpin, 11);
        sViewsWithIds.put(R.id.tilename, 12);
        sViewsWithIds.put(R.id.edname, 13);
        sViewsWithIds.put(R.id.impin, 14);
        sViewsWithIds.put(R.id.tilemail, 15);
        sViewsWithIds.put(R.id.emailet, 16);
        sViewsWithIds.put(R.id.imn, 17);
        sViewsWithIds.put(R.id.tileradio, 18);
        sViewsWithIds.put(R.id.genderTV, 19);
        sViewsWithIds.put(R.id.imgn, 20);
        sViewsWithIds.put(R.id.tilbday, 21);
        sViewsWithIds.put(R.id.edbday, 22);
        sViewsWithIds.put(R.id.viewDocs, 23);
        sViewsWithIds.put(R.id.ien, 24);
        sViewsWithIds.put(R.id.tileen, 25);
        sViewsWithIds.put(R.id.tileentity, 26);
        sViewsWithIds.put(R.id.entityname, 27);
        sViewsWithIds.put(R.id.entityTypeTittle, 28);
        sViewsWithIds.put(R.id.tst, 29);
        sViewsWithIds.put(R.id.tlstile, 30);
        sViewsWithIds.put(R.id.tilpanOfEntity, 31);
        sViewsWithIds.put(R.id.edpanOfEntity, 32);
        sViewsWithIds.put(R.id.tilnameOfFirm, 33);
        sViewsWithIds.put(R.id.ednameOfFirm, 34);
        sViewsWithIds.put(R.id.tildateOfIncorporation, 35);
        sViewsWithIds.put(R.id.eddateOfIncorporation, 36);
        sViewsWithIds.put(R.id.tilgstNumber, 37);
        sViewsWithIds.put(R.id.edgstNumber, 38);
        sViewsWithIds.put(R.id.tildateOfCommencement, 39);
        sViewsWithIds.put(R.id.eddateOfCommencement, 40);
        sViewsWithIds.put(R.id.tilplaceOfIncorporation, 41);
        sViewsWithIds.put(R.id.edplaceOfIncorporation, 42);
        sViewsWithIds.put(R.id.tilregistrationNumber, 43);
        sViewsWithIds.put(R.id.edregistrationNumber, 44);
        sViewsWithIds.put(R.id.proceed, 45);
        sViewsWithIds.put(R.id.newuser_login_layout, 46);
        sViewsWithIds.put(R.id.proceedtv, 47);
    }
    /**
     * The root RelativeLayout from slot 0, kept here so its tag can be cleared during
     * construction.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentBasicreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 48-element array using sIncludes and
        // sViewsWithIds. The slot numbers there must agree with the indices cast in the private
        // constructor, or a cast will fail or bind the wrong view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentBasicreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: loadingView is the only observed local field, with id 0,
        // which is the case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[47]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[23]
            );
        // Links loadingView to this binding as its containing binding, so a rebind requested by
        // the child is routed through this one.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The view's tag served mapBindings while locating it and is cleared once the view is held
        // in a field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets ViewDataBinding.bind or
        // DataBindingUtil.getBinding find it again from that view.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 and schedules the first pass, so resource,
        // even if still null, reaches loadingView without setResource being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two mapped flags; executeBindings masks with 0x6, so this
                // bit alone is enough to push mResource into loadingView.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            // The cast throws ClassCastException if variable is not a Status, while null passes
            // through and clears the resource.
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 58, the same id setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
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
     * Only fieldId 0 sets flag 0x1, and other property ids from loadingView are ignored. Flag 0x1
     * lies outside the 0x6 mask, so such a change does not re-push resource.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setResource arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;
        // Example: after setResource the flags are 0x2, and 0x2 & 0x6 = 0x2, so resource is
        // copied. After only a loadingView change, 0x1 & 0x6 = 0 and the copy is skipped.
        long dirtyFlagsWithComment = dirtyFlags & 0x6L;

        if (dirtyFlagsWithComment != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs whatever the flags were, letting loadingView apply anything it has pending,
        // including a value just set on it.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
    flag mapping end*/
}
