/*
 * Concrete binding for activity_add_customer. It maps the layout's views to slots once and hands
 * them to the parent constructor. After that it keeps only a dirty flag, because it binds no
 * variables, includes no layouts and observes no fields. A rebind therefore changes no view:
 * executeBindings just clears the flag, and that flag is all hasPendingBindings reports.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddCustomerBindingImpl extends ActivityAddCustomerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. View ids map to slots 1 through 15, and slot 0 is the
        // root RelativeLayout, for 16 slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relToolbar, 1);
        sViewsWithIds.put(in.calnoria.R.id.tvTitle, 2);
        sViewsWithIds.put(in.calnoria.R.id.ivInfo, 3);
        sViewsWithIds.put(in.calnoria.R.id.tvHeading, 4);
        sViewsWithIds.put(in.calnoria.R.id.imgQrCode, 5);
        sViewsWithIds.put(in.calnoria.R.id.llCallMail, 6);
        sViewsWithIds.put(in.calnoria.R.id.btnShareQr, 7);
        sViewsWithIds.put(in.calnoria.R.id.btnDownloadQr, 8);
        sViewsWithIds.put(in.calnoria.R.id.layCopyLink, 9);
        sViewsWithIds.put(in.calnoria.R.id.tvCopyLink, 10);
        sViewsWithIds.put(in.calnoria.R.id.cl_name, 11);
        sViewsWithIds.put(in.calnoria.R.id.iv1, 12);
        sViewsWithIds.put(in.calnoria.R.id.textInputName, 13);
        sViewsWithIds.put(in.calnoria.R.id.ed_name, 14);
        sViewsWithIds.put(in.calnoria.R.id.btnShareLink, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with all bits set, so a binding is pending until the first executeBindings.
     * invalidateAll later sets only 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns an array of 16 entries indexed by the slot
        // numbers above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            );
        // The root is kept privately and its tag cleared. setRootTag then marks root so the
        // library can link it to this instance.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, which in this class only resets the flag.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing besides the flag is read or written, so a call at any time leaves the views
        // unchanged.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
