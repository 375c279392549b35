/*
 * Implements the binding for fragment_new_account, whose root FrameLayout includes a loading_state
 * layout that receives the Status. The constructor maps the view tree into a 23-slot array, passes
 * slots 2 to 22 to the parent's view fields, keeps slot 1 as the nested LoadingStateBinding and
 * marks everything dirty. setMStatus, or setVariable with id 36, records the change in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those flags under the lock, passes
 * the status to the nested binding and runs that binding's pending work. Invalidation and the
 * lifecycle owner are forwarded to the nested binding so both stay in step.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentNewAccountBindingImpl extends FragmentNewAccountBinding  {

    /**
     * Describes the one included layout: it sits inside the view at slot 0 and its binding is
     * stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 23 to match the slot count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Maps each view id to its slot; for example R.id.check_box goes to 14, and the private
        // constructor casts bindings[14] and passes it as the checkBox argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.serviceOfferTwo, 2);
        sViewsWithIds.put(R.id.imgOfferTwo, 3);
        sViewsWithIds.put(R.id.offerTxtTwo, 4);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 5);
        sViewsWithIds.put(R.id.ivBrandLogo, 6);
        sViewsWithIds.put(R.id.textHeader, 7);
        sViewsWithIds.put(R.id.textFirst, 8);
        sViewsWithIds.put(R.id.textSecond, 9);
        sViewsWithIds.put(R.id.textThird, 10);
        sViewsWithIds.put(R.id.tilMobileNumber, 11);
        sViewsWithIds.put(R.id.mobileNo, 12);
        sViewsWithIds.put(R.id.termsLayout, 13);
        sViewsWithIds.put(R.id.check_box, 14);
        sViewsWithIds.put(R.id.tvDeclaration, 15);
        sViewsWithIds.put(R.id.termsLayoutBitCoin, 16);
        sViewsWithIds.put(R.id.check_box_bitcoin, 17);
        sViewsWithIds.put(R.id.tvDeclarationBitcoin, 18);
        sViewsWithIds.put(R.id.rlButtonProceed, 19);
        sViewsWithIds.put(R.id.txtProceed, 20);
        sViewsWithIds.put(R.id.walleButton, 21);
        sViewsWithIds.put(R.id.textWallet, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    /**
     * Taken from slot 1 and registered as a contained binding, so it is rebound together with this
     * one.
     */
    @Nullable
    private final LoadingStateBinding mboundView0;

    public FragmentNewAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, filling the array from sIncludes and sViewsWithIds, and
        // hands the result to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentNewAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so there are no observable fields for onFieldChange to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first executeBindings push the current status into the nested binding even if
        // setMStatus is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough because executeBindings tests the mask 0x3, which
                // covers both flags.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the nested binding also counts, so a change made only there still
        // reports true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted, the same id setMStatus reports; any other id returns false so
        // the caller knows the variable does not belong to this layout. A value that is not a
        // Status makes the cast throw ClassCastException.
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
        // Stored before the flag is set under the lock; executeBindings reads the flags under the
        // same lock before reading this field, so it sees the new value.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setMStatus that arrives
            // during binding sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the check and the call below use the same value.
        spice.mudra.network.Status mStatus = this.mStatus;
        // After invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2. After setMStatus at least
        // 0x1 is set, and 0x1 & 0x3 = 0x1. Either result is nonzero, so the nested binding is
        // updated in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(mStatus);
        }
        // Runs the nested binding's pending bindings now, even when the status did not change.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStatus
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
