/*
 * Binds the device-selection and capture screen. It finds the views by tag or id and observes the
 * two included bindings plus the activity's view model. It copies the selected device name, the
 * device image and the status into views. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose masks match. Two click listeners send taps back to the activity, and
 * mDirtyFlags is touched only while holding the lock on this instance.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

public class ActivityAdharDetailsNsdlBindingImpl extends ActivityAdharDetailsNsdlBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root, 1 to 4 are views found by tag, 5 and 6 hold the included
        // toolbar and loading layouts, and 7 to 17 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {5, 6},
            new int[] {R.layout.toolbar_axis_bank_account, R.layout.loading_state});
        // Maps each view id to its slot in the bindings array, which the private constructor then
        // unpacks by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 7);
        sViewsWithIds.put(R.id.constraintMiddleName, 8);
        sViewsWithIds.put(R.id.imgMiddle, 9);
        sViewsWithIds.put(R.id.textInputMiddle, 10);
        sViewsWithIds.put(R.id.editTextCustomerET, 11);
        sViewsWithIds.put(R.id.check_box_adhar, 12);
        sViewsWithIds.put(R.id.textTermProceed, 13);
        sViewsWithIds.put(R.id.llCaptureView, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.tvChange, 16);
        sViewsWithIds.put(R.id.btnStartCapture, 17);
    }
    /**
     * Root view (slot 0) and the unnamed layout in slot 4, whose click starts capture; neither has
     * a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Click handlers with source ids 1 and 2; both call back into _internalCallbackOnClick on this
     * binding.
     */
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback41;

    public ActivityAdharDetailsNsdlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 18-element array, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAdharDetailsNsdlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is the toolbar, 1 the view model and 2
        // loadingView, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (android.view.View) bindings[15]
            );
        // Tags used to locate the bound views are cleared once the views have been captured.
        this.imgViewDevice.setTag(null);
        // Registers the included binding as a child, so its pending work runs through
        // executeBindingsOn and it shares this binding's lifecycle owner.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.relBioDevice.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // Listeners are created once here and attached only during a full rebind, when flag 0x80
        // is set.
        mCallback40 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first pass reads the view model, pushes all values and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings (0xf2, 0xd2,
                // 0xb2, 0x88, 0x80) contains 0x80.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or either included binding still has dirty state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same id the matching setter reports through notifyPropertyChanged.
        // An unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else if (16 == variableId) {
            setCurRef((spice.mudra.nsdl.activity.ActivityNewAdharDetailsNsdl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        // Only 0x8 is set, so the next pass updates loadingView alone: 0x88 matches, but 0xf2,
        // 0xd2, 0xb2 and 0x80 do not.
        this.mMStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCurRef(@Nullable spice.mudra.nsdl.activity.ActivityNewAdharDetailsNsdl CurRef) {
        // 0x10 is in the 0xf2, 0xd2 and 0xb2 masks, so a new activity makes the next pass re-read
        // its view model, re-register it and refresh both the device name and the image.
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included bindings, so they observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. Returning true tells the base
        // class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
            case 1 :
                return onChangeCurRefMViewModel((spice.mudra.nsdl.viewmodel.NsdlEkycViewModel) object, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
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
    private boolean onChangeCurRefMViewModel(spice.mudra.nsdl.viewmodel.NsdlEkycViewModel CurRefMViewModel, int fieldId) {
        // fieldId 0 sets 0x2, which every view-model mask matches. 61 sets 0x20, which only the
        // image mask 0xb2 matches, and 62 sets 0x40, which only the name mask 0xd2 matches. So a
        // 62 change refreshes the text but skips the image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = mMStatus;
        java.lang.String curRefMViewModelSelDeviceName = null;
        spice.mudra.nsdl.activity.ActivityNewAdharDetailsNsdl curRef = mCurRef;
        java.lang.Integer curRefMViewModelSelDeviceImage = null;
        spice.mudra.nsdl.viewmodel.NsdlEkycViewModel curRefMViewModel = null;

        // 0xf2 gathers every bit that can affect the view model or its two properties. For
        // example, dirtyFlags 0x20 enters here and reads only the image, because 0xb2 matches and
        // 0xd2 does not.
        if (((dirtyFlags & 0xf2L) != 0)) {


                if (curRef != null) {
                    // read curRef.mViewModel
                    curRefMViewModel = curRef.getMViewModel();
                }
                // Registering slot 1 with the current view model routes its property changes to
                // onFieldChange, including after the activity or its view model is replaced.
                updateRegistration(1, curRefMViewModel);


                // With no activity or no view model, both values stay null and the image and text
                // adapters are handed null.
                if (curRefMViewModel != null) {
                    if ((dirtyFlags & 0xd2L) != 0) {
                        // read curRef.mViewModel.selDeviceName
                        curRefMViewModelSelDeviceName = curRefMViewModel.getSelDeviceName();
                    }
                    if ((dirtyFlags & 0xb2L) != 0) {
                        // read curRef.mViewModel.selDeviceImage
                        curRefMViewModelSelDeviceImage = curRefMViewModel.getSelDeviceImage();
                    }
                }
        }

        // Image and name are pushed only when their own masks match, so an unrelated change such
        // as a status update leaves them untouched.
        if ((dirtyFlags & 0xb2L) != 0) {
            spice.mudra.bindingadapters.WidgetViewBinding.setImageFromDrawable(this.imgViewDevice, curRefMViewModelSelDeviceImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.loadingView.setResource(mStatus);
        }
        // Listeners are attached only on a full rebind. They read mCurRef at click time, so
        // setting a new activity needs no reattaching.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView4.setOnClickListener(mCallback41);
            this.relBioDevice.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, curRefMViewModelSelDeviceName);
        }
        // Included bindings run their own pending work after this binding's views have been set.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // curRef != null
        boolean curRefJavaLangObjectNull = false;
        // curRef
        spice.mudra.nsdl.activity.ActivityNewAdharDetailsNsdl curRef = mCurRef;



        // Source id 1 comes from the listener on relBioDevice and id 2 from the one on the slot 4
        // layout. The snapshot taken above is checked, so a click does nothing while no activity
        // is set.
        switch(sourceId) {
            case 1: {
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.onSelectDeviceList();
                }
                break;
            }
            case 2: {
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.buttonStartCapture();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 toolbar, 0x2 curRef.mViewModel, 0x4 loadingView, 0x8 mStatus, 0x10 curRef,
    // 0x20 selDeviceImage, 0x40 selDeviceName, 0x80 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
