/*
 * Concrete binding for the activity_axis_fd_scan screen. It locates the views, watches the data
 * object's view model, and copies the selected device image and name plus a Status into the views.
 * Each change source (a setter, an observed property or invalidateAll) only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * just the views whose masks match. Clicks on two views come back through _internalCallbackOnClick
 * into the current data object, and the included toolbar and loading bindings are invalidated, run
 * and given the lifecycle owner alongside this one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.bindingadapters.WidgetViewBinding;

public class ActivityAxisFdScanBindingImpl extends ActivityAxisFdScanBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bitmask of pending changes, one bit per entry in the flag mapping at the end of the class,
     * where 0x80 means everything must be bound. Every read and write of it is synchronized on
     * this.
     */
    private long mDirtyFlags = -1L;
    static {
        // Nineteen view slots in total: the root, slot 0, includes the toolbar layout at slot 5
        // and the loading layout at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {5, 6},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        // Maps layout ids to slots 7 through 18. Slots 1 to 4 are not listed; they are found
        // through the layout's binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 7);
        sViewsWithIds.put(R.id.textGetStarted, 8);
        sViewsWithIds.put(R.id.constraintMiddleName, 9);
        sViewsWithIds.put(R.id.imgMiddle, 10);
        sViewsWithIds.put(R.id.textInputMiddle, 11);
        sViewsWithIds.put(R.id.editTextCustomerET, 12);
        sViewsWithIds.put(R.id.check_box_adhar, 13);
        sViewsWithIds.put(R.id.textTermProceed, 14);
        sViewsWithIds.put(R.id.llCaptureView, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.tvChange, 17);
        sViewsWithIds.put(R.id.btnStartCapture, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityAxisFdScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-entry array indexed by the slot
        // numbers set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAxisFdScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: the toolbar, the view model and the loading
        // view, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 3
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (android.view.View) bindings[16]
            );
        this.imgViewDevice.setTag(null);
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.relBioDevice.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on. The listeners
        // are created once here and attached only during a full rebind.
        mCallback20 = new OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, setting the full-rebind bit,
                // which every mask in executeBindings includes.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs them
        // too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot of the changed observable: 0 the toolbar, 1 the view model, 2
        // the loading view. fieldId is the property that changed, with 0 standing for the whole
        // object.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) variable, fieldId);
            case 1 :
                return onChangeCurRefMViewModel((spice.mudra.axis.fixed_deeposit.AxisFdEkycViewModel) variable, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (0) or the two properties marked below dirty this binding. Any
     * other property of the view model returns false and triggers nothing.
     */
    private boolean onChangeCurRefMViewModel(spice.mudra.axis.fixed_deeposit.AxisFdEkycViewModel MViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // selDeviceImage
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // selDeviceName
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so that their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids, so a caller setting a variable by id can tell that this
        // layout lacks it.
        boolean variableSet = true;
        // mStatus
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        // curRef
        else if (16 == variableId) {
            setCurRef((spice.mudra.axis.fixed_deeposit.ActivityAxisFdScanData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            // Bit 0x8 joins the full-rebind bit in mask 0x88, the only mask that drives
            // loadingView.setResource.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged lets anything observing this binding react. requestRebind then
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCurRef(@Nullable spice.mudra.axis.fixed_deeposit.ActivityAxisFdScanData CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            // Bit 0x10 lies in masks 0xf2, 0xb2 and 0xd2. A new data object therefore re-reads its
            // view model, re-registers on it and refreshes both device views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that lands while the views are
        // being set raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selDeviceImage = null;
        // Fields are copied into locals so that one pass works with a single value each, even if a
        // setter runs meanwhile.
        spice.mudra.network.Status mStatus = this.mStatus;
        java.lang.String selDeviceName = null;
        spice.mudra.axis.fixed_deeposit.ActivityAxisFdScanData curRef = this.mCurRef;
        spice.mudra.axis.fixed_deeposit.AxisFdEkycViewModel curRefMViewModel = null;

        // 0xf2 covers every bit that depends on the view model: full rebind, either device
        // property, a new curRef or a replaced view model.
        if ((dirtyFlags & 0xf2L) != 0) {



                if (curRef != null) {
                    // read curRef.mViewModel
                    curRefMViewModel = curRef.getMViewModel();
                }
            // Moves observation of local field 1 to the current view model. When curRef is null
            // the model is null, so the old model stops being watched and both device values stay
            // null.
            updateRegistration(1, curRefMViewModel);


            // Example: after only a name change, dirtyFlags is 0x40 and 0x40 & 0xb2 is 0, so the
            // image is neither read nor set.
            if ((dirtyFlags & 0xb2L) != 0 && curRefMViewModel != null) {
                // read curRef.mViewModel.selDeviceImage
                selDeviceImage = curRefMViewModel.getSelDeviceImage();
            }
            if ((dirtyFlags & 0xd2L) != 0 && curRefMViewModel != null) {
                // read curRef.mViewModel.selDeviceName
                selDeviceName = curRefMViewModel.getSelDeviceName();
            }
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            WidgetViewBinding.setImageFromDrawable(this.imgViewDevice, selDeviceImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.loadingView.setResource(mStatus);
        }
        // Only the full-rebind bit attaches the listeners, so they are set once per invalidateAll
        // rather than on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView4.setOnClickListener(mCallback20);
            this.relBioDevice.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, selDeviceName);
        }
        // The included bindings are run in the same pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from relBioDevice and 2 from mboundView4, as wired in executeBindings.
        // With no data object set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // curRef
                spice.mudra.axis.fixed_deeposit.ActivityAxisFdScanData curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;



                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.onSelectDeviceList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // curRef
                spice.mudra.axis.fixed_deeposit.ActivityAxisFdScanData curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;



                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.buttonStartCapture();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): curRef.mViewModel
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): mStatus
        flag 4 (0x10L): curRef
        flag 5 (0x20L): curRef.mViewModel.selDeviceImage
        flag 6 (0x40L): curRef.mViewModel.selDeviceName
        flag 7 (0x80L): null
    flag mapping end*/
}
