/*
 * Fills one loyalty history row from a RedeemHistoryList. setResponse stores the object, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings later takes
 * and clears the flags under the lock. If either bit is set, it reads the getters and pushes the
 * values into the views through TextViewBindingAdapter and the BindingAdapters methods. No
 * observable fields are tracked, so a change inside the same RedeemHistoryList object shows only
 * after another setResponse or invalidateAll.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.religare.response.RedeemHistoryList;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class LoyaltyHistoryItemBindingImpl extends LoyaltyHistoryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 9 to 13 are views found by id only;
     * slots 0 to 8 are absent here and are filled by mapBindings from the layout's tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new response and bit 2 a full invalidate; mask 3 in executeBindings accepts
     * either. Always read and written inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * The slot 6 view; it has no public field but receives title3.
     */
    @NonNull
    private final RobotoBoldTextView mboundView6;

    /**
     * Returns false because no observable fields are registered, since the constructor passes 0 as
     * the local field count.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // in.calnoria.databinding.LoyaltyHistoryItemBinding
    public void setResponse(@Nullable RedeemHistoryList redeemHistoryList) {
        this.mResponse = redeemHistoryList;
        // Setting the bit under the lock keeps it from being lost between executeBindings reading
        // and clearing mDirtyFlags.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 59 is the same id setVariable accepts; listeners are told before the view
        // update is scheduled.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.relTopTrans, 9);
        sViewsWithIds.put(R.id.relView1, 10);
        sViewsWithIds.put(R.id.relCategogy, 11);
        sViewsWithIds.put(R.id.llView1, 12);
        sViewsWithIds.put(R.id.relView, 13);
    }

    public LoyaltyHistoryItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Expects 14 slots: 0 to 8 from tagged views and 9 to 13 from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private LoyaltyHistoryItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is relItemClick, the root passed to setRootTag below; slot 6 is kept privately as
        // mboundView6.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (LinearLayout) bindings[12], (RelativeLayout) bindings[11], (RelativeLayout) bindings[0], (RelativeLayout) bindings[9], (LinearLayout) bindings[13], (RelativeLayout) bindings[10], (RobotoBoldTextView) bindings[2], (RobotoBoldTextView) bindings[4], (RobotoRegularTextView) bindings[1], (RobotoBoldTextView) bindings[7], (RobotoRegularTextView) bindings[8], (RobotoRegularTextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.ivCategoryImage.setTag(null);
        this.mboundView6 = (RobotoBoldTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.relItemClick.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvPoints.setTag(null);
        this.tvStatus.setTag(null);
        this.tvmobileNumber.setTag(null);
        setRootTag(view);
        // Replaces the -1 above with 2, so the first executeBindings runs every binding even
        // before a response is set. With mResponse still null, each view then receives null.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setResponse or invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false so the caller knows this binding has no such variable; a
        // non-RedeemHistoryList value for id 59 fails the cast with ClassCastException.
        if (59 != variableId) {
            return false;
        }
        setResponse((RedeemHistoryList) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String lh1;
        String points;
        String title2;
        String rh1;
        String sts;
        String title1;
        String title3;
        long dirtyFlags;
        // Snapshot and reset under the lock; a setResponse arriving after this point sets a new
        // bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RedeemHistoryList response = this.mResponse;
        String icon = null;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so with a non-null response
        // all eight getters are read. With flags 0, nothing below runs.
        if ((dirtyFlags & 3) == 0 || response == null) {
            lh1 = null;
            points = null;
            title2 = null;
            rh1 = null;
            sts = null;
            title1 = null;
            title3 = null;
        } else {
            icon = response.getIcon();
            sts = response.getSts();
            points = response.getPoints();
            title2 = response.getTitle2();
            title3 = response.getTitle3();
            rh1 = response.getRH1();
            lh1 = response.getLH1();
            title1 = response.getTitle1();
        }
        if ((dirtyFlags & 3) != 0) {
            // icon is still null when response is null, so setHistoryIcons also receives null.
            BindingAdapters.setHistoryIcons(this.ivCategoryImage, icon);
            // title3 goes through two adapters on the same view, replaceRsSymbol first and then
            // checkValueForVisibility; title2 follows the same pattern for tvmobileNumber below.
            BindingAdapters.replaceRsSymbol(this.mboundView6, title3);
            BindingAdapters.checkValueForVisibility(this.mboundView6, title3);
            TextViewBindingAdapter.setText(this.tvAmount, rh1);
            TextViewBindingAdapter.setText(this.tvCategoryName, title1);
            TextViewBindingAdapter.setText(this.tvDateTime, lh1);
            TextViewBindingAdapter.setText(this.tvPoints, points);
            // tvStatus gets sts as its text first, and setColorText then receives the same value.
            TextViewBindingAdapter.setText(this.tvStatus, sts);
            BindingAdapters.setColorText(this.tvStatus, sts);
            TextViewBindingAdapter.setText(this.tvmobileNumber, title2);
            BindingAdapters.checkValueForVisibility(this.tvmobileNumber, title2);
        }
    }
}
