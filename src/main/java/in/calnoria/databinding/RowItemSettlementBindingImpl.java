/*
 * Binds one settlement-history row. It maps thirteen views of the inflated layout into the fields
 * of RowItemSettlementBinding, holds the row's SettlementListing, and copies six of that item's
 * strings into views when a rebind runs. setMItemData, or setVariable with id 35, stores the item
 * and sets bit 0x1 of mDirtyFlags; invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes and clears the flags, then writes the views if either bit was set. Every
 * read or write of the flags happens under the instance lock, since they are the only state shared
 * between setters and the rebind.
 */
package in.calnoria.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

  public class RowItemSettlementBindingImpl extends RowItemSettlementBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;
        // Maps view ids to slots in the bindings array, filling slots 6 to 12 by id; slots 0 to 5
        // are not listed here and are the views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relView1, 6);
        sViewsWithIds.put(in.calnoria.R.id.relCategogy, 7);
        sViewsWithIds.put(in.calnoria.R.id.ivCategoryImage, 8);
        sViewsWithIds.put(in.calnoria.R.id.relCategory, 9);
        sViewsWithIds.put(in.calnoria.R.id.rel_sh2, 10);
        sViewsWithIds.put(in.calnoria.R.id.rel_sh3, 11);
        sViewsWithIds.put(in.calnoria.R.id.tvDateTime, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowItemSettlementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The slot count 13 must cover the highest index used, 12 for tvDateTime; the filled array
        // is handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RowItemSettlementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange always returning
        // false. Each cast takes its own slot, so the argument order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0

            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
        );

        // Resets the tags of the root and the five views that executeBindings writes, which are
        // exactly slots 0 to 5.
        this.relItemClick.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvTransRemarks.setTag(null);
        this.tvUnderAmount.setTag(null);
        this.tvnoticount.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so the first rebind fills the views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops a pending 0x1, which changes nothing because
            // executeBindings tests both bits together.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter running at the same time
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory.SettlementListing itemData = this.mItemData;
        java.lang.String msg = null;
        java.lang.String cc = null;
        java.lang.String id = null;
        java.lang.String n = null;
        java.lang.String amt = null;
        java.lang.String pcnt = null;

        // Example: after setMItemData with a non-null item the flags are 0x1, and 0x1 & 0x3 is 1,
        // so all six getters run; with a null item every string stays null.
        if (((dirtyFlags & 0x3L) != 0) && itemData != null) {

            msg = itemData.getMsg();
            cc = itemData.getCc();

            id = itemData.getId();

            n = itemData.getN();

            amt = itemData.getAmt();

            pcnt = itemData.getPcnt();

        }
        // Runs even when itemData is null, so each adapter is called with null instead of being
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setAmount(this.tvAmount, amt);

            spice.mudra.bindingadapters.WidgetViewBinding.setDynamicColorOnText(this.tvAmount, cc);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, n);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransRemarks, id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnderAmount, msg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvnoticount, pcnt);

        }
    }

    @Override
    public void setMItemData(@Nullable spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory.SettlementListing MItemData) {
        // The field is stored before the flag is set, so the rebind that follows reads the new
        // item.
        this.mItemData = MItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 35 is the same id that setVariable matches for this item.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (35 == variableId) {
            setMItemData((spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory.SettlementListing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
