/*
 * Implements the answer-screen binding by tracking changes in a bit mask and applying them in
 * executeBindings. setResource, changes reported by the included loading view, and invalidateAll
 * each set bits under the object lock and cause a rebind to be scheduled. executeBindings takes
 * the mask and clears it in one step. It forwards resource to the loading view when either the
 * resource bit or the full-refresh bit is set. The included loading binding is registered as a
 * contained binding, so pending checks, full invalidation, the lifecycle owner and executed
 * bindings are all passed on to it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class AnswerFewQuestionsScreenBindingImpl extends AnswerFewQuestionsScreenBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 is the root, slot 1 is the included loading_state layout, and slots
        // 2 to 10 are the views with ids listed below. The constructor reads the mapped array by
        // these same indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.ivback, 3);
        sViewsWithIds.put(R.id.tvH1, 4);
        sViewsWithIds.put(R.id.rel_1, 5);
        sViewsWithIds.put(R.id.rv_users, 6);
        sViewsWithIds.put(R.id.tvNoData, 7);
        sViewsWithIds.put(R.id.vshadow, 8);
        sViewsWithIds.put(R.id.relViewBtm, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work at once. The constructor's
     * invalidateAll then sets the mask to 4.
     */
    private long mDirtyFlags = -1L;

    public AnswerFewQuestionsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 11-slot array described by sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AnswerFewQuestionsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the included loading view, which onFieldChange reports as
        // local field 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (AppCompatButton) bindings[10]
            , (ImageView) bindings[3]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[6]
            , (RobotoMediumTextView) bindings[4]
            , (RobotoBoldTextView) bindings[7]
            , (View) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag left on the root after mapping.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its rebinding is tied to this binding.
        setContainedBinding(this.loadingView);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes resource (still null at this
        // point) to the loading view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the own bits under the same lock the setters use, then asks the included binding.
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with bit 0x4 instead of OR-ing it in. executeBindings
                // treats this bit like a resource change.
                mDirtyFlags = 4;
        }
        // Invalidates the included binding as well, so it refreshes on the same pass.
        loadingView.invalidateAll();
        requestRebind();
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
        // Only field id 0 marks the included view dirty. Any other id returns false and reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResource(@Nullable Status resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the resource property before scheduling the rebind.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the id of the "resource" variable
        if (58 == variableId) {
            // The cast throws ClassCastException if the value is not a Status. A null value passes
            // through.
            setResource((Status) variable);
        } else {
            // Reports unknown ids as not set, so callers can tell this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock. A setResource that arrives
            // during this pass therefore sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mResource = this.mResource;

        // Mask 0x6 covers resource (0x2) and full refresh (0x4). Example: after only a loading
        // view change the mask is 0x1, and 0x1 & 0x6 is 0, so setResource is skipped. After
        // setResource the mask is 0x2, which passes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(mResource);
        }
        // Runs the included binding's pending work on every pass, whether or not resource was
        // forwarded.
        executeBindingsOn(loadingView);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its lifecycle-aware observers follow this
        // screen.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
