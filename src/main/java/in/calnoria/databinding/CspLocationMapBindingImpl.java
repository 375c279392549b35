/*
 * Implements the csp_location_map binding. The constructor maps the inflated views into a
 * seven-slot array, wires two click callbacks and the included toolbar and loading_state bindings,
 * and then marks everything dirty. Setters and observed changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings later swaps the flags to zero under the lock, applies only the
 * parts whose bits were set, and then lets both child bindings run. Clicks arrive through
 * _internalCallbackOnClick and are forwarded to the current view model, if there is one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.csplocationcapture.viewmodels.MapLocationViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public class CspLocationMapBindingImpl extends CspLocationMapBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is btnConfirm, 2 is txtNotShopLocation, 3 and 4 are the
        // two includes, and 5 and 6 are views found only by id. The includes sit inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "loading_state"},
            new int[] {3, 4},
            new int[] {R.layout.toolbar,
                R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound values are found by id and given slots 5 and 6.
        sViewsWithIds.put(R.id.rlBottom, 5);
        sViewsWithIds.put(R.id.rlButtons, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding for the included loading_state layout; the resource value is the only thing pushed
     * into it.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;
    /**
     * Click listener with source id 1, routed to case 1 of _internalCallbackOnClick; mCallback37
     * uses source id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback37;

    public CspLocationMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CspLocationMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is the only observed child, tracked as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[1]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (in.calnoria.databinding.ToolbarBinding) bindings[3]
            , (RobotoMediumTextView) bindings[2]
            );
        // Removes the lookup tag now that the view has been captured into a field.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[4];
        // Registers each include as contained in this binding, so its rebind requests are handled
        // through this one.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        this.txtNotShopLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        // Runs last, so the field initializer's all-ones value is replaced by 0x8. The first
        // executeBindings then attaches the listeners and pushes the resource.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, which acts as a full refresh because it passes both the 0x8
                // test and the 0xc test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Child bindings keep their own flags, so they are invalidated separately.
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either include still has unapplied changes, even when this
        // binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (38 == variableId) {
            setMapLocationModel((MapLocationViewModel) variable);
        }
        else if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapLocationModel(@Nullable MapLocationViewModel MapLocationModel) {
        this.mMapLocationModel = MapLocationModel;
        synchronized(this) {
            // Flag 0x2 records the change; executeBindings does not test it because the clicks
            // read mMapLocationModel at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged alerts observers of this binding, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observation follows the same lifecycle as
        // this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty; any other field change returns false and causes
        // no rebind.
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
            // Taking a snapshot and clearing it under the lock means changes that arrive during
            // the update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every use in this pass sees the same value.
        Status resource = mResource;

        if ((dirtyFlags & 0x8L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback36);
            this.txtNotShopLocation.setOnClickListener(mCallback37);
        }
        // 0xc is 0x4 | 0x8. After setResource alone, dirtyFlags is 0x4, and 0x4 & 0xc is 4, so the
        // resource is pushed while the 0x8 listener step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setResource(resource);
        }
        // The children run on every pass, and each one applies only what its own flags mark.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mapLocationModel != null
                boolean mapLocationModelJavaLangObjectNull = false;
                // mapLocationModel
                MapLocationViewModel mapLocationModel = mMapLocationModel;


                mapLocationModelJavaLangObjectNull = (mapLocationModel) != (null);
                // If no model has been set, the click is ignored.
                if (mapLocationModelJavaLangObjectNull) {



                    // Source id 1 belongs to btnConfirm's listener, so the confirm button sends
                    // the details with the location.
                    mapLocationModel.sendDetailsWithLocation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mapLocationModel != null
                boolean mapLocationModelJavaLangObjectNull = false;
                // mapLocationModel
                MapLocationViewModel mapLocationModel = mMapLocationModel;


                mapLocationModelJavaLangObjectNull = (mapLocationModel) != (null);
                if (mapLocationModelJavaLangObjectNull) {



                    // Source id 2 belongs to txtNotShopLocation, so tapping it sends the details
                    // without the location.
                    mapLocationModel.sendDetailsWithoutLocation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mapLocationModel
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
