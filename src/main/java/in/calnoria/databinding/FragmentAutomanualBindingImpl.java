/*
 * Builds the concrete binding for the fragment_automanual layout, whose root is a RelativeLayout
 * with no includes. The public constructor maps the inflated hierarchy into a 30-slot array. The
 * private constructor casts each slot into the superclass field with the same name and queues the
 * first rebind. The layout declares no variables and no observed fields, so the dirty-flag methods
 * only track whether a rebind was requested and clear that state when it runs.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentAutomanualBindingImpl extends FragmentAutomanualBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so all 30 slots hold plain views.
        sIncludes = null;
        // Each view id here gets a fixed slot from 1 to 29, and slot 0 is the root. Adding a view
        // to the layout means adding a slot, raising the count of 30 below, and adding a cast in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 1);
        sViewsWithIds.put(R.id.ivCloseB, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tittle, 4);
        sViewsWithIds.put(R.id.imgbackFL, 5);
        sViewsWithIds.put(R.id.selectImps, 6);
        sViewsWithIds.put(R.id.impsButton, 7);
        sViewsWithIds.put(R.id.bankIV, 8);
        sViewsWithIds.put(R.id.accdetail, 9);
        sViewsWithIds.put(R.id.banklogo, 10);
        sViewsWithIds.put(R.id.bankname, 11);
        sViewsWithIds.put(R.id.changebank, 12);
        sViewsWithIds.put(R.id.edname, 13);
        sViewsWithIds.put(R.id.edacno, 14);
        sViewsWithIds.put(R.id.edifsc, 15);
        sViewsWithIds.put(R.id.radiGrp, 16);
        sViewsWithIds.put(R.id.savRd, 17);
        sViewsWithIds.put(R.id.rdcurrent, 18);
        sViewsWithIds.put(R.id.gstLL, 19);
        sViewsWithIds.put(R.id.edgst, 20);
        sViewsWithIds.put(R.id.poaFront, 21);
        sViewsWithIds.put(R.id.frontbg, 22);
        sViewsWithIds.put(R.id.FrontIV, 23);
        sViewsWithIds.put(R.id.upload_f, 24);
        sViewsWithIds.put(R.id.frontcam, 25);
        sViewsWithIds.put(R.id.LinerUpper, 26);
        sViewsWithIds.put(R.id.proceedLL, 27);
        sViewsWithIds.put(R.id.proceed, 28);
        sViewsWithIds.put(R.id.scagainTV, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAutomanualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 equals the 29 mapped ids plus the root. A smaller count would leave no room for the
        // higher slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentAutomanualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 23
        // becomes FrontIV, the first view parameter, and slot 24 becomes uploadF, the last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RadioButton) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there are no observed fields to track
                // separately.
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
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view is set from an expression.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the local field count is 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
