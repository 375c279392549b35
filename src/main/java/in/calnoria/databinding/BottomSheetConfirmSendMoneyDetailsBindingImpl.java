/*
 * Concrete binding for the confirm-send-money sheet that turns the three bindable values into view
 * updates. Construction maps the inflated tree into a 40-slot array: slots 0 to 12 hold the root
 * ScrollView and the views found through binding tags, and slots 13 to 39 hold the id-only views
 * listed in sViewsWithIds. It then calls invalidateAll so the first pass writes everything. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind; executeBindings
 * later snapshots and clears those bits and updates only the views whose inputs changed. The flags
 * are always read and written under the instance lock, so setters and a running pass do not lose
 * each other's bits.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction;

public class BottomSheetConfirmSendMoneyDetailsBindingImpl extends BottomSheetConfirmSendMoneyDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The values must match the indices
        // the constructor casts; for example, R.id.btnApply maps to 39, which becomes the btnApply
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relative, 13);
        sViewsWithIds.put(in.calnoria.R.id.tvFilterHeading, 14);
        sViewsWithIds.put(in.calnoria.R.id.rel_bank_detail, 15);
        sViewsWithIds.put(in.calnoria.R.id.tvAgentId, 16);
        sViewsWithIds.put(in.calnoria.R.id.relView1, 17);
        sViewsWithIds.put(in.calnoria.R.id.vc_c, 18);
        sViewsWithIds.put(in.calnoria.R.id.tvAn, 19);
        sViewsWithIds.put(in.calnoria.R.id.tvai, 20);
        sViewsWithIds.put(in.calnoria.R.id.tvsa, 21);
        sViewsWithIds.put(in.calnoria.R.id.tvrd, 22);
        sViewsWithIds.put(in.calnoria.R.id.tvrt, 23);
        sViewsWithIds.put(in.calnoria.R.id.vl1, 24);
        sViewsWithIds.put(in.calnoria.R.id.rel3, 25);
        sViewsWithIds.put(in.calnoria.R.id.llt1, 26);
        sViewsWithIds.put(in.calnoria.R.id.tv_t2, 27);
        sViewsWithIds.put(in.calnoria.R.id.tv_t3, 28);
        sViewsWithIds.put(in.calnoria.R.id.lltr2, 29);
        sViewsWithIds.put(in.calnoria.R.id.tv_tr2, 30);
        sViewsWithIds.put(in.calnoria.R.id.llb1, 31);
        sViewsWithIds.put(in.calnoria.R.id.tv_b2, 32);
        sViewsWithIds.put(in.calnoria.R.id.tv_b3, 33);
        sViewsWithIds.put(in.calnoria.R.id.rl_power_, 34);
        sViewsWithIds.put(in.calnoria.R.id.tv_powby, 35);
        sViewsWithIds.put(in.calnoria.R.id.relViewBtm, 36);
        sViewsWithIds.put(in.calnoria.R.id.btnCancel, 37);
        sViewsWithIds.put(in.calnoria.R.id.vc, 38);
        sViewsWithIds.put(in.calnoria.R.id.btnApply, 39);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8. Bits 0x1, 0x2 and 0x4 mark bname, bicon and tpayload.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetConfirmSendMoneyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 40 slots; the private constructor then casts each
        // slot to the view type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private BottomSheetConfirmSendMoneyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[34]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[33]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[35]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            );
        // Clears the tags that mapBindings used to find these views, including the root
        // ScrollView, once they are captured in fields.
        this.ivBank.setTag(null);
        this.ivPowerBy.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdhikariIdV.setTag(null);
        this.tvAdhikariNamev.setTag(null);
        this.tvAmount.setTag(null);
        this.tvB1.setTag(null);
        this.tvBankName.setTag(null);
        this.tvSettleAmountv.setTag(null);
        this.tvSettleDatev.setTag(null);
        this.tvSettleTimev.setTag(null);
        this.tvT1.setTag(null);
        this.tvTr1.setTag(null);
        // setRootTag links this binding to the root so later lookups through the root find it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone is enough: each mask in
                // executeBindings (0x9, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x8 full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable id. An id other than 10, 9 or 69 returns false, and a
        // value of the wrong type throws ClassCastException from the cast.
        if (10 == variableId) {
            setBname((String) variable);
        }
        else if (9 == variableId) {
            setBicon((String) variable);
        }
        else if (69 == variableId) {
            setTpayload((ModelOnTransaction.Payload.TxnDtls) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBname(@Nullable String Bname) {
        // The field is written before the flag is set under the lock, so a pass that sees 0x1
        // reads this value or a newer one. notifyPropertyChanged(10) informs property listeners,
        // and requestRebind schedules the pass.
        this.mBname = Bname;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setBicon(@Nullable String Bicon) {
        // Sets bit 0x2, which only the ivBank image update checks.
        this.mBicon = Bicon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTpayload(@Nullable ModelOnTransaction.Payload.TxnDtls Tpayload) {
        // Replacing the payload sets 0x4, which makes every payload getter run again on the next
        // pass. Changes made inside the same object are not tracked, so an in-place edit needs
        // setTpayload or invalidateAll to show.
        this.mTpayload = Tpayload;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding watches no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setter that runs during the pass sets
        // a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bname = mBname;
        java.lang.String bicon = mBicon;
        ModelOnTransaction.Payload.TxnDtls tpayload = mTpayload;

        // All payload values start null and stay null when tpayload is null, so the views then
        // receive null text and URLs rather than keeping old content.
        java.lang.String tpayloadTcom = null;
        java.lang.String tpayloadTxnAmt = null;
        java.lang.String tpayloadTagc = null;
        java.lang.String tpayloadPowUrl = null;
        java.lang.String tpayloadEup = null;
        java.lang.String tpayloadIfsc = null;
        java.lang.String tpayloadMode = null;
        java.lang.String tpayloadAcc = null;
        java.lang.String tpayloadBName = null;

        // Mask 0xc is tpayload (0x4) plus full refresh (0x8). For example, after only setBname the
        // flags are 0x1, and 0x1 & 0xc is 0, so no getter is called.
        if ((dirtyFlags & 0xcL) != 0) {



                if (tpayload != null) {
                    // read tpayload.tcom
                    tpayloadTcom = tpayload.getTcom();
                    // read tpayload.txnAmt
                    tpayloadTxnAmt = tpayload.getTxnAmt();
                    // read tpayload.tagc
                    tpayloadTagc = tpayload.getTagc();
                    // read tpayload.powUrl
                    tpayloadPowUrl = tpayload.getPowUrl();
                    // read tpayload.eup
                    tpayloadEup = tpayload.getEup();
                    // read tpayload.ifsc
                    tpayloadIfsc = tpayload.getIfsc();
                    // read tpayload.mode
                    tpayloadMode = tpayload.getMode();
                    // read tpayload.acc
                    tpayloadAcc = tpayload.getAcc();
                    // read tpayload.bName
                    tpayloadBName = tpayload.getBName();
                }
        }
        // 0xa pairs bicon with the full-refresh bit; ivBank is the only view fed by bicon.
        if ((dirtyFlags & 0xaL) != 0) {
            WidgetViewBinding.remoteBankImageUrl(this.ivBank, bicon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // txnAmt, tcom, eup and tagc go through WidgetViewBinding.setAmount, with txnAmt
            // written to both tvAmount and tvSettleTimev. acc, bName, ifsc and mode use the
            // standard setText adapter.
            WidgetViewBinding.remotePowerByImageUrl(this.ivPowerBy, tpayloadPowUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdhikariIdV, tpayloadAcc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdhikariNamev, tpayloadBName);
            WidgetViewBinding.setAmount(this.tvAmount, tpayloadTxnAmt);
            WidgetViewBinding.setAmount(this.tvB1, tpayloadTcom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettleAmountv, tpayloadIfsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettleDatev, tpayloadMode);
            WidgetViewBinding.setAmount(this.tvSettleTimev, tpayloadTxnAmt);
            WidgetViewBinding.setAmount(this.tvT1, tpayloadEup);
            WidgetViewBinding.setAmount(this.tvTr1, tpayloadTagc);
        }
        // 0x9 is bname plus full refresh. tvBankName is the only view fed by bname, while the
        // payload's own bName goes to tvAdhikariNamev.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, bname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bname
        flag 1 (0x2L): bicon
        flag 2 (0x4L): tpayload
        flag 3 (0x8L): null
    flag mapping end*/
}
