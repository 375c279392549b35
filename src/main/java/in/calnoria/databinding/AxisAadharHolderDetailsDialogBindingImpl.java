/*
 * Concrete binding for the axis_aadhar_holder_details_dialog layout. mapBindings walks the view
 * tree into a 19-slot array numbered by the id table below. The private constructor casts each
 * slot and passes them to the parent in its alphabetical parameter order, then the root is tagged
 * and a first rebind requested. A dirty-flag word guarded by this object's lock is the only
 * mutable state. No variables or observed fields exist, so a rebind only clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class AxisAadharHolderDetailsDialogBindingImpl extends AxisAadharHolderDetailsDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table; slot 0 is the root ConstraintLayout, so ids start at 1.
        sViewsWithIds.put(R.id.textGetStarted, 1);
        sViewsWithIds.put(R.id.aadharImg, 2);
        sViewsWithIds.put(R.id.textReceived, 3);
        sViewsWithIds.put(R.id.roundedImageView, 4);
        sViewsWithIds.put(R.id.constraintInner, 5);
        sViewsWithIds.put(R.id.guideLine, 6);
        sViewsWithIds.put(R.id.textAdharNo, 7);
        sViewsWithIds.put(R.id.textAdharNoValue, 8);
        sViewsWithIds.put(R.id.textName, 9);
        sViewsWithIds.put(R.id.textNameValue, 10);
        sViewsWithIds.put(R.id.textGender, 11);
        sViewsWithIds.put(R.id.textGenderValue, 12);
        sViewsWithIds.put(R.id.textDob, 13);
        sViewsWithIds.put(R.id.textDobValue, 14);
        sViewsWithIds.put(R.id.textAddress, 15);
        sViewsWithIds.put(R.id.textAddressValue, 16);
        sViewsWithIds.put(R.id.textCancel, 17);
        sViewsWithIds.put(R.id.textConfirm, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AxisAadharHolderDetailsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AxisAadharHolderDetailsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by slot, not position. aadharImg, first in the parent's
        // parameters, comes from bindings[2], and textGetStarted comes from bindings[1]. A wrong
        // slot here would put the wrong view in a field of the same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; only bit 0x1 is used.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked write in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
