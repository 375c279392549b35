/*
 * Concrete binding for fragment_service_pack. The constructor maps the inflated view tree into an
 * array of views by slot, hands them to the parent fields, and registers the included
 * loading_state binding as a contained child. A long of dirty bits tracks what changed:
 * setResource and changes reported by the child set bits and request a rebind. executeBindings
 * then takes and clears the bits under the lock and forwards the resource to the child when
 * needed. The child is invalidated, given the lifecycle owner and executed along with this
 * binding.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentServicePackBindingImpl extends FragmentServicePackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the count passed to mapBindings. The include found under slot 0
        // is bound as the loading_state layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        // Maps view ids to slots so mapBindings can place each view that has an id. Slot 0 (the
        // root) and slot 2 (the include) are filled by other means.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipNudgeIncluded, 1);
        sViewsWithIds.put(R.id.subpTitle, 3);
        sViewsWithIds.put(R.id.txtServicePackNotes, 4);
        sViewsWithIds.put(R.id.recyclerviewServices, 5);
        sViewsWithIds.put(R.id.imgCongratulation, 6);
        sViewsWithIds.put(R.id.cardBuyPack, 7);
        sViewsWithIds.put(R.id.txtAmount, 8);
        sViewsWithIds.put(R.id.txtAmountLabel, 9);
        sViewsWithIds.put(R.id.txtDiscount, 10);
        sViewsWithIds.put(R.id.btnBuyPack, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentServicePackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps all 12 slots in one pass over the tree, then delegates to the private constructor
        // with the resulting array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentServicePackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, which onFieldChange receives as id 0 for the
        // loading view.
        super(bindingComponent, root, 1
            , (RobotoRegularTextView) bindings[11]
            , (CardView) bindings[7]
            , (LottieAnimationView) bindings[6]
            , (LoadingStateBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (RobotoBoldTextView) bindings[3]
            , (RobotoMediumTextView) bindings[8]
            , (RobotoRegularTextView) bindings[9]
            , (RobotoMediumTextView) bindings[10]
            , (RobotoRegularTextView) bindings[4]
            , (View) bindings[1]
            );
        // Registers the child so the changes it reports reach onFieldChange and it rebinds with
        // this binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the child receives the resource even if setResource is
        // never called. In that case it gets null, because 0x4 & 0x6 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; 0x4 alone still passes the 0x6
                // test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the child counts as pending here, since executeBindings runs the child
        // too.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id this binding accepts for the resource value. Any other id returns false, so
        // callers can tell the value was not taken.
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
        this.mResource = Resource;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 marks the loading view dirty; other ids return false and leave the flags
        // unchanged.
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
            // Copying and clearing at once means a set made during binding raises fresh bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;
        // 0x6 covers the resource bit and the full-invalidate bit. For example, setResource leaves
        // 0x2, and 0x2 & 0x6 = 0x2, so the child gets the value. A child-only change leaves 0x1,
        // and 0x1 & 0x6 = 0, so forwarding is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs the child's pending bindings on every pass, whether or not the resource was
        // forwarded.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x4 before any binding
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
