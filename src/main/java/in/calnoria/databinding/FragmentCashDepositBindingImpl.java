/*
 * Concrete binding for the cash deposit layout. It maps the layout's views into an array once,
 * passes them to the base constructor, and keeps only a dirty-flag word as state. The Status
 * variable is stored but drives no view, so executeBindings only clears the flags and setResource
 * requests no rebind. invalidateAll runs at the end of construction, marking the binding dirty and
 * requesting a rebind. After the next pass, hasPendingBindings reports false.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class FragmentCashDepositBindingImpl extends FragmentCashDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings expands nothing nested.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and the highest
        // slot is 30, which is why mapBindings is asked for 31 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgQuadaLin, 1);
        sViewsWithIds.put(R.id.txtDepositToCash, 2);
        sViewsWithIds.put(R.id.txtAccountType, 3);
        sViewsWithIds.put(R.id.relAccountNumber, 4);
        sViewsWithIds.put(R.id.imgifsc, 5);
        sViewsWithIds.put(R.id.tilAccnumber, 6);
        sViewsWithIds.put(R.id.edtAccnumber, 7);
        sViewsWithIds.put(R.id.relReEnterAccountNumber, 8);
        sViewsWithIds.put(R.id.imgReEnterifsc, 9);
        sViewsWithIds.put(R.id.tilReEnterAccnumber, 10);
        sViewsWithIds.put(R.id.edtReEnterAccnumber, 11);
        sViewsWithIds.put(R.id.relAmount, 12);
        sViewsWithIds.put(R.id.imgAmount, 13);
        sViewsWithIds.put(R.id.tilAmount, 14);
        sViewsWithIds.put(R.id.edtAmount, 15);
        sViewsWithIds.put(R.id.amount_text, 16);
        sViewsWithIds.put(R.id.amountHeading, 17);
        sViewsWithIds.put(R.id.imgAmountLay, 18);
        sViewsWithIds.put(R.id.plus1000, 19);
        sViewsWithIds.put(R.id.plus2000, 20);
        sViewsWithIds.put(R.id.plus5000, 21);
        sViewsWithIds.put(R.id.plus10000, 22);
        sViewsWithIds.put(R.id.constraintNotes, 23);
        sViewsWithIds.put(R.id.txt2KNotes, 24);
        sViewsWithIds.put(R.id.edtNoteValue, 25);
        sViewsWithIds.put(R.id.txtCashDepositNote, 26);
        sViewsWithIds.put(R.id.btnContinue, 27);
        sViewsWithIds.put(R.id.framelayout, 28);
        sViewsWithIds.put(R.id.progress_bar, 29);
        sViewsWithIds.put(R.id.error_msg, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCashDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 31-entry array from sViewsWithIds before
        // the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentCashDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that the static map assigned, for example edtAccnumber from
        // slot 7 and btnContinue from slot 27. Changing an index here without the matching map
        // entry yields the wrong view or a ClassCastException.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.EditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoLightTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root view so a later
        // lookup by view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind request happens only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags, under the same
        // lock that invalidateAll uses.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only id this binding accepts. Any other id returns false so the caller can
        // tell the variable does not belong to this layout.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // Only stores the value: no dirty bit is set and no rebind is requested, because no view
        // reads it.
        this.mResource = Resource;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit 0x2. Any non-zero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero observed local fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
