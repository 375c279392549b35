package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.BR;

public class YblEkycStep3BindingImpl extends YblEkycStep3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.btnHome, 1);
        sViewsWithIds.put(in.calnoria.R.id.btnVerifyOtp, 2);
        sViewsWithIds.put(in.calnoria.R.id.checkAddahr, 3);
        sViewsWithIds.put(in.calnoria.R.id.edAdharNumber, 4);
        sViewsWithIds.put(in.calnoria.R.id.ivSuccessTick, 5);
        sViewsWithIds.put(in.calnoria.R.id.llOnScan, 6);
        sViewsWithIds.put(in.calnoria.R.id.llScanView, 7);
        sViewsWithIds.put(in.calnoria.R.id.llSuccessFail, 8);
        sViewsWithIds.put(in.calnoria.R.id.llTrigger, 9);
        sViewsWithIds.put(in.calnoria.R.id.physicalTittle, 10);
        sViewsWithIds.put(in.calnoria.R.id.RadioGroup, 11);
        sViewsWithIds.put(in.calnoria.R.id.rbAdharNumber, 12);
        sViewsWithIds.put(in.calnoria.R.id.rbVID, 13);
        sViewsWithIds.put(in.calnoria.R.id.relAcceptTc, 14);
        sViewsWithIds.put(in.calnoria.R.id.spinnerAtm, 15);
        sViewsWithIds.put(in.calnoria.R.id.tlAdharNumber, 16);
        sViewsWithIds.put(in.calnoria.R.id.tvBioText, 17);
        sViewsWithIds.put(in.calnoria.R.id.tvNotes, 18);
        sViewsWithIds.put(in.calnoria.R.id.tvScanAndConnect, 19);
        sViewsWithIds.put(in.calnoria.R.id.tvStep3, 20);
        sViewsWithIds.put(in.calnoria.R.id.tvSuccessDesc, 21);
        sViewsWithIds.put(in.calnoria.R.id.tvSuccessHeading, 22);
        sViewsWithIds.put(in.calnoria.R.id.tvTermsConditions, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public YblEkycStep3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private YblEkycStep3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Spinner) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
