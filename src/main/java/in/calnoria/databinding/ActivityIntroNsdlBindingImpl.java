/*
 * Wires the views of an inflated layout to the fields of ActivityIntroNsdlBinding and passes one
 * bound value, a Status, on to an included loading-state binding. Two static tables tell
 * mapBindings where things go: the include lands in slot 1 and the id'd views in slots 2 to 9. The
 * private constructor casts those slots into the superclass fields. setMStatus marks bit 0x1 dirty
 * and asks for a rebind. executeBindings later takes and clears the flags under the instance lock,
 * and forwards the status only when bit 0x1 or 0x2 is set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityIntroNsdlBindingImpl extends ActivityIntroNsdlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final LoadingStateBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, which
     * still passes the 0x3 test in executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        // The count 10 covers slots 0 to 9 and must match the count passed to mapBindings. The
        // root layout at index 0 holds one "loading_state" include placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"loading_state"}
            , new int[] {1}
            , new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iiLanguage, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.progressBarweb, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.constraintBottom, 8);
        sViewsWithIds.put(R.id.textOpenBankAccount, 9);
    }

    public ActivityIntroNsdlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-element array indexed by the slot numbers from
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIntroNsdlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked here, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        setContainedBinding(mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared so that setRootTag can tie this binding to the root
        // view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current status into the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "all", and the 0x3 mask in executeBindings accepts it just
                // like the status bit.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so its own views refresh on the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still has dirty flags.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setMStatus during this pass sets
            // its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;
        // Example: after setMStatus, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the status is
        // forwarded; when no flag is set, the include keeps its old resource.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setResource(mStatus);
        }
        // The include then runs its own pending bindings right away, so it uses the status it was
        // just given.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 36 is the binding variable id of mStatus
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            // Setting the flag under the same lock that executeBindings uses keeps the
            // read-and-clear step from dropping it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that the status changed; the rebind request
        // that follows schedules executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
