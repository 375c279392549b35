/*
 * Binds the rescan-capture screen's views to an ActivityRescanAxis reference (curRef) and to that
 * reference's view model. The constructor maps 23 views, creates three click callbacks and
 * invalidates everything. Setting curRef, or a change on the observed view model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits, reads
 * the selected device name and image from the view model, and updates only the views whose bits
 * are set. The included toolbar and loading bindings are kept in step for invalidation, pending
 * checks, lifecycle owner and execution, and clicks return through _internalCallbackOnClick, which
 * dispatches by callback id to curRef.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class AxisFinalScanBindingImpl extends AxisFinalScanBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes two layouts whose bindings land at indices 6 and 7 of the
        // 23-entry bindings array; views found by id fill indices 8 to 22, and indices 1 to 5 are
        // the tagged views bound directly.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_spice_axis", "loading_new_state"},
            new int[] {6, 7},
            new int[] {R.layout.toolbar_spice_axis,
                R.layout.loading_new_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 8);
        sViewsWithIds.put(R.id.roundedImageView, 9);
        sViewsWithIds.put(R.id.textName, 10);
        sViewsWithIds.put(R.id.imgMiddle, 11);
        sViewsWithIds.put(R.id.textAdharNo, 12);
        sViewsWithIds.put(R.id.imgTick, 13);
        sViewsWithIds.put(R.id.textVeriify, 14);
        sViewsWithIds.put(R.id.constraintScan, 15);
        sViewsWithIds.put(R.id.imgHand, 16);
        sViewsWithIds.put(R.id.textTermProceed, 17);
        sViewsWithIds.put(R.id.constraintBottom, 18);
        sViewsWithIds.put(R.id.llCaptureView, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.tvChange, 21);
        sViewsWithIds.put(R.id.btnStartCapture, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80, the
     * full-refresh bit. Bit map: 0x1 toolbar, 0x2 view model replaced, 0x4 loadingView, 0x10
     * curRef, 0x20 view-model field 61 (image), 0x40 field 62 (name).
     */
    private long mDirtyFlags = -1L;


    public AxisFinalScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 23-slot array indexed as laid out in the
        // static block; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AxisFinalScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: 0 toolbar, 1 curRef's view model, 2
        // loadingView, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (in.calnoria.databinding.LoadingNewStateBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (in.calnoria.databinding.ToolbarSpiceAxisBinding) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.view.View) bindings[20]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.btnSubmit.setTag(null);
        this.imgViewDevice.setTag(null);
        // Registers the included binding as a child so it is tracked together with this binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.relBioDevice.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new in.calnoria.generated.callback.OnClickListener(this, 3);
        mCallback15 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        mCallback16 = new in.calnoria.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full invalidate rebinds the
                // device name, image and click listeners; both included bindings are invalidated
                // before one rebind is requested.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // state.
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
        // Variable id 36 goes to setMStatus and 16 to setCurRef; any other id returns false so the
        // caller knows it was not handled here.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else if (16 == variableId) {
            setCurRef((spice.mudra.axis.activity.newactivity.ActivityRescanAxis) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        // Only stores the value; no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mStatus = MStatus;
    }
    @Override
    public void setCurRef(@Nullable spice.mudra.axis.activity.newactivity.ActivityRescanAxis CurRef) {
        // Bit 0x10 is in all three view-model masks, so the next pass re-reads the view model from
        // the new reference and re-registers it.
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers under the same id 16 used in setVariable before scheduling the
        // rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both included bindings share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots: 0 toolbar, 1 view model, 2 loadingView;
        // returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarSpiceAxisBinding) object, fieldId);
            case 1 :
                return onChangeCurRefMViewModel((spice.mudra.axis.viewmodel.AxisEkycViewModel) object, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingNewStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarSpiceAxisBinding ToolbarSpiceAxisBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed (bit 0x2); 61 maps to bit 0x20, which drives the
     * image, and 62 to bit 0x40, which drives the name. Other ids return false and trigger
     * nothing.
     */
    private boolean onChangeCurRefMViewModel(spice.mudra.axis.viewmodel.AxisEkycViewModel CurRefMViewModel, int fieldId) {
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
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingNewStateBinding LoadingView, int fieldId) {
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
            // The snapshot is taken and cleared under the lock, so a change arriving while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.axis.activity.newactivity.ActivityRescanAxis curRef = mCurRef;
        java.lang.Integer curRefmViewModelSelDeviceImage = null;
        spice.mudra.axis.viewmodel.AxisEkycViewModel curRefMViewModel = null;
        java.lang.String curRefmViewModelSelDeviceName = null;

        // 0xf2 combines the full-refresh, curRef, view-model and both field bits. Example: only
        // field 62 changes, so the flags are 0x40; 0xf2 and 0xd2 match, so the name is read and
        // set, while 0xb2 does not, leaving the image untouched.
        if ((dirtyFlags & 0xf2L) != 0) {


                // With a null curRef the view model stays null, so both values stay null and are
                // still passed to the views.
                if (curRef != null) {
                    // read curRef.mViewModel
                    curRefMViewModel = curRef.getMViewModel();
                }
            // Re-registering slot 1 with the current view model moves the change listener when
            // curRef or its view model is replaced; passing null drops the old registration.
            updateRegistration(1, curRefMViewModel);


            if ((dirtyFlags & 0xd2L) != 0) {

                    if (curRefMViewModel != null) {
                        // read curRef.mViewModel.selDeviceName
                        curRefmViewModelSelDeviceName = curRefMViewModel.getSelDeviceName();
                    }
            }
            if ((dirtyFlags & 0xb2L) != 0) {

                    if (curRefMViewModel != null) {
                        // read curRef.mViewModel.selDeviceImage
                        curRefmViewModelSelDeviceImage = curRefMViewModel.getSelDeviceImage();
                    }
            }
        }
        // Click listeners are attached only on a full refresh, since the callback objects are
        // fixed at construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback17);
            this.relBioDevice.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setImageFromDrawable(this.imgViewDevice, curRefmViewModelSelDeviceImage);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, curRefmViewModelSelDeviceName);
        }
        // Included bindings run their own pending bindings after this one's views are updated.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                spice.mudra.axis.activity.newactivity.ActivityRescanAxis curRef = mCurRef;



                // mCurRef is read once into a local, so the null check and the call use the same
                // reference even if setCurRef runs meanwhile; with no curRef the click does
                // nothing.
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.hitSubmitButton();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                spice.mudra.axis.activity.newactivity.ActivityRescanAxis curRef = mCurRef;



                // Source id 3, the mboundView5 click, forwards to buttonStartCapture with the same
                // single read and null guard as case 1.
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.buttonStartCapture();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                spice.mudra.axis.activity.newactivity.ActivityRescanAxis curRef = mCurRef;



                // Source id 2, the relBioDevice click, forwards to onSelectDeviceList under the
                // same guard.
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.onSelectDeviceList();
                }
                break;
            }
        }
    }
}
