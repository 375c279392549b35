/*
 * Concrete binding for item_small_birthday that maps the inflated tree onto the eight view fields
 * of its parent type and has no variables. A static id table assigns child views to slots in the
 * array that mapBindings fills. The private constructor casts those slots into the parent's
 * fields. A single dirty-flag word then runs the rebind cycle: it is set on construction and by
 * invalidateAll, and cleared by executeBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemSmallBirthdayBindingImpl extends ItemSmallBirthdayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, and the table assigns child ids to slots 1 through 7.
        // For example, R.id.birthdayDescSmall maps to 6, so bindings[6] becomes birthdayDescSmall.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerBirthday, 1);
        sViewsWithIds.put(R.id.imageBackgroundBirthday, 2);
        sViewsWithIds.put(R.id.guideLine, 3);
        sViewsWithIds.put(R.id.imageCircleBirthdaySmall, 4);
        sViewsWithIds.put(R.id.birthdayTitleSmall, 5);
        sViewsWithIds.put(R.id.birthdayDescSmall, 6);
        sViewsWithIds.put(R.id.textSmallBirthdayTitle, 7);
    }

    public ItemSmallBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size, 8, is the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSmallBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: bindings[0], the root, becomes
        // containerSmallAnniversery's counterpart containerSmallBirthday.
        super(bindingComponent, root, 0
            , (RobotoRegularTextView) bindings[6]
            , (RobotoBoldTextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (CircleImageView) bindings[4]
            , (RobotoRegularTextView) bindings[7]
            );
        // Clears the layout tag on the root, and setRootTag then records this binding on it for
        // DataBindingUtil.getBinding.
        this.containerSmallBirthday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, so hasPendingBindings stays true until
                // executeBindings resets the word to 0.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
