/*
 * Supplies the concrete binding for fragment_addnew_device. A static table gives each view id a
 * slot, and the constructor has the library walk the inflated tree into a 34-element array. Each
 * slot is then cast to the field type the base class expects. The layout has no binding
 * expressions or variables, so the dirty flags only record that a rebind was requested, and
 * executeBindings just clears them.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.calnoria.R;

public class FragmentAddnewDeviceBindingImpl extends FragmentAddnewDeviceBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array. For example, R.id.adTV maps to 7, so bindings[7]
        // becomes the adTV argument. Slot 0 is kept for the root, and the highest slot, 33, is why
        // the array size is 34. Adding a view needs a new slot here, a larger size in mapBindings
        // and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLL, 1);
        sViewsWithIds.put(R.id.maindeviceLL, 2);
        sViewsWithIds.put(R.id.selectedIV, 3);
        sViewsWithIds.put(R.id.addTV, 4);
        sViewsWithIds.put(R.id.dname, 5);
        sViewsWithIds.put(R.id.dtemp, 6);
        sViewsWithIds.put(R.id.adTV, 7);
        sViewsWithIds.put(R.id.constraintToolTip, 8);
        sViewsWithIds.put(R.id.tip, 9);
        sViewsWithIds.put(R.id.tooltip, 10);
        sViewsWithIds.put(R.id.tipimage, 11);
        sViewsWithIds.put(R.id.tiptextTV, 12);
        sViewsWithIds.put(R.id.mobile, 13);
        sViewsWithIds.put(R.id.deviceEd, 14);
        sViewsWithIds.put(R.id.deviceImageLL, 15);
        sViewsWithIds.put(R.id.deviceLL, 16);
        sViewsWithIds.put(R.id.dvfrontbg, 17);
        sViewsWithIds.put(R.id.deviceIV, 18);
        sViewsWithIds.put(R.id.dvupload_f, 19);
        sViewsWithIds.put(R.id.dvfrontcam, 20);
        sViewsWithIds.put(R.id.bankfullLL, 21);
        sViewsWithIds.put(R.id.bankFormLL, 22);
        sViewsWithIds.put(R.id.bffrontbg, 23);
        sViewsWithIds.put(R.id.bankFormIV, 24);
        sViewsWithIds.put(R.id.bfupload_f, 25);
        sViewsWithIds.put(R.id.bffrontcam, 26);
        sViewsWithIds.put(R.id.downloadLL, 27);
        sViewsWithIds.put(R.id.bottom, 28);
        sViewsWithIds.put(R.id.proceedLL, 29);
        sViewsWithIds.put(R.id.loginbutton, 30);
        sViewsWithIds.put(R.id.framelayout, 31);
        sViewsWithIds.put(R.id.progress_bar, 32);
        sViewsWithIds.put(R.id.error_msg, 33);
    }
    /**
     * The root FrameLayout is held here because the base class has no field for it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentAddnewDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor so that the super call can read
        // the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentAddnewDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[31]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            );
        // Clears the plain tag on the root, which the mapping step no longer needs; setRootTag
        // then records this binding on the root so a later lookup of that view returns it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which for this layout only clears
        // the flags again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This method and executeBindings update mDirtyFlags under the same monitor, so a clear
        // cannot interleave with a set.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the library schedules the pending pass instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, and there are no included bindings to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change triggers a rebind; the base class was given 0
        // local fields, so nothing is observed anyway.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags;
            // hasPendingBindings then stays false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Starts with every bit set. Field initialisers run after the super call and before the rest
     * of the constructor, so the constructor's invalidateAll then replaces this value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
