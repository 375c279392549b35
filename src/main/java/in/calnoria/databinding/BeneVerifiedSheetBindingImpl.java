/*
 * Fills the bene_verified_sheet views from a ModelBeneVerification.Payload. Construction maps the
 * root's view tree into a 27-slot array, passes the slots to the base constructor, clears the tags
 * on the views that receive values, and calls invalidateAll to schedule a first pass. setPayload
 * or setVariable sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the object's lock and, when a bit is set, reads the payload's getters and pushes the
 * values into text and image adapters. mDirtyFlags is the state shared between these steps and is
 * only touched inside synchronized(this).
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelBeneVerification;

public class BeneVerifiedSheetBindingImpl extends BeneVerifiedSheetBinding  {

    /**
     * Stays null because no included sub-layout bindings are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 26; slots 0 to 9 hold the root and the views that receive
     * payload values, whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 10);
        sViewsWithIds.put(R.id.tvFilterHeading, 11);
        sViewsWithIds.put(R.id.iv_tick, 12);
        sViewsWithIds.put(R.id.rel_bank_detail, 13);
        sViewsWithIds.put(R.id.relImage, 14);
        sViewsWithIds.put(R.id.tvAgentId, 15);
        sViewsWithIds.put(R.id.relView1, 16);
        sViewsWithIds.put(R.id.vc_ll, 17);
        sViewsWithIds.put(R.id.tvAn, 18);
        sViewsWithIds.put(R.id.tvai, 19);
        sViewsWithIds.put(R.id.tvsa, 20);
        sViewsWithIds.put(R.id.tvrd, 21);
        sViewsWithIds.put(R.id.tvrt, 22);
        sViewsWithIds.put(R.id.tvsettleMode, 23);
        sViewsWithIds.put(R.id.rl_power_, 24);
        sViewsWithIds.put(R.id.relViewBtm, 25);
        sViewsWithIds.put(R.id.btnApply, 26);
    }

    /**
     * Root RelativeLayout from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's tree and fills a 27-entry array, one slot per index 0 to 26
     * used below.
     */
    public BeneVerifiedSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must line up with the base constructor's parameters; for example, slot 26
     * becomes btnApply, slot 1 ivBank and slot 9 ivPowerBy.
     */
    private BeneVerifiedSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (android.view.View) bindings[17]
            );
        // Clearing the tags on the bound views and the root drops the markers used while mapping
        // the tree.
        this.ivBank.setTag(null);
        this.ivPowerBy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdhikariIdV.setTag(null);
        this.tvAdhikariNamev.setTag(null);
        this.tvBankName.setTag(null);
        this.tvSettleAmountv.setTag(null);
        this.tvSettleDatev.setTag(null);
        this.tvSettleModev.setTag(null);
        this.tvSettleTimev.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs even if no payload is ever set; with a null
        // payload, every bound view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which replaces the initial -1; the 0x2 bit alone is
                // enough to pass the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that this binding also passes to notifyPropertyChanged is accepted; a
        // non-Payload object for it fails the cast with ClassCastException. Any other id returns
        // false, so the caller knows the variable is not part of this layout.
        if (43 == variableId) {
            setPayload((ModelBeneVerification.Payload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayload(@Nullable ModelBeneVerification.Payload Payload) {
        // The field is assigned before the dirty bit is set, so a pass triggered by the bit reads
        // the new payload.
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable local fields are tracked; the constructor passes a
        // count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setPayload that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String powUrl = null;
        java.lang.String bankUrl = null;
        java.lang.String txnId = null;
        java.lang.String ifsc = null;
        java.lang.String chr = null;
        java.lang.String acc = null;
        java.lang.String name = null;
        java.lang.String dt = null;
        java.lang.String bankName = null;
        // The payload is read once into a local, so every getter below uses the same object even
        // if setPayload runs concurrently.
        ModelBeneVerification.Payload payload = mPayload;

        // The mask 0x3 covers both the payload bit and the invalidate bit. For example, after only
        // setPayload the flags are 0x1, 0x1 & 0x3 = 1, so every view is refreshed; with flags 0
        // the method touches no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null payload all nine locals stay null, so the views below are given null
                // text and null image URLs.
                if (payload != null) {
                    // read payload.powUrl
                    powUrl = payload.getPowUrl();
                    // read payload.bankUrl
                    bankUrl = payload.getBankUrl();
                    // read payload.txnId
                    txnId = payload.getTxnId();
                    // read payload.ifsc
                    ifsc = payload.getIfsc();
                    // read payload.chr
                    chr = payload.getChr();
                    // read payload.acc
                    acc = payload.getAcc();
                    // read payload.name
                    name = payload.getName();
                    // read payload.dt
                    dt = payload.getDt();
                    // read payload.bankName
                    bankName = payload.getBankName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The images load through custom adapters. The text fields map as follows:
            // tvAdhikariIdV gets acc, tvSettleAmountv gets ifsc, tvSettleDatev gets txnId,
            // tvSettleModev gets dt and tvSettleTimev gets chr through setAmount.
            spice.mudra.bindingadapters.WidgetViewBinding.remoteBankImageUrl(this.ivBank, bankUrl);
            spice.mudra.bindingadapters.WidgetViewBinding.remotePowerByImageUrl(this.ivPowerBy, powUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdhikariIdV, acc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdhikariNamev, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, bankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettleAmountv, ifsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettleDatev, txnId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettleModev, dt);
            spice.mudra.bindingadapters.WidgetViewBinding.setAmount(this.tvSettleTimev, chr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): payload
        flag 1 (0x2L): null
    flag mapping end*/
}
