/*
 * Implements the non-interest NSDL dialog binding. At construction it maps the inflated views into
 * a 20-slot array, including a nested loading_state binding, and from then on it tracks pending
 * work in the mDirtyFlags bit set. setResource and changes reported by the nested binding set bits
 * and request a rebind. executeBindings later takes and clears those bits under the object's lock,
 * and it forwards the resource to loadingView only when bit 1 or bit 2 is set. Invalidation,
 * pending-binding checks and the lifecycle owner are all passed on to loadingView so the nested
 * layout stays in step.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class DialogNonInterestNsdlBindingImpl extends DialogNonInterestNsdlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots match the count given to mapBindings; slot 1, the inner ConstraintLayout,
        // hosts the loading_state include, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        // Maps each view id to its slot, 3 through 19, so the private constructor can cast
        // bindings[n] to the right field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCross, 3);
        sViewsWithIds.put(R.id.imgBanner, 4);
        sViewsWithIds.put(R.id.textViewTitle, 5);
        sViewsWithIds.put(R.id.textYesNo, 6);
        sViewsWithIds.put(R.id.textYes, 7);
        sViewsWithIds.put(R.id.textNo, 8);
        sViewsWithIds.put(R.id.constraintMain, 9);
        sViewsWithIds.put(R.id.viewDiver, 10);
        sViewsWithIds.put(R.id.imgFirst, 11);
        sViewsWithIds.put(R.id.textMain, 12);
        sViewsWithIds.put(R.id.imgSecond, 13);
        sViewsWithIds.put(R.id.textQuanitity, 14);
        sViewsWithIds.put(R.id.text10, 15);
        sViewsWithIds.put(R.id.text25, 16);
        sViewsWithIds.put(R.id.text50, 17);
        sViewsWithIds.put(R.id.texttnc, 18);
        sViewsWithIds.put(R.id.btnConfirm, 19);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public DialogNonInterestNsdlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array that the private constructor
        // unpacks; slots 0 and 1 are the outer containers kept as mboundView0 and mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogNonInterestNsdlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for loadingView, which onFieldChange
        // relies on.
        super(bindingComponent, root, 1
            , (RobotoMediumTextView) bindings[19]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (LoadingStateBinding) bindings[2]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoRegularTextView) bindings[16]
            , (RobotoRegularTextView) bindings[17]
            , (RobotoMediumTextView) bindings[12]
            , (RobotoRegularTextView) bindings[8]
            , (ConstraintLayout) bindings[14]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoRegularTextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (RobotoRegularTextView) bindings[18]
            , (ConstraintLayout) bindings[10]
            );
        // Registers the nested binding so it is rebound with this one and its changes arrive in
        // onFieldChange.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Runs after every field is set; it replaces the all-ones initial flags with bit 2 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier resource or loadingView bit is absorbed
                // into the full invalidation.
                mDirtyFlags = 0x4L;
        }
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
        // This binding can have no dirty bits and still report pending work when the nested
        // loading binding has its own.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58, the same id setResource notifies with, is handled; any other id returns
        // false, so the caller learns the variable is not part of this layout.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed inside the loading layout follows the same
        // lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified before the rebind is scheduled; the view itself changes later, in
        // executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 sets bit 0; any other id returns false and triggers no rebind.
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
        // Taking and zeroing the flags under the lock means a setResource that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        // 0x6 covers bits 1 and 2. After setResource (0x2) or invalidateAll (0x4) the resource is
        // pushed, but a change in loadingView alone (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Always runs, so a nested binding that is dirty on its own still executes even when this
        // binding had no bits set.
        executeBindingsOn(loadingView);
    }
    // bit 0: loadingView, bit 1: resource, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
