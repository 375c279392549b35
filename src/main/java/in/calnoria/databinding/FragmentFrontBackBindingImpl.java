/*
 * Builds the front/back binding from an inflated tree. A static table assigns each of the 26 view
 * ids a slot. mapBindings walks the tree once and fills an array of 27 entries. The private
 * constructor reorders those slots into the parent's parameter order. One dirty flag guarded by
 * the instance lock is the only binding state. executeBindings only resets that flag, so a rebind
 * changes no view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentFrontBackBindingImpl extends FragmentFrontBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are indexes into the bindings array; slot 0 is the root LinearLayout, so the ids
        // take slots 1 through 26 in the order listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_container, 1);
        sViewsWithIds.put(R.id.relUpper, 2);
        sViewsWithIds.put(R.id.ivCloseB, 3);
        sViewsWithIds.put(R.id.tittle, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.tilEd, 6);
        sViewsWithIds.put(R.id.ed, 7);
        sViewsWithIds.put(R.id.exLL, 8);
        sViewsWithIds.put(R.id.tilEx, 9);
        sViewsWithIds.put(R.id.edexp, 10);
        sViewsWithIds.put(R.id.uploadtext, 11);
        sViewsWithIds.put(R.id.frontRL, 12);
        sViewsWithIds.put(R.id.frontbg, 13);
        sViewsWithIds.put(R.id.frontIV, 14);
        sViewsWithIds.put(R.id.upload_f, 15);
        sViewsWithIds.put(R.id.frontcam, 16);
        sViewsWithIds.put(R.id.backRL, 17);
        sViewsWithIds.put(R.id.backbg, 18);
        sViewsWithIds.put(R.id.backIV, 19);
        sViewsWithIds.put(R.id.upload_b, 20);
        sViewsWithIds.put(R.id.backcam, 21);
        sViewsWithIds.put(R.id.u, 22);
        sViewsWithIds.put(R.id.rangetext, 23);
        sViewsWithIds.put(R.id.newuser_login_layout, 24);
        sViewsWithIds.put(R.id.loginbutton, 25);
        sViewsWithIds.put(R.id.ivClse, 26);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set at construction means hasPendingBindings is true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentFrontBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one slot for the root plus the 26 mapped ids; raising the highest slot in
        // sViewsWithIds without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentFrontBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by name, not by position: R.id.upload_f sits at slot 15
        // and is passed as uploadF, R.id.upload_b at slot 20 becomes uploadB, and
        // R.id.my_container at slot 1 becomes myContainer. A cast that does not match the layout's
        // view class throws ClassCastException here, and a slot whose id is absent from the tree
        // arrives as null.
        super(bindingComponent, root, 0, (ImageView)bindings[19], (LinearLayout)bindings[17],
                (LinearLayout)bindings[18], (ImageView)bindings[21], (TextInputEditText)bindings[7],
                (TextInputEditText)bindings[10], (LinearLayout)bindings[8], (ImageView)bindings[14],
                (LinearLayout)bindings[12], (LinearLayout)bindings[13], (ImageView)bindings[16]
                , (ImageView)bindings[3], (ImageView)bindings[26], (RobotoMediumTextView)bindings[25]
                , (FrameLayout) bindings[1], (RelativeLayout) bindings[24],
                (RobotoRegularTextView) bindings[23],
                (RelativeLayout) bindings[2]
                , (NestedScrollView)bindings[5], (TextInputLayout)bindings[6],
                (TextInputLayout)bindings[9],
                (RobotoMediumTextView) bindings[4]
                , (LinearLayout)bindings[22], (RobotoRegularTextView)bindings[20],
                (RobotoRegularTextView)bindings[15]
                , (RobotoBoldTextView) bindings[11]);
        // Slot 0 is the outer view of the layout, kept privately and not exposed as a field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; that rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, whether it is the initial -1L or the 1 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id gets the same true result and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting under the lock that invalidateAll also takes keeps the flag read by
            // hasPendingBindings consistent.
            mDirtyFlags = 0;
        }
    }
}
