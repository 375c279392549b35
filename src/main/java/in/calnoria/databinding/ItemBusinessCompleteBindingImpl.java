/*
 * Concrete binding for item_business_complete. One tree walk finds the root and the eight id'd
 * views and hands them to the abstract parent. A dirty flag is then kept that the data binding
 * rebind cycle reads and clears. The layout binds no variables or expressions, so executeBindings
 * has no work beyond clearing that flag.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ItemBusinessCompleteBindingImpl extends ItemBusinessCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 holds the root, so the eight
        // ids take slots 1 to 8 and mapBindings needs an array of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageTrophy, 1);
        sViewsWithIds.put(R.id.textHeaderBusinessComplete, 2);
        sViewsWithIds.put(R.id.constraintLogo, 3);
        sViewsWithIds.put(R.id.textPrice, 4);
        sViewsWithIds.put(R.id.textPriceDetails, 5);
        sViewsWithIds.put(R.id.buttonDetailsBusinessComplete, 6);
        sViewsWithIds.put(R.id.textButtonBusinessComplete, 7);
        sViewsWithIds.put(R.id.konfeti, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBusinessCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the found views indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBusinessCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given. For example, buttonDetailsBusinessComplete
        // comes from slot 6 because R.id.buttonDetailsBusinessComplete was put at 6. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (spice.mudra.konfettis.KonfettiView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has found the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this object
        // instead of building another.
        setRootTag(root);
        // Runs after the field initializer, so the flags drop from all ones to 0x1 and a rebind is
        // requested.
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
        // With no observable fields there is nothing to react to, so no rebind is ever requested
        // from here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll, so a concurrent invalidation cannot be
        // half-applied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
