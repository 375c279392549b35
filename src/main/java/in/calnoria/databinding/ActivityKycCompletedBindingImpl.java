/*
 * Builds the concrete binding for activity_kyc_completed. One pass of ViewDataBinding.mapBindings
 * over the inflated tree fills a 36-slot array, and the private constructor hands each slot to the
 * matching field of the abstract parent. No method here writes values into views. The only state
 * tracked is mDirtyFlags and the included loading_state_ekyc binding in slot 1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * that included one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityKycCompletedBindingImpl extends ActivityKycCompletedBinding {

    /**
     * Both tables are static. They are built once when the class loads and shared by every
     * instance; mapBindings reads them to place each view in its slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 36 must equal the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The view in slot 0, the root, contains the loading_state_ekyc include, and that
        // include's binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state_ekyc"},
            new int[] {1},
            new int[] { R.layout.loading_state_ekyc});
        // Maps view ids to slots 2 through 35. Slots 0 and 1 belong to the root and the include,
        // so they have no entry here. The 34 entries plus those 2 slots give the count of 36;
        // adding a view with an id means adding an entry and raising both 36s.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintEKyc, 2);
        sViewsWithIds.put(R.id.txtCompleted, 3);
        sViewsWithIds.put(R.id.txtUidToken, 4);
        sViewsWithIds.put(R.id.txtTransactionTime, 5);
        sViewsWithIds.put(R.id.constraintCustomer, 6);
        sViewsWithIds.put(R.id.txtCustomerDetails, 7);
        sViewsWithIds.put(R.id.roundedImageView, 8);
        sViewsWithIds.put(R.id.txtTopName, 9);
        sViewsWithIds.put(R.id.txtTopAdharNoValue, 10);
        sViewsWithIds.put(R.id.linearDynamic, 11);
        sViewsWithIds.put(R.id.constraintInner, 12);
        sViewsWithIds.put(R.id.guideLine, 13);
        sViewsWithIds.put(R.id.txtAdharNo, 14);
        sViewsWithIds.put(R.id.txtAdharNoValue, 15);
        sViewsWithIds.put(R.id.txtName, 16);
        sViewsWithIds.put(R.id.txtNameValue, 17);
        sViewsWithIds.put(R.id.txtDob, 18);
        sViewsWithIds.put(R.id.txtDobValue, 19);
        sViewsWithIds.put(R.id.txtGender, 20);
        sViewsWithIds.put(R.id.txtGenderValue, 21);
        sViewsWithIds.put(R.id.txtPhone, 22);
        sViewsWithIds.put(R.id.txtPhoneValue, 23);
        sViewsWithIds.put(R.id.txtEmail, 24);
        sViewsWithIds.put(R.id.txtEmailValue, 25);
        sViewsWithIds.put(R.id.txtAddress, 26);
        sViewsWithIds.put(R.id.txtAddressValue, 27);
        sViewsWithIds.put(R.id.constraintFingerRating, 28);
        sViewsWithIds.put(R.id.txtBestFinerTitle, 29);
        sViewsWithIds.put(R.id.imgFingerLeft, 30);
        sViewsWithIds.put(R.id.imgFingerRight, 31);
        sViewsWithIds.put(R.id.table_heading_layout, 32);
        sViewsWithIds.put(R.id.recyclerSpecialPlan, 33);
        sViewsWithIds.put(R.id.divider, 34);
        sViewsWithIds.put(R.id.txtBackToHome, 35);
    }
    /**
     * The root ConstraintLayout from slot 0. It has no id entry and no parent field, so only this
     * class holds it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityKycCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating through this() lets the bindings array be computed before any superclass
        // constructor runs, because Java allows no statements before a super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityKycCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, used by the include.
        // Arguments follow the parent's field order, not the slot order. For example,
        // constraintCustomer comes first and reads bindings[6], because R.id.constraintCustomer
        // was put at 6.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (in.calnoria.databinding.LoadingStateEkycBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (spice.mudra.ekycsdk.utils.CircleImageView) bindings[8]
            , (android.widget.TableLayout) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[35]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[29]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            );
        // Makes this binding the container of loadingView, so a rebind the include requests is
        // scheduled through this binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag attaches this
        // binding to root so DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, while 0x1 comes from onChangeLoadingView. Every
                // other read or write of mDirtyFlags in this class also holds the lock on this.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated along with this binding, so both rebind in the same pass.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidation or change until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when this binding's flags are 0 but the include has work queued.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the included loadingView, is observed. Any other id returns false
        // and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateEkycBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateEkycBinding LoadingView, int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true reports the change as handled. Any
        // other field id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then the include, so both use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, and this binding writes no view values
            // itself. For example, after invalidateAll the flags go from 0x2 to 0, and the only
            // remaining work is executeBindingsOn(loadingView).
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
