/*
 * Connects a transaction result layout to three bound variables. A TransferFundResponse fills text
 * views and drives status visuals through TransferFundResponseKt adapters, a Status is forwarded
 * to the included loading-state binding, and an AxisCDTransactionActivity receives four button
 * clicks. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and applies only the updates whose masks
 * match. The included loading binding shares lifecycle owner, invalidation and pending checks with
 * this binding, and its own bindings run at the end of each pass.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import spice.mudra.axis.activity.AxisCDTransactionActivity;
import spice.mudra.axis.model.cashdeposit.TransferFundResponse;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityAxisCdtransactionBindingImpl extends ActivityAxisCdtransactionBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    /**
     * The slot count of 37 covers indices 0–36. The loading_state layout is included under the
     * root at index 0, and its binding is stored at slot 24, which the constructor casts to
     * LoadingStateBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {24},
            new int[] {in.calnoria.R.layout.loading_state});
        // Views that have ids but no bound expressions are mapped to slots 25–36, so mapBindings
        // can still place them in the array handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.scrollview, 25);
        sViewsWithIds.put(in.calnoria.R.id.relative, 26);
        sViewsWithIds.put(in.calnoria.R.id.rel_bank_detail, 27);
        sViewsWithIds.put(in.calnoria.R.id.iv_bank, 28);
        sViewsWithIds.put(in.calnoria.R.id.tv_bank_name, 29);
        sViewsWithIds.put(in.calnoria.R.id.tv_bene_bank, 30);
        sViewsWithIds.put(in.calnoria.R.id.relView1, 31);
        sViewsWithIds.put(in.calnoria.R.id.vl2, 32);
        sViewsWithIds.put(in.calnoria.R.id.tv_transHeading, 33);
        sViewsWithIds.put(in.calnoria.R.id.relView2, 34);
        sViewsWithIds.put(in.calnoria.R.id.vl3, 35);
        sViewsWithIds.put(in.calnoria.R.id.llBottom, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and returns a 37-element array. Its slots must line up with
     * the indices used in the static block and in the private constructor.
     */
    public ActivityAxisCdtransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 passed to super is the number of observed local fields; the only one is
     * loadingView, handled as local field 0 in onFieldChange. Each array index must match the view
     * type cast here, or the cast fails at construction.
     */
    private ActivityAxisCdtransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RobotoMediumTextView) bindings[8]
            , (RobotoMediumTextView) bindings[16]
            , (RobotoMediumTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (RobotoMediumTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (RobotoBoldTextView) bindings[29]
            , (RobotoRegularTextView) bindings[30]
            , (RobotoBoldTextView) bindings[33]
            , (RobotoMediumTextView) bindings[18]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoMediumTextView) bindings[9]
            , (RobotoMediumTextView) bindings[7]
            , (RobotoMediumTextView) bindings[10]
            , (RobotoRegularTextView) bindings[6]
            , (RobotoMediumTextView) bindings[17]
            , (RobotoMediumTextView) bindings[19]
            , (RobotoBoldTextView) bindings[4]
            , (RobotoMediumTextView) bindings[2]
            , (RobotoMediumTextView) bindings[11]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[22]
            );
        // mapBindings finds bound views by marker tags; setting each tag to null removes those
        // markers once the array has been built.
        this.accnumber.setTag(null);
        this.cashDepositStatus.setTag(null);
        this.dateTime.setTag(null);
        this.home.setTag(null);
        this.llt1.setTag(null);
        // Registers the included loading binding as contained in this one, so it is handled as
        // part of this binding's rebinds.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.printInvoice.setTag(null);
        this.share.setTag(null);
        this.transID.setTag(null);
        this.transIcon.setTag(null);
        this.txtAadhikariNameValue.setTag(null);
        this.txtAmountWords.setTag(null);
        this.txtBranchValue.setTag(null);
        this.txtCustomerNameValue.setTag(null);
        this.txtDepositAmountValue.setTag(null);
        this.txtDetailsMsg.setTag(null);
        this.txtPartnerRefNoValue.setTag(null);
        this.txtSMAIdValue.setTag(null);
        this.txtTotalAmt.setTag(null);
        this.txtTranStatus.setTag(null);
        this.txtTransactionTypeValue.setTag(null);
        this.whatsup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        mCallback9 = new in.calnoria.generated.callback.OnClickListener(this, 4);
        mCallback8 = new in.calnoria.generated.callback.OnClickListener(this, 3);
        mCallback7 = new in.calnoria.generated.callback.OnClickListener(this, 2);
        // Called last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Sets only flag 0x10, replacing the all-ones start value. Because the masks 0x14, 0x10 and
     * 0x12 in executeBindings all contain 0x10, that single bit makes the next pass rebuild the
     * texts, the listeners and the loading resource. The included binding is invalidated too, so
     * both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending if this binding has any dirty bit, including 0x1 from the loading view, or
     * if the included binding has its own pending work. The lock covers only the read of
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 58 is resource, 26 is fundDetails and 16 is curRef. An unknown id
     * returns false and changes nothing. A value of the wrong type for a known id throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else if (26 == variableId) {
            setFundDetails((TransferFundResponse) variable);
        }
        else if (16 == variableId) {
            setCurRef((AxisCDTransactionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value first, then sets its own dirty bit under the lock, notifies
     * observers of the property id and schedules a rebind. Bit 0x2 matches only the 0x12 mask, so
     * a new resource updates the loading view and leaves the text views alone.
     */
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches mask 0x14. With flags 0x4, 0x4 & 0x14 is 0x4, so the text views refresh.
     * Both 0x4 & 0x12 and 0x4 & 0x10 are 0, so the loading view and the click listeners are not
     * touched.
     */
    @Override
    public void setFundDetails(@Nullable TransferFundResponse FundDetails) {
        this.mFundDetails = FundDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches none of the masks in executeBindings, so no view changes. The click handler
     * reads mCurRef when a click arrives, so a new activity takes effect on the next click; a null
     * value makes clicks do nothing.
     */
    @Override
    public void setCurRef(@Nullable spice.mudra.axis.activity.AxisCDTransactionActivity CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding as well, so both observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included loadingView. Any other id is not observed and reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets bit 0x1 and returns true; any other field id
     * returns false. No mask in executeBindings tests 0x1, so the bit shows up in
     * hasPendingBindings and is cleared by the next pass.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the rest
        // of the pass therefore sets fresh bits and triggers another pass, instead of its change
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fundDetailsCustomerName = null;
        java.lang.String fundDetailsAccountNumber = null;
        java.lang.String fundDetailsBranchName = null;
        java.lang.String fundDetailsPartnerReferenceId = null;
        java.lang.String fundDetailsTransactionType = null;
        java.lang.String fundDetailsTransactionAmount = null;
        // The variables are read once into locals outside the lock, so the whole pass uses the
        // same references even if a setter replaces a field meanwhile.
        spice.mudra.network.Status resource = this.mResource;
        spice.mudra.axis.model.cashdeposit.TransferFundResponse fundDetails = this.mFundDetails;
        java.lang.String fundDetailsTransactionTime = null;
        java.lang.String fundDetailsSpiceAgentName = null;
        java.lang.String fundDetailsTopMessage = null;
        java.lang.String fundDetailsReferenceId = null;
        java.lang.String fundDetailsResponseCode = null;
        java.lang.String fundDetailsResponseMessage = null;
        java.lang.String fundDetailsSpiceAgentId = null;
        java.lang.String fundDetailsTransactionDate = null;

        // Runs when fundDetails changed (0x4) or on a full invalidation (0x10). If fundDetails is
        // null, every value stays null and the views below are still updated with those nulls.
        if ((dirtyFlags & 0x14L) != 0) {



                if (fundDetails != null) {
                    // read fundDetails.customerName
                    fundDetailsCustomerName = fundDetails.getCustomerName();
                    // read fundDetails.accountNumber
                    fundDetailsAccountNumber = fundDetails.getAccountNumber();
                    // read fundDetails.branchName
                    fundDetailsBranchName = fundDetails.getBranchName();
                    // read fundDetails.partnerReferenceId
                    fundDetailsPartnerReferenceId = fundDetails.getPartnerReferenceId();
                    // read fundDetails.transactionType
                    fundDetailsTransactionType = fundDetails.getTransactionType();
                    // read fundDetails.transactionAmount
                    fundDetailsTransactionAmount = fundDetails.getTransactionAmount();
                    // read fundDetails.transactionTime
                    fundDetailsTransactionTime = fundDetails.getTransactionTime();
                    // read fundDetails.spiceAgentName
                    fundDetailsSpiceAgentName = fundDetails.getSpiceAgentName();
                    // read fundDetails.topMessage
                    fundDetailsTopMessage = fundDetails.getTopMessage();
                    // read fundDetails.referenceId
                    fundDetailsReferenceId = fundDetails.getReferenceId();
                    // read fundDetails.responseCode
                    fundDetailsResponseCode = fundDetails.getResponseCode();
                    // read fundDetails.responseMessage
                    fundDetailsResponseMessage = fundDetails.getResponseMessage();
                    // read fundDetails.spiceAgentId
                    fundDetailsSpiceAgentId = fundDetails.getSpiceAgentId();
                    // read fundDetails.transactionDate
                    fundDetailsTransactionDate = fundDetails.getTransactionDate();
                }
        }

        // Uses the same mask as the read above, so values are never applied without first being
        // read. responseCode feeds several adapters (status text, status layout, two visibility
        // calls, the reference id and the icon), so all of them follow one code. transactionAmount
        // feeds three views; the two addTranAmount calls differ only in their last boolean.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accnumber, fundDetailsAccountNumber);
            // setReferenceId is used twice with different second values: here with topMessage on
            // cashDepositStatus, and further down with referenceId on transID.
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.setReferenceId(this.cashDepositStatus, fundDetailsResponseCode, fundDetailsTopMessage);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.addTranDateTime(this.dateTime, fundDetailsTransactionDate, fundDetailsTransactionTime);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.setTransStatus(this.llt1, fundDetailsResponseCode);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.setSuccessViewVisibility(this.mboundView13, fundDetailsResponseCode);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.setStatusVisibility(this.mboundView15, fundDetailsResponseCode);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.setReferenceId(this.transID, fundDetailsResponseCode, fundDetailsReferenceId);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.setTransImage(this.transIcon, fundDetailsResponseCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAadhikariNameValue, fundDetailsSpiceAgentName);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.addWordAmount(this.txtAmountWords, fundDetailsTransactionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBranchValue, fundDetailsBranchName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerNameValue, fundDetailsCustomerName);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.addTranAmount(this.txtDepositAmountValue, fundDetailsTransactionAmount, false);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.addDetailsMsg(this.txtDetailsMsg, fundDetailsResponseMessage, fundDetailsResponseCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPartnerRefNoValue, fundDetailsPartnerReferenceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSMAIdValue, fundDetailsSpiceAgentId);
            spice.mudra.axis.model.cashdeposit.TransferFundResponseKt.addTranAmount(this.txtTotalAmt, fundDetailsTransactionAmount, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTranStatus, fundDetailsTopMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransactionTypeValue, fundDetailsTransactionType);
        }
        // Listeners are assigned only on a full invalidation. They are the same final objects for
        // the binding's whole life, so later variable changes need no reassignment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.home.setOnClickListener(mCallback9);
            this.printInvoice.setOnClickListener(mCallback7);
            this.share.setOnClickListener(mCallback6);
            this.whatsup.setOnClickListener(mCallback8);
        }
        // Mask 0x12 matches a new resource (0x2) or a full invalidation (0x10); a null resource is
        // forwarded as is.
        if ((dirtyFlags & 0x12L) != 0) {

            this.loadingView.setResource(resource);
        }
        // Runs the included binding's pending work after this pass, so the resource set just above
        // is applied in the same pass.
        executeBindingsOn(loadingView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // curRef
        spice.mudra.axis.activity.AxisCDTransactionActivity curRef = this.mCurRef;
        // sourceId comes from the listener built in the constructor. Every case reads mCurRef at
        // click time and skips the call when it is null, so a click before setCurRef, or after it
        // is set to null, does nothing. An id outside 1–4 matches no case and has no effect.
        boolean curRefJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {



                    curRef.onShare(callbackArg_0);
                }
                break;
            }
            case 2: {
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {



                    curRef.onPrint(callbackArg_0);
                }
                break;
            }
            case 3: {
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {



                    curRef.onWhatsApp(callbackArg_0);
                }
                break;
            }
            case 4: {
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {



                    curRef.onHome(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): fundDetails
        flag 3 (0x8L): curRef
        flag 4 (0x10L): null
    flag mapping end*/
}
