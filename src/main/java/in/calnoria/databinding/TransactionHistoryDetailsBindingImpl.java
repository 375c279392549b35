/*
 * Binds a transaction-history detail layout to three variables: a NewTransactionHistoryDetail host
 * that receives approve, reject and edit clicks, a Status passed on to an included loading-state
 * layout, and a WalletHistoryDetailPayload whose fields fill texts and visibilities and feed
 * BindingAdapters calls. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under a lock, reads the payload's
 * fields with null checks, and writes only to the view groups whose bits are set. Click listeners
 * are attached on a full pass, and each one reads the current host only when a click arrives.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.network.Status;
import spice.mudra.wallethistorynew.responses.AdditionalDetails;
import spice.mudra.wallethistorynew.responses.ImagesData;
import spice.mudra.wallethistorynew.responses.PreviewDoc;
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload;
import spice.mudra.wallethistorynew.responses.WalletHistorySummaryDetail;
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnDetails;
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload;
import spice.mudra.wallethistorynew.responses.WalletTxnDetailSummary;

/**
 * Slot numbers below index one bindings array of 99 entries. Slot 0 is the root RelativeLayout,
 * slots 1 to 25 are views that get bound values, slot 26 is the included loading layout, and slots
 * 27 to 98 are views that are only looked up by id. The same slot numbers appear in the sIncludes
 * and sViewsWithIds tables and in the constructor casts, so a slot that changes in one place has
 * to change in all of them.
 */
public class TransactionHistoryDetailsBindingImpl extends TransactionHistoryDetailsBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include in this layout, shared by every instance, so mapBindings can
     * create the nested binding and place it in slot 26.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry no bound expression but must still be
     * reachable as fields of the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 99 must match the count passed to mapBindings in the public constructor, or
        // slots past the end cannot be filled.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(99);
        // The include sits under parent slot 0, the root, and its LoadingStateBinding lands in
        // slot 26, which the constructor casts to mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {26},
            new int[] {in.calnoria.R.layout.loading_state});
        // Every entry pairs an R.id with a slot from 27 to 98. A slot reused here would overwrite
        // another view in the bindings array and leave a wrong view behind a base-class field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relView, 27);
        sViewsWithIds.put(in.calnoria.R.id.appBarLayout, 28);
        sViewsWithIds.put(in.calnoria.R.id.ivBackPress, 29);
        sViewsWithIds.put(in.calnoria.R.id.relTopTrans, 30);
        sViewsWithIds.put(in.calnoria.R.id.tvIcon, 31);
        sViewsWithIds.put(in.calnoria.R.id.ivArrow4, 32);
        sViewsWithIds.put(in.calnoria.R.id.tvHeader, 33);
        sViewsWithIds.put(in.calnoria.R.id.rel_thermal_printer, 34);
        sViewsWithIds.put(in.calnoria.R.id.dr_ivDevice, 35);
        sViewsWithIds.put(in.calnoria.R.id.rel_dv_details, 36);
        sViewsWithIds.put(in.calnoria.R.id.tv_dvname, 37);
        sViewsWithIds.put(in.calnoria.R.id.tv_dv_type, 38);
        sViewsWithIds.put(in.calnoria.R.id.tv_invoice_download, 39);
        sViewsWithIds.put(in.calnoria.R.id.rel_service_center, 40);
        sViewsWithIds.put(in.calnoria.R.id.dr_sc_ivDevice, 41);
        sViewsWithIds.put(in.calnoria.R.id.tv_dv_service_center, 42);
        sViewsWithIds.put(in.calnoria.R.id.tv_dv_sctp, 43);
        sViewsWithIds.put(in.calnoria.R.id.relCategogy, 44);
        sViewsWithIds.put(in.calnoria.R.id.ivCategoryImage, 45);
        sViewsWithIds.put(in.calnoria.R.id.relOptions, 46);
        sViewsWithIds.put(in.calnoria.R.id.relMyRemark, 47);
        sViewsWithIds.put(in.calnoria.R.id.tvTitleRemark, 48);
        sViewsWithIds.put(in.calnoria.R.id.tvRemarkStatus, 49);
        sViewsWithIds.put(in.calnoria.R.id.relDistRemark, 50);
        sViewsWithIds.put(in.calnoria.R.id.tvDistributorRemark, 51);
        sViewsWithIds.put(in.calnoria.R.id.tvDistributorStatus, 52);
        sViewsWithIds.put(in.calnoria.R.id.ivSlipPreview, 53);
        sViewsWithIds.put(in.calnoria.R.id.vcin, 54);
        sViewsWithIds.put(in.calnoria.R.id.tvQueryBtn, 55);
        sViewsWithIds.put(in.calnoria.R.id.rlQueryStatus, 56);
        sViewsWithIds.put(in.calnoria.R.id.ivrc, 57);
        sViewsWithIds.put(in.calnoria.R.id.tvTitleQueryRaised, 58);
        sViewsWithIds.put(in.calnoria.R.id.tvQueryStatus, 59);
        sViewsWithIds.put(in.calnoria.R.id.relComplaintStatus, 60);
        sViewsWithIds.put(in.calnoria.R.id.tvComplaintTitle, 61);
        sViewsWithIds.put(in.calnoria.R.id.tvComplaintStatus, 62);
        sViewsWithIds.put(in.calnoria.R.id.ivArrow32, 63);
        sViewsWithIds.put(in.calnoria.R.id.relAdditionalDetails, 64);
        sViewsWithIds.put(in.calnoria.R.id.ivCele, 65);
        sViewsWithIds.put(in.calnoria.R.id.btnAvailNow, 66);
        sViewsWithIds.put(in.calnoria.R.id.llCertificate, 67);
        sViewsWithIds.put(in.calnoria.R.id.tvHeaderCertificate, 68);
        sViewsWithIds.put(in.calnoria.R.id.tvDocType, 69);
        sViewsWithIds.put(in.calnoria.R.id.shareInvoice, 70);
        sViewsWithIds.put(in.calnoria.R.id.tvShareCoi, 71);
        sViewsWithIds.put(in.calnoria.R.id.downloadInvoice, 72);
        sViewsWithIds.put(in.calnoria.R.id.tvDownloadCoi, 73);
        sViewsWithIds.put(in.calnoria.R.id.view2, 74);
        sViewsWithIds.put(in.calnoria.R.id.relCancel, 75);
        sViewsWithIds.put(in.calnoria.R.id.ivCancel, 76);
        sViewsWithIds.put(in.calnoria.R.id.tvCancelReceipt, 77);
        sViewsWithIds.put(in.calnoria.R.id.llCancelView, 78);
        sViewsWithIds.put(in.calnoria.R.id.tvCancelAcc, 79);
        sViewsWithIds.put(in.calnoria.R.id.ivCancelArrow, 80);
        sViewsWithIds.put(in.calnoria.R.id.relShare, 81);
        sViewsWithIds.put(in.calnoria.R.id.ivShare, 82);
        sViewsWithIds.put(in.calnoria.R.id.tvShareReceipt, 83);
        sViewsWithIds.put(in.calnoria.R.id.llShareView, 84);
        sViewsWithIds.put(in.calnoria.R.id.tvShareAcc, 85);
        sViewsWithIds.put(in.calnoria.R.id.ivArrow, 86);
        sViewsWithIds.put(in.calnoria.R.id.relPrint, 87);
        sViewsWithIds.put(in.calnoria.R.id.ivPrint, 88);
        sViewsWithIds.put(in.calnoria.R.id.tvPrintReceipt, 89);
        sViewsWithIds.put(in.calnoria.R.id.llPrintView, 90);
        sViewsWithIds.put(in.calnoria.R.id.tvPrintAcc, 91);
        sViewsWithIds.put(in.calnoria.R.id.ivArrow1, 92);
        sViewsWithIds.put(in.calnoria.R.id.relHelp, 93);
        sViewsWithIds.put(in.calnoria.R.id.ivHelp, 94);
        sViewsWithIds.put(in.calnoria.R.id.tvHelpReceipt, 95);
        sViewsWithIds.put(in.calnoria.R.id.llHelpView, 96);
        sViewsWithIds.put(in.calnoria.R.id.tvHelpAcc, 97);
        sViewsWithIds.put(in.calnoria.R.id.ivArrow11, 98);
    }
    /**
     * The root view from slot 0; it is kept only so its lookup tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nested binding for the loading_state include. Invalidation, pending checks, lifecycle owner
     * and execution are all forwarded to it, so its state follows this binding's.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;
    /**
     * Container in slot 18 whose look depends on the preview document's v value through
     * BindingAdapters.historyTxnDetail.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Slots 4 and 7 both take the summary-details visibility, so the container and the separator
     * view show or hide together.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * The three listeners are created once in the constructor and attached to tvApprove, tvEdit
     * and tvReject whenever the full-refresh bit 0x8 is set. Their ids 1 to 3 select the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks the inflated tree under root and fills a 99-slot array from the include
     * table and the id table. The private constructor then casts that array.
     */
    public TransactionHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 99, sIncludes, sViewsWithIds));
    }
    /**
     * The argument list must follow the base class constructor's parameter order exactly. Each
     * cast picks the slot that the id table or the tag lookup assigned to that view.
     */
    private TransactionHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches locally, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[66]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[84]
            , (android.webkit.WebView) bindings[23]
            , (android.webkit.WebView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[93]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[70]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[79]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[77]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[62]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[61]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[51]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[52]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[69]
            , (android.widget.TextView) bindings[73]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[43]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[42]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[37]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[33]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[68]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[97]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[95]
            , (android.widget.ImageView) bindings[31]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[91]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[89]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[55]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[59]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[49]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[85]
            , (android.widget.TextView) bindings[71]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[83]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[58]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[48]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[74]
            );
        // After mapBindings the bound views still carry the tags used to locate them. Setting each
        // tag to null gives the tag back to app code. Views found only by id were never tagged, so
        // they are skipped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding registers the included binding as a child so the framework can
        // manage it together with this one.
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[26];
        setContainedBinding(this.mboundView01);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // These are the bound views from slots 1 to 25 that the base class holds as named fields.
        // Their lookup tags are cleared here as well.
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
        // Stores this binding on the root view, so later lookups that start from the root can find
        // this instance again.
        setRootTag(root);
        // listeners
        mCallback52 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Ids 3 and 2 go to the edit and reject handlers. The mismatch between the field numbers
        // and the ids is harmless, because only the id passed here decides the branch.
        mCallback54 = new in.calnoria.generated.callback.OnClickListener(this, 3);
        mCallback53 = new in.calnoria.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty before any variable is set, so the first executeBindings attaches
        // the listeners and writes null-derived defaults to all bound views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone. Because the 0xa and 0xc masks both contain 0x8,
     * this single bit forces the resource group, the payload group and the listener group to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated first so its own full refresh is pending before this
        // binding schedules a rebind.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included loading binding has unset bits.
     * A caller waiting for a settled layout therefore also waits on the loading state.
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
     * The three ids are the same numbers the setters pass to notifyPropertyChanged: 16 for the
     * host, 58 for the resource and 81 for the payload. Any other id returns false so the caller
     * can tell the variable is not part of this layout. A value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setCurRef((spice.mudra.activity.NewTransactionHistoryDetail) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else if (81 == variableId) {
            setWalletHistoryDetailResponse((spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 only requests a rebind. No view reads mCurRef during executeBindings, because the
     * click callbacks fetch it when a click arrives. A new host therefore takes effect for the
     * next click without any listener being rebound.
     */
    @Override
    public void setCurRef(@Nullable spice.mudra.activity.NewTransactionHistoryDetail CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            // The flag update is locked, so a setter that runs while executeBindings takes and
            // clears the flags either falls into that pass or leaves its bit for the next one.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells any registered property callbacks which variable changed,
        // and requestRebind then schedules executeBindings instead of running it inline.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x2 belongs to the loading layout only. executeBindings checks it through mask 0xa,
     * meaning resource or full refresh, before passing the value to mboundView01.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives nearly all view writes. It is checked through mask 0xc, meaning payload or
     * full refresh, so replacing the payload recomputes every text and visibility that comes from
     * it.
     */
    @Override
    public void setWalletHistoryDetailResponse(@Nullable spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload WalletHistoryDetailResponse) {
        this.mWalletHistoryDetailResponse = WalletHistoryDetailResponse;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * The owner is passed down so the included layout follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false, because no observable fields are registered, so no field change ever triggers
     * a rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits 0x1 to 0x8 come from the setters and invalidateAll. Bits from 0x10 upward are set only
     * on the local copy dirtyFlags and record the outcome of each null or emptiness test. They are
     * never written back to mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The fields are read and cleared together under the lock, so bits set by a setter during
        // this pass stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.mResource;
        WalletHistoryDetailPayload walletHistoryDetailResponse = this.mWalletHistoryDetailResponse;
        ArrayList<WalletHistoryTxnPayload> walletHistoryDetailResponseWalletHistoryTxnDetailsWalletHistoryTxnPayloadList = null;
        // If neither bit 0x2 nor bit 0x8 is set, the local resource is dropped. Nothing uses it
        // then, because the resource write is gated by the same 0xa mask.
        if ((dirtyFlags & 0xaL) == 0L || resource == null) {
            resource = null;
        }
        ArrayList<WalletTxnDetailSummary> walletHistoryDetailResponseTxnDetailSummary;
        ArrayList<ImagesData> walletHistoryDetailResponseImages;
        ArrayList<WalletHistorySummaryDetail> walletHistoryDetailResponseSummaryDetailsList;
        boolean txnDetailSummaryNotNull;
        boolean imagesNotNull;
        boolean timelineTitleNotNull;
        boolean summaryDetailsListNotNull;
        boolean txnPayloadListNotNull;
        String previewDocV;
        String previewDocTitle;
        String previewDocBtnV;
        String previewDocBtnTxt;
        String additionalDetailsTitle;
        String additionalDetailsDescription;
        String txnDetailsVisibility;
        String txnDetailsHeader;
        String txnDetailsBody;
        String txnResult;
        String timelineTitle;
        String noteDescription;
        String displayWallet;
        String txnAmount;
        String txnMessage;
        String txnId;

        // Payload fields are read only when the payload changed or on a full refresh. Otherwise
        // every local is nulled or set false in the else branch, and those defaults are never
        // written to views.
        if ((dirtyFlags & 0xcL) != 0) {
            PreviewDoc previewDoc;
            AdditionalDetails additionalDetails;
            WalletHistoryTxnDetails walletHistoryTxnDetails;
                // A null payload sends every derived value to null, which later hides the lists
                // and timeline and clears the texts through the adapters.
                if (walletHistoryDetailResponse != null) {
                    walletHistoryDetailResponseTxnDetailSummary = walletHistoryDetailResponse.getTxnDetailSummary();
                    noteDescription = walletHistoryDetailResponse.getNoteDescription();
                    previewDoc = walletHistoryDetailResponse.getPreviewDoc();
                    additionalDetails = walletHistoryDetailResponse.getAdditionalDetails();
                    txnResult = walletHistoryDetailResponse.getTxnResult();
                    txnId = walletHistoryDetailResponse.getTxnId();
                    txnMessage = walletHistoryDetailResponse.getTxnMessage();
                    walletHistoryTxnDetails = walletHistoryDetailResponse.getWalletHistoryTxnDetails();
                    walletHistoryDetailResponseImages = walletHistoryDetailResponse.getImages();
                    txnAmount = walletHistoryDetailResponse.getTxnAmount();
                    timelineTitle = walletHistoryDetailResponse.getTimelineTitle();
                    displayWallet = walletHistoryDetailResponse.getDisplayWallet();
                    walletHistoryDetailResponseSummaryDetailsList = walletHistoryDetailResponse.getSummaryDetailsList();
                } else {
                    walletHistoryDetailResponseSummaryDetailsList = null;
                    walletHistoryDetailResponseTxnDetailSummary = null;
                    noteDescription = null;
                    previewDoc = null;
                    additionalDetails = null;
                    txnResult = null;
                    txnId = null;
                    txnMessage = null;
                    walletHistoryTxnDetails = null;
                    walletHistoryDetailResponseImages = null;
                    txnAmount = null;
                    timelineTitle = null;
                    displayWallet = null;
                }
                // Each presence test is stored in a boolean and in a bit pair. The later size
                // checks run only when the presence bit is set, so size() and length() are never
                // called on null.
                txnDetailSummaryNotNull = walletHistoryDetailResponseTxnDetailSummary != null;
                imagesNotNull = walletHistoryDetailResponseImages != null;
                timelineTitleNotNull = timelineTitle != null;
                summaryDetailsListNotNull = walletHistoryDetailResponseSummaryDetailsList != null;
                // each flag pair records whether the value is present, gating the size checks below
                dirtyFlags |= txnDetailSummaryNotNull ? 0x8000L : 0x4000L;
                dirtyFlags |= imagesNotNull ? 0x200000L : 0x100000L;
                dirtyFlags |= timelineTitleNotNull ? 0x2000L : 0x1000L;
                dirtyFlags |= summaryDetailsListNotNull ? 0x80L : 0x40L;
                // PreviewDoc, AdditionalDetails and WalletHistoryTxnDetails are nested objects,
                // and any of them may be null. A missing one nulls only its own strings and leaves
                // the other groups as they are.
                if (previewDoc != null) {
                    previewDocV = previewDoc.getV();
                    previewDocBtnV = previewDoc.getBtnV();
                    previewDocBtnTxt = previewDoc.getBtnTxt();
                    previewDocTitle = previewDoc.getTitle();
                } else {
                    previewDocV = null;
                    previewDocTitle = null;
                    previewDocBtnV = null;
                    previewDocBtnTxt = null;
                }
                if (additionalDetails != null) {
                    additionalDetailsTitle = additionalDetails.getTitle();
                    additionalDetailsDescription = additionalDetails.getDescription();
                } else {
                    additionalDetailsDescription = null;
                    additionalDetailsTitle = null;
                }
                // The txn payload list is read only through WalletHistoryTxnDetails. When that
                // object is null, the list stays null from its declaration, and the grid and list
                // views end up hidden.
                if (walletHistoryTxnDetails != null) {
                    walletHistoryDetailResponseWalletHistoryTxnDetailsWalletHistoryTxnPayloadList = walletHistoryTxnDetails.getWalletHistoryTxnPayloadList();
                    txnDetailsVisibility = walletHistoryTxnDetails.getVisibility();
                    txnDetailsHeader = walletHistoryTxnDetails.getHeader();
                    txnDetailsBody = walletHistoryTxnDetails.getBody();
                } else {
                    txnDetailsBody = null;
                    txnDetailsVisibility = null;
                    txnDetailsHeader = null;
                }
                // This presence bit is set after the nested read, which is why it appears
                // separately from the four tests above.
                txnPayloadListNotNull = walletHistoryDetailResponseWalletHistoryTxnDetailsWalletHistoryTxnPayloadList != null;
                dirtyFlags |= txnPayloadListNotNull ? 0x80000L : 0x40000L;
        } else {
            timelineTitle = null;
            walletHistoryDetailResponseTxnDetailSummary = null;
            walletHistoryDetailResponseSummaryDetailsList = null;
            walletHistoryDetailResponseImages = null;
            txnDetailsHeader = null;
            txnAmount = null;
            noteDescription = null;
            displayWallet = null;
            previewDocBtnV = null;
            previewDocBtnTxt = null;
            additionalDetailsDescription = null;
            previewDocTitle = null;
            txnResult = null;
            txnDetailsBody = null;
            additionalDetailsTitle = null;
            txnId = null;
            txnMessage = null;
            txnDetailsVisibility = null;
            previewDocV = null;
            txnDetailSummaryNotNull = false;
            imagesNotNull = false;
            timelineTitleNotNull = false;
            summaryDetailsListNotNull = false;
            txnPayloadListNotNull = false;
        }

        // Emptiness tests: a value counts only if its presence bit is set and its size or length
        // is above 0. Example: an images list with zero entries sets 0x200000, but its size of 0
        // makes imagesNotEmpty false.
        boolean txnPayloadListNotEmpty = (dirtyFlags & 0x80000L) != 0L
                && (walletHistoryDetailResponseWalletHistoryTxnDetailsWalletHistoryTxnPayloadList != null ? walletHistoryDetailResponseWalletHistoryTxnDetailsWalletHistoryTxnPayloadList.size() : 0) > 0;
        boolean timelineTitleNotEmpty = (dirtyFlags & 0x2000L) != 0L
                && (timelineTitle != null ? timelineTitle.length() : 0) > 0;
        boolean imagesNotEmpty = (dirtyFlags & 0x200000L) != 0L
                && (walletHistoryDetailResponseImages != null ? walletHistoryDetailResponseImages.size() : 0) > 0;
        boolean txnDetailSummaryNotEmpty = (dirtyFlags & 0x8000L) != 0L
                && (walletHistoryDetailResponseTxnDetailSummary != null ? walletHistoryDetailResponseTxnDetailSummary.size() : 0) > 0;
        boolean summaryDetailsListNotEmpty = (dirtyFlags & 0x80L) != 0L
                && (walletHistoryDetailResponseSummaryDetailsList != null ? walletHistoryDetailResponseSummaryDetailsList.size() : 0) > 0;

        int summaryDetailsVisibility;
        int timelineTitleVisibility;
        int txnDetailSummaryVisibility;
        int txnPayloadListVisibility;
        int imagesVisibility;
        // The presence flags are checked again so that a null value always gives false, even if an
        // unrelated bit in the snapshot would let a test through. Each result then becomes a
        // visibility: VISIBLE when not empty, otherwise GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if (!summaryDetailsListNotNull) {
                summaryDetailsListNotEmpty = false;
            }
            if (!timelineTitleNotNull) {
                timelineTitleNotEmpty = false;
            }
            if (!txnDetailSummaryNotNull) {
                txnDetailSummaryNotEmpty = false;
            }
            if (!txnPayloadListNotNull) {
                txnPayloadListNotEmpty = false;
            }
            if (!imagesNotNull) {
                imagesNotEmpty = false;
            }
            // These bit pairs only record the empty or not-empty result on the local copy, the
            // same way as the presence pairs above.
            dirtyFlags |= summaryDetailsListNotEmpty ? 0x800L : 0x400L;
            dirtyFlags |= timelineTitleNotEmpty ? 0x20L : 0x10L;
            dirtyFlags |= txnDetailSummaryNotEmpty ? 0x20000L : 0x10000L;
            dirtyFlags |= txnPayloadListNotEmpty ? 0x200L : 0x100L;
            dirtyFlags |= imagesNotEmpty ? 0x800000L : 0x400000L;
            // Example: summaryDetailsList with three entries makes summaryDetailsListNotEmpty
            // true, so this yields View.VISIBLE, which is applied to mboundView4 and mboundView7
            // below. A null or empty list yields View.GONE for both.
            summaryDetailsVisibility = summaryDetailsListNotEmpty ? View.VISIBLE : View.GONE;
            timelineTitleVisibility = timelineTitleNotEmpty ? View.VISIBLE : View.GONE;
            txnDetailSummaryVisibility = txnDetailSummaryNotEmpty ? View.VISIBLE : View.GONE;
            txnPayloadListVisibility = txnPayloadListNotEmpty ? View.VISIBLE : View.GONE;
            imagesVisibility = imagesNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            txnPayloadListVisibility = 0;
            imagesVisibility = 0;
            txnDetailSummaryVisibility = 0;
            summaryDetailsVisibility = 0;
            timelineTitleVisibility = 0;
        }

        // Bit 0x2 or bit 0x8 passes the Status to the included layout. A null Status is passed
        // through as null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setResource(resource);
        }
        // Every payload-driven write happens in this one block, so a payload change repaints all
        // of these views together, and a host-only change touches none of them.
        if ((dirtyFlags & 0xcL) != 0) {
            // Several views take raw strings from the payload, such as previewDoc v, btnV,
            // displayWallet and the details visibility, through BindingAdapters helpers. How each
            // string maps to the view's state is decided inside those helpers.
            BindingAdapters.historyTxnDetail(this.mboundView18, previewDocV);
            this.mboundView4.setVisibility(summaryDetailsVisibility);
            this.mboundView7.setVisibility(summaryDetailsVisibility);
            // Both web views follow the same noteDescription through checkValueForVisibility, so
            // they react to the same value in the same way.
            BindingAdapters.checkValueForVisibility(this.noteWebView, noteDescription);
            BindingAdapters.checkValueForVisibility(this.noteWebView1, noteDescription);
            this.rcyGridView.setVisibility(txnPayloadListVisibility);
            this.rcyImagesView.setVisibility(imagesVisibility);
            this.rcyListView.setVisibility(txnPayloadListVisibility);
            this.rcyTrnLeg.setVisibility(txnDetailSummaryVisibility);
            // displayWallet drives two views through different adapters: recTransLeg through
            // historyWalletMovement, and relWalletMovement through historyTxnDetail.
            BindingAdapters.historyWalletMovement(this.recTransLeg, displayWallet);
            BindingAdapters.historyTxnDetail(this.relWalletMovement, displayWallet);
            // For several texts, such as amount, message and transaction id, the text is set first
            // and then the visibility helper is applied to the same string, so an empty value can
            // still affect whether the view is shown.
            TextViewBindingAdapter.setText(this.tvAmount, txnAmount);
            BindingAdapters.checkValueForVisibility(this.tvAmount, txnAmount);
            TextViewBindingAdapter.setText(this.tvCategoryName, txnDetailsBody);
            TextViewBindingAdapter.setText(this.tvDateTime, txnMessage);
            BindingAdapters.checkValueForVisibility(this.tvDateTime, txnMessage);
            // tvDateTime gets three writes in this order: the message text, a visibility check on
            // that message, and then setTransStatus with txnResult. The styling from the status
            // adapter is applied last.
            BindingAdapters.setTransStatus(this.tvDateTime, txnResult);
            BindingAdapters.historyTxnDetail(this.tvRedirectModule, previewDocBtnV);
            // The button text goes through htmlText rather than plain setText, so markup in btnTxt
            // is handled by that adapter.
            BindingAdapters.htmlText(this.tvRedirectModule, previewDocBtnTxt);
            TextViewBindingAdapter.setText(this.tvSlipHeader, previewDocTitle);
            TextViewBindingAdapter.setText(this.tvTitleDescription, additionalDetailsDescription);
            TextViewBindingAdapter.setText(this.tvTitleDetails, additionalDetailsTitle);
            TextViewBindingAdapter.setText(this.tvTransID, txnId);
            BindingAdapters.checkValueForVisibility(this.tvTransID, txnId);
            TextViewBindingAdapter.setText(this.tvTransactionTimeline, timelineTitle);
            // The timeline text is always set, but the view is shown only when the title is
            // non-null and has length above 0, so an empty title leaves the view GONE.
            this.tvTransactionTimeline.setVisibility(timelineTitleVisibility);
            TextViewBindingAdapter.setText(this.tvmobileNumber, txnDetailsHeader);
            BindingAdapters.historyTxnDetail(this.txnView, txnDetailsVisibility);
        }
        // Listeners are attached only on a full refresh, which normally means the first pass after
        // construction. Plain variable changes never reattach them, because the callbacks read
        // mCurRef when a click arrives.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvApprove.setOnClickListener(mCallback52);
            this.tvEdit.setOnClickListener(mCallback54);
            this.tvReject.setOnClickListener(mCallback53);
        }
        // Runs the included binding's pending work in the same pass, including the Status just
        // passed to it, so the loading layout never lags behind this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }

    /**
     * Receives the click from one of the three listeners and dispatches on the id given to it in
     * the constructor: 1 for approve, 2 for reject, 3 for edit. Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mCurRef at click time, not at bind time. A host set after binding is
        // therefore used right away, and a click with no host set is ignored without error.
        switch(sourceId) {
            case 1: {
                spice.mudra.activity.NewTransactionHistoryDetail curRef = this.mCurRef;

                // Checking the local copy instead of the field means a concurrent setCurRef(null)
                // cannot clear the reference between the check and the call.
                boolean curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {
                    curRef.onApprove();
                }
                break;
            }
            case 2: {
                spice.mudra.activity.NewTransactionHistoryDetail curRef = this.mCurRef;

                boolean curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {
                    curRef.onReject();
                }
                break;
            }
            case 3: {
                spice.mudra.activity.NewTransactionHistoryDetail curRef = this.mCurRef;

                boolean curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {
                    curRef.onEdit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
