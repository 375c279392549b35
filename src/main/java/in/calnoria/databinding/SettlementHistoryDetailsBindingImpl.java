/*
 * Implements the settlement details binding, with one bound text view, the amount, and an included
 * loading_state layout. amountColorCode drives the amount text color, and resource is forwarded to
 * the included LoadingStateBinding; each of their setters marks its own dirty bit and requests a
 * rebind. executeBindings then updates only what those bits select and finally runs the included
 * binding's pending work in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all reach through to the included binding, so the parent and child stay in step.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.activity.NewSettlementHistoryDetails;
import spice.mudra.network.Status;

public class SettlementHistoryDetailsBindingImpl extends SettlementHistoryDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 48 is the size of the bindings array. The include entry attaches loading_state under the
        // root (slot 0) and stores its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.loading_state});
        // Id-only views go to slots 3 through 47. Slot 1, the amount text view with a color
        // expression, is not in this map and is filled by mapBindings from the bound view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relView, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.ivBackPress, 5);
        sViewsWithIds.put(R.id.relTopTrans, 6);
        sViewsWithIds.put(R.id.tvTransID, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.ll_summary_detail, 9);
        sViewsWithIds.put(R.id.txnView, 10);
        sViewsWithIds.put(R.id.ivCategoryImage, 11);
        sViewsWithIds.put(R.id.tvCategoryDateTime, 12);
        sViewsWithIds.put(R.id.tvCategoryName, 13);
        sViewsWithIds.put(R.id.ll_gridview_detail, 14);
        sViewsWithIds.put(R.id.tvHeader, 15);
        sViewsWithIds.put(R.id.rcyGridView, 16);
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.llCertificate, 18);
        sViewsWithIds.put(R.id.tvDocType, 19);
        sViewsWithIds.put(R.id.shareInvoice, 20);
        sViewsWithIds.put(R.id.tvShareCoi, 21);
        sViewsWithIds.put(R.id.downloadInvoice, 22);
        sViewsWithIds.put(R.id.tvDownloadCoi, 23);
        sViewsWithIds.put(R.id.relCancel, 24);
        sViewsWithIds.put(R.id.ivCancel, 25);
        sViewsWithIds.put(R.id.tvCancelReceipt, 26);
        sViewsWithIds.put(R.id.llCancelView, 27);
        sViewsWithIds.put(R.id.tvCancelAcc, 28);
        sViewsWithIds.put(R.id.ivCancelArrow, 29);
        sViewsWithIds.put(R.id.relShare, 30);
        sViewsWithIds.put(R.id.ivShare, 31);
        sViewsWithIds.put(R.id.tvShareReceipt, 32);
        sViewsWithIds.put(R.id.llShareView, 33);
        sViewsWithIds.put(R.id.tvShareAcc, 34);
        sViewsWithIds.put(R.id.ivArrow, 35);
        sViewsWithIds.put(R.id.relPrint, 36);
        sViewsWithIds.put(R.id.ivPrint, 37);
        sViewsWithIds.put(R.id.tvPrintReceipt, 38);
        sViewsWithIds.put(R.id.llPrintView, 39);
        sViewsWithIds.put(R.id.tvPrintAcc, 40);
        sViewsWithIds.put(R.id.ivArrow1, 41);
        sViewsWithIds.put(R.id.relHelp, 42);
        sViewsWithIds.put(R.id.ivHelp, 43);
        sViewsWithIds.put(R.id.tvHelpReceipt, 44);
        sViewsWithIds.put(R.id.llHelpView, 45);
        sViewsWithIds.put(R.id.tvHelpAcc, 46);
        sViewsWithIds.put(R.id.ivArrow11, 47);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 2 holds the included loading layout's binding, which this class drives rather than the
     * framework doing it separately.
     */
    @Nullable
    private final LoadingStateBinding mboundView2;

    public SettlementHistoryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private SettlementHistoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each slot index here must match the maps above and the order
        // of the base constructor's parameters, for example slot 1 goes to the tvCategoryAmountSr
        // position.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[44]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[40]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LoadingStateBinding) bindings[2];
        // Registers the included binding as a child of this one so the base class treats it as
        // part of this binding.
        setContainedBinding(this.mboundView2);
        this.tvCategoryAmountSr.setTag(null);
        setRootTag(root);
        // The constructor invalidates after all fields are set, because invalidateAll dereferences
        // mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, and both tests in executeBindings (0xa and 0x9)
                // include it, so every bound update runs.
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the child, so its own views refresh on the next pass.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings finishes it in
        // the same pass.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAmountColorCode(@Nullable String amountColorCode) {
        this.mamountColorCode = amountColorCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the property id for amountColorCode and matches the id tested in setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCurRef(@Nullable NewSettlementHistoryDetails curRef) {
        // Only stores the value, which getCurRef returns. It sets no dirty bit and requests no
        // rebind, and no view reads it in executeBindings.
        this.mcurRef = curRef;
    }

    @Override
    public void setResource(@Nullable Status resource) {
        this.mresource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 58 is the property id for resource, matching setVariable.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter racing with this pass marks a
        // new bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountColorCode = mamountColorCode;
        spice.mudra.network.Status resource = mresource;

        // 0xa is resource (0x2) plus the catch-all (0x8). Example: after setAmountColorCode only
        // 0x1 is set, and 0x1 & 0xa = 0, so the child is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setResource(resource);
        }
        // 0x9 is amountColorCode (0x1) plus the catch-all (0x8). After setResource, 0x2 & 0x9 = 0,
        // so the text color is not reapplied.
        if ((dirtyFlags & 0x9L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setDynamicColorOnText(this.tvCategoryAmountSr, amountColorCode);
        }
        // Runs after the child's resource is set, so the included layout reflects the new Status
        // in this same pass.
        executeBindingsOn(mboundView2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountColorCode
        flag 1 (0x2L): resource
        flag 2 (0x4L): curRef
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle as this one.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 58 and 16 map to amountColorCode, resource and curRef. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at its cast.
        if (3 == variableId) {
            setAmountColorCode((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else if (16 == variableId) {
            setCurRef((spice.mudra.activity.NewSettlementHistoryDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
