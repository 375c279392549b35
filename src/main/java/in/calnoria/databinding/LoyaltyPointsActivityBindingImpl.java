/*
 * Concrete binding for the loyalty points screen that locates views but binds no values to them.
 * The constructor maps 23 slots and hands them to the parent's fields; every slot except slot 0,
 * the root RelativeLayout, comes from sViewsWithIds. setResource stores the Status without setting
 * a dirty bit or requesting a rebind. executeBindings only clears the flags, so after construction
 * this class changes none of the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class LoyaltyPointsActivityBindingImpl extends LoyaltyPointsActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot: 1 to 22 cover the listed views, and slot 0 is left for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to -1 and then 2 during construction and reset to 0 by executeBindings; within this
     * class only invalidateAll sets it again.
     */
    private long mDirtyFlags;
    /**
     * Root view at slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override // in.calnoria.databinding.LoyaltyPointsActivityBinding
    public void setResource(@Nullable Status status) {
        // Only assigns the field: with no dirty bit and no notifyPropertyChanged,
        // hasPendingBindings is unaffected and no property listener is called.
        this.mResource = status;
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.tvknowMore, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.tvTotalHeading, 6);
        sViewsWithIds.put(R.id.tvTotalPoints, 7);
        sViewsWithIds.put(R.id.tvRendemNow, 8);
        sViewsWithIds.put(R.id.tvRedeemInfo, 9);
        sViewsWithIds.put(R.id.llFilters, 10);
        sViewsWithIds.put(R.id.badge_layout1, 11);
        sViewsWithIds.put(R.id.relative_layout, 12);
        sViewsWithIds.put(R.id.ivAdjust, 13);
        sViewsWithIds.put(R.id.tvBadge, 14);
        sViewsWithIds.put(R.id.recylerviewFilter, 15);
        sViewsWithIds.put(R.id.recTransaction, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.empty, 18);
        sViewsWithIds.put(R.id.no_record, 19);
        sViewsWithIds.put(R.id.framelayout, 20);
        sViewsWithIds.put(R.id.progress_bar, 21);
        sViewsWithIds.put(R.id.error_msg, 22);
    }

    public LoyaltyPointsActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 23 slots: 0 for the root and 1 to 22 from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private LoyaltyPointsActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot numbers must line up with sViewsWithIds; for example, slot 17 (progressBar) becomes
        // progressBar and slot 21 (progress_bar) becomes progressBar1.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (RelativeLayout) bindings[11], (RelativeLayout) bindings[18], (TextView) bindings[22], (FrameLayout) bindings[20], (ImageView) bindings[13], (LinearLayout) bindings[10], (NestedScrollView) bindings[5], (ImageView) bindings[19], (ProgressBar) bindings[17], (ProgressBar) bindings[21], (RecyclerView) bindings[16], (RecyclerView) bindings[15], (RelativeLayout) bindings[12], (RobotoMediumTextView) bindings[3], (Toolbar) bindings[1], (RobotoRegularTextView) bindings[14], (RobotoRegularTextView) bindings[9], (AppCompatButton) bindings[8], (RobotoRegularTextView) bindings[6], (RobotoBoldTextView) bindings[7], (RobotoMediumTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Leaves the flags at 2, so hasPendingBindings reports true until the first
        // executeBindings pass.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 58 is accepted and any other returns false; a non-Status value for 58 throws
        // ClassCastException at the cast.
        if (58 != variableId) {
            return false;
        }
        setResource((Status) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flags is the entire binding pass, which makes hasPendingBindings false
        // again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
