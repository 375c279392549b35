/*
 * Binds the layout's two included sub-layouts, a toolbar and a loading view, to a single Status
 * variable. The constructor resolves every view into a 21-slot array and hands the views to the
 * parent fields. It then calls invalidateAll so the first pass is a full bind. setMStatus and
 * changes in the included layouts set bits in mDirtyFlags under the object's lock. executeBindings
 * later takes and clears those bits, passes the status to the loading view when its bits are set,
 * and then runs the included bindings in the same pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityAadharDetailsAxisBindingImpl extends ActivityAadharDetailsAxisBinding {

    /**
     * Slot 0, the root, holds both includes, and slots 1 and 2 receive the toolbar and
     * loading-view bindings, so 21 slots cover indices 0 through 20.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(21);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_axis_bank_account", "loading_state"},
                new int[]{1,2},
                new int[]{R.layout.toolbar_axis_bank_account, R.layout.loading_state});
        // Maps each view id to its slot in the bindings array; slots 3 to 20 follow the include
        // slots, and the constructor's casts depend on these exact indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.tvFullName, 4);
        sViewsWithIds.put(R.id.ivAadharIcon, 5);
        sViewsWithIds.put(R.id.textAdhar, 6);
        sViewsWithIds.put(R.id.ivCheckmark, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.linearLinkingView, 9);
        sViewsWithIds.put(R.id.tvAdditionalSetting, 10);
        sViewsWithIds.put(R.id.tvLinkAadhar, 11);
        sViewsWithIds.put(R.id.tvLinkAadharDesc, 12);
        sViewsWithIds.put(R.id.swLinkAadhar, 13);
        sViewsWithIds.put(R.id.tvDbtBenift, 14);
        sViewsWithIds.put(R.id.tvDbtBenefitDesc, 15);
        sViewsWithIds.put(R.id.swDbtBenefit, 16);
        sViewsWithIds.put(R.id.termsLayout, 17);
        sViewsWithIds.put(R.id.check_box, 18);
        sViewsWithIds.put(R.id.tv_aadharConcent, 19);
        sViewsWithIds.put(R.id.btnDone, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAadharDetailsAxisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAadharDetailsAxisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves two local observable fields: 0 for the loading view and 1 for the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[20]
            , (CheckBox) bindings[18]
            , (View) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (CircleImageView) bindings[3]
            , (LinearLayout) bindings[9]
            , (LoadingStateBinding) bindings[2]
            , (Switch) bindings[16]
            , (Switch) bindings[13]
            , (LinearLayout) bindings[17]
            , (RobotoMediumTextView) bindings[6]
            , (ToolbarAxisBankAccountBinding) bindings[1]
            , (RobotoRegularTextView) bindings[19]
            , (RobotoBoldTextView) bindings[10]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoBoldTextView) bindings[14]
            , (RobotoBoldTextView) bindings[4]
            , (RobotoBoldTextView) bindings[11]
            , (RobotoRegularTextView) bindings[12]
            );
        // Links the included binding to this one so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that was used to locate the view, so the root no
        // longer carries it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The field initializer has already set every flag bit; invalidateAll narrows it to the
        // full-rebind bit 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first under the lock, and the includes are asked only when
        // none are set, so the result is true if any of the three has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any partial bits, since 0x8 alone makes the
                // status branch in executeBindings run.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so they follow the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which include changed; fieldId 0 is the only id that marks it dirty,
        // and any other id returns false without setting a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the loading view change; executeBindings does not test it,
                    // and the include refreshes through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        // The field is written before the bit is set, so a pass that sees 0x4 also sees the new
        // status.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 36 is the id that setVariable maps to this status, so listeners on that property are
        // told of the change.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted; for any other id nothing is stored and the result is false.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means changes made during this pass
            // set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatusValue = mStatus;
        // Mask 0xc is 0x4 (status set) or 0x8 (full rebind); after setMStatus alone the flags are
        // 0x4, 0x4 & 0xc is nonzero, so the loading view receives the new status.
        if ((dirtyFlags & 0xcL) != 0) {
            // read mStatus
            mStatusValue = mStatus;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(mStatusValue);
        }
        // The includes run after this binding's own updates, so setResource has reached the
        // loading view before its own pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): mStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
