/*
 * Links the fragment_pan_details layout to the FragmentPanDetailsBinding fields. A static table
 * assigns each view id a slot, the constructor has ViewDataBinding.mapBindings fill a 38-slot
 * array from the inflated tree, and it passes those slots, cast to each field's type, to the
 * parent constructor. No variables or observable fields exist, so the rebinding cycle only sets,
 * clears and reports a dirty flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentPanDetailsBindingImpl extends FragmentPanDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the 37 ids fill slots 1 to 37. For example,
        // R.id.ed_pan maps to 8, mapBindings puts that view in bindings[8], and the constructor
        // passes it as the edPan argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relToolbar, 1);
        sViewsWithIds.put(R.id.ivCloseB, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        // Several ids use underscores (cl_pan, ed_pan, lay_workInside, tv_subInside) while the
        // matching fields are camel case; only the slot number connects each id to its field.
        sViewsWithIds.put(R.id.cl_pan, 5);
        sViewsWithIds.put(R.id.imgMiddle, 6);
        sViewsWithIds.put(R.id.textInputMiddle, 7);
        sViewsWithIds.put(R.id.ed_pan, 8);
        sViewsWithIds.put(R.id.cl_name, 9);
        sViewsWithIds.put(R.id.iv1, 10);
        sViewsWithIds.put(R.id.textInputName, 11);
        sViewsWithIds.put(R.id.ed_name, 12);
        sViewsWithIds.put(R.id.cl_fatherN, 13);
        sViewsWithIds.put(R.id.iv2, 14);
        sViewsWithIds.put(R.id.textInputFname, 15);
        sViewsWithIds.put(R.id.ed_fname, 16);
        sViewsWithIds.put(R.id.constraintDOB, 17);
        sViewsWithIds.put(R.id.imgDob, 18);
        sViewsWithIds.put(R.id.dobInput, 19);
        sViewsWithIds.put(R.id.editTextDobET, 20);
        sViewsWithIds.put(R.id.imgDobBirth, 21);
        sViewsWithIds.put(R.id.cl_gender, 22);
        sViewsWithIds.put(R.id.iv3, 23);
        sViewsWithIds.put(R.id.textInputGender, 24);
        sViewsWithIds.put(R.id.ed_gender, 25);
        sViewsWithIds.put(R.id.lay_workInside, 26);
        sViewsWithIds.put(R.id.tv_inside, 27);
        sViewsWithIds.put(R.id.ivInsideTick, 28);
        sViewsWithIds.put(R.id.tv_subInside, 29);
        sViewsWithIds.put(R.id.llPanBox, 30);
        sViewsWithIds.put(R.id.llPanBg, 31);
        sViewsWithIds.put(R.id.ivPan, 32);
        sViewsWithIds.put(R.id.tvClick, 33);
        sViewsWithIds.put(R.id.panCam, 34);
        // Slot 35 is passed as a plain View and becomes the last constructor argument, the field
        // view.
        sViewsWithIds.put(R.id.view, 35);
        sViewsWithIds.put(R.id.llConfirm, 36);
        sViewsWithIds.put(R.id.proceed, 37);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is already true before the
     * constructor's invalidateAll runs. After that, only 1 and 0 are written.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPanDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array size: the root in slot 0 plus the 37 mapped ids, so index 37 still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentPanDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and the slots follow the parent's parameter order rather
        // than slot order. For example, bindings[13] comes first because clFatherN is the parent's
        // first view parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[33]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[29]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (android.view.View) bindings[35]
            );
        // The root RelativeLayout in slot 0 has its tag cleared, and setRootTag records this
        // binding on the root view so it can be looked up from there later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The instance lock keeps the flag write visible to any thread that later reads
                // it.
                mDirtyFlags = 1L;
        }
        // requestRebind schedules the pending bindings to run, which here only clears the flag.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so executing the bindings only resets the flag to 0.
                mDirtyFlags = 0L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing, since this binding holds no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable field is tracked, so a field change never triggers a rebind.
        return false;
    }

}
