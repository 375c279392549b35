/*
 * Implements the status screen binding: it maps the activity_aobstatus view tree into the parent's
 * typed fields, embeds loading_state as a child binding, and keeps the Status resource in step
 * with that child. setResource and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. The actual work happens in executeBindings, which copies and clears the bits under the
 * lock, hands the resource to loadingView when bit 0x2 or 0x4 is set, and then runs the child's
 * bindings. Changes in the child arrive through onFieldChange as local field 0 and set bit 0x1.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAobstatusBindingImpl extends ActivityAobstatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots: 0 is the root, 1 the included loading_state, and 2 to 13 the views
        // keyed by id below. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"loading_state"},
                new int[]{1}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.reqId, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.supportLL, 5);
        sViewsWithIds.put(R.id.helpIV, 6);
        // Slot 7 comes from R.id.j but is handed to the headerText parameter in the constructor.
        // Because the id and field name differ, renaming either means keeping this table and the
        // constructor in step.
        sViewsWithIds.put(R.id.j, 7);
        sViewsWithIds.put(R.id.tittle, 8);
        sViewsWithIds.put(R.id.refreshLL, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.tvbanHead, 12);
        sViewsWithIds.put(R.id.imgBanner, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAobstatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 14 entries, one per slot, and the private constructor
        // casts each entry to its field type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAobstatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, slot 6
        // goes to helpIV and slot 13 to imgBanner, so reordering either side silently swaps views
        // or fails a cast.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
        );
        // Makes loadingView a child binding so it is rebound with this one.
        this.setContainedBinding(loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root RelativeLayout's tag is cleared once it has been mapped; setRootTag then puts
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // initialize variable invalidate flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit 0x4; the constructor relies on this to replace the
                // all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending work too.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 58 is the only variable id handled, and it is the same id setResource notifies with.
        // Other ids return false.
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
        this.resource = Resource;
        synchronized(this) {
            // Bit 0x2 records that the resource changed since the last executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        // notifyPropertyChanged goes before requestRebind, so listeners of id 58 hear of the
        // change before the scheduled rebind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Any child field id other than 0 is ignored and returns false, so no rebind is requested for
     * it.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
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
        // Clearing the flags under the same lock the setters use means a change arriving mid-bind
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // --- UI BIND_DATA
        // read resource
        spice.mudra.network.Status resource = this.resource;
        // read resource != null
        boolean resourceJavaLangObjectNull = false;


        resourceJavaLangObjectNull = (resource) != (null);
        // Example: setResource alone gives flags 0x2, and 0x2 & 0x6 = 0x2, so the push happens. A
        // child-only change gives 0x1 & 0x6 = 0, so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // --- UI VIEW_SET
            loadingView.setResource(((resourceJavaLangObjectNull) ? (resource) : (null)));
        }
        // executeBindingsOn children
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout follow the same lifecycle as this screen.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
