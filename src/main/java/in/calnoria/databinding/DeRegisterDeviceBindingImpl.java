/*
 * Fills in the de-register binding: a static table gives each named view a slot, the constructor
 * maps the view tree into six slots, casts them to their types and passes them to the parent, and
 * a dirty-bit long marks pending rebinds. setVariable routes id 58 to setResource, which stores
 * the Status in the parent's field; executeBindings clears the bits and writes no view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public class DeRegisterDeviceBindingImpl extends DeRegisterDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.txtTitle, 1);
        sViewsWithIds.put(in.calnoria.R.id.imgService, 2);
        sViewsWithIds.put(in.calnoria.R.id.txtDesc, 3);
        sViewsWithIds.put(in.calnoria.R.id.llTermsAcceptance, 4);
        sViewsWithIds.put(in.calnoria.R.id.llAgree, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DeRegisterDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeRegisterDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: imgService is slot 2, llAgree 5,
        // llTermsAcceptance 4, txtDesc 3 and txtTitle 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            );
        // Slot 0 is the root RelativeLayout, kept here because the parent has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 so hasPendingBindings returns true until executeBindings zeroes the
                // flags.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (58 == variableId) {
                setResource((Status) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mResource = Resource;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs
     * in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
