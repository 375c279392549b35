/*
 * Concrete product-plan binding. setNode, or setVariable with id 41, stores the plan and marks it
 * dirty; executeBindings then copies the plan's product, current-plan and best-plan strings into
 * the three text views. The bits in mDirtyFlags, always accessed under synchronized(this), tell
 * each pass whether anything changed since the previous one.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spice.mudra.activity.feedbackinventa.ModelProductPlan;

public class RowItemInventaProductPlansBindingImpl extends RowItemInventaProductPlansBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowItemInventaProductPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowItemInventaProductPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvBp is slot 3, tvCp slot 2 and tvP slot 1.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBp.setTag(null);
        this.tvCp.setTag(null);
        this.tvP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the first pass writes all three texts even if
                // setNode was never called, passing null for each.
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
        // Only id 41 is recognised; any other id returns false.
        if (41 == variableId) {
            setNode((spice.mudra.activity.feedbackinventa.ModelProductPlan.ProductPlans) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNode(@Nullable ModelProductPlan.ProductPlans Node) {
        this.mNode = Node;
        synchronized(this) {
            // Bit 0x1 also falls inside mask 0x3, so a new plan rewrites all three texts on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setNode during this pass sets a
        // fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // node != null
        boolean nodeJavaLangObjectNull = false;
        // node.currentPlan
        java.lang.String nodeCurrentPlan = null;
        // node
        spice.mudra.activity.feedbackinventa.ModelProductPlan.ProductPlans node = mNode;
        // node.product
        java.lang.String nodeProduct = null;
        // node.bestPlan
        java.lang.String nodeBestPlan = null;



        // 0x3 is the node bit plus the invalidate bit; with a null node the three strings stay
        // null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read node != null
                    nodeJavaLangObjectNull = (node) != (null);
                if (nodeJavaLangObjectNull) {


                    // read node.currentPlan
                    nodeCurrentPlan = node.getCurrentPlan();
                    // read node.product
                    nodeProduct = node.getProduct();
                    // read node.bestPlan
                    nodeBestPlan = node.getBestPlan();
                }
        }
        // Uses the same mask as the read block, so the views are written only on a pass that just
        // read the strings.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBp, nodeBestPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCp, nodeCurrentPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvP, nodeProduct);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
