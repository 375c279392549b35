/*
 * Connects the inflated credit bill payment layout to its binding. A static table maps each view
 * id to a slot in a bindings array. mapBindings fills that array from the root view, and the
 * private constructor hands each slot to the superclass fields. The single included toolbar is
 * tracked as observed field 0, so toolbar changes set a dirty bit here and executeBindings
 * forwards the rebind to it. A long of dirty flags, read and written under the instance lock,
 * records pending work; invalidateAll, hasPendingBindings and executeBindings each consult the
 * toolbar as well as this object.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityCreditBillpaymentBindingImpl extends ActivityCreditBillpaymentBinding {

    /**
     * Describes which slots of the bindings array hold included layouts; only the root, slot 0,
     * has one, the toolbar placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 covers the root in slot 0, the included toolbar in slot 1 and the id-bearing views in
        // slots 2 through 37; it matches the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The root layout, index 0, includes branding_toolbar, and its binding goes into slot 1 of
        // the array.
        sIncludes.setIncludes(0, 
            new String[] {"branding_toolbar"},
            new int[] {1},
            new int[] {R.layout.branding_toolbar});
        // Each put maps a view id to the slot where mapBindings stores that view; the private
        // constructor reads the same slot numbers, so changing one side without the other would
        // cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow1, 2);
        sViewsWithIds.put(R.id.serviceOfferOne, 3);
        sViewsWithIds.put(R.id.imgOfferOne, 4);
        sViewsWithIds.put(R.id.offerTxtOne, 5);
        sViewsWithIds.put(R.id.offerKnowMore, 6);
        sViewsWithIds.put(R.id.userDetails, 7);
        sViewsWithIds.put(R.id.textInputMobile, 8);
        sViewsWithIds.put(R.id.editTextMobile, 9);
        sViewsWithIds.put(R.id.textInputName, 10);
        sViewsWithIds.put(R.id.editTextName, 11);
        sViewsWithIds.put(R.id.linearBankName, 12);
        sViewsWithIds.put(R.id.spinnerBankAccount, 13);
        sViewsWithIds.put(R.id.textInputCardNumber, 14);
        sViewsWithIds.put(R.id.editTextCardNumber, 15);
        sViewsWithIds.put(R.id.textInputConfirmCardNumber, 16);
        sViewsWithIds.put(R.id.editTextConfirmCardNumber, 17);
        sViewsWithIds.put(R.id.textInputAmount, 18);
        sViewsWithIds.put(R.id.editTextAmount, 19);
        sViewsWithIds.put(R.id.textInputEmail, 20);
        sViewsWithIds.put(R.id.editTextEmail, 21);
        sViewsWithIds.put(R.id.transactionLimitText, 22);
        sViewsWithIds.put(R.id.constraintTop, 23);
        sViewsWithIds.put(R.id.textLimit, 24);
        sViewsWithIds.put(R.id.viewDivider, 25);
        sViewsWithIds.put(R.id.transactionAmount, 26);
        sViewsWithIds.put(R.id.constraintBottom, 27);
        sViewsWithIds.put(R.id.transactionLimit, 28);
        sViewsWithIds.put(R.id.transactionLimitValue, 29);
        sViewsWithIds.put(R.id.viewDividerSecond, 30);
        sViewsWithIds.put(R.id.dailyLimit, 31);
        sViewsWithIds.put(R.id.dailyLimitValue, 32);
        sViewsWithIds.put(R.id.textMonthly, 33);
        sViewsWithIds.put(R.id.textMonthlyValue, 34);
        sViewsWithIds.put(R.id.viewShadow, 35);
        sViewsWithIds.put(R.id.constraintBottom, 36);
        sViewsWithIds.put(R.id.btnSubmit, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the root view once, filling a 38-slot array by view id and include tags, then
     * delegates to the private constructor.
     */
    public ActivityCreditBillpaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityCreditBillpaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the toolbar include is the only observed
        // field; each argument is cast from the slot the static table assigned, for example
        // btnSubmit from slot 37 and the toolbar binding from slot 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[31]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[32]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.Spinner) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[33]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[34]
            , (in.calnoria.databinding.BrandingToolbarBinding) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[29]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[35]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared once mapBindings has used it to
        // find the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding so its changes arrive in onFieldChange
        // under local field id 0.
        setContainedBinding(this.toolbar);
        // Stores this binding as the root view's tag so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Assigns bit 0x4 rather than OR-ing it, which replaces the all-ones starting value; the
     * toolbar is invalidated too, so both bindings rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here, or if the toolbar still has pending
     * bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 58 is accepted and routed to setResource; for any other id nothing is
     * stored and false is returned, telling the caller the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
    }

    /**
     * Forwards the lifecycle owner to the toolbar so the included binding observes with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar; any other id is not tracked and yields false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.BrandingToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the toolbar sets dirty bit 0x1 and returns true; other field ids leave
     * the flags alone.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.BrandingToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every dirty bit under the lock first, then runs the toolbar's pending bindings; no
     * expressions of this layout itself are evaluated here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
