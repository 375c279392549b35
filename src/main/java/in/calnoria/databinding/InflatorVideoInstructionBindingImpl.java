/*
 * Concrete binding for inflator_video_instruction that forwards one Status value into the included
 * loading_state binding. setResource stores the value, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, and when 0x2 or 0x4 is set it
 * hands the value to loadingView before running that binding's own pending work. After
 * construction, mDirtyFlags is only touched inside synchronized(this). The constructor maps the
 * view tree into six slots, registers the include as a contained binding and calls invalidateAll
 * so the first pass pushes the value.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class InflatorVideoInstructionBindingImpl extends InflatorVideoInstructionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root layout, slot 1 receives the included loading_state
        // binding placed under slot 0, and slots 2 to 5 hold the views whose ids are listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.ivRecord, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.btnProceed, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public InflatorVideoInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InflatorVideoInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the include, which onFieldChange sees as id 0.
        // The arguments follow the superclass parameter order, not slot order, so btnProceed comes
        // from slot 5 and imgClose from slot 2.
        super(bindingComponent, root, 1
            , (RobotoMediumTextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (RobotoRegularTextView) bindings[4]
            );
        this.setContainedBinding(loadingView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 (0x4) is set. Every check in executeBindings() tests 0x6, so this alone forces the
                // resource to be pushed to the include.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own bit is set, 0x1 included, or if the include has work
            // of its own.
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
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // field id 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 marks the include as changed. executeBindings() tests no bit for it, but it still
                    // makes the next executeBindings() call run.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: id of the "resource" variable
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            // Any other id is left alone and reported as not handled.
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
        // Tells property observers that the bindable resource changed before the rebind is queued.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setResource call that arrives
            // during executeBindings() sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        Status resourceResource = null;
        // Example: after setResource(s) alone, dirtyFlags is 0x2 and 0x2 & 0x6 is 0x2, so s
        // reaches loadingView. After only an include change, 0x1 & 0x6 is 0, so the include keeps
        // its current resource.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                resourceResource = resource;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resourceResource);
        }
        // Runs on every pass, so changes inside the include are applied even when no resource bit
        // was set.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
