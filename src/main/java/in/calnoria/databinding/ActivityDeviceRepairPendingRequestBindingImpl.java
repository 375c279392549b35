/*
 * Binds the device-repair pending-request screen to its view model and a resource value. It wires
 * up the views and the three included layouts found in the inflated tree. It watches three
 * LiveData values of the view model, plus the view model and resource variables, and copies their
 * values into text fields, two images and two visibility toggles. Each observed source owns one
 * bit in mDirtyFlags: setters and LiveData callbacks set bits and request a rebind.
 * executeBindings then snapshots and clears the bits, reads only the sources whose bits are set,
 * and updates only the views that depend on them.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Concrete binding for the layout. The superclass holds the view fields and the viewModelRepair
 * and resource variables that this class reads and writes.
 */
public class ActivityDeviceRepairPendingRequestBindingImpl extends ActivityDeviceRepairPendingRequestBinding  {

    /**
     * Lists the layouts included directly in the root view, which is binding slot 0. Their child
     * bindings land in slots 15, 16 and 17 of the bindings array, so mapBindings can create each
     * child binding while it walks the tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found only by id and not referenced by any binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 53 must match the array size passed to mapBindings in the public constructor, and every
        // slot index used here and in the private constructor must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_pending_request_for_rma", "loading_state"},
            new int[] {15, 16, 17},
            new int[] {R.layout.toolbar,
                R.layout.layout_pending_request_for_rma,
                R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 18 to 52 hold views located by id. Slots 1 to 14 hold views carrying binding tags,
        // which the private constructor clears after mapping.
        sViewsWithIds.put(R.id.nsv, 18);
        sViewsWithIds.put(R.id.gl, 19);
        sViewsWithIds.put(R.id.gr, 20);
        sViewsWithIds.put(R.id.tvName, 21);
        sViewsWithIds.put(R.id.til_comment, 22);
        sViewsWithIds.put(R.id.tv_dp_head, 23);
        sViewsWithIds.put(R.id.tv_fimg, 24);
        sViewsWithIds.put(R.id.tv_bimg, 25);
        sViewsWithIds.put(R.id.til_ser_num, 26);
        sViewsWithIds.put(R.id.til_inv_date, 27);
        sViewsWithIds.put(R.id.til_inv_num, 28);
        sViewsWithIds.put(R.id.til_issue_with_device, 29);
        sViewsWithIds.put(R.id.til_remarks, 30);
        sViewsWithIds.put(R.id.tvh_dispatch_address, 31);
        sViewsWithIds.put(R.id.til_dispatch_address, 32);
        sViewsWithIds.put(R.id.til_da_mob, 33);
        sViewsWithIds.put(R.id.tvh_avaiservcenters, 34);
        sViewsWithIds.put(R.id.til_avaiservcenters, 35);
        sViewsWithIds.put(R.id.tvh_note_, 36);
        sViewsWithIds.put(R.id.tvh_dispatch_details, 37);
        sViewsWithIds.put(R.id.til_dd_date, 38);
        sViewsWithIds.put(R.id.ed_dd_date, 39);
        sViewsWithIds.put(R.id.til_dd_partner, 40);
        sViewsWithIds.put(R.id.ed_dd_partner, 41);
        sViewsWithIds.put(R.id.tilTrackingPartner, 42);
        sViewsWithIds.put(R.id.edTrackingPartner, 43);
        sViewsWithIds.put(R.id.til_dd_tr_num, 44);
        sViewsWithIds.put(R.id.ed_dd_tr_num, 45);
        sViewsWithIds.put(R.id.tvh_rma, 46);
        sViewsWithIds.put(R.id.tvh_viewdownload, 47);
        sViewsWithIds.put(R.id.ll_rma, 48);
        sViewsWithIds.put(R.id.ivnf, 49);
        sViewsWithIds.put(R.id.tv_rma_step, 50);
        sViewsWithIds.put(R.id.tv_rma_comp_wise, 51);
        sViewsWithIds.put(R.id.btnSubmit, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the loading_state include in slot 17. executeBindings hands the resource
     * value to it.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    /**
     * mapBindings walks the root view once and returns a 53-entry array. Each tagged view, each
     * id-listed view and each included child binding sits at its slot index.
     */
    public ActivityDeviceRepairPendingRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the count of observed local fields, ids 0 to 4, used by
     * onFieldChange and updateLiveDataRegistration. Each cast must match the view type at that
     * slot, or construction fails with a ClassCastException.
     */
    private ActivityDeviceRepairPendingRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[49]
            , (LayoutPendingRequestForRmaBinding) bindings[16]
            , (android.widget.RelativeLayout) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (ToolbarBinding) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[51]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[50]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[34]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[31]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[37]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[36]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[46]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[47]
            );
        // These views were found through binding tags during mapping. Clearing the tags frees them
        // for other use once mapping is done.
        this.edAvaiservcenters.setTag(null);
        this.edDaMob.setTag(null);
        this.edDispatchAddress.setTag(null);
        this.edInvDate.setTag(null);
        this.edInvNum.setTag(null);
        this.edIssue.setTag(null);
        this.edIssueWithDevice.setTag(null);
        this.edRemarks.setTag(null);
        this.edSerNum.setTag(null);
        this.gpServiceCenter.setTag(null);
        this.ivBimg.setTag(null);
        this.ivFimg.setTag(null);
        setContainedBinding(this.layoutRmaConsent);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[17];
        setContainedBinding(this.mboundView01);
        this.relRma.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvRmaNumber.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, and invalidateAll replaces it with
        // 0x80. Every mask tested in executeBindings includes 0x80, so the first pass fills every
        // bound view.
        invalidateAll();
    }

    /**
     * Forces a full rebind with the single flag 0x80. The masks 0xba, 0xa2, 0xa8, 0xb0 and 0xc0
     * all contain that bit, so every branch runs. The three child bindings are invalidated as well
     * before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops other pending bits, and nothing tested is lost
        // because 0x80 already selects every branch.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        this.toolbar.invalidateAll();
        this.layoutRmaConsent.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or any of its three children has unprocessed changes. Its own flags
     * are read under the same lock that the setters and executeBindings use.
     */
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
        if (layoutRmaConsent.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when an observed object changes. localFieldId is the id given at registration: 1, 3
     * and 4 are the LiveData ids passed to updateLiveDataRegistration, and 0 and 2 belong to the
     * included layouts. Returning true means a dirty bit was set and a rebind is needed. Unknown
     * ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRmaConsent((LayoutPendingRequestForRmaBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRepairViewDetailData((androidx.lifecycle.MutableLiveData<spice.mudra.devicerepair.model.ModelViewPendingRequest.HistoryDetails>) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelRepairNeedToShowServiceCentersModule((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRepairNeedToShowRMA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means "all properties changed"
    private boolean onChangeLayoutRmaConsent(LayoutPendingRequestForRmaBinding LayoutRmaConsent, int fieldId) {
        // Only fieldId 0 (all properties) marks this binding dirty. No branch of executeBindings
        // tests 0x1 or 0x4, so for the two included layouts the bit only keeps hasPendingBindings
        // true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepairViewDetailData(androidx.lifecycle.MutableLiveData<spice.mudra.devicerepair.model.ModelViewPendingRequest.HistoryDetails> ViewModelRepairViewDetailData, int fieldId) {
        // Sets 0x2, which only the 0xa2 test in executeBindings matches. A new detail value
        // therefore refreshes just the text fields, images and RMA number fed from viewDetailData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Same rule as for layoutRmaConsent: only fieldId 0 sets 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepairNeedToShowServiceCentersModule(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRepairNeedToShowServiceCentersModule, int fieldId) {
        // Sets 0x8, which is matched by 0xa8 and the outer 0xba. Only gpServiceCenter visibility
        // is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepairNeedToShowRMA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRepairNeedToShowRMA, int fieldId) {
        // Sets 0x10. For example, in executeBindings 0xba & 0x10 is nonzero, so the outer block is
        // entered, but 0xa2 & 0x10 is 0, so the detail data is not reread. Only the 0xb0 branch
        // runs, updating relRma visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * One binding pass: read the sources whose bits are set, push their values into the views,
     * then run the child bindings. Each source is copied into a local first, so the view updates
     * use one consistent set of values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes that arrive during the pass set fresh bits
        // and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a null view model, every value below keeps its null or false default. Text views
        // then receive null text, and both toggles receive false.
        spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel viewModelRepair = this.viewModelRepair;
        spice.mudra.network.Status resource = this.resource;
        java.lang.Boolean viewModelRepairNeedToShowServiceCentersModuleGetValue = null;
        java.lang.Boolean viewModelRepairNeedToShowRMAGetValue = null;
        spice.mudra.devicerepair.model.ModelViewPendingRequest.HistoryDetails viewModelRepairViewDetailDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRepairNeedToShowServiceCentersModule = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRepairNeedToShowRMA = null;
        androidx.lifecycle.MutableLiveData<spice.mudra.devicerepair.model.ModelViewPendingRequest.HistoryDetails> viewModelRepairViewDetailData = null;
        java.lang.String productName = null;
        java.lang.String deviceSerialNo = null;
        java.lang.String remarks = null;
        java.lang.String invoiceNo = null;
        java.lang.String backImage = null;
        java.lang.String reasonId = null;
        java.lang.String rmaUniqueCode = null;
        java.lang.String frontImage = null;
        java.lang.String mobileNumber = null;
        java.lang.String dispatchAddress = null;
        java.lang.String serviceCenter = null;
        java.lang.String invoiceDate = null;
        boolean serviceCentersBoolean = false;
        boolean rMABoolean = false;

        // 0xba is the union of the view-model masks below (0x80, 0x20, 0x10, 0x08, 0x02). The
        // inner 0xa2 test narrows it to a full invalidate, a new view model, or a viewDetailData
        // change.
        if ((dirtyFlags & 0xbaL) != 0) {

                if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModelRepair != null) {
                            // read viewModelRepair.viewDetailData
                            viewModelRepairViewDetailData = viewModelRepair.getViewDetailData();
                        }
                        // Registers the current LiveData as local field 1, replacing any earlier
                        // one, so swapping the view model stops observation of the old LiveData.
                        // This runs even when the view model is null.
                        updateLiveDataRegistration(1, viewModelRepairViewDetailData);

                        if (viewModelRepairViewDetailData != null) {
                            // read viewModelRepair.viewDetailData.getValue()
                            viewModelRepairViewDetailDataGetValue = viewModelRepairViewDetailData.getValue();
                        }

                        // If the LiveData has no value yet, every string stays null and the bound
                        // fields are emptied.
                        if (viewModelRepairViewDetailDataGetValue != null) {
                            // read viewModelRepair.viewDetailData.getValue().getProductName()
                            productName = viewModelRepairViewDetailDataGetValue.getProductName();
                            // read viewModelRepair.viewDetailData.getValue().getDeviceSerialNo()
                            deviceSerialNo = viewModelRepairViewDetailDataGetValue.getDeviceSerialNo();
                            // read viewModelRepair.viewDetailData.getValue().getRemarks()
                            remarks = viewModelRepairViewDetailDataGetValue.getRemarks();
                            // read viewModelRepair.viewDetailData.getValue().getInvoiceNo()
                            invoiceNo = viewModelRepairViewDetailDataGetValue.getInvoiceNo();
                            // read viewModelRepair.viewDetailData.getValue().getBackImage()
                            backImage = viewModelRepairViewDetailDataGetValue.getBackImage();
                            // read viewModelRepair.viewDetailData.getValue().getReasonId()
                            reasonId = viewModelRepairViewDetailDataGetValue.getReasonId();
                            // read viewModelRepair.viewDetailData.getValue().showRmaUniqueCode()
                            rmaUniqueCode = viewModelRepairViewDetailDataGetValue.showRmaUniqueCode();
                            // read viewModelRepair.viewDetailData.getValue().getFrontImage()
                            frontImage = viewModelRepairViewDetailDataGetValue.getFrontImage();
                            // read viewModelRepair.viewDetailData.getValue().mobileNumberFormatted()
                            mobileNumber = viewModelRepairViewDetailDataGetValue.mobileNumberFormatted();
                            // read viewModelRepair.viewDetailData.getValue().getDispatchAddress()
                            dispatchAddress = viewModelRepairViewDetailDataGetValue.getDispatchAddress();
                            // read viewModelRepair.viewDetailData.getValue().getServiceCenter()
                            serviceCenter = viewModelRepairViewDetailDataGetValue.getServiceCenter();
                            // read viewModelRepair.viewDetailData.getValue().getInvoiceDate()
                            invoiceDate = viewModelRepairViewDetailDataGetValue.getInvoiceDate();
                        }
                }
        }
        // Runs on 0x80, 0x20 or 0x08, and registers needToShowServiceCentersModule as local field
        // 3.
        if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModelRepair != null) {
                    // read viewModelRepair.needToShowServiceCentersModule
                    viewModelRepairNeedToShowServiceCentersModule = viewModelRepair.getNeedToShowServiceCentersModule();
                }
                updateLiveDataRegistration(3, viewModelRepairNeedToShowServiceCentersModule);

                // safeUnbox turns a null Boolean into false, so an unset LiveData gives a false
                // toggle.
                if (viewModelRepairNeedToShowServiceCentersModule != null) {
                    // read viewModelRepair.needToShowServiceCentersModule.getValue()
                    viewModelRepairNeedToShowServiceCentersModuleGetValue = viewModelRepairNeedToShowServiceCentersModule.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModelRepair.needToShowServiceCentersModule.getValue())
                serviceCentersBoolean = ViewDataBinding.safeUnbox(viewModelRepairNeedToShowServiceCentersModuleGetValue);
        }
        // Same pattern for needToShowRMA under mask 0xb0 (0x80, 0x20, 0x10), registered as local
        // field 4.
        if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModelRepair != null) {
                    // read viewModelRepair.needToShowRMA
                    viewModelRepairNeedToShowRMA = viewModelRepair.getNeedToShowRMA();
                }
                updateLiveDataRegistration(4, viewModelRepairNeedToShowRMA);

                if (viewModelRepairNeedToShowRMA != null) {
                    // read viewModelRepair.needToShowRMA.getValue()
                    viewModelRepairNeedToShowRMAGetValue = viewModelRepairNeedToShowRMA.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModelRepair.needToShowRMA.getValue())
                rMABoolean = ViewDataBinding.safeUnbox(viewModelRepairNeedToShowRMAGetValue);
        }
        // Uses the same mask as the read above, so these views only change on passes where their
        // values were actually read. On other passes they keep their current content.
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAvaiservcenters, serviceCenter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edDaMob, mobileNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edDispatchAddress, dispatchAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInvDate, invoiceDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInvNum, invoiceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edIssue, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edIssueWithDevice, reasonId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edRemarks, remarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edSerNum, deviceSerialNo);
            spice.mudra.bindingadapters.WidgetViewBinding.setDeviceRepairRemoteImage(this.ivBimg, backImage);
            spice.mudra.bindingadapters.WidgetViewBinding.setDeviceRepairRemoteImage(this.ivFimg, frontImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRmaNumber, rmaUniqueCode);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            spice.mudra.loginmodule.BindingAdapters.showHide(this.gpServiceCenter, serviceCentersBoolean);
        }
        // Only resource sets 0x40. For example, setResource marks 0x40, and every view-model mask
        // above tests zero (0xba & 0x40 = 0). This is then the only branch taken, passing the
        // value to the loading_state child.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView01.setResource(resource);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            spice.mudra.loginmodule.BindingAdapters.showHide(this.relRma, rMABoolean);
        }
        // Child bindings run last and on every pass. executeBindingsOn returns early for a child
        // with no pending changes.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.layoutRmaConsent);
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRmaConsent
        flag 1 (0x2L): viewModelRepair.viewDetailData
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModelRepair.needToShowServiceCentersModule
        flag 4 (0x10L): viewModelRepair.needToShowRMA
        flag 5 (0x20L): viewModelRepair
        flag 6 (0x40L): resource
        flag 7 (0x80L): set by invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two listed leaves state untouched and returns false, telling the
        // caller this layout has no such variable.
        boolean variableSet = true;
        // 76: viewModelRepair, 58: resource
        if (76 == variableId) {
            setViewModelRepair((spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x20 is in every view-model mask, so the next pass rereads and re-registers all three
     * LiveData values from the new view model. notifyPropertyChanged informs observers of this
     * binding, and requestRebind schedules the pass.
     */
    @Override
    public void setViewModelRepair(@Nullable spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel ViewModelRepair) {
        this.viewModelRepair = ViewModelRepair;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * 0x40 appears only in mask 0xc0, so a new resource value updates nothing but the
     * loading_state child.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Passes the owner on to the three child bindings as well. The LiveData registrations made in
     * executeBindings deliver updates only while an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.layoutRmaConsent.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }
}
