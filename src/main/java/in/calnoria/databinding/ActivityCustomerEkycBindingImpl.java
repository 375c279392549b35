/*
 * Binds the customer eKYC screen to a CustomerEkyc object (curRef) and a network Status, and sends
 * four clicks back to that object. Setters and observer callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, reads the view model
 * held by curRef, and updates only the views whose masks match. Two included layouts, a loading
 * state and an eKYC benefits panel, run as child bindings: they are invalidated, given the
 * lifecycle owner and executed along with this one. The constructor must call invalidateAll last
 * so that the first pass binds everything, including the click listeners.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivityCustomerEkycBindingImpl extends ActivityCustomerEkycBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 26 binding slots in all. The root (slot 0) includes the loading state at slot
        // 11, and slot 3 (clInner) includes the benefits panel at slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(
            0, new String[] {"loading_state"},
            new int[] {11}, new int[] { R.layout.loading_state});
        sIncludes.setIncludes(
            3, new String[] {"common_layout_benefits_of_ekyc"},
            new int[] {10}, new int[] { R.layout.common_layout_benefits_of_ekyc});
        // Views found by id fill slots 12 to 25. The remaining slots below 10 are found by their
        // layout tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_vl, 12);
        sViewsWithIds.put(R.id.gl_vr, 13);
        sViewsWithIds.put(R.id.gl_ht, 14);
        sViewsWithIds.put(R.id.ns_view, 15);
        sViewsWithIds.put(R.id.ekyc_otp_step, 16);
        sViewsWithIds.put(R.id.img_scan, 17);
        sViewsWithIds.put(R.id.imgadhar, 18);
        sViewsWithIds.put(R.id.tiladhar, 19);
        sViewsWithIds.put(R.id.adharnumber, 20);
        sViewsWithIds.put(R.id.llCaptureView, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(R.id.vc_v, 23);
        sViewsWithIds.put(R.id.tvChange, 24);
        sViewsWithIds.put(R.id.btnStartCapture, 25);
    }
    // one bit per observed field or variable; 0x200 forces a full rebind
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ActivityCustomerEkycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 26-element array from tags, ids and
        // includes; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerEkycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is the view model, 1 is benefitsLayout
        // and 2 is loadingView, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[20], (in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13], (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18], (android.widget.LinearLayout) bindings[21]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[11], (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6], (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24], (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2], (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4], (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            );
        // Registers the included binding as a child so that its changes and pending state reach
        // this binding.
        setContainedBinding(this.benefitsLayout);
        this.clInner.setTag(null);
        this.clOuter.setTag(null);
        this.imgBack.setTag(null);
        this.imgViewDevice.setTag(null);
        setContainedBinding(this.loadingView);
        // The RelativeLayout in slot 9 has no public field; it is held here so it can receive the
        // start-capture click.
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.relBioDevice.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvSkip.setTag(null);
        this.txtEkycDesc.setTag(null);
        this.txtEkycTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new in.calnoria.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 is back
        // (imgBack), 2 is skip (tvSkip), 3 is the device list (relBioDevice) and 4 is start
        // capture (mboundView9). The numbers in the field names do not match these ids.
        mCallback23 = new in.calnoria.generated.callback.OnClickListener(this, 2);
        mCallback24 = new in.calnoria.generated.callback.OnClickListener(this, 3);
        mCallback22 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x200 bit alone passes every mask in
                // executeBindings. The included bindings are invalidated too, so their views are
                // rebuilt in the same pass.
                mDirtyFlags = 0x200L;
        }
        benefitsLayout.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own bit is set or if either included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (benefitsLayout.hasPendingBindings()) {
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
        // Id 36 stores the Status and id 16 stores the CustomerEkyc; any other id returns false.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else if (16 == variableId) {
            setCurRef((spice.mudra.dmt2_0.CustomerEkyc) variable);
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
            // Bit 0x8 is tested only by the 0x208 mask, so a new status touches nothing but the
            // loading view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCurRef(@Nullable spice.mudra.dmt2_0.CustomerEkyc CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            // Bit 0x10 is in every curRef mask (0x3f1 and its parts). Setting a new CustomerEkyc
            // therefore re-reads the view model and refreshes the title, subtitle, benefits,
            // device name and device image.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.benefitsLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 comes from updateRegistration in
        // executeBindings, and 1 and 2 come from the contained bindings. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCurRefMViewModel((spice.mudra.dmt2_0.viewmodels.DMTCustomerEkycViewModel) object, fieldId);
            case 1 :
                return onChangeBenefitsLayout((in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurRefMViewModel(spice.mudra.dmt2_0.viewmodels.DMTCustomerEkycViewModel CurRefMViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed; it sets bit 0x1, which is in every
        // view-model mask. Each other id sets one bit that a single mask tests. Example: id 62
        // sets 0x100, which passes only the outer 0x3f1 and 0x311, so only tvDeviceName is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBenefitsLayout(in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding BenefitsLayout, int fieldId) {
        // Only a whole-object change of a child (fieldId 0) is recorded here and in
        // onChangeLoadingView. No mask in executeBindings tests bits 0x2 and 0x4; the child views
        // are refreshed by executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String curRefEkycSubTitle = null;
        spice.mudra.dmt2_0.viewmodels.DMTCustomerEkycViewModel curRefMViewModel = null;
        java.util.List curRefMViewModelMutableListBenfits = null;
        java.lang.Integer curRefSelDeviceImage = null;
        java.lang.String curRefSelDeviceName = null;
        spice.mudra.dmt2_0.CustomerEkyc curRef = mCurRef;
        spice.mudra.network.Status mStatus = this.mStatus;
        java.lang.String curRefEkycTitle = null;

        // 0x3f1 is the union of every view-model mask, so the model is read only when at least one
        // of them is dirty.
        if ((dirtyFlags & 0x3f1L) != 0) {

                if (curRef != null) {
                    // read curRef.mViewModel
                    curRefMViewModel = curRef.getMViewModel();
                }
                // Moves observer slot 0 to the current view model, or drops it when curRef or its
                // model is null. Later field changes then come back through
                // onChangeCurRefMViewModel.
                updateRegistration(0, curRefMViewModel);

            // When curRef or its view model is null, these reads are skipped and the views below
            // receive null.
            if ((dirtyFlags & 0x231L) != 0 && curRefMViewModel != null) {
                // read curRef.ekycTitle
                curRefEkycTitle = curRefMViewModel.getEkycTitle();
            }
            // The benefits list has no field bit of its own. Mask 0x211 fires only on a full
            // rebind, a new curRef or a whole view-model change.
            if ((dirtyFlags & 0x211L) != 0 && curRefMViewModel != null) {
                // read curRef.mutableListBenfits
                curRefMViewModelMutableListBenfits = curRefMViewModel.getMutableListBenfits();
            }
            if ((dirtyFlags & 0x311L) != 0 && curRefMViewModel != null) {
                // read curRef.selDeviceName
                curRefSelDeviceName = curRefMViewModel.getSelDeviceName();
            }
            if ((dirtyFlags & 0x291L) != 0 && curRefMViewModel != null) {
                // read curRef.selDeviceImage
                curRefSelDeviceImage = curRefMViewModel.getSelDeviceImage();
            }
            if ((dirtyFlags & 0x251L) != 0 && curRefMViewModel != null) {
                // read curRef.ekycSubTitle
                curRefEkycSubTitle = curRefMViewModel.getEkycSubTitle();
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.benefitsLayout.setBenfits(curRefMViewModelMutableListBenfits);
        }
        // Click listeners are attached only on a full rebind. They never need to be attached
        // again, because each one reads mCurRef at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.imgBack.setOnClickListener(mCallback22);
            this.mboundView9.setOnClickListener(mCallback25);
            this.relBioDevice.setOnClickListener(mCallback24);
            this.tvSkip.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x291L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setImageFromDrawable(this.imgViewDevice, curRefSelDeviceImage);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // Hands the Status to the loading view, whose own bindings run at the end through
            // executeBindingsOn.
            this.loadingView.setResource(mStatus);
        }
        if ((dirtyFlags & 0x311L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, curRefSelDeviceName);
        }
        if ((dirtyFlags & 0x251L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setHtmlText(this.txtEkycDesc, curRefEkycSubTitle);
        }
        if ((dirtyFlags & 0x231L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setHtmlText(this.txtEkycTitle, curRefEkycTitle);
        }
        // Child bindings run after this one, so they see the values just pushed into them.
        executeBindingsOn(benefitsLayout);
        executeBindingsOn(loadingView);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mCurRef to a local once, so the null check and the call use the same
        // reference even if setCurRef runs on another thread. If no CustomerEkyc is set, the click
        // is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                spice.mudra.dmt2_0.CustomerEkyc curRef = mCurRef;


                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                spice.mudra.dmt2_0.CustomerEkyc curRef = mCurRef;


                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.onSkip();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                spice.mudra.dmt2_0.CustomerEkyc curRef = mCurRef;


                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.onSelectDeviceList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                spice.mudra.dmt2_0.CustomerEkyc curRef = mCurRef;


                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {




                    curRef.buttonStartCapture();
                }
                break;
            }
        }
    }
}
