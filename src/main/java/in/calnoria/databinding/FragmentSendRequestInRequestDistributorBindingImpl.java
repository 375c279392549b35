/*
 * Connects the views of the distributor-request form to two variables: a ModelDistributorDetails
 * object and a network Status. The static tables give each view a slot in a 29-entry bindings
 * array. The constructor takes the views from that array and passes them to the parent class. Slot
 * 9 holds the root of an included loading_state layout, whose binding is nested in this one. The
 * setters set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under a lock, copies fields from the details object and its first distributor entry
 * into the views, and passes the Status on to the nested loading binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.activity.requestdistributor.model.ModelDistributorDetails;
import spice.mudra.network.Status;

public class FragmentSendRequestInRequestDistributorBindingImpl extends FragmentSendRequestInRequestDistributorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 29 matches the slot count given to mapBindings. The include sits inside the
        // view in slot 1, and the root of the included layout fills slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1
            , new String[] {"loading_state"}
            , new int[] {9}
            , new int[] {R.layout.loading_state});
        // Views that have an id but no binding expression get slots 10 to 28, so the parent class
        // can expose them as fields. Slots 0 to 8 are the tagged views, and the constructor clears
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 10);
        sViewsWithIds.put(R.id.txt_title_, 11);
        sViewsWithIds.put(R.id.ll_, 12);
        sViewsWithIds.put(R.id.identity_image, 13);
        sViewsWithIds.put(R.id.vl, 14);
        sViewsWithIds.put(R.id.rl_wallet_balance, 15);
        sViewsWithIds.put(R.id.txtDWalletBalance, 16);
        sViewsWithIds.put(R.id.txtWallet, 17);
        sViewsWithIds.put(R.id.txt_request, 18);
        sViewsWithIds.put(R.id.relAmount, 19);
        sViewsWithIds.put(R.id.tvAmountImage, 20);
        sViewsWithIds.put(R.id.tlAmount, 21);
        sViewsWithIds.put(R.id.tilRemark, 22);
        sViewsWithIds.put(R.id.edRemark, 23);
        sViewsWithIds.put(R.id.ll_terms, 24);
        sViewsWithIds.put(R.id.txt_terms, 25);
        sViewsWithIds.put(R.id.btnProceed, 26);
        sViewsWithIds.put(R.id.llFaq, 27);
        sViewsWithIds.put(R.id.llInstrustions, 28);
    }
    /**
     * Starting at -1 sets every bit, so everything counts as dirty until the constructor's
     * invalidateAll. Bit 0x1 marks mInfo, bit 0x2 marks resource, and bit 0x4 marks a full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Holds the binding of the included loading_state layout. It is taken from slot 9 and is
     * called without null checks in hasPendingBindings, invalidateAll, setLifecycleOwner and
     * executeBindings.
     */
    @Nullable
    private final LoadingStateBinding mboundView11;

    /**
     * mapBindings walks the view tree under root and fills the 29-slot array that the private
     * constructor reads.
     */
    public FragmentSendRequestInRequestDistributorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSendRequestInRequestDistributorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must be passed in the same order as the parent constructor's parameters. The 0
        // means no observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.CheckBox) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (android.view.View) bindings[14]
            );
        this.cbTerms.setTag(null);
        this.edAmount.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LoadingStateBinding) bindings[9];
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(mboundView11);
        this.relView.setTag(null);
        this.textCall.setTag(null);
        this.textId.setTag(null);
        this.textName.setTag(null);
        this.txtMaxLimit.setTag(null);
        this.txtNote.setTag(null);
        setRootTag(root);
        // Sets the flags to 4 and schedules the first pass, so the views are filled even if no
        // variable has been set yet. In that case every value they receive is null.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding's own bits are set or the included loading binding
     * still has work. The flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. Bit 4 passes both the 0x5 and
                // 0x6 tests, so the next pass refreshes every view and the loading binding.
                mDirtyFlags = 4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setMInfo((ModelDistributorDetails) variable);
        }
        else if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMInfo(@Nullable ModelDistributorDetails MInfo) {
        this.mInfo = MInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A setter called during this pass sets a
        // fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. A null mInfo, or a missing distributor entry, therefore
        // sends null to the matching views.
        java.lang.String mInfoTncDefault = null;
        java.lang.String mInfoDistDeatilsPhoneNo = null;
        java.lang.String mInfoMaxAmt = null;
        java.util.ArrayList<ModelDistributorDetails.DistDeatil> mInfoDistDeatils = null;
        java.lang.String mInfoDistDeatilsContactName = null;
        java.lang.String mInfoMinAmt = null;
        java.lang.String mInfoInfoNote = null;
        spice.mudra.activity.requestdistributor.model.ModelDistributorDetails.DistDeatil mInfoDistDeatilsGet0 = null;
        java.lang.String mInfoDistDeatilsClientId = null;
        spice.mudra.activity.requestdistributor.model.ModelDistributorDetails mInfo = this.mInfo;
        spice.mudra.network.Status resource = this.mResource;

        // Example: after only setMInfo the flags are 0x1. 0x1 & 0x5 is 1, so this block runs, and
        // 0x1 & 0x6 is 0, so the Status block is skipped. After invalidateAll the flags are 0x4,
        // and both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
            if(mInfo != null) {
                // read mInfo.tncDefault
                mInfoTncDefault = mInfo.getTncDefault();
                // read mInfo.maxAmt
                mInfoMaxAmt = mInfo.getMaxAmt();
                // read mInfo.DistDeatils
                mInfoDistDeatils = mInfo.getDistDeatils();
                // read mInfo.minAmt
                mInfoMinAmt = mInfo.getMinAmt();
                // read mInfo.infoNote
                mInfoInfoNote = mInfo.getInfoNote();
            }

            // Only the first distributor entry is read. A null or empty list leaves phone, contact
            // name and client id as null.
            if(mInfoDistDeatils != null && !mInfoDistDeatils.isEmpty()) {
                // read mInfo.DistDeatils.get(0)
                mInfoDistDeatilsGet0 = mInfoDistDeatils.get(0);
            }


            if (mInfoDistDeatilsGet0 != null) {
                // read mInfo.DistDeatils.get(0).PhoneNo
                mInfoDistDeatilsPhoneNo = mInfoDistDeatilsGet0.getPhoneNo();
                // read mInfo.DistDeatils.get(0).ContactName
                mInfoDistDeatilsContactName = mInfoDistDeatilsGet0.getContactName();
                // read mInfo.DistDeatils.get(0).ClientId
                mInfoDistDeatilsClientId = mInfoDistDeatilsGet0.getClientId();
            }
        }
        // The same mask is tested again, so every form view is written in one group with the
        // values read above. Some of those values may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            // The terms checkbox state comes from tncDefault, and the amount field starts with
            // minAmt. The id, max-limit and note texts go through custom WidgetViewBinding
            // adapters instead of plain setText.
            spice.mudra.bindingadapters.WidgetViewBinding.checkinStatus(this.cbTerms, mInfoTncDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAmount, mInfoMinAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCall, mInfoDistDeatilsPhoneNo);
            spice.mudra.bindingadapters.WidgetViewBinding.setIDText(this.textId, mInfoDistDeatilsClientId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, mInfoDistDeatilsContactName);
            spice.mudra.bindingadapters.WidgetViewBinding.setMaxLimitAmountText(this.txtMaxLimit, mInfoMaxAmt);
            spice.mudra.bindingadapters.WidgetViewBinding.setNoteText(this.txtNote, mInfoInfoNote);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setResource(resource);
        }
        // Runs the included binding's pending work in the same pass, so the loading view updates
        // together with the form.
        executeBindingsOn(mboundView11);
    }
}
