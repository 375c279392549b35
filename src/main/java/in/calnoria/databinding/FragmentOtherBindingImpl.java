/*
 * Concrete binding for fragment_other. A static table assigns the root, the included loading_state
 * and nine id'd views to slots in an 11-entry array. mapBindings fills that array once, and the
 * private constructor then casts each slot into the base fields. The only bound value is the
 * Status: setResource stores it, sets a dirty bit and requests a rebind, and executeBindings later
 * pushes it into the included LoadingStateBinding and runs that child's bindings. mDirtyFlags is
 * shared by these methods under the object lock. Lifecycle owner, invalidation and pending checks
 * are all passed on to the child.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class FragmentOtherBindingImpl extends FragmentOtherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. The include named loading_state inside it takes slot 1, and the nine
        // ids below take slots 2 to 10, so all 11 slots are used.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] includeNames = new String[] { "loading_state" };
        int[] includeIndexes = new int[] { 1 };
        int[] includeLayouts = new int[] { R.layout.loading_state };
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);

        // Each put maps a view id to its array slot. The private constructor depends on these
        // exact numbers when it casts the slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.rv_question, 6);
        sViewsWithIds.put(R.id.llOverlay, 7);
        sViewsWithIds.put(R.id.proceed, 8);
        sViewsWithIds.put(R.id.newuser_login_layout, 9);
        sViewsWithIds.put(R.id.proceedtv, 10);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    // bit vector of pending binding changes
    private long mDirtyFlags = -1L;

    public FragmentOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and places every view listed above into its
        // slot before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the tables above, but they are passed in the base constructor's
        // alphabetical order. For example, slot 4 (back_arrow) comes first and slot 2 (tb) comes
        // second to last.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (LinearLayout) bindings[3],
                (LinearLayout) bindings[7], (LoadingStateBinding) bindings[1],
                (LinearLayout) bindings[9], (LinearLayout) bindings[8], (RobotoMediumTextView) bindings[10],
                (RecyclerView) bindings[6], (Toolbar) bindings[2], (RobotoBoldTextView) bindings[5]);
        // Links the included binding to this one before the first rebind is scheduled.
        setContainedBinding(loadingView);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // The root's layout tag is only needed while mapping, so it is cleared. setRootTag then
        // records this binding on the root view.
        mboundView0.setTag((Object)null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit, so the first pass pushes
        // the current Status into the loading view even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed. Bit 0x4 alone already selects every step
            // executeBindings performs, so discarding 0x1 or 0x2 loses nothing.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, because its bindings run inside this binding's pass.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // The included binding can have its own pending work even when this binding's flags are
        // zero.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView(((LoadingStateBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 of the child sets bit 0x1. Any other id is reported as unhandled and
        // changes nothing.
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
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setResource call that arrives
            // during this pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        long flag = 0;
        spice.mudra.network.Status androidxDatabindingViewDataBindingSafeUnboxMResource = null;

        // Example: after setResource only, the flags are 0x2, and 0x2 & 0x6 = 2, so the Status is
        // pushed. After only a child change, the flags are 0x1, and 0x1 & 0x6 = 0, so setResource
        // on the child is skipped, though the child's bindings still run below.
        flag = dirtyFlags & 0x6L;
        if (flag != 0) {
            androidxDatabindingViewDataBindingSafeUnboxMResource = (resource);
        }
        if (flag != 0) {
            this.loadingView.setResource(androidxDatabindingViewDataBindingSafeUnboxMResource);
        }
        // Runs the child's pending bindings now, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Raises the change for id 58, which is the same id that setVariable routes to
        // setResource.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same owner as this binding.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object Resource) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (58 == variableId) {
            setResource((Status) Resource);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
