/*
 * Binds one settlement data item to a row layout. The public constructor locates fifteen view
 * slots under the inflated root, passes the shared ones to the parent binding, keeps six text
 * views here, and marks everything dirty. setDataItem, or setVariable with id 17, stores the
 * model, sets dirty bit 0x1 and asks for a rebind. executeBindings later copies and clears the
 * dirty bits, reads each string getter of the model once, and writes the values into the views.
 * The dirty bits are the state shared between the setter and the binding pass, so every access to
 * them takes this object's lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettlementSmaItemDistributorBindingImpl extends SettlementSmaItemDistributorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expression, so they get fixed slots 11 to 14 in the
        // bindings array. Slots 0 to 10 hold the views tagged for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.ll_history, 11);
        sViewsWithIds.put(in.calnoria.R.id.ll_requested, 12);
        sViewsWithIds.put(in.calnoria.R.id.tvApprove, 13);
        sViewsWithIds.put(in.calnoria.R.id.tvReject, 14);
    }
    // views
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView txtDateTop;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView txtTypeTop;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView txtDateBottom;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView txtTypeBottom;
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView txtAmount;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView txtBalance;

    public SettlementSmaItemDistributorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array and covers slots 0 through 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SettlementSmaItemDistributorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange returns false. The slot order here must match the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        // The bound views carried marker tags that mapBindings used to find them, and those tags
        // are cleared once the views are captured.
        this.llMainLayout.setTag(null);
        this.txtDateTop = (spice.mudra.utils.RobotoRegularTextView) bindings[1];
        this.txtDateTop.setTag(null);
        this.txtTypeTop = (spice.mudra.utils.RobotoRegularTextView) bindings[2];
        this.txtTypeTop.setTag(null);
        this.txtDateBottom = (spice.mudra.utils.RobotoRegularTextView) bindings[6];
        this.txtDateBottom.setTag(null);
        this.txtTypeBottom = (spice.mudra.utils.RobotoRegularTextView) bindings[7];
        this.txtTypeBottom.setTag(null);
        this.txtAmount = (spice.mudra.utils.RobotoMediumTextView) bindings[8];
        this.txtAmount.setTag(null);
        this.txtBalance = (spice.mudra.utils.RobotoRegularTextView) bindings[9];
        this.txtBalance.setTag(null);
        this.relOptions.setTag(null);
        this.tvBalance.setTag(null);
        this.tvReceivedAmount.setTag(null);
        this.tvSentAmount.setTag(null);
        // Links this binding to the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // This sets bit 0x2, so the first pass writes every view, with nulls if no item has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, because 0x2 is the all-views bit and
                // the pass tests the combined mask 0x3, which already covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of dataItem, the same id sent to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (17 == variableId) {
            setDataItem((spice.mudra.activity.requestdistributor.model.SettlementDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataItem(@Nullable spice.mudra.activity.requestdistributor.model.SettlementDataModel DataItem) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new item.
        this.dataItem = DataItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets its bit again and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataItemAction = null;
        java.lang.String dataItemClk = null;
        spice.mudra.activity.requestdistributor.model.SettlementDataModel dataItem = this.dataItem;
        java.lang.String dataItemFt = null;
        java.lang.String dataItemTyp = null;
        java.lang.String dataItemDate = null;
        java.lang.String dataItemAmt = null;
        java.lang.String dataItemS = null;
        java.lang.String dataItemR = null;

        // The mask 0x3 matches after setDataItem (0x1) or invalidateAll (0x2). For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the item is null, every local stays null and each view or adapter gets null.
                // For example, goneIfNull receives a null action for relOptions.
                if (dataItem != null) {
                    // read dataItem.action
                    dataItemAction = dataItem.getAction();
                    // read dataItem.clk
                    dataItemClk = dataItem.getClk();
                    // read dataItem.ft
                    dataItemFt = dataItem.getFt();
                    // read dataItem.typ
                    dataItemTyp = dataItem.getTyp();
                    // read dataItem.date
                    dataItemDate = dataItem.getDate();
                    // read dataItem.amt
                    dataItemAmt = dataItem.getAmt();
                    // read dataItem.s
                    dataItemS = dataItem.getS();
                    // read dataItem.r
                    dataItemR = dataItem.getR();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Date and typ each fill a top and a bottom text view. The ft value fills txtBalance
            // as plain text and tvBalance through setBalance. The amt, r and s values each go
            // through setAmount into their own view.
            spice.mudra.bindingadapters.WidgetViewBinding.setClickableView(this.llMainLayout, dataItemClk);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateTop, dataItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeTop, dataItemTyp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateBottom, dataItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeBottom, dataItemTyp);
            spice.mudra.bindingadapters.WidgetViewBinding.setAmount(this.txtAmount, dataItemAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBalance, dataItemFt);
            spice.mudra.bindingadapters.WidgetViewBinding.goneIfNull(this.relOptions, dataItemAction);
            spice.mudra.bindingadapters.WidgetViewBinding.setBalance(this.tvBalance, dataItemFt);
            spice.mudra.bindingadapters.WidgetViewBinding.setAmount(this.tvReceivedAmount, dataItemR);
            spice.mudra.bindingadapters.WidgetViewBinding.setAmount(this.tvSentAmount, dataItemS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataItem
        flag 1 (0x2L): null
    flag mapping end*/
}
