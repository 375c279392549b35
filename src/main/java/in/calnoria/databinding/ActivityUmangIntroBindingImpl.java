/*
 * Concrete binding for activity_umang_intro: it locates seventeen id-tagged views under a
 * RelativeLayout root and passes them to the abstract parent's fields. The layout has no
 * variables, includes or observed fields, so the dirty flag only records that a first pass is
 * owed, and executeBindings merely clears it. Construction maps the views, tags the root and calls
 * invalidateAll, which schedules that pass.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUmangIntroBindingImpl extends ActivityUmangIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
        // take slots 1 to 17 and the array needs 18 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.imgBack, 1);
        sViewsWithIds.put(in.calnoria.R.id.tvIntroTxt, 2);
        sViewsWithIds.put(in.calnoria.R.id.tvIntroDesc, 3);
        sViewsWithIds.put(in.calnoria.R.id.tvSteps, 4);
        sViewsWithIds.put(in.calnoria.R.id.constraint_step1, 5);
        sViewsWithIds.put(in.calnoria.R.id.tv_step1, 6);
        sViewsWithIds.put(in.calnoria.R.id.ivTimeLine, 7);
        sViewsWithIds.put(in.calnoria.R.id.tvIntro, 8);
        sViewsWithIds.put(in.calnoria.R.id.btn_view, 9);
        sViewsWithIds.put(in.calnoria.R.id.ll_done_step1, 10);
        sViewsWithIds.put(in.calnoria.R.id.constraint_step2, 11);
        sViewsWithIds.put(in.calnoria.R.id.tv_step2, 12);
        sViewsWithIds.put(in.calnoria.R.id.tvTransID, 13);
        sViewsWithIds.put(in.calnoria.R.id.btn_apply, 14);
        sViewsWithIds.put(in.calnoria.R.id.ll_done_step2, 15);
        sViewsWithIds.put(in.calnoria.R.id.llRegister, 16);
        sViewsWithIds.put(in.calnoria.R.id.btn_register, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUmangIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 18-slot array by walking the view tree and matching ids against
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUmangIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. The casts follow the parent constructor's
        // parameter order: for example, btnApply comes from slot 14 and btnRegister from slot 17.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag, which names no variable and only means that a rebind is
                // pending.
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
        // Empty switch: with no observed fields, every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
