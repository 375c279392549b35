/*
 * Supplies BsDoEkycVerficationNeededBinding with its views by mapping nineteen view ids to slots
 * of a 20-slot array and casting each slot to its field type. The layout has no included layouts
 * and no observed fields. The dirty flags therefore only record that a first pass is pending, and
 * executeBindings merely clears them without writing to any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class BsDoEkycVerficationNeededBindingImpl extends BsDoEkycVerficationNeededBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings fills the slots purely from the id table below
        // plus the root in slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.tv_heading, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        // The resource id has a trailing underscore, iv_bank_, yet its slot 4 feeds the field
        // ivBank.
        sViewsWithIds.put(R.id.iv_bank_, 4);
        sViewsWithIds.put(R.id.ll_sender_details, 5);
        sViewsWithIds.put(R.id.tv_details_heading, 6);
        sViewsWithIds.put(R.id.imgcst, 7);
        sViewsWithIds.put(R.id.tilcustname, 8);
        sViewsWithIds.put(R.id.custname, 9);
        sViewsWithIds.put(R.id.imgdob, 10);
        sViewsWithIds.put(R.id.tildob, 11);
        sViewsWithIds.put(R.id.dob, 12);
        sViewsWithIds.put(R.id.imgcadd, 13);
        sViewsWithIds.put(R.id.tilgender, 14);
        sViewsWithIds.put(R.id.tv_gender, 15);
        sViewsWithIds.put(R.id.relViewBtm, 16);
        sViewsWithIds.put(R.id.btnCancel, 17);
        sViewsWithIds.put(R.id.vc, 18);
        sViewsWithIds.put(R.id.btnConfirm, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BsDoEkycVerficationNeededBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one slot for the root plus nineteen id-mapped views numbered 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BsDoEkycVerficationNeededBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (AppCompatButton) bindings[19]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[1]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[14]
            , (RobotoRegularTextView) bindings[3]
            , (RobotoBoldTextView) bindings[6]
            , (TextInputEditText) bindings[15]
            , (RobotoBoldTextView) bindings[2]
            , (View) bindings[18]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use; it marks a pass as pending, so
                // hasPendingBindings returns true until executeBindings resets the value to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound after the reset; the pass exists only to clear the pending state.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id and value gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * All bits stay set from field initialisation until the constructor's invalidateAll narrows
     * the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
