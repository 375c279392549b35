/*
 * Binds the product selection screen's layout. A fixed id table assigns views to array slots, and
 * the constructor casts those slots into the parent's typed fields. One bindable resource value is
 * forwarded into an included loading-state binding. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the same
 * lock and decides what to push, then runs the included binding's own work.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class SpicepayqrProductSelectionActivityBindingImpl extends SpicepayqrProductSelectionActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: slot 0 is the root, slot 1 the included loading_state layout, and slots
        // 2 to 13 come from the id table, so this size must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{1}, new int[]{R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarSh, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivImageLogo, 4);
        sViewsWithIds.put(R.id.heading, 5);
        sViewsWithIds.put(R.id.ll_cw, 6);
        sViewsWithIds.put(R.id.tvcwhead, 7);
        sViewsWithIds.put(R.id.tvcwdesc, 8);
        sViewsWithIds.put(R.id.tvcwCommsn, 9);
        sViewsWithIds.put(R.id.ll_addcash, 10);
        sViewsWithIds.put(R.id.tvadcHead, 11);
        sViewsWithIds.put(R.id.tvadcDesc, 12);
        sViewsWithIds.put(R.id.tvadcCommsn, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SpicepayqrProductSelectionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SpicepayqrProductSelectionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included loading view
        // handled in onFieldChange. Each cast index must match sViewsWithIds, e.g. slot 5 is
        // heading and slot 10 is ll_addcash.
        super(bindingComponent, root, 1
                , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
        );
        this.setContainedBinding(loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones before this body runs, and
        // invalidateAll replaces that with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, because bit 0x4 alone already makes executeBindings push
            // the resource.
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
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the only id routed here, to setResource; any other id returns false so the caller
        // knows nothing was set.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized (this) {
            // Bit 0x2 records a new resource; the views change only later in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 marks a change in the included view's field 0; it does not re-push the
                // resource by itself.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.mResource;

        // Mask 0x6 joins the resource bit and the full-refresh bit. After setResource the flags
        // are 0x2, and 0x2 & 0x6 is nonzero, so the push happens; with only 0x1 set, 0x1 & 0x6 is
        // 0 and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingView.setResource(resource);
        }
        // Runs the included binding's pending work even when nothing in this binding changed.
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so both bindings observe under one lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
