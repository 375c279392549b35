/*
 * Concrete binding for fragment_bank_manual, with no variables and no bound expressions. The
 * constructor uses mapBindings to fill a 25-slot array, root RelativeLayout at slot 0 and id'd
 * views at slots 1 to 24, and passes them by position to the parent constructor. One dirty bit
 * marks a pending pass. executeBindings only clears it, and setVariable returns true for any id
 * without storing anything.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentBankManualBindingImpl extends FragmentBankManualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 24 in layout order. Slot 0 is the root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 1);
        sViewsWithIds.put(R.id.ivCloseB, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tittle, 4);
        sViewsWithIds.put(R.id.accdetail, 5);
        sViewsWithIds.put(R.id.banklogo, 6);
        sViewsWithIds.put(R.id.bankname, 7);
        sViewsWithIds.put(R.id.changebank, 8);
        sViewsWithIds.put(R.id.edname, 9);
        sViewsWithIds.put(R.id.edacno, 10);
        sViewsWithIds.put(R.id.edifsc, 11);
        sViewsWithIds.put(R.id.radiGrp, 12);
        sViewsWithIds.put(R.id.savRd, 13);
        sViewsWithIds.put(R.id.curRd, 14);
        sViewsWithIds.put(R.id.gstLL, 15);
        sViewsWithIds.put(R.id.edgstNumber, 16);
        sViewsWithIds.put(R.id.poaFront, 17);
        sViewsWithIds.put(R.id.frontbg, 18);
        sViewsWithIds.put(R.id.FrontIV, 19);
        sViewsWithIds.put(R.id.upload_f, 20);
        sViewsWithIds.put(R.id.frontcam, 21);
        sViewsWithIds.put(R.id.LinerUpper, 22);
        sViewsWithIds.put(R.id.proceedLL, 23);
        sViewsWithIds.put(R.id.proceed, 24);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentBankManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots covers slot 0 plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentBankManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields. The casts follow the parent constructor's parameter order,
        // not the slot order, for example FrontIV comes first from slot 19.
        super(bindingComponent, root, 0
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (RobotoMediumTextView) bindings[7]
            , (RobotoMediumTextView) bindings[8]
            , (RadioButton) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[16]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[17]
            , (RobotoMediumTextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (RadioGroup) bindings[12]
            , (RelativeLayout) bindings[1]
            , (RadioButton) bindings[13]
            , (NestedScrollView) bindings[3]
            , (RobotoMediumTextView) bindings[4]
            , (RobotoRegularTextView) bindings[20]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once the root has been stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that hasPendingBindings reports true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since no other method
            // sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // There are no observable fields to react to, so every change notice is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flag is the whole pass, and after it
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and never reads the value.
        boolean variableSet = true;
        return variableSet;
    }

}
