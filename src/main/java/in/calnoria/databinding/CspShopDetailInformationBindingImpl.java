/*
 * Binds a shop-details form to three inputs: a pincode details model whose payload supplies the
 * state, district and taluka lists; a view model that supplies the selection and text callbacks
 * plus two observable Boolean flags; and a status that is passed to an included loading layout.
 * Each setter records a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose masks they match. The
 * two flags are LiveData registered as local fields 0 and 1, so their changes arrive through
 * onFieldChange, set their own bits and lead to the same pass. The included loading binding shares
 * this binding's invalidation, pending-binding checks, lifecycle owner and execution.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

/**
 * Keeps the views declared by CspShopDetailInformationBinding once they are resolved. It also
 * keeps one listener wrapper per callback, and each wrapper is reused across passes.
 */
public class CspShopDetailInformationBindingImpl extends CspShopDetailInformationBinding {

    /**
     * Describes the single include: the root at index 0 contains the loading_state layout, and
     * that layout's binding lands at index 13 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 through 33 of the bindings array, for views that are found by id
     * rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor. Every index cast in the private constructor has to fall below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {13},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMapView, 14);
        sViewsWithIds.put(R.id.imgArt, 15);
        sViewsWithIds.put(R.id.llLocationStatus, 16);
        sViewsWithIds.put(R.id.llLocationMarked, 17);
        sViewsWithIds.put(R.id.txtLocationStatus, 18);
        sViewsWithIds.put(R.id.imgLocationTick, 19);
        sViewsWithIds.put(R.id.btnMarkShopLocation, 20);
        sViewsWithIds.put(R.id.tilShopName, 21);
        sViewsWithIds.put(R.id.shopName, 22);
        sViewsWithIds.put(R.id.tilPincode, 23);
        sViewsWithIds.put(R.id.rlTaluka, 24);
        sViewsWithIds.put(R.id.hideTaluka, 25);
        sViewsWithIds.put(R.id.llStateDistrict, 26);
        sViewsWithIds.put(R.id.rlDistrict, 27);
        sViewsWithIds.put(R.id.hideDistrict, 28);
        sViewsWithIds.put(R.id.rlState, 29);
        sViewsWithIds.put(R.id.hideState, 30);
        sViewsWithIds.put(R.id.shopCity, 31);
        sViewsWithIds.put(R.id.shopAddress, 32);
        sViewsWithIds.put(R.id.btnGetMoreBusiness, 33);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding for the included loading layout. The code below calls it without null checks, so the
     * layout must provide the include at index 13.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;
    // listeners
    private CspShopDetailInformationBindingImpl.OnTextChangedImpl mCspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Each listener field caches one wrapper object. When a new view model arrives, the wrapper is
     * repointed at it instead of being allocated again.
     */
    private CspShopDetailInformationBindingImpl.OnItemSelectedImpl mCspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private CspShopDetailInformationBindingImpl.TalukaItemSelectedImpl mCspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private StateItemSelectedImpl mCspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    /**
     * Bits: 0x1 means the showSelection value changed, 0x2 means the showSpinnerSelection value
     * changed, 0x4 means the pincode model was set, 0x8 means the view model was set, 0x10 means
     * the status was set, and 0x20 means a full refresh. The field starts at -1 (all bits) until
     * the constructor's invalidateAll narrows it to 0x20, which every mask tested in
     * executeBindings includes.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root once and fills a 34-entry array from the binding tags,
     * the include table and the id table. The private constructor then casts each slot to its view
     * type.
     */
    public CspShopDetailInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private CspShopDetailInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching ids 0 and 1 in onFieldChange and in
        // the updateLiveDataRegistration calls. The argument order must follow the superclass
        // constructor, because a slot with the wrong index fails its cast during inflation.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            );
        // Views that were located by their binding tag have that tag cleared once they are held in
        // fields.
        this.district.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[13];
        // Registers the included binding as a child, so that the base class treats it as part of
        // this binding.
        setContainedBinding(mboundView01);
        this.pinCode.setTag(null);
        this.state.setTag(null);
        this.taluka.setTag(null);
        this.tilDistrict.setTag(null);
        this.tilHideDistrict.setTag(null);
        this.tilHideState.setTag(null);
        this.tilHideTaluka.setTag(null);
        this.tilShopAddress.setTag(null);
        this.tilShopCity.setTag(null);
        this.tilState.setTag(null);
        this.tilTaluka.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can be found from the
        // view.
        setRootTag(root);
        // Forces the first pass to refresh every view, even though no setter has run yet.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them, because 0x20 alone matches every mask in
     * executeBindings and makes the other bits redundant. The included binding is invalidated as
     * well, so a full refresh also reaches the loading layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any bit is set here or the included binding still has work pending, so a
     * caller waiting on this binding also waits on the loading layout.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter, using the same id each setter passes to
     * notifyPropertyChanged. A value of the wrong type for its id fails the cast with
     * ClassCastException. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setPincodeModel((spice.mudra.csplocationcapture.models.PincodeDetailsModel) variable);
        }
        else if (15 == variableId) {
            setCspShopDetailModel((spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel) variable);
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
     * Stores the model, sets flag 0x4 so the next pass reloads all three spinner lists from its
     * payload, notifies listeners on id 45 and schedules a rebind. Null is accepted; the next pass
     * then passes null lists to the spinners.
     */
    @Override
    public void setPincodeModel(@Nullable spice.mudra.csplocationcapture.models.PincodeDetailsModel PincodeModel) {
        this.mPincodeModel = PincodeModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Flag 0x8 is part of masks 0x28, 0x29 and 0x2a. A new view model therefore rewires all four
     * listeners and re-reads both visibility flags in one pass.
     */
    @Override
    public void setCspShopDetailModel(@Nullable spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel CspShopDetailModel) {
        this.mCspShopDetailModel = CspShopDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Flag 0x10 only matches mask 0x30, so a new status reaches nothing but the included loading
     * binding.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Passes the owner on, so LiveData inside the loading layout is observed with the same
     * lifecycle as this layout's own two flags.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 for showSelection and 1 for showSpinnerSelection. Returning
     * true tells the base class to schedule a rebind; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCspShopDetailModelShowSelection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCspShopDetailModelShowSpinnerSelection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1, which through mask 0x29 refreshes the five layouts tied to
     * showSelection. Any other id returns false and leaves the flags untouched.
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
     * Follows the same rule for showSpinnerSelection but sets bit 0x2, so mask 0x2a refreshes only
     * the three spinner layouts.
     */
    private boolean onChangeCspShopDetailModelShowSpinnerSelection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CspShopDetailModelShowSpinnerSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every input into locals first, then writes to the views in a second phase. Each view
     * is written at most once per pass, from one snapshot of the inputs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter or LiveData change that
        // lands mid-pass sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cspShopDetailModelShowSelection = null;
        spice.mudra.csplocationcapture.models.PincodeDetailsModel pincodeModel = this.mPincodeModel;
        int cspShopDetailModelShowSelectionVisiblityGone = 0;
        java.util.List<java.lang.String> cspShopDetailModelTalukas = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cspShopDetailModelShowSpinnerSelection = null;
        spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel cspShopDetailModel = this.mCspShopDetailModel;
        int cspShopDetailModelShowSpinnerSelectionVisiblityGone = 0;
        java.util.List<java.lang.String> cspShopDetailModelStates = null;
        java.lang.Boolean cspShopDetailModelShowSelectionGetValue = null;
        boolean safeUnboxCspShopDetailModelShowSelectionGetValue = false;
        CspShopDetailInformationBindingImpl.OnTextChangedImpl cspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        spice.mudra.csplocationcapture.models.PayloadPincode pincodeModelPayloadPayload = null;
        java.util.List<java.lang.String> cspShopDetailModelDistricts = null;
        spice.mudra.network.Status resource = this.mResource;
        java.lang.Boolean cspShopDetailModelShowSpinnerSelectionGetValue = null;
        boolean safeUnboxCspShopDetailModelShowSpinnerSelectionGetValue = false;

        // Mask 0x24 matches a new pincode model or a full refresh. A null model or a null payload
        // leaves all three lists null.
        if ((dirtyFlags & 0x24L) != 0) {



                if (pincodeModel != null) {
                    // read pincodeModel.payload
                    pincodeModelPayloadPayload = pincodeModel.getPayload();
                }


                // All three lists are read from the same payload, so the state, district and
                // taluka spinners always come from one model.
                if (pincodeModelPayloadPayload != null) {
                    // read pincodeModel.payload.talukas
                    cspShopDetailModelTalukas = pincodeModelPayloadPayload.getTalukas();
                    // read pincodeModel.payload.states
                    cspShopDetailModelStates = pincodeModelPayloadPayload.getStates();
                    // read pincodeModel.payload.districts
                    cspShopDetailModelDistricts = pincodeModelPayloadPayload.getDistricts();
                }
        }
        androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected cspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        CspShopDetailInformationBindingImpl.StateItemSelectedImpl cspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected cspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        // Mask 0x28 matches a new view model or a full refresh. Each wrapper is created on first
        // use and then repointed at the current model. With a null model the locals stay null, and
        // the views end up with no listener below.
        if ((dirtyFlags & 0x28L) != 0) {

                if (cspShopDetailModel != null) {

                        // read CspShopDetailModel::onPasswordTextChanged (CharSequence, int, int, int)
                        cspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mCspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mCspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mCspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(cspShopDetailModel);
                        // read CspShopDetailModel::onDistrictSelectItem (android.widget.AdapterView, android.view.View, int, long)
                        cspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = ((mCspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mCspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl()) : mCspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(cspShopDetailModel);
                        // read CspShopDetailModel::onTalukaSelectItem (android.widget.AdapterView, android.view.View, int, long)
                        cspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = ((mCspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mCspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new TalukaItemSelectedImpl()) : mCspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(cspShopDetailModel);
                        // read CspShopDetailModel::onStateSelectItem (android.widget.AdapterView, android.view.View, int, long)
                        cspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = ((mCspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mCspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new StateItemSelectedImpl()) : mCspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(cspShopDetailModel);
                }
        }

        // Mask 0x29 matches a showSelection change, a new view model or a full refresh. Example: a
        // null view model, a null LiveData or a null value all unbox to false and give View.GONE,
        // while true gives View.VISIBLE.
        if ((dirtyFlags & 0x29L) != 0) {



                        if (cspShopDetailModel != null) {
                            // read CspShopDetailModel.showSelection
                            cspShopDetailModelShowSelection = cspShopDetailModel.getShowSelection();
                        }
                        // Moves slot 0's observer to the current LiveData, or to none when it is
                        // null, so a flag object from a replaced view model no longer triggers
                        // rebinds.
                        updateLiveDataRegistration(0, cspShopDetailModelShowSelection);


                        if (cspShopDetailModelShowSelection != null) {
                            // read CspShopDetailModel.showSelection.getValue()
                            cspShopDetailModelShowSelectionGetValue = cspShopDetailModelShowSelection.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(CspShopDetailModel.showSelection.getValue())
                        safeUnboxCspShopDetailModelShowSelectionGetValue = ViewDataBinding.safeUnbox(cspShopDetailModelShowSelectionGetValue);
                        if((dirtyFlags & 0x29L) != 0) {
                            if(safeUnboxCspShopDetailModelShowSelectionGetValue) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read !ViewDataBinding.safeUnbox(CspShopDetailModel.showSelection.getValue()) ? View.GONE : View.VISIBLE
                        cspShopDetailModelShowSelectionVisiblityGone = ((!safeUnboxCspShopDetailModelShowSelectionGetValue) ? (View.GONE) : (View.VISIBLE));
        }

        // Same steps for showSpinnerSelection in slot 1. Mask 0x2a matches that flag changing, a
        // new view model or a full refresh, and a missing flag or value again gives View.GONE.
        if ((dirtyFlags & 0x2aL) != 0) {



                        if (cspShopDetailModel != null) {
                            // read CspShopDetailModel.showSpinnerSelection
                            cspShopDetailModelShowSpinnerSelection = cspShopDetailModel.getShowSpinnerSelection();
                        }
                        // Moves slot 1's observer to the current LiveData in the same way as slot
                        // 0, dropping the registration to any earlier object.
                        updateLiveDataRegistration(1, cspShopDetailModelShowSpinnerSelection);


                        if (cspShopDetailModelShowSpinnerSelection != null) {
                            // read CspShopDetailModel.showSpinnerSelection.getValue()
                            cspShopDetailModelShowSpinnerSelectionGetValue = cspShopDetailModelShowSpinnerSelection.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(CspShopDetailModel.showSpinnerSelection.getValue())
                        safeUnboxCspShopDetailModelShowSpinnerSelectionGetValue = ViewDataBinding.safeUnbox(cspShopDetailModelShowSpinnerSelectionGetValue);
                        if((dirtyFlags & 0x2aL) != 0) {
                            if(safeUnboxCspShopDetailModelShowSpinnerSelectionGetValue) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read !ViewDataBinding.safeUnbox(CspShopDetailModel.showSpinnerSelection.getValue()) ? View.GONE : View.VISIBLE
                        cspShopDetailModelShowSpinnerSelectionVisiblityGone = ((!safeUnboxCspShopDetailModelShowSpinnerSelectionGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // The lists are passed through even when null, which happens when the pincode model or
            // its payload is absent.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.district, cspShopDetailModelDistricts);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.state, cspShopDetailModelStates);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.taluka, cspShopDetailModelTalukas);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Only the item-selected callback is bound. The nothing-selected callback and the
            // inverse listener are passed as null, so those events have no handler here.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.district, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)cspShopDetailModelOnDistrictSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // The pin code field forwards each text change to the view model's
            // onPasswordTextChanged through the cached wrapper. The before-change and after-change
            // hooks are left unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, cspShopDetailModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.state, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)cspShopDetailModelOnStateSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.taluka, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)cspShopDetailModelOnTalukaSelectItemAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Mask 0x30 matches a new status or a full refresh. The status is only handed to the
        // included binding, which applies it in its own pass.
        if ((dirtyFlags & 0x30L) != 0) {

            // The included binding stores this value and schedules its own rebind, which the
            // executeBindingsOn call at the end of this pass runs.
            this.mboundView01.setResource(resource);
        }
        // The three spinner layouts for district, state and taluka show only while
        // showSpinnerSelection is true.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.tilDistrict.setVisibility(cspShopDetailModelShowSpinnerSelectionVisiblityGone);
            this.tilState.setVisibility(cspShopDetailModelShowSpinnerSelectionVisiblityGone);
            this.tilTaluka.setVisibility(cspShopDetailModelShowSpinnerSelectionVisiblityGone);
        }
        // The three hide-field layouts plus the shop address and city layouts all follow
        // showSelection, so they appear and disappear together.
        if ((dirtyFlags & 0x29L) != 0) {

            this.tilHideDistrict.setVisibility(cspShopDetailModelShowSelectionVisiblityGone);
            this.tilHideState.setVisibility(cspShopDetailModelShowSelectionVisiblityGone);
            this.tilHideTaluka.setVisibility(cspShopDetailModelShowSelectionVisiblityGone);
            this.tilShopAddress.setVisibility(cspShopDetailModelShowSelectionVisiblityGone);
            this.tilShopCity.setVisibility(cspShopDetailModelShowSelectionVisiblityGone);
        }
        // Runs the included binding last, after it has received the status above, so the loading
        // layout reflects the inputs of this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that onTextChanged forwards to. It is assigned by setValue before the
         * wrapper is handed to a view.
         */
        private spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel value;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onPasswordTextChanged(s, start, before, count);
        }
        /**
         * Returning null for a null model lets executeBindings pass the result straight to the
         * binding adapter, so no text watcher is attached. A non-null model returns this same
         * instance, repointed at that model.
         */
        public CspShopDetailInformationBindingImpl.OnTextChangedImpl setValue(spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards district spinner selections, with parent, view, position and id, to
     * onDistrictSelectItem on the current view model. setValue returns null for a null model, in
     * the same way as the text wrapper.
     */
    public static class OnItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel value;
        @Override
        public void onItemSelected(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            value.onDistrictSelectItem(parent, view, position, id);
        }
        public OnItemSelectedImpl setValue(spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taluka spinner selections to onTalukaSelectItem. The instance is cached in its own
     * field, so it is reused whenever the view model changes.
     */
    public static class TalukaItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel value;
        @Override
        public void onItemSelected(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            value.onTalukaSelectItem(parent, view, position, id);
        }
        public TalukaItemSelectedImpl setValue(spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards state spinner selections to onStateSelectItem. Like the other wrappers, it returns
     * null from setValue when given a null model, which leaves the state spinner without a
     * listener.
     */
    public static class StateItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel value;
        @Override
        public void onItemSelected(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            value.onStateSelectItem(parent, view, position, id);
        }
        public StateItemSelectedImpl setValue(spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
