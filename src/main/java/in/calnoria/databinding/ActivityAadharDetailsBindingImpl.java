/*
 * Binds a layout that includes a toolbar and a loading view to two variables, a Status and an
 * ActivityNewAdharDetails screen. It also observes the screen's view model for the selected device
 * name and image. Setters and observed changes set bits in mDirtyFlags. executeBindings takes
 * those bits, reads the view model only when a related bit is set, and updates only the views each
 * bit covers. Two click listeners are attached on the first full pass; they call
 * _internalCallbackOnClick, which forwards the click to whatever screen is held at that moment.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.axis.activity.newactivity.ActivityNewAdharDetails;
import spice.mudra.network.Status;

public class ActivityAadharDetailsBindingImpl extends ActivityAadharDetailsBinding implements OnClickListener.Listener {

    /**
     * 17 slots: slot 0 is the root, slots 5 and 6 hold the toolbar and loading-view includes, and
     * slots 7 to 16 hold the id-mapped views below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_axis_bank_account", "loading_state"},
                new int[]{5,6},
                new int[]{R.layout.toolbar_axis_bank_account, R.layout.loading_state});
        // Slots 1 to 4 have no id entry here; those views are found by their tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 7);
        sViewsWithIds.put(R.id.constraintMiddleName, 8);
        sViewsWithIds.put(R.id.imgMiddle, 9);
        sViewsWithIds.put(R.id.textInputMiddle, 10);
        sViewsWithIds.put(R.id.editTextCustomerET, 11);
        sViewsWithIds.put(R.id.textTermProceed, 12);
        sViewsWithIds.put(R.id.llCaptureView, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.tvChange, 15);
        sViewsWithIds.put(R.id.btnStartCapture, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public ActivityAadharDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAadharDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields: 0 for the toolbar, 1 for the screen's view model and 2
        // for the loading view, matching onFieldChange.
        super(bindingComponent, root, 3
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (android.view.View) bindings[14]
            );
        // Clearing these tags removes the markers used to locate the views during mapping.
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
        mCallback62 = new OnClickListener(this, 1);
        mCallback63 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x80, the bit that drives a full first pass,
        // including listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 alone is enough because every branch mask in executeBindings (0xf2, 0xb2, 0x88,
            // 0x80, 0xd2) contains that bit.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 and 16 are the ids for mStatus and curRef; any other id stores nothing and returns
        // false.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else if (16 == variableId) {
            setCurRef((ActivityNewAdharDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            // Bit 0x8 is the bit executeBindings tests, together with 0x80, before passing the
            // status to the loading view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCurRef(@Nullable ActivityNewAdharDetails CurRef) {
        this.curRef = CurRef;
        synchronized(this) {
            // Bit 0x10 is in both the name mask and the image mask, so a new screen object
            // refreshes both device views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field slot: 0 for the toolbar, 1 for the view model, 2 for the
        // loading view.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
            case 1 :
                return onChangeCurRefMViewModel((spice.mudra.axis.viewmodel.AxisEkycViewModel) object, fieldId);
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
    private boolean onChangeCurRefMViewModel(spice.mudra.axis.viewmodel.AxisEkycViewModel CurRefMViewModel, int fieldId) {
        // fieldId 0 marks the whole view model dirty (0x2), a bit both device masks include; 61
        // and 62 mark only the image (0x20) or only the name (0x40); other ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer curRefMViewModelSelDeviceImage = null;
        spice.mudra.axis.viewmodel.AxisEkycViewModel curRefMViewModel = null;
        java.lang.String curRefMViewModelSelDeviceName = null;
        spice.mudra.network.Status mStatusValue = mStatus;
        spice.mudra.axis.activity.newactivity.ActivityNewAdharDetails curRefValue = curRef;

        // Mask 0xf2 covers curRef, its view model, the image, the name and a full rebind; the view
        // model is read only when one of these is set.
        if ((dirtyFlags & 0xf2L) != 0) {

            if (curRefValue != null) {
                // read curRef.mViewModel
                curRefMViewModel = curRefValue.getMViewModel();
            }
            // Re-registers slot 1 on each such pass so change events come from the current view
            // model; when it is null, the slot watches nothing.
            updateRegistration(1, curRefMViewModel);


            // The name mask 0xd2 leaves out the image bit 0x20: a name change sets 0x40, and 0x40
            // & 0xd2 is nonzero, so the name is read, while 0x40 & 0xb2 is zero, so the image is
            // left alone.
            if (((dirtyFlags & 0xd2L) != 0) && (curRefMViewModel != null)) {
                // read curRef.mViewModel.selDeviceName
                curRefMViewModelSelDeviceName = curRefMViewModel.getSelDeviceName();
            }
            if (((dirtyFlags & 0xb2L) != 0) && (curRefMViewModel != null)) {
                // read curRef.mViewModel.selDeviceImage
                curRefMViewModelSelDeviceImage = curRefMViewModel.getSelDeviceImage();
            }
        }
        // With no screen or view model the value stays null and is still passed on, so the image
        // adapter receives null.
        if ((dirtyFlags & 0xb2L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setImageFromDrawable(this.imgViewDevice, curRefMViewModelSelDeviceImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.loadingView.setResource(mStatusValue);
        }
        // Listeners are set only on a full pass; they read curRef at click time, so a later
        // setCurRef needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView4.setOnClickListener(mCallback63);
            this.relBioDevice.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            // A null name is passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, curRefMViewModelSelDeviceName);
        }
        // The includes run after this binding's own updates, in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // curRef
                spice.mudra.axis.activity.newactivity.ActivityNewAdharDetails curRefValue = curRef;
                // curRef != null
                boolean curRefJavaLangObjectNull = false;



                curRefJavaLangObjectNull = (curRefValue) != (null);
                // With no screen set, the click is ignored.
                if (curRefJavaLangObjectNull) {




                    curRefValue.onSelectDeviceList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // curRef
                spice.mudra.axis.activity.newactivity.ActivityNewAdharDetails curRefValue = curRef;
                // curRef != null
                boolean curRefJavaLangObjectNull = false;



                curRefJavaLangObjectNull = (curRefValue) != (null);
                if (curRefJavaLangObjectNull) {




                    curRefValue.buttonStartCapture();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
