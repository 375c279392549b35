/*
 * Binds a shop-location form to a CSPShopDetailsViewModel, a PincodeDetailsModel and a loading
 * Status. Setters and LiveData observers set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and refreshes only the views whose bits are
 * set. Text typed into the shop name, address and pincode fields flows back into the view model's
 * LiveData through inverse listeners. Spinner selections and pincode text changes reach view model
 * methods through small listener classes that hold the current view model. The included loading
 * layout receives the status and is rebound at the end of each pass.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Dirty bits used throughout: 0x1 showSelection, 0x2 shopName, 0x4 shopAddress, 0x8 pinCode (the
 * four observed LiveData), 0x10 pincodeModel, 0x20 cspShopDetailModel, 0x40 resource, and 0x80 for
 * a full invalidate that forces every block to run.
 */
public class CspShopDetailLocationBindingImpl extends CspShopDetailLocationBinding  {

    /**
     * Shared by every instance; it tells mapBindings which included layout sits where in the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the bindings array size, the same count passed to mapBindings, so indices 0 to 31
        // are valid slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The root view at index 0 includes the loading_state layout, whose binding is stored at
        // index 12 and later cast to LoadingStateBinding.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {12},
            new int[] {R.layout.loading_state});
        // Views that have an id but no bound expression are located by id and placed at indices 13
        // to 31; views at 1 to 11 are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlArt, 13);
        sViewsWithIds.put(R.id.imgArt, 14);
        sViewsWithIds.put(R.id.txtBefound, 15);
        sViewsWithIds.put(R.id.txtTitle, 16);
        sViewsWithIds.put(R.id.tilShopName, 17);
        sViewsWithIds.put(R.id.tilPincode, 18);
        sViewsWithIds.put(R.id.tilHideTaluka, 19);
        sViewsWithIds.put(R.id.hideTaluka, 20);
        sViewsWithIds.put(R.id.tilTaluka, 21);
        sViewsWithIds.put(R.id.rlDistrict, 22);
        sViewsWithIds.put(R.id.tilHideDistrict, 23);
        sViewsWithIds.put(R.id.hideDistrict, 24);
        sViewsWithIds.put(R.id.tilDistrict, 25);
        sViewsWithIds.put(R.id.rlState, 26);
        sViewsWithIds.put(R.id.tilHideState, 27);
        sViewsWithIds.put(R.id.hideState, 28);
        sViewsWithIds.put(R.id.tilState, 29);
        sViewsWithIds.put(R.id.btnGetMoreBusiness, 30);
        sViewsWithIds.put(R.id.imgBack, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included loading layout; it receives the resource status and is rebound and
     * invalidated together with this binding.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;
    // variables
    private in.calnoria.databinding.CspShopDetailLocationBindingImpl.OnItemSelectedImpl mCspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    /**
     * Listener instances are cached in these fields and reused across passes; each pass only swaps
     * the view model they point to.
     */
    private in.calnoria.databinding.CspShopDetailLocationBindingImpl.OnTextChangedImpl mCspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private in.calnoria.databinding.CspShopDetailLocationBindingImpl.OnItemSelectedImpl2 mCspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private in.calnoria.databinding.CspShopDetailLocationBindingImpl.OnItemSelectedImpl1 mCspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    /**
     * Runs when the pincode EditText changes and writes its text into the view model's pinCode
     * LiveData, so user input flows back without extra wiring.
     */
    private androidx.databinding.InverseBindingListener pinCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cspShopDetailModel.pinCode.getValue()
            //         is cspShopDetailModel.pinCode.setValue((java.lang.String) textString)
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinCode);
            // localize variables for thread safety
            // cspShopDetailModel.getPinCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> pinCodeCSPShopDetailModelGet = null;
            // cspShopDetailModel.getPinCode() != null
            boolean cspShopDetailModelPinCodeJavaLangObjectNull = false;
            // cspShopDetailModel != null
            boolean cspShopDetailModelJavaLangObjectNull = false;
            // cspShopDetailModel
            spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel cspShopDetailModel = mCspShopDetailModel;
    
            // With no view model set, or with its pinCode LiveData null, the typed text is dropped
            // and nothing is written.
            cspShopDetailModelJavaLangObjectNull = (cspShopDetailModel) != (null);
            if (cspShopDetailModelJavaLangObjectNull) {
    
    
                // The view model field is copied into a local first, so a concurrent
                // setCspShopDetailModel cannot swap it between the null check and the write.
                pinCodeCSPShopDetailModelGet = cspShopDetailModel.getPinCode();
    
                cspShopDetailModelPinCodeJavaLangObjectNull = (pinCodeCSPShopDetailModelGet) != (null);
                if (cspShopDetailModelPinCodeJavaLangObjectNull) {
    
    
                    // Setting the LiveData fires onFieldChange with slot 3, which marks 0x8 and
                    // rebinds; the following setText on the same text is expected to be skipped by
                    // the adapter, so typing does not loop.
                    pinCodeCSPShopDetailModelGet.setValue(((java.lang.String) textString));
                }
            }
        }
    };
    /**
     * Same pattern as the pincode listener, but for the shop address field and the shopAddress
     * LiveData (observer slot 2, bit 0x4).
     */
    private androidx.databinding.InverseBindingListener shopAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cspShopDetailModel.shopAddress.getValue()
            //         is cspShopDetailModel.shopAddress.setValue((java.lang.String) textString)
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shopAddress);
            // localize variables for thread safety
            // cspShopDetailModel.getShopAddress()
            androidx.lifecycle.MutableLiveData<java.lang.String> shopAddressCSPShopDetailModelGet = null;
            // cspShopDetailModel != null
            boolean cspShopDetailModelJavaLangObjectNull = false;
            // cspShopDetailModel.getShopAddress() != null
            boolean cspShopDetailModelShopAddressJavaLangObjectNull = false;
            // cspShopDetailModel
            spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel cspShopDetailModel = mCspShopDetailModel;
    
            // Both the view model and its shopAddress LiveData must be non-null before anything is
            // written.
            cspShopDetailModelJavaLangObjectNull = (cspShopDetailModel) != (null);
            if (cspShopDetailModelJavaLangObjectNull) {
    
    
                shopAddressCSPShopDetailModelGet = cspShopDetailModel.getShopAddress();
    
                cspShopDetailModelShopAddressJavaLangObjectNull = (shopAddressCSPShopDetailModelGet) != (null);
                if (cspShopDetailModelShopAddressJavaLangObjectNull) {
    
    
                    shopAddressCSPShopDetailModelGet.setValue(((java.lang.String) textString));
                }
            }
        }
    };
    /**
     * Same pattern for the shop name field and the shopName LiveData (observer slot 1, bit 0x2).
     */
    private androidx.databinding.InverseBindingListener shopNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cspShopDetailModel.shopName.getValue()
            //         is cspShopDetailModel.shopName.setValue((java.lang.String) textString)
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shopName);
            // localize variables for thread safety
            // cspShopDetailModel != null
            boolean cspShopDetailModelJavaLangObjectNull = false;
            // cspShopDetailModel.getShopName() != null
            boolean cspShopDetailModelShopNameJavaLangObjectNull = false;
            // cspShopDetailModel.getShopName()
            androidx.lifecycle.MutableLiveData<java.lang.String> shopNameCSPShopDetailModelGet = null;
            // cspShopDetailModel
            spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel cspShopDetailModel = mCspShopDetailModel;
    
            cspShopDetailModelJavaLangObjectNull = (cspShopDetailModel) != (null);
            if (cspShopDetailModelJavaLangObjectNull) {
    
    
                shopNameCSPShopDetailModelGet = cspShopDetailModel.getShopName();
    
                cspShopDetailModelShopNameJavaLangObjectNull = (shopNameCSPShopDetailModelGet) != (null);
                if (cspShopDetailModelShopNameJavaLangObjectNull) {
    
    
                    // setValue on LiveData must be called on the main thread, which holds here
                    // because text watcher callbacks run there.
                    shopNameCSPShopDetailModelGet.setValue(((java.lang.String) textString));
                }
            }
        }
    };
    /**
     * Starts as all bits set; the constructor's invalidateAll then replaces it with 0x80, so the
     * first pass runs every block.
     */
    private long mDirtyFlags = -1L;

    public CspShopDetailLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 32-slot array, using sIncludes and
        // sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CspShopDetailLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of LiveData observer slots, matching cases 0 to 3 in
        // onFieldChange; the remaining arguments hand the typed views from their array slots to
        // the parent class fields.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            );
        // Clearing the tags that mapBindings used to find these views returns them to normal use.
        this.district.setTag(null);
        this.llStateDistrict.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 12 holds the included layout's binding, as declared in sIncludes, so this cast
        // matches that entry.
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[12];
        // Registers the included binding as a child, tying its rebinds to this binding's
        // lifecycle.
        setContainedBinding(this.mboundView01);
        this.pinCode.setTag(null);
        this.rlTaluka.setTag(null);
        this.shopAddress.setTag(null);
        this.shopCity.setTag(null);
        this.shopName.setTag(null);
        this.state.setTag(null);
        this.taluka.setTag(null);
        this.tilShopAddress.setTag(null);
        this.tilShopCity.setTag(null);
        // The root tag lets this binding be looked up later from the root view.
        setRootTag(root);
        // Must run after all fields are assigned, because invalidateAll touches mboundView01 and
        // requests a rebind that reads them.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and the included one.
     */
    @Override
    public void invalidateAll() {
        // Assigns 0x80 instead of OR-ing it in; this drops pending bits, which is harmless because
        // 0x80 makes every block in executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated separately, since its dirty state is kept in its own
        // flags.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bits or the included binding still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the child binding guards its own state.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns whether the id belongs to one of this layout's three variables; a wrong object type
     * for a known id fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are variable ids that match those passed to notifyPropertyChanged in the
        // setters below.
        if (45 == variableId) {
            setPincodeModel((spice.mudra.csplocationcapture.models.PincodeDetailsModel) variable);
        }
        else if (15 == variableId) {
            setCspShopDetailModel((spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            // Unknown ids are ignored and reported as unset, so a caller can offer the same
            // variable to several bindings.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, mark its bit under the lock, notify
     * observers of the property, then schedule a rebind.
     */
    @Override
    public void setPincodeModel(@Nullable spice.mudra.csplocationcapture.models.PincodeDetailsModel PincodeModel) {
        this.mPincodeModel = PincodeModel;
        synchronized(this) {
            // Bit 0x10 drives only the block that reads the pincode payload lists and city,
            // together with 0x80.
            mDirtyFlags |= 0x10L;
        }
        // Notifies anyone observing this binding's properties; the id matches the one setVariable
        // accepts.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Setting null is allowed; the next pass then unregisters the old LiveData, hides the
     * selection views, clears the texts and removes the listeners.
     */
    @Override
    public void setCspShopDetailModel(@Nullable spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel CspShopDetailModel) {
        // Bit 0x20 reaches every view model block, because each mask checked there (0xa0, 0xa1,
        // 0xa2, 0xa4, 0xa8) includes 0x20.
        this.mCspShopDetailModel = CspShopDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only triggers passing the status to the included loading layout (mask 0xc0 = 0x80 |
     * 0x40).
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding as well, so its LiveData observers follow the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so slot 0 is showSelection, 1 shopName, 2 shopAddress and 3
     * pinCode.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCspShopDetailModelShowSelection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCspShopDetailModelShopName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCspShopDetailModelShopAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCspShopDetailModelPinCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Only a change to the whole value (fieldId 0) marks the bit; other field ids return false and
     * cause no rebind.
     */
    private boolean onChangeCspShopDetailModelShowSelection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CspShopDetailModelShowSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the next pass reloads the shop name text.
     */
    private boolean onChangeCspShopDetailModelShopName(androidx.lifecycle.MutableLiveData<java.lang.String> CspShopDetailModelShopName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 so the next pass reloads the shop address text.
     */
    private boolean onChangeCspShopDetailModelShopAddress(androidx.lifecycle.MutableLiveData<java.lang.String> CspShopDetailModelShopAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 so the next pass reloads the pincode text.
     */
    private boolean onChangeCspShopDetailModelPinCode(androidx.lifecycle.MutableLiveData<java.lang.String> CspShopDetailModelPinCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after a rebind request; it reads the current values for the dirty bits
     * and applies them to the views in one pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared atomically, so changes arriving during the pass set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.csplocationcapture.models.PincodeDetailsModel pincodeModel = mPincodeModel;
        spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel cspShopDetailModel = mCspShopDetailModel;
        int cspShopDetailModelShowSelectionViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> cspShopDetailModelShopAddress = null;
        boolean cspShopDetailModelShowSelectionGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> cspShopDetailModelShopName = null;
        java.util.List<java.lang.String> payloadDistricts = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cspShopDetailModelShowSelection = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> cspShopDetailModelPinCode = null;
        java.lang.String cspShopDetailModelPinCodeGetValue = null;
        java.lang.String cspShopDetailModelShopNameGetValue = null;
        OnItemSelectedImpl cspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        java.lang.String shopAddressCspShopDetailModelGet = null;
        java.util.List<java.lang.String> payloadTalukas = null;
        java.lang.String payloadCity = null;
        OnTextChangedImpl cspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.util.List<java.lang.String> payloadStates = null;
        OnItemSelectedImpl2 cspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        OnItemSelectedImpl1 cspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        spice.mudra.csplocationcapture.models.PayloadPincode pincodeModelPayload = null;
        spice.mudra.network.Status resource = mResource;

        // Runs when pincodeModel changed or on a full invalidate (0x90 = 0x80 | 0x10).
        if ((dirtyFlags & 0x90L) != 0) {



                // A null model or a null payload leaves the city and all three lists null, and
                // those nulls are then passed on to the spinners and city field.
                if (pincodeModel != null) {
                    // read pincodeModel.payload
                    pincodeModelPayload = pincodeModel.getPayload();
                }


                if (pincodeModelPayload != null) {
                    // read pincodeModel.payload.city
                    payloadCity = pincodeModelPayload.getCity();
                    // read pincodeModel.payload.talukas
                    payloadTalukas = pincodeModelPayload.getTalukas();
                    // read pincodeModel.payload.states
                    payloadStates = pincodeModelPayload.getStates();
                    // read pincodeModel.payload.districts
                    payloadDistricts = pincodeModelPayload.getDistricts();
                }
        }
        // 0xaf = 0x80 | 0x20 | 0x8 | 0x4 | 0x2 | 0x1, so this outer block runs whenever the view
        // model or any of its four observed LiveData changed.
        if ((dirtyFlags & 0xafL) != 0) {


            // The four listeners depend only on the view model reference, so they are refreshed
            // only when it changes or on a full invalidate.
            if ((dirtyFlags & 0xa0L) != 0) {


                    // The cached listener is created on first use and pointed at the current view
                    // model; setValue returns the listener, or null when the model is null.
                    if (cspShopDetailModel != null) {
                        // read cspShopDetailModel::onDistrictSelectItem
                        cspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = (((mCspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mCspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl()) : mCspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(cspShopDetailModel));
                    }


                    if (cspShopDetailModel != null) {
                        // read cspShopDetailModel::onPasswordTextChanged
                        cspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mCspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mCspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mCspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(cspShopDetailModel));
                    }


                    if (cspShopDetailModel != null) {
                        // read cspShopDetailModel::onTalukaSelectItem
                        cspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = (((mCspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mCspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl1()) : mCspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(cspShopDetailModel));
                    }


                    if (cspShopDetailModel != null) {
                        // read cspShopDetailModel::onStateSelectItem
                        cspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = (((mCspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mCspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl2()) : mCspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(cspShopDetailModel));
                    }
            }
            // Runs for a new view model, a showSelection change or a full invalidate (0xa1 = 0x80
            // | 0x20 | 0x1).
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (cspShopDetailModel != null) {
                        // read cspShopDetailModel.showSelection
                        cspShopDetailModelShowSelection = cspShopDetailModel.getShowSelection();
                    }
                    // Moves the slot 0 observer to the current LiveData; passing null removes the
                    // old observer, so a replaced view model stops triggering rebinds.
                    updateLiveDataRegistration(0, cspShopDetailModelShowSelection);


                    // safeUnbox turns a null Boolean into false, so a missing or unset value hides
                    // the views: for example a value of null gives GONE, true gives VISIBLE.
                    if (cspShopDetailModelShowSelection != null) {
                        // read cspShopDetailModel.showSelection.getValue()
                        cspShopDetailModelShowSelectionGetValue = safeUnbox(cspShopDetailModelShowSelection.getValue());
                    }


                    // read cspShopDetailModel.showSelection.getValue() ? View.VISIBLE : View.GONE
                    cspShopDetailModelShowSelectionViewVISIBLEViewGONE = ((cspShopDetailModelShowSelectionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xa1L) != 0) {
                if(cspShopDetailModelShowSelectionGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }
            // Reads the shop name when the view model or its shopName LiveData changed (0xa2 =
            // 0x80 | 0x20 | 0x2).
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (cspShopDetailModel != null) {
                        // read cspShopDetailModel.shopName
                        cspShopDetailModelShopName = cspShopDetailModel.getShopName();
                    }
                    // Registered in slot 1, the same slot onFieldChange routes to the shop name
                    // handler.
                    updateLiveDataRegistration(1, cspShopDetailModelShopName);


                    if (cspShopDetailModelShopName != null) {
                        // read cspShopDetailModel.shopName.getValue()
                        cspShopDetailModelShopNameGetValue = cspShopDetailModelShopName.getValue();
                    }
            }
            // Same for the shop address (0xa4 = 0x80 | 0x20 | 0x4), registered in slot 2.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (cspShopDetailModel != null) {
                        // read cspShopDetailModel.shopAddress
                        cspShopDetailModelShopAddress = cspShopDetailModel.getShopAddress();
                    }
                    updateLiveDataRegistration(2, cspShopDetailModelShopAddress);


                    if (cspShopDetailModelShopAddress != null) {
                        // read cspShopDetailModel.shopAddress.getValue()
                        shopAddressCspShopDetailModelGet = cspShopDetailModelShopAddress.getValue();
                    }
            }
            // Same for the pincode (0xa8 = 0x80 | 0x20 | 0x8), registered in slot 3.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (cspShopDetailModel != null) {
                        // read cspShopDetailModel.pinCode
                        cspShopDetailModelPinCode = cspShopDetailModel.getPinCode();
                    }
                    updateLiveDataRegistration(3, cspShopDetailModelPinCode);


                    if (cspShopDetailModelPinCode != null) {
                        // read cspShopDetailModel.pinCode.getValue()
                        cspShopDetailModelPinCodeGetValue = cspShopDetailModelPinCode.getValue();
                    }
            }
        }
        // The four location sections share one visibility value, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.llStateDistrict.setVisibility(cspShopDetailModelShowSelectionViewVISIBLEViewGONE);
            this.rlTaluka.setVisibility(cspShopDetailModelShowSelectionViewVISIBLEViewGONE);
            this.tilShopAddress.setVisibility(cspShopDetailModelShowSelectionViewVISIBLEViewGONE);
            this.tilShopCity.setVisibility(cspShopDetailModelShowSelectionViewVISIBLEViewGONE);
        }
        // Spinner entries and the city text come from the pincode payload read above under the
        // same 0x90 mask.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.district, payloadDistricts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopCity, payloadCity);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.state, payloadStates);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.taluka, payloadTalukas);
        }
        // Listeners are reattached only when the view model reference changes; with a null model
        // each adapter receives null listeners.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.district, (OnItemSelectedImpl) cspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // The pincode field gets both the view model's text callback and the inverse listener,
            // so typing reaches the view model method and the pinCode LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (OnTextChangedImpl)cspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.pinCodeandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.state, (OnItemSelectedImpl2) cspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.taluka, (OnItemSelectedImpl1) cspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Hands the status to the included loading layout, which keeps its own dirty bits and
        // rebinds below.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView01.setResource(resource);
        }
        // Text is set after the watchers above are attached; the inverse listener still pushes the
        // same value back, which settles because the LiveData already holds it.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCode, cspShopDetailModelPinCodeGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, shopAddressCspShopDetailModelGet);
        }
        // The address and name inverse listeners are fields that never change, so they are
        // attached only once per full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shopAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)shopAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shopName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)shopNameandroidTextAttrChanged);
        }
        // The shop name text is pushed last; its watcher was attached in the 0x80 block on the
        // first pass.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, cspShopDetailModelShopNameGetValue);
        }
        // Runs the included binding's pending work within this pass so the loading state updates
        // in the same frame.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Holds the view model the callback is forwarded to; it is replaced on each rebind rather
         * than creating a new listener.
         */
        private spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel value;
        public OnTextChangedImpl setValue(spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel value) {
            this.value = value;
            // Returning null for a null model means the adapter gets no listener, so onTextChanged
            // is never reached with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards every text change of the pincode field to the view model's
            // onPasswordTextChanged with the same arguments.
            this.value.onPasswordTextChanged(s, start, before, count); 
        }
    }
    /**
     * Forwards item selections of the district spinner to the view model; setValue returns null
     * when the model is null, as in the text listener.
     */
    public static class OnItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel value;
        public OnItemSelectedImpl setValue(spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            // Position and id are passed through unchanged, so the view model maps them to its own
            // district list.
            this.value.onDistrictSelectItem(parent, view, position, id); 
        }
    }
    /**
     * Same pattern for the taluka spinner, forwarding to onTalukaSelectItem.
     */
    public static class OnItemSelectedImpl1 implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel value;
        public OnItemSelectedImpl1 setValue(spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            // Called on each selection, including the one a spinner may report after new entries
            // are set.
            this.value.onTalukaSelectItem(parent, view, position, id); 
        }
    }
    /**
     * Same pattern for the state spinner, forwarding to onStateSelectItem.
     */
    public static class OnItemSelectedImpl2 implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel value;
        public OnItemSelectedImpl2 setValue(spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            // The parent AdapterView is passed along, so the view model can read the selected item
            // from it.
            this.value.onStateSelectItem(parent, view, position, id); 
        }
    }
}
