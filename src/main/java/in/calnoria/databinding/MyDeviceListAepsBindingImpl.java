/*
 * Implements the my_device_list_aeps binding. It shows or hides the progress container and spinner
 * from the Status held in mResource, and it forwards work to the included toolbar binding.
 * mDirtyFlags records what changed, guarded by synchronized(this): 0x1 means the toolbar changed,
 * 0x2 means the resource changed, and 0x4 means invalidate all. setResource and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears the bits, then updates visibility
 * only when 0x2 or 0x4 is set. Invalidation, pending checks and the lifecycle owner are all passed
 * on to the toolbar binding.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.network.Status;

public class MyDeviceListAepsBindingImpl extends MyDeviceListAepsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the size of the bindings array filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar layout is included inside the view at slot 1 (mboundView1), and its binding
        // is stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 hold the views found by id. Slots 0 to 4 are the root, mboundView1,
        // framelayout, progressBar and the toolbar, which mapBindings places by their binding
        // tags.
        sViewsWithIds.put(R.id.main, 5);
        sViewsWithIds.put(R.id.constraintAlert, 6);
        sViewsWithIds.put(R.id.imgAlert, 7);
        sViewsWithIds.put(R.id.txtAlertTitle, 8);
        sViewsWithIds.put(R.id.txtAlertDesc, 9);
        sViewsWithIds.put(R.id.rvMyDeviceList, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
        sViewsWithIds.put(R.id.fab, 12);
        sViewsWithIds.put(R.id.error_msg, 13);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public MyDeviceListAepsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, matching the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyDeviceListAepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the toolbar binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (in.calnoria.databinding.ToolbarBinding) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            );
        // Clears the tags that mapBindings read for the tagged views.
        this.framelayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        // Registers the toolbar as local field 0, so its changes arrive in onFieldChange.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. executeBindings tests this bit together with
                // the resource bit.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so it reevaluates on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the same id that setResource passes to notifyPropertyChanged. Any other id is
        // reported as not set.
        if (58 == variableId) {
            // The cast throws ClassCastException if the value is not a Status.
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
            // Marks the resource bit, 0x2, so the next executeBindings recomputes visibility.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding know that the resource property changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered by setContainedBinding. No other id is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1, which the visibility check does not test. The toolbar
                        // itself is still executed on every pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them under the lock, so a change made during this pass
        // requests a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status ResourceGONE = null;
        boolean ResourceGONEBoolean = false;

        ResourceGONE = mResource;
        // 0x6 covers the resource bit 0x2 and the invalidate-all bit 0x4. After invalidateAll the
        // flags are 0x4, and 0x4 & 0x6 = 4, so visibility is applied. After only a toolbar change
        // the flags are 0x1, and the check is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // progress views are shown only while the resource is loading
            ResourceGONEBoolean = ResourceGONE == Status.LOADING;
            // A null resource gives false, the same result as any status other than LOADING.
            BindingAdapters.showHide(this.framelayout, ResourceGONEBoolean);
            BindingAdapters.showHide(this.progressBar, ResourceGONEBoolean);
        }
        // Runs the included toolbar's pending bindings after this binding's own.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the toolbar's observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
