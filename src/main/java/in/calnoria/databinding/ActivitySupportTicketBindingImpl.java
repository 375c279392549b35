/*
 * Concrete binding for activity_support_ticket. A static table maps each view id to a slot index.
 * The public constructor calls mapBindings with 27 slots to walk the inflated tree once, and the
 * private constructor casts each slot into the matching superclass field. The layout has no
 * variables or observed fields, so binding does no view work: invalidateAll sets a single dirty
 * bit and requests a rebind, and executeBindings only clears the flags. The dirty flags are read
 * and written under the instance lock.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivitySupportTicketBindingImpl extends ActivitySupportTicketBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots 1 to 26 keyed by view id. Slot 0 is the root, kept as mboundView0, for 27 slots
     * in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintTop, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.scrollMain, 4);
        sViewsWithIds.put(R.id.constraintMain, 5);
        sViewsWithIds.put(R.id.textGetStarted, 6);
        sViewsWithIds.put(R.id.titleFirst, 7);
        sViewsWithIds.put(R.id.ediTextTitleET, 8);
        sViewsWithIds.put(R.id.cifTitle, 9);
        sViewsWithIds.put(R.id.ediTextCifNumberET, 10);
        sViewsWithIds.put(R.id.relativeTicketType, 11);
        sViewsWithIds.put(R.id.spnTicket, 12);
        sViewsWithIds.put(R.id.physicalTittle, 13);
        sViewsWithIds.put(R.id.subjectTitle, 14);
        sViewsWithIds.put(R.id.ediTextSubjectET, 15);
        sViewsWithIds.put(R.id.relativeQueueType, 16);
        sViewsWithIds.put(R.id.spnQueue, 17);
        sViewsWithIds.put(R.id.queueTittle, 18);
        sViewsWithIds.put(R.id.relativeSeriviceType, 19);
        sViewsWithIds.put(R.id.spnService, 20);
        sViewsWithIds.put(R.id.serviceTittle, 21);
        sViewsWithIds.put(R.id.relativePriorityType, 22);
        sViewsWithIds.put(R.id.spnPriority, 23);
        sViewsWithIds.put(R.id.priorityTittle, 24);
        sViewsWithIds.put(R.id.constraintBottom, 25);
        sViewsWithIds.put(R.id.btnSubmit, 26);
    }
    /**
     * The root ConstraintLayout from slot 0. It has no id entry, so the superclass has no field
     * for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySupportTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 id-mapped views plus the root at slot 0. A smaller count would leave higher
        // slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySupportTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast picks the slot set in the static
        // table; for example, backArrow gets bindings[2] because R.id.back_arrow was put at 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ScrollView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag on the root once it has been mapped. setRootTag then stores this
        // binding on the root so later bind or lookup calls on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass so hasPendingBindings is true and executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value counts as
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; no view receives a value.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
