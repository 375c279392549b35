/*
 * Binds the QR scan screen's layout and keeps its included loading-state view in step with one
 * resource value. Construction maps ten slots to views and then forces a full refresh. Setters and
 * the child-change callback only mark bits in mDirtyFlags. executeBindings takes and clears those
 * bits atomically, then pushes the resource down when the resource or a full refresh is pending.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the included binding
 * as well.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class SpicepayqrcodeScanActivityBindingImpl extends SpicepayqrcodeScanActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 the included loading_state layout, and 2 to 9 the ids listed
        // below, matching the 10 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{1}, new int[]{R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 2);
        sViewsWithIds.put(R.id.ivSPRef, 3);
        sViewsWithIds.put(R.id.frameWebview, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.progressBarweb, 6);
        sViewsWithIds.put(R.id.rlBottomSpinner, 7);
        sViewsWithIds.put(R.id.shadow1, 8);
        sViewsWithIds.put(R.id.btnProceed, 9);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SpicepayqrcodeScanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SpicepayqrcodeScanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order here must agree with the id table: slot 9 becomes btnProceed and slot 5,
        // from web_view, becomes webView. The 1 declares one observed field, the loading view.
        super(bindingComponent, root, 1
                , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.view.View) bindings[8]
                , (android.webkit.WebView) bindings[5]
        );
        this.setContainedBinding(loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Overrides the all-ones initial flags with the full-refresh bit so the first
        // executeBindings pushes the resource.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is refreshed too, so a full refresh covers both layouts.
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
        // Pending work in the included binding counts even when this binding's flags are clear.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted; it is routed to setResource, and any other id returns
        // false.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // Stores first, then flags bit 0x2 and notifies observers of id 58 before requesting the
        // rebind.
        this.resource = Resource;
        synchronized (this) {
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
        // Only field 0 of the included binding marks bit 0x1; any other field id returns false and
        // leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during the update sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.resource;

        // Example: invalidateAll leaves 0x4, and 0x4 & 0x6 is nonzero, so the resource is pushed;
        // a lone 0x1 gives 0 and skips the push.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingView.setResource(resource);
        }
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
