/*
 * Binds a wallet transaction history detail screen: it holds the views of one inflated layout,
 * accepts five variables, and copies values from a WalletHistoryDetailPayload and a network Status
 * onto those views. The setters for curRef, resource and walletHistoryDetailResponse each set a
 * bit in mDirtyFlags and call requestRebind. executeBindings later snapshots and clears those bits
 * under the object lock, reads the payload's fields, and turns null or empty lists and titles into
 * GONE. It then writes texts, visibilities and BindingAdapters calls only for the groups whose
 * bits are set. An included loading_state binding receives the Status and runs its own pass at the
 * end of each pass here. Clicks on the approve, reject and edit views come back through
 * _internalCallbackOnClick, which forwards them to the current curRef object when one is set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.utils.RobotoMediumTextView;

/**
 * Besides holding the views, the class implements OnClickListener.Listener so that the three
 * listener objects built in the constructor can call back into _internalCallbackOnClick, each
 * carrying its own source id.
 */
public class EmptransactionHistoryDetailsBindingImpl extends EmptransactionHistoryDetailsBinding implements OnClickListener.Listener {

    /**
     * Describes layouts included into this one: the static block records that the root (slot 0)
     * includes loading_state and that the included binding goes into slot 27 of the 92-slot
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 28 through 91 of the bindings array, for views found by id that
     * executeBindings never writes to; mapBindings uses it to place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view of the layout, taken from slot 0; its tag is cleared in the constructor before
     * setRootTag links the root to this binding.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding of the included loading_state layout from slot 27. It receives the resource value in
     * executeBindings, and it is invalidated, flushed and given the lifecycle owner together with
     * this binding.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;
    /**
     * View from slot 18; its only input is the previewDoc value v, passed through
     * BindingAdapters.historyTxnDetail.
     */
    @NonNull
    private final LinearLayout mboundView18;
    /**
     * View from slot 21; it receives btnV through historyTxnDetail and btnTxt through htmlText on
     * the same pass.
     */
    @NonNull
    private final RobotoMediumTextView mboundView21;
    /**
     * View from slot 4; it is shown or hidden together with mboundView7 from the
     * summaryDetailsList check.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * View from slot 7; it shares the summaryDetailsList visibility with mboundView4.
     */
    @NonNull
    private final View mboundView7;
    /**
     * Listener with source id 2, attached to tvReject and routed to curRef.onReject().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Listener with source id 3, attached to tvEdit and routed to curRef.onEdit().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Listener with source id 1, attached to tvApprove and routed to curRef.onApprove().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Bits of pending work: 0x1 curRef, 0x2 resource, 0x4 walletHistoryDetailResponse, 0x8 full
     * invalidation. Every read and write happens inside synchronized(this). The field starts with
     * every bit set, but the constructor's invalidateAll replaces that with 0x8 before any binding
     * pass. Apart from that initial value, higher bits appear only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // 92 is the total slot count, and it must match the size the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(92);
        // Slot 0 is the including parent and 27 is where the included binding lands, which the
        // private constructor then reads back as mboundView01.
        sIncludes.setIncludes(0, new String[] {
            "loading_state"
        }, new int[] {
            27
        }, new int[] {
            R.layout.loading_state
        });
        sViewsWithIds = new SparseIntArray();
        // Each put pairs an id with a slot, and the slot must match the index the private
        // constructor casts. For example, R.id.appBarLayout goes to 29, which is the first view
        // handed to super as an AppBarLayout.
        sViewsWithIds.put(R.id.relView, 28);
        sViewsWithIds.put(R.id.appBarLayout, 29);
        sViewsWithIds.put(R.id.ivBackPress, 30);
        sViewsWithIds.put(R.id.relTopTrans, 31);
        sViewsWithIds.put(R.id.tvIcon, 32);
        sViewsWithIds.put(R.id.ivArrow4, 33);
        sViewsWithIds.put(R.id.tvHeader, 34);
        sViewsWithIds.put(R.id.rel_thermal_printer, 35);
        sViewsWithIds.put(R.id.dr_ivDevice, 36);
        sViewsWithIds.put(R.id.rel_dv_details, 37);
        sViewsWithIds.put(R.id.tv_dvname, 38);
        sViewsWithIds.put(R.id.tv_dv_type, 39);
        sViewsWithIds.put(R.id.dr_sc_ivDevice, 40);
        sViewsWithIds.put(R.id.tv_dv_service_center, 41);
        sViewsWithIds.put(R.id.tv_dv_sctp, 42);
        sViewsWithIds.put(R.id.relCategogy, 43);
        sViewsWithIds.put(R.id.ivCategoryImage, 44);
        sViewsWithIds.put(R.id.relOptions, 45);
        sViewsWithIds.put(R.id.relMyRemark, 46);
        sViewsWithIds.put(R.id.tvTitleRemark, 47);
        sViewsWithIds.put(R.id.tvRemarkStatus, 48);
        sViewsWithIds.put(R.id.relDistRemark, 49);
        sViewsWithIds.put(R.id.tvDistributorRemark, 50);
        sViewsWithIds.put(R.id.tvDistributorStatus, 51);
        sViewsWithIds.put(R.id.ivSlipPreview, 52);
        sViewsWithIds.put(R.id.relComplaintStatus, 53);
        sViewsWithIds.put(R.id.tvComplaintTitle, 54);
        sViewsWithIds.put(R.id.tvComplaintStatus, 55);
        sViewsWithIds.put(R.id.ivArrow32, 56);
        sViewsWithIds.put(R.id.relAdditionalDetails, 57);
        sViewsWithIds.put(R.id.ivCele, 58);
        sViewsWithIds.put(R.id.btnAvailNow, 59);
        sViewsWithIds.put(R.id.llCertificate, 60);
        sViewsWithIds.put(R.id.tvHeaderCertificate, 61);
        sViewsWithIds.put(R.id.tvDocType, 62);
        sViewsWithIds.put(R.id.shareInvoice, 63);
        sViewsWithIds.put(R.id.tvShareCoi, 64);
        sViewsWithIds.put(R.id.downloadInvoice, 65);
        sViewsWithIds.put(R.id.tvDownloadCoi, 66);
        sViewsWithIds.put(R.id.view2, 67);
        sViewsWithIds.put(R.id.relCancel, 68);
        sViewsWithIds.put(R.id.ivCancel, 69);
        sViewsWithIds.put(R.id.tvCancelReceipt, 70);
        sViewsWithIds.put(R.id.llCancelView, 71);
        sViewsWithIds.put(R.id.tvCancelAcc, 72);
        sViewsWithIds.put(R.id.ivCancelArrow, 73);
        sViewsWithIds.put(R.id.relShare, 74);
        sViewsWithIds.put(R.id.ivShare, 75);
        sViewsWithIds.put(R.id.tvShareReceipt, 76);
        sViewsWithIds.put(R.id.llShareView, 77);
        sViewsWithIds.put(R.id.tvShareAcc, 78);
        sViewsWithIds.put(R.id.ivArrow, 79);
        sViewsWithIds.put(R.id.relPrint, 80);
        sViewsWithIds.put(R.id.ivPrint, 81);
        sViewsWithIds.put(R.id.tvPrintReceipt, 82);
        sViewsWithIds.put(R.id.llPrintView, 83);
        sViewsWithIds.put(R.id.tvPrintAcc, 84);
        sViewsWithIds.put(R.id.ivArrow1, 85);
        sViewsWithIds.put(R.id.relHelp, 86);
        sViewsWithIds.put(R.id.ivHelp, 87);
        sViewsWithIds.put(R.id.tvHelpReceipt, 88);
        sViewsWithIds.put(R.id.llHelpView, 89);
        sViewsWithIds.put(R.id.tvHelpAcc, 90);
        sViewsWithIds.put(R.id.ivArrow11, 91);
    }

    /**
     * mapBindings walks the root and fills a 92-slot array with the views found by tag or by the
     * ids in sViewsWithIds, plus the included binding; the private constructor then picks views
     * out of that array by slot.
     */
    public EmptransactionHistoryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type it expects; a layout whose view at some slot has a
     * different type fails here with a ClassCastException.
     */
    private EmptransactionHistoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has nothing to react to; the long argument list hands the views to the superclass in a
        // fixed order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[59]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[77]
            , (android.webkit.WebView) bindings[24]
            , (android.webkit.WebView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[63]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[72]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[70]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[55]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[54]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[50]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[51]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[42]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[41]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[38]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[34]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[61]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[90]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[88]
            , (android.widget.ImageView) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[84]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[82]
            , (android.widget.RelativeLayout) bindings[20]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[48]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[78]
            , (android.widget.TextView) bindings[64]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[76]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[25]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[47]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[67]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on each view that executeBindings writes to, once mapBindings has used
        // them to locate that view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[27];
        // setContainedBinding registers the included binding as a child of this one;
        // hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings below all
        // forward to it as well.
        setContainedBinding(this.mboundView01);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (spice.mudra.utils.RobotoMediumTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // Views reached through superclass fields get the same tag clearing as the private ones
        // above.
        this.noteWebView.setTag(null);
        this.noteWebView1.setTag(null);
        this.rcyGridView.setTag(null);
        this.rcyImagesView.setTag(null);
        this.rcyListView.setTag(null);
        this.rcyTrnLeg.setTag(null);
        this.recTransLeg.setTag(null);
        this.relWalletMovement.setTag(null);
        this.tvAmount.setTag(null);
        this.tvApprove.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvEdit.setTag(null);
        this.tvRedirectModule.setTag(null);
        this.tvReject.setTag(null);
        this.tvSlipHeader.setTag(null);
        this.tvTitleDescription.setTag(null);
        this.tvTitleDetails.setTag(null);
        this.tvTransID.setTag(null);
        this.tvTransactionTimeline.setTag(null);
        this.tvmobileNumber.setTag(null);
        this.txnView.setTag(null);
        // setRootTag links the root view to this binding.
        setRootTag(root);
        // The int given to each listener is the sourceId later switched on in
        // _internalCallbackOnClick: 1 approve, 2 reject, 3 edit. The field names do not follow the
        // ids; for example, mCallback13 carries 2.
        this.mCallback13 = new OnClickListener(this, 2);
        this.mCallback14 = new OnClickListener(this, 3);
        this.mCallback12 = new OnClickListener(this, 1);
        // Runs after the listeners exist, so the pass it schedules, with bit 0x8 set, attaches
        // them and binds every view once.
        invalidateAll();
    }

    /**
     * Reports pending work either when this binding has any dirty bit or when the included
     * loading_state binding still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is asked only after the lock on this object is released.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, not every bit. Every block in executeBindings tests a mask
                // that contains 0x8 (0xc, 0xa or 0x8), so one full pass still rewrites all views
                // and reattaches the click listeners.
                mDirtyFlags = 8L;
        }
        // The included binding is invalidated too, so its views refresh when executeBindingsOn
        // runs at the end of the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches a variable by id to its setter and returns false for any id this layout does not
     * declare, so callers can tell whether the value was taken. The literal ids 16, 58 and 81 are
     * the same ones that setCurRef, setResource and setWalletHistoryDetailResponse pass to
     * notifyPropertyChanged. A value of the wrong type fails with ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setCurRef((spice.mudra.aob_for_distributor.EmpNewTransactionHistoryDetail) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else if (81 == variableId) {
            setWalletHistoryDetailResponse((spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload) variable);
        }
        else if (in.calnoria.BR.detailsData == variableId) {
            setDetailsData((spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse) variable);
        }
        else if (in.calnoria.BR.parseData == variableId) {
            // parseData is typed as Object, so any value is accepted without a cast.
            setParseData(variable);
        }
        else {
            // Unknown ids change nothing and only make the method return false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the object that clicks are forwarded to. Bit 0x1 is set and a rebind requested, but
     * no block in executeBindings tests 0x1 on its own; the new value takes effect because
     * _internalCallbackOnClick reads the field at click time.
     */
    @Override
    public void setCurRef(@Nullable spice.mudra.aob_for_distributor.EmpNewTransactionHistoryDetail CurRef) {
        this.curRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Forwards the owner to the included binding so that both bindings use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Bit 0x2 makes the next pass, through mask 0xa, hand the new Status to the loading_state
     * binding; no other view on this screen reads it.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x4 belongs to mask 0xc, so a new payload makes the next pass re-read every field and
     * re-apply all texts and visibilities. Setting null skips every getter, so every text and
     * adapter call gets null and the five list-driven visibilities become GONE.
     */
    @Override
    public void setWalletHistoryDetailResponse(@Nullable spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload WalletHistoryDetailResponse) {
        this.walletHistoryDetailResponse = WalletHistoryDetailResponse;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setDetailsData(@Nullable spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse DetailsData) {
        // No expression reads it, so it is only stored.
        this.detailsData = DetailsData;
    }
    /**
     * Like setDetailsData, this stores the value without setting a dirty bit or requesting a
     * rebind, so the views do not change.
     */
    @Override
    public void setParseData(@Nullable Object ParseData) {
        this.parseData = ParseData;
    }

    /**
     * No observable fields are registered, so there is never a field change to react to and the
     * method always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter running during this pass sets
        // its bit in the now empty field, which leads to another pass instead of the change being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass uses one value for each even if a
        // setter replaces a field meanwhile.
        spice.mudra.network.Status resource = this.resource;
        spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload walletHistoryDetail = this.walletHistoryDetailResponse;
        // Every derived value starts as null, 0 or false, and that is what the views receive when
        // the payload or a nested object is null.
        java.lang.String v = null;
        java.lang.String btnTxt = null;
        java.lang.String description = null;
        java.util.ArrayList<spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload> walletHistoryTxnDetailswalletHistoryTxnPayloadList = null;
        int walletHistoryTxnDetailswalletHistoryTxnPayloadListSize = 0;
        java.util.ArrayList<spice.mudra.wallethistorynew.responses.ImagesData> walletHistoryDetailimages = null;
        java.lang.String title = null;
        int walletHistoryDetailtxnDetailSummarySize = 0;
        java.lang.String walletHistoryDetailtxnAmount = null;
        spice.mudra.wallethistorynew.responses.PreviewDoc walletHistoryDetailpreviewDoc = null;
        spice.mudra.wallethistorynew.responses.AdditionalDetails walletHistoryDetailadditionalDetails = null;
        boolean walletHistoryDetailimagesIsNotNull = false;
        boolean walletHistoryTxnDetailswalletHistoryTxnPayloadListIsNotNull = false;
        boolean walletHistoryDetailsummaryDetailsListIsNotNull = false;
        boolean walletHistoryDetailtxnDetailSummaryIsNotNull = false;
        boolean walletHistoryDetailtimelineTitleIsNotNull = false;
        spice.mudra.wallethistorynew.responses.WalletHistoryTxnDetails walletHistoryDetailwalletHistoryTxnDetails = null;
        int walletHistoryDetailtimelineTitleLength = 0;
        boolean walletHistoryTxnDetailswalletHistoryTxnPayloadListSizeGreaterThan0 = false;
        java.lang.String walletHistoryTxnDetailsVisibility = null;
        java.lang.String walletHistoryDetailtimelineTitle = null;
        java.lang.String btnV = null;
        java.lang.String walletHistoryDetailnoteDescription = null;
        int walletHistoryDetailimagesSize = 0;
        java.lang.String walletHistoryDetailtxnMessage = null;
        java.lang.String walletHistoryTxnDetailsHeader = null;
        java.util.ArrayList<spice.mudra.wallethistorynew.responses.WalletTxnDetailSummary> walletHistoryDetailtxnDetailSummary = null;
        java.util.ArrayList<spice.mudra.wallethistorynew.responses.WalletHistorySummaryDetail> walletHistoryDetailsummaryDetailsList = null;
        int walletHistoryDetailsummaryDetailsListSize = 0;
        java.lang.String walletHistoryTxnDetailsBody = null;
        java.lang.String title1 = null;
        boolean walletHistoryDetailimagesSizeGreaterThan0 = false;
        boolean walletHistoryDetailtimelineTitleLengthGreaterThan0 = false;
        boolean walletHistoryDetailtxnDetailSummarySizeGreaterThan0 = false;
        boolean walletHistoryDetailsummaryDetailsListSizeGreaterThan0 = false;
        java.lang.String walletHistoryDetailtxnId = null;
        java.lang.String walletHistoryDetailtxnResult = null;
        java.lang.String walletHistoryDetaildisplayWallet = null;
        int walletHistoryDetailsummaryDetailsListVisibility = 0;
        int walletHistoryDetailtimelineTitleVisibility = 0;
        int walletHistoryTxnDetailswalletHistoryTxnPayloadListVisibility = 0;
        int walletHistoryDetailimagesVisibility = 0;
        int walletHistoryDetailtxnDetailSummaryVisibility = 0;

        // Mask 0xc: this block runs when the payload changed (0x4) or on full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null payload all the getters are skipped, leaving every value read here
                // null.
                if (walletHistoryDetail != null) {
                    // read walletHistoryDetail.txnDetailSummary
                    walletHistoryDetailtxnDetailSummary = walletHistoryDetail.getTxnDetailSummary();
                    // read walletHistoryDetail.noteDescription
                    walletHistoryDetailnoteDescription = walletHistoryDetail.getNoteDescription();
                    // read walletHistoryDetail.previewDoc
                    walletHistoryDetailpreviewDoc = walletHistoryDetail.getPreviewDoc();
                    // read walletHistoryDetail.additionalDetails
                    walletHistoryDetailadditionalDetails = walletHistoryDetail.getAdditionalDetails();
                    // read walletHistoryDetail.txnResult
                    walletHistoryDetailtxnResult = walletHistoryDetail.getTxnResult();
                    // read walletHistoryDetail.txnId
                    walletHistoryDetailtxnId = walletHistoryDetail.getTxnId();
                    // read walletHistoryDetail.txnMessage
                    walletHistoryDetailtxnMessage = walletHistoryDetail.getTxnMessage();
                    // read walletHistoryDetail.walletHistoryTxnDetails
                    walletHistoryDetailwalletHistoryTxnDetails = walletHistoryDetail.getWalletHistoryTxnDetails();
                    // read walletHistoryDetail.images
                    walletHistoryDetailimages = walletHistoryDetail.getImages();
                    // read walletHistoryDetail.txnAmount
                    walletHistoryDetailtxnAmount = walletHistoryDetail.getTxnAmount();
                    // read walletHistoryDetail.timelineTitle
                    walletHistoryDetailtimelineTitle = walletHistoryDetail.getTimelineTitle();
                    // read walletHistoryDetail.displayWallet
                    walletHistoryDetaildisplayWallet = walletHistoryDetail.getDisplayWallet();
                    // read walletHistoryDetail.summaryDetailsList
                    walletHistoryDetailsummaryDetailsList = walletHistoryDetail.getSummaryDetailsList();
                }


                // read walletHistoryDetail.txnDetailSummary != null
                walletHistoryDetailtxnDetailSummaryIsNotNull = (walletHistoryDetailtxnDetailSummary) != (null);
                // read walletHistoryDetail.images != null
                walletHistoryDetailimagesIsNotNull = (walletHistoryDetailimages) != (null);
                // read walletHistoryDetail.timelineTitle != null
                walletHistoryDetailtimelineTitleIsNotNull = (walletHistoryDetailtimelineTitle) != (null);
                // read walletHistoryDetail.summaryDetailsList != null
                walletHistoryDetailsummaryDetailsListIsNotNull = (walletHistoryDetailsummaryDetailsList) != (null);
            // Branch bits ORed here go only into the local dirtyFlags and record which side of
            // each null check was taken. For example, 0x8000 for a non-null txnDetailSummary lets
            // the size block guarded by 0x8000 run, while 0x4000 leaves it skipped. The inner mask
            // test repeats the outer one, so it always holds here.
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryDetailtxnDetailSummaryIsNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // images: 0x200000 when non-null, 0x100000 when null.
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryDetailimagesIsNotNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // timelineTitle: 0x2000 when non-null, 0x1000 when null.
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryDetailtimelineTitleIsNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // summaryDetailsList: 0x80 when non-null, 0x40 when null.
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryDetailsummaryDetailsListIsNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // previewDoc supplies v, btnV, btnTxt and title; when previewDoc is null all four
                // stay null.
                if (walletHistoryDetailpreviewDoc != null) {
                    // read walletHistoryDetail.previewDoc.v
                    v = walletHistoryDetailpreviewDoc.getV();
                    // read walletHistoryDetail.previewDoc.btnV
                    btnV = walletHistoryDetailpreviewDoc.getBtnV();
                    // read walletHistoryDetail.previewDoc.btnTxt
                    btnTxt = walletHistoryDetailpreviewDoc.getBtnTxt();
                    // read walletHistoryDetail.previewDoc.title
                    title = walletHistoryDetailpreviewDoc.getTitle();
                }

                // additionalDetails supplies title1 and description; when it is null, both text
                // views get null.
                if (walletHistoryDetailadditionalDetails != null) {
                    // read walletHistoryDetail.additionalDetails.title
                    title1 = walletHistoryDetailadditionalDetails.getTitle();
                    // read walletHistoryDetail.additionalDetails.description
                    description = walletHistoryDetailadditionalDetails.getDescription();
                }

                // walletHistoryTxnDetails supplies the payload list together with the visibility,
                // header and body strings.
                if (walletHistoryDetailwalletHistoryTxnDetails != null) {
                    // read walletHistoryDetail.walletHistoryTxnDetails.walletHistoryTxnPayloadList
                    walletHistoryTxnDetailswalletHistoryTxnPayloadList = walletHistoryDetailwalletHistoryTxnDetails.getWalletHistoryTxnPayloadList();
                    // read walletHistoryDetail.walletHistoryTxnDetails.visibility
                    walletHistoryTxnDetailsVisibility = walletHistoryDetailwalletHistoryTxnDetails.getVisibility();
                    // read walletHistoryDetail.walletHistoryTxnDetails.header
                    walletHistoryTxnDetailsHeader = walletHistoryDetailwalletHistoryTxnDetails.getHeader();
                    // read walletHistoryDetail.walletHistoryTxnDetails.body
                    walletHistoryTxnDetailsBody = walletHistoryDetailwalletHistoryTxnDetails.getBody();
                }


                // read walletHistoryDetail.walletHistoryTxnDetails.walletHistoryTxnPayloadList != null
                walletHistoryTxnDetailswalletHistoryTxnPayloadListIsNotNull = (walletHistoryTxnDetailswalletHistoryTxnPayloadList) != (null);
            // Payload list: 0x80000 when non-null, 0x40000 when null. This check comes after the
            // nested read because the list comes from walletHistoryTxnDetails rather than from the
            // payload itself.
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryTxnDetailswalletHistoryTxnPayloadListIsNotNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

        }

        // The size is read only when the list was found non-null. For example, a list of 3 gives
        // size 3 and true, while an empty list gives 0 and false, which later makes rcyGridView
        // and rcyListView GONE.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (walletHistoryTxnDetailswalletHistoryTxnPayloadList != null) {
                    // read walletHistoryDetail.walletHistoryTxnDetails.walletHistoryTxnPayloadList.size()
                    walletHistoryTxnDetailswalletHistoryTxnPayloadListSize = walletHistoryTxnDetailswalletHistoryTxnPayloadList.size();
                }
                // read walletHistoryDetail.walletHistoryTxnDetails.walletHistoryTxnPayloadList.size() > 0
                walletHistoryTxnDetailswalletHistoryTxnPayloadListSizeGreaterThan0 = (walletHistoryTxnDetailswalletHistoryTxnPayloadListSize) > (0);
        }
        // An empty timelineTitle gives length 0 and false, so the timeline label is hidden just as
        // it is for a null title; a title of length 5 gives true.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (walletHistoryDetailtimelineTitle != null) {
                    // read walletHistoryDetail.timelineTitle.length()
                    walletHistoryDetailtimelineTitleLength = walletHistoryDetailtimelineTitle.length();
                }
                // read walletHistoryDetail.timelineTitle.length() > 0
                walletHistoryDetailtimelineTitleLengthGreaterThan0 = (walletHistoryDetailtimelineTitleLength) > (0);
        }
        // For example, two images give size 2 and true, and later VISIBLE for rcyImagesView; an
        // empty list gives GONE.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (walletHistoryDetailimages != null) {
                    // read walletHistoryDetail.images.size()
                    walletHistoryDetailimagesSize = walletHistoryDetailimages.size();
                }
                // read walletHistoryDetail.images.size() > 0
                walletHistoryDetailimagesSizeGreaterThan0 = (walletHistoryDetailimagesSize) > (0);
        }
        // The txnDetailSummary size decides the visibility of rcyTrnLeg.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (walletHistoryDetailtxnDetailSummary != null) {
                    // read walletHistoryDetail.txnDetailSummary.size()
                    walletHistoryDetailtxnDetailSummarySize = walletHistoryDetailtxnDetailSummary.size();
                }
                // read walletHistoryDetail.txnDetailSummary.size() > 0
                walletHistoryDetailtxnDetailSummarySizeGreaterThan0 = (walletHistoryDetailtxnDetailSummarySize) > (0);
        }
        // The summaryDetailsList size decides the visibility of mboundView4 and mboundView7.
        if ((dirtyFlags & 0x80L) != 0) {

                if (walletHistoryDetailsummaryDetailsList != null) {
                    // read walletHistoryDetail.summaryDetailsList.size()
                    walletHistoryDetailsummaryDetailsListSize = walletHistoryDetailsummaryDetailsList.size();
                }
                // read walletHistoryDetail.summaryDetailsList.size() > 0
                walletHistoryDetailsummaryDetailsListSizeGreaterThan0 = (walletHistoryDetailsummaryDetailsListSize) > (0);
        }

        // The second stage under 0xc folds the null check and the non-empty check into one flag
        // per source, then maps each flag to a visibility.
        if ((dirtyFlags & 0xcL) != 0) {

                // a list or title that is null counts as empty
                walletHistoryDetailsummaryDetailsListSizeGreaterThan0 = ((walletHistoryDetailsummaryDetailsListIsNotNull) ? (walletHistoryDetailsummaryDetailsListSizeGreaterThan0) : (false));
                walletHistoryDetailtimelineTitleLengthGreaterThan0 = ((walletHistoryDetailtimelineTitleIsNotNull) ? (walletHistoryDetailtimelineTitleLengthGreaterThan0) : (false));
                walletHistoryDetailtxnDetailSummarySizeGreaterThan0 = ((walletHistoryDetailtxnDetailSummaryIsNotNull) ? (walletHistoryDetailtxnDetailSummarySizeGreaterThan0) : (false));
                walletHistoryTxnDetailswalletHistoryTxnPayloadListSizeGreaterThan0 = ((walletHistoryTxnDetailswalletHistoryTxnPayloadListIsNotNull) ? (walletHistoryTxnDetailswalletHistoryTxnPayloadListSizeGreaterThan0) : (false));
                walletHistoryDetailimagesSizeGreaterThan0 = ((walletHistoryDetailimagesIsNotNull) ? (walletHistoryDetailimagesSizeGreaterThan0) : (false));
            // Records in the local flag copy which way each non-empty test went: 0x800 or 0x400
            // for summaryDetailsList, 0x20 or 0x10 for timelineTitle, 0x20000 or 0x10000 for
            // txnDetailSummary, 0x200 or 0x100 for the payload list, 0x800000 or 0x400000 for
            // images.
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryDetailsummaryDetailsListSizeGreaterThan0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryDetailtimelineTitleLengthGreaterThan0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryDetailtxnDetailSummarySizeGreaterThan0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryTxnDetailswalletHistoryTxnPayloadListSizeGreaterThan0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(walletHistoryDetailimagesSizeGreaterThan0) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // Non-empty maps to View.VISIBLE and anything else to View.GONE, so a hidden view
                // takes no layout space.
                walletHistoryDetailsummaryDetailsListVisibility = ((walletHistoryDetailsummaryDetailsListSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                walletHistoryDetailtimelineTitleVisibility = ((walletHistoryDetailtimelineTitleLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                walletHistoryDetailtxnDetailSummaryVisibility = ((walletHistoryDetailtxnDetailSummarySizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                walletHistoryTxnDetailswalletHistoryTxnPayloadListVisibility = ((walletHistoryTxnDetailswalletHistoryTxnPayloadListSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                walletHistoryDetailimagesVisibility = ((walletHistoryDetailimagesSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa: a new resource (0x2) or full invalidation (0x8) passes the Status to the
        // included loading_state binding.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView01.setResource(resource);
        }
        // Writes every payload-derived value to its view. All of these calls run together whenever
        // 0xc is set, even if only one field of the payload differs.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.historyTxnDetail(this.mboundView18, v);
            // tvRedirectModule below receives the same btnV through historyTxnDetail.
            BindingAdapters.historyTxnDetail(this.mboundView21, btnV);
            BindingAdapters.htmlText(this.mboundView21, btnTxt);
            // Only the emptiness of summaryDetailsList is bound here, not its items; both views
            // follow that one visibility.
            this.mboundView4.setVisibility(walletHistoryDetailsummaryDetailsListVisibility);
            this.mboundView7.setVisibility(walletHistoryDetailsummaryDetailsListVisibility);
            // Both note web views receive the same noteDescription through
            // checkValueForVisibility.
            BindingAdapters.checkValueForVisibility(this.noteWebView, walletHistoryDetailnoteDescription);
            BindingAdapters.checkValueForVisibility(this.noteWebView1, walletHistoryDetailnoteDescription);
            // rcyGridView and rcyListView share one visibility, taken from the payload list of
            // walletHistoryTxnDetails.
            this.rcyGridView.setVisibility(walletHistoryTxnDetailswalletHistoryTxnPayloadListVisibility);
            this.rcyImagesView.setVisibility(walletHistoryDetailimagesVisibility);
            this.rcyListView.setVisibility(walletHistoryTxnDetailswalletHistoryTxnPayloadListVisibility);
            this.rcyTrnLeg.setVisibility(walletHistoryDetailtxnDetailSummaryVisibility);
            // displayWallet feeds both recTransLeg and relWalletMovement, each through a different
            // adapter.
            BindingAdapters.historyWalletMovement(this.recTransLeg, walletHistoryDetaildisplayWallet);
            BindingAdapters.historyTxnDetail(this.relWalletMovement, walletHistoryDetaildisplayWallet);
            // tvAmount gets the amount as text and also passes it to checkValueForVisibility;
            // tvDateTime and tvTransID follow the same pair of calls with their own values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, walletHistoryDetailtxnAmount);
            BindingAdapters.checkValueForVisibility(this.tvAmount, walletHistoryDetailtxnAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, walletHistoryTxnDetailsBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, walletHistoryDetailtxnMessage);
            BindingAdapters.checkValueForVisibility(this.tvDateTime, walletHistoryDetailtxnMessage);
            // tvDateTime receives txnMessage as text first and then txnResult through
            // setTransStatus, in that order.
            BindingAdapters.setTransStatus(this.tvDateTime, walletHistoryDetailtxnResult);
            BindingAdapters.historyTxnDetail(this.tvRedirectModule, btnV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlipHeader, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDescription, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDetails, title1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransID, walletHistoryDetailtxnId);
            BindingAdapters.checkValueForVisibility(this.tvTransID, walletHistoryDetailtxnId);
            // timelineTitle is written even when it will be hidden; the next line sets its
            // visibility from the length check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionTimeline, walletHistoryDetailtimelineTitle);
            this.tvTransactionTimeline.setVisibility(walletHistoryDetailtimelineTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvmobileNumber, walletHistoryTxnDetailsHeader);
            // txnView is driven by the visibility string from walletHistoryTxnDetails rather than
            // by an int visibility computed here.
            BindingAdapters.historyTxnDetail(this.txnView, walletHistoryTxnDetailsVisibility);
        }
        // Listeners are attached only on full invalidation (0x8); they are fixed objects, so a
        // later curRef change needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvApprove.setOnClickListener(mCallback12);
            this.tvEdit.setOnClickListener(mCallback14);
            this.tvReject.setOnClickListener(mCallback13);
        }
        // The included binding runs its pass last, so it applies the resource handed to it earlier
        // in this same pass.
        executeBindingsOn(mboundView01);
    }

    /**
     * Receives clicks from the three listener objects; sourceId is the int each one was built with
     * in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // curRef is read once at click time, and when it is null the click is dropped without any
        // call.
        spice.mudra.aob_for_distributor.EmpNewTransactionHistoryDetail curRef = this.curRef;
        boolean curRefJavaLangObjectNull = false;



        // Any id other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            // Id 2 comes from mCallback13 on tvReject.
            case 2: {
                // curRef != null
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {


                    curRef.onReject();
                }
                break;
            }
            // Id 3 comes from mCallback14 on tvEdit.
            case 3: {
                // curRef != null
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {


                    curRef.onEdit();
                }
                break;
            }
            // Id 1 comes from mCallback12 on tvApprove.
            case 1: {
                // curRef != null
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {


                    curRef.onApprove();
                }
                break;
            }
        }
    }
}
