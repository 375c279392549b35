/*
 * Maps an inflated activity_proof_front_back tree into a 27-slot array and passes the typed views
 * to the base constructor. There are no included layouts and no variables, so the binding pass has
 * nothing to apply. Slot 0 is the root RelativeLayout, and slots 1 to 26 are the views whose ids
 * are listed in sViewsWithIds. The dirty flag has one bit, 0x1, which invalidateAll sets and
 * executeBindings clears; hasPendingBindings reports whether it is still set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityProofFrontBackBindingImpl extends ActivityProofFrontBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its index in the array mapBindings returns. For example, R.id.backIV
        // maps to 19, which is why bindings[19] is the first view argument.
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProofFrontBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at index 0 plus the 26 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityProofFrontBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing observable is watched; onFieldChange returns false for
        // the same reason.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so there is no variable bit to preserve.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran and no pass has cleared it yet. It starts true
            // because of the all-ones initial value.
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass. With no expressions to evaluate, it only makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
