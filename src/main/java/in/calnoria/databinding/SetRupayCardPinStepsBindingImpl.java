/*
 * Binds one RupayCardSteps item to a layout with a step image, a step number and a step
 * description. A caller passes the item in through setRupayCardSteps, or through setVariable with
 * id 60; that stores it, sets a dirty bit and requests a rebind. Later, executeBindings reads the
 * item's img, step and info values and writes them into the three bound views. The setters and
 * executeBindings share one dirty-flag word, guarded by the instance lock: setters only mark work,
 * and executeBindings consumes it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.full_ppi_account.model.RupayCardSteps;

public class SetRupayCardPinStepsBindingImpl extends SetRupayCardPinStepsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. Slots 0 to 3 (the root, the image, the step number and the step detail) are not
        // in this map; mapBindings fills them from the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSteps, 4);
        sViewsWithIds.put(R.id.constraintGoToLink, 5);
        sViewsWithIds.put(R.id.textGoToFarm, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public SetRupayCardPinStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus six child views, up to the highest
        // slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SetRupayCardPinStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast's slot index must match the
        // tables above, and the argument order must match the superclass constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            );
        this.imgStep.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtStepDetail.setTag(null);
        this.txtStepNo.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all three views even if no item was
        // ever set; in that case they receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 is the catch-all bit, and executeBindings tests
                // 0x3, so this bit alone refreshes every view.
                mDirtyFlags = 0x2L;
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
        // Any id other than 60 returns false, so the caller learns this layout has no such
        // variable. A value of another type throws ClassCastException at the cast.
        if (60 == variableId) {
            setRupayCardSteps((spice.mudra.full_ppi_account.model.RupayCardSteps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRupayCardSteps(@Nullable RupayCardSteps rupayCardSteps) {
        this.mRupayCardSteps = rupayCardSteps;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no id ever matches and this always reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs while the views are
        // being written sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String txtStepDetailInfo = null;
        spice.mudra.full_ppi_account.model.RupayCardSteps rupayCardSteps = mRupayCardSteps;
        java.lang.String txtStepNoStep = null;
        java.lang.Integer imgStepImg = null;

        // Example: after setRupayCardSteps only 0x1 is set, and 0x1 & 0x3 = 0x1, so the values are
        // read. After invalidateAll, 0x2 passes as well. With a null item, all three locals stay
        // null and are still written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rupayCardSteps != null) {
                    // read rupayCardSteps.img
                    imgStepImg = rupayCardSteps.getImg();
                    // read rupayCardSteps.info
                    txtStepDetailInfo = rupayCardSteps.getInfo();
                    // read rupayCardSteps.step
                    txtStepNoStep = rupayCardSteps.getStep();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                spice.mudra.bindingadapters.WidgetViewBinding.resourceTileImageUrl(this.imgStep, imgStepImg);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStepDetail, txtStepDetailInfo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStepNo, txtStepNoStep);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rupayCardSteps
        flag 1 (0x2L): null
    flag mapping end*/
}
