/*
 * Generated data-binding code that connects a repair-address screen's view model and loading
 * status to a layout of 50 views. Two included layouts, a toolbar and a loading-state view, sit
 * inside the root. Setters, LiveData observers and `invalidateAll` raise bits in `mDirtyFlags` and
 * call `requestRebind`. `executeBindings` then reads the flags, re-reads only the affected
 * LiveData values and applies visibility and radio-group state. The radio group is bound in both
 * directions: `rgAddressandroidCheckedButtonAttrChanged` writes the user's choice back into the
 * view model's `radioAddressChooser`, and that value later drives the checked button and the two
 * address groups.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.calnoria.R;

import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel;

public class RepairAddressActivityBindingImpl extends RepairAddressActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifty binding slots in all; slot 0 is the root, and the two included layouts that belong
        // to it land in slots 9 and 10 of the `bindings` array.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(0, 
            new String[] {"cico_toolbar", "loading_state"},
            new int[] {9, 10},
            new int[] {R.layout.cico_toolbar,
                R.layout.loading_state});
        // Views that have an id but no binding expression map to slots 11 to 49. Slots 1 to 8 hold
        // the views with expressions, which are found through tags in the layout instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_main_address, 11);
        sViewsWithIds.put(R.id.tvh_rma, 12);
        sViewsWithIds.put(R.id.tvh_generate, 13);
        sViewsWithIds.put(R.id.tv_rma_number, 14);
        sViewsWithIds.put(R.id.ll_rma, 15);
        sViewsWithIds.put(R.id.ivninf, 16);
        sViewsWithIds.put(R.id.tv_rma_step, 17);
        sViewsWithIds.put(R.id.tv_rma_comp_wise, 18);
        sViewsWithIds.put(R.id.gl, 19);
        sViewsWithIds.put(R.id.gr, 20);
        sViewsWithIds.put(R.id.rb_sameas, 21);
        sViewsWithIds.put(R.id.rb_new_addr, 22);
        sViewsWithIds.put(R.id.viewBg, 23);
        sViewsWithIds.put(R.id.ivCategoryImage, 24);
        sViewsWithIds.put(R.id.tvh_reg_addr, 25);
        sViewsWithIds.put(R.id.tv_address, 26);
        sViewsWithIds.put(R.id.tilAddaddress, 27);
        sViewsWithIds.put(R.id.edAddaddress, 28);
        sViewsWithIds.put(R.id.tilPincode, 29);
        sViewsWithIds.put(R.id.edPincode, 30);
        sViewsWithIds.put(R.id.stateCityLL, 31);
        sViewsWithIds.put(R.id.tilState, 32);
        sViewsWithIds.put(R.id.edState, 33);
        sViewsWithIds.put(R.id.tilCity, 34);
        sViewsWithIds.put(R.id.edCity, 35);
        sViewsWithIds.put(R.id.tilMobileNumber, 36);
        sViewsWithIds.put(R.id.edMobileNumber, 37);
        sViewsWithIds.put(R.id.ed_avaiservcenters, 38);
        sViewsWithIds.put(R.id.tv_rma_service_senter, 39);
        sViewsWithIds.put(R.id.tlDispatchDate, 40);
        sViewsWithIds.put(R.id.edDispatchDate, 41);
        sViewsWithIds.put(R.id.til_dd_partner, 42);
        sViewsWithIds.put(R.id.ed_dd_partner, 43);
        sViewsWithIds.put(R.id.tilOthers, 44);
        sViewsWithIds.put(R.id.edOthers, 45);
        sViewsWithIds.put(R.id.tilTrackingNo, 46);
        sViewsWithIds.put(R.id.edTrackingNo, 47);
        sViewsWithIds.put(R.id.confirmBt, 48);
        sViewsWithIds.put(R.id.loginbutton, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener rgAddressandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user checks a radio button; the checked view id is turned back into
            // the chooser string by `idToAddressChooser` before being stored.
            int callbackArg = rgAddress.getCheckedRadioButtonId();
            WalletHistoryViewModel repairViewModel = mRepairViewModel;
            // repairViewModel != null
            boolean repairViewModelJavaLangObjectNull = false;
            // Without a view model, or with a null `radioAddressChooser`, the user's choice is
            // simply not stored anywhere.
            repairViewModelJavaLangObjectNull = (repairViewModel) != (null);
            if (repairViewModelJavaLangObjectNull) {
                // repairViewModel.radioAddressChooser
                MutableLiveData<String> repairViewModelRadioAddressChooser = repairViewModel.getRadioAddressChooser();

                // `setValue` must run on the main thread, which holds here because the radio group
                // reports its changes there. The new value comes back through `onFieldChange` slot
                // 0 and sets flag 0x1, so the group's checked state is re-applied on the next
                // pass.
                if (repairViewModelRadioAddressChooser != null) {
                    (repairViewModelRadioAddressChooser).setValue(WidgetViewBinding.idToAddressChooser(callbackArg));
                }
            }
        }
    };
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public RepairAddressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the inflated tree once and fills an array of 50 views using the two
        // static tables above; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private RepairAddressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves local field slots 0 to 5, the same numbers that `onFieldChange` switches
        // on and that `updateLiveDataRegistration` uses.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[49]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (in.calnoria.databinding.CicoToolbarBinding) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (android.view.View) bindings[23]
            );
        // Bound views carry tags in the layout so `mapBindings` can find them; the tags are
        // cleared once the views are captured.
        this.gpNewaddr.setTag(null);
        this.gpSameasreg.setTag(null);
        this.llRmaServiceCenter.setTag(null);
        // Registers the included bindings as children, so their changes and pending state are
        // tracked together with this binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relRma.setTag(null);
        this.rgAddress.setTag(null);
        this.tilAvaiservcenters.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvhAvaiservcenters.setTag(null);
        this.tvhNote.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Replaces the initial -1 flags with only the full-invalidate bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidate bit. Every block mask in `executeBindings` includes
                // it, so one pass refreshes every bound view and installs the radio-group
                // listener.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty flags, so they must be invalidated separately or
        // they would keep stale values.
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding or either included binding still has unapplied changes.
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
        // The ids 57 and 58 are the same ones these setters pass to `notifyPropertyChanged`. Any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else if (57 == variableId) {
            setRepairViewModel((WalletHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // The value is handed on to the loading view during the next pass, under mask 0x140.
        this.mResource = Resource;
        synchronized(this) {
            // 0x40 triggers only the loading-view block, whose mask 0x140 is 0x100 plus 0x40.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setRepairViewModel(@Nullable WalletHistoryViewModel RepairViewModel) {
        this.mRepairViewModel = RepairViewModel;
        synchronized(this) {
            // 0x80 is part of the masks 0x181, 0x184, 0x188 and 0x190. Swapping the view model
            // therefore re-reads and re-registers all four LiveData fields. With a null model each
            // registration is given null and every visibility flag falls back to false.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData is only observed while a lifecycle owner is set. Passing the owner on lets the
        // included bindings observe their own LiveData too.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot number used when an observable was registered; each slot maps
        // to one dirty bit from 0x1 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeRepairViewModelRadioAddressChooser((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((in.calnoria.databinding.CicoToolbarBinding) object, fieldId);
            case 2 :
                return onChangeRepairViewModelNeedToShowRMA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRepairViewModelNeedToShowServiceCenterForBiometric((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRepairViewModelNeedToShowServiceCenters((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRepairViewModelRadioAddressChooser(androidx.lifecycle.MutableLiveData<java.lang.String> RepairViewModelRadioAddressChooser, int fieldId) {
        // Only a change reported with field id 0 marks the slot dirty and returns true to ask for
        // a rebind; any other field id is ignored. The same holds for the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.CicoToolbarBinding Toolbar, int fieldId) {
        // 0x2 and 0x20 do not gate any block in `executeBindings`. The included bindings are
        // brought up to date by `executeBindingsOn`, which runs at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepairViewModelNeedToShowRMA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RepairViewModelNeedToShowRMA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepairViewModelNeedToShowServiceCenterForBiometric(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RepairViewModelNeedToShowServiceCenterForBiometric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepairViewModelNeedToShowServiceCenters(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RepairViewModelNeedToShowServiceCenters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;
        int repairViewModelRadioAddressChooserIdToAddressChooserRepairViewModelRadioAddressChooserInt0 = 0;
        java.lang.Boolean repairViewModelNeedToShowServiceCenterForBiometricGetValue = null;
        WalletHistoryViewModel repairViewModel = mRepairViewModel;
        boolean repairViewModelNeedToShowServiceCenterForBiometricGetValueBoolean = false;
        LiveData<java.lang.Boolean> repairViewModelNeedToShowServiceCenterForBiometric = null;
        java.lang.Boolean repairViewModelNeedToShowRMAGetValue = null;
        boolean repairViewModelNeedToShowServiceCentersGetValueBoolean = false;
        java.lang.Boolean repairViewModelNeedToShowServiceCentersGetValue = null;
        java.lang.String repairViewModelRadioAddressChooserRepairViewModelRadioAddressChooserLiveDataGetValue = null;
        boolean repairViewModelRadioAddressChooserGoneUnlessYRepairViewModelRadioAddressChooserBoolean0 = false;
        boolean repairViewModelNeedToShowRMAGetValueBoolean = false;
        LiveData<java.lang.Boolean> repairViewModelNeedToShowRMA = null;
        LiveData<java.lang.Boolean> repairViewModelNeedToShowServiceCenters = null;
        LiveData<java.lang.String> repairViewModelRadioAddressChooser = null;

        // 0x19d is 0x100, 0x80, 0x10, 0x8, 0x4 and 0x1 combined. Only the radio-chooser part
        // inside it does any work, under its narrower mask 0x181.
        if ((dirtyFlags & 0x19dL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {

                if (repairViewModel != null) {
                    // read repairViewModel.radioAddressChooser
                    repairViewModelRadioAddressChooser = repairViewModel.getRadioAddressChooser();
                }
                // Registering slot 0 with the current LiveData, or with null, moves the observer
                // from any previous view model's LiveData to this one.
                updateLiveDataRegistration(0, repairViewModelRadioAddressChooser);


                if (repairViewModelRadioAddressChooser != null) {
                    // read repairViewModel.radioAddressChooser.getValue()
                    repairViewModelRadioAddressChooserRepairViewModelRadioAddressChooserLiveDataGetValue = repairViewModelRadioAddressChooser.getValue();
                }

                // The converter is called even when the value is null, so the id it returns for
                // null decides which button, if any, is checked.
                repairViewModelRadioAddressChooserIdToAddressChooserRepairViewModelRadioAddressChooserInt0 = WidgetViewBinding.addressChooserToId(repairViewModelRadioAddressChooserRepairViewModelRadioAddressChooserLiveDataGetValue);

                if (repairViewModelRadioAddressChooserRepairViewModelRadioAddressChooserLiveDataGetValue != null) {
                    // The comparison ignores case, so "Y" and "y" both count as yes. For example,
                    // "N" or null leaves the flag false.
                    repairViewModelRadioAddressChooserGoneUnlessYRepairViewModelRadioAddressChooserBoolean0 = repairViewModelRadioAddressChooserRepairViewModelRadioAddressChooserLiveDataGetValue.equalsIgnoreCase("Y");
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // 0x400 and 0x200 record in the local copy which side of the "Y" test was
                    // taken; they never reach `mDirtyFlags`.
                    if (repairViewModelRadioAddressChooserGoneUnlessYRepairViewModelRadioAddressChooserBoolean0) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {


                if (repairViewModel != null) {
                    // read repairViewModel.needToShowRMA
                    repairViewModelNeedToShowRMA = repairViewModel.getNeedToShowRMA();
                }
            // Slot 2 matches the `onFieldChange` case that sets 0x4, so a later change to this
            // LiveData re-runs just this block and its view update.
            updateLiveDataRegistration(2, repairViewModelNeedToShowRMA);


            if (repairViewModelNeedToShowRMA != null) {
                // read repairViewModel.needToShowRMA.getValue()
                repairViewModelNeedToShowRMAGetValue = repairViewModelNeedToShowRMA.getValue();
            }

            // `safeUnbox` turns a null Boolean into false, so an unset or missing value hides the
            // RMA section instead of throwing.
            repairViewModelNeedToShowRMAGetValueBoolean = safeUnbox(repairViewModelNeedToShowRMAGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {


                if (repairViewModel != null) {
                    // read repairViewModel.needToShowServiceCenterForBiometric
                    repairViewModelNeedToShowServiceCenterForBiometric = repairViewModel.getNeedToShowServiceCenterForBiometric();
                }
            updateLiveDataRegistration(3, repairViewModelNeedToShowServiceCenterForBiometric);


            if (repairViewModelNeedToShowServiceCenterForBiometric != null) {
                // read repairViewModel.needToShowServiceCenterForBiometric.getValue()
                repairViewModelNeedToShowServiceCenterForBiometricGetValue = repairViewModelNeedToShowServiceCenterForBiometric.getValue();
            }

            // Slot 3 and flag 0x8 work the same way for the biometric service-center section; null
            // also means hidden.
            repairViewModelNeedToShowServiceCenterForBiometricGetValueBoolean = safeUnbox(repairViewModelNeedToShowServiceCenterForBiometricGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (repairViewModel != null) {
                    // read repairViewModel.needToShowServiceCenters
                    repairViewModelNeedToShowServiceCenters = repairViewModel.getNeedToShowServiceCenters();
                }
            updateLiveDataRegistration(4, repairViewModelNeedToShowServiceCenters);


            if (repairViewModelNeedToShowServiceCenters != null) {
                // read repairViewModel.needToShowServiceCenters.getValue()
                repairViewModelNeedToShowServiceCentersGetValue = repairViewModelNeedToShowServiceCenters.getValue();
            }

            // One value from slot 4 drives three views below: the service-center field, its header
            // and the note.
            repairViewModelNeedToShowServiceCentersGetValueBoolean = safeUnbox(repairViewModelNeedToShowServiceCentersGetValue);
        }
        // The two groups work as opposites: a "Y" value hides the new-address group, and
        // `goneUnlessY` receives the raw string for the same-as-registered group.
        if ((dirtyFlags & 0x181L) != 0) {

                // the new-address group shows unless "Y" (same as registered) is chosen
                BindingAdapters.showHide(this.gpNewaddr, !repairViewModelRadioAddressChooserGoneUnlessYRepairViewModelRadioAddressChooserBoolean0);
                WidgetViewBinding.goneUnlessY(this.gpSameasreg, repairViewModelRadioAddressChooserRepairViewModelRadioAddressChooserLiveDataGetValue);
                // Keeps the radio group in step with the stored chooser value, including values
                // set by the view model rather than by the user.
                androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgAddress, repairViewModelRadioAddressChooserIdToAddressChooserRepairViewModelRadioAddressChooserInt0);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                // The loading view receives the status directly and renders it in its own binding
                // pass, run by `executeBindingsOn` below.
                this.loadingView.setResource(resource);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                BindingAdapters.showHide(this.relRma, repairViewModelNeedToShowRMAGetValueBoolean);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                BindingAdapters.showHide(this.llRmaServiceCenter, repairViewModelNeedToShowServiceCenterForBiometricGetValueBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                BindingAdapters.showHide(this.tilAvaiservcenters, repairViewModelNeedToShowServiceCentersGetValueBoolean);
                BindingAdapters.showHide(this.tvhAvaiservcenters, repairViewModelNeedToShowServiceCentersGetValueBoolean);
                BindingAdapters.showHide(this.tvhNote, repairViewModelNeedToShowServiceCentersGetValueBoolean);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // The listener object never changes, so it is attached only on a full invalidate
                // (0x100) and not on every value change.
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgAddress, null, this.rgAddressandroidCheckedButtonAttrChanged);
        }
        // The included bindings run last, after this pass has pushed new values into them, such as
        // the loading view's resource.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
}
