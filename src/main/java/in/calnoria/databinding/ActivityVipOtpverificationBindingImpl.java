/*
 * Binds the VIP OTP verification layout. Static tables place each view in one of 19 slots that
 * mapBindings fills, and the constructor passes those slots to the base class. The loading-state
 * and toolbar layouts are included with their own child bindings, which this class registers,
 * observes as local fields 0 and 1, invalidates and runs on every pass. Setting the Status
 * resource marks a dirty bit and requests a rebind, and executeBindings then forwards it into the
 * loading-state binding.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public class ActivityVipOtpverificationBindingImpl extends ActivityVipOtpverificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 19 must match the slot count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The root at slot 0 includes loading_state, whose binding is stored at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {in.calnoria.R.layout.loading_state});
        // The view at slot 1, exposed as constraintTop, includes viptoolbar, whose binding is
        // stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"viptoolbar"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.viptoolbar});
        // Views found only by id take slots 4 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.imgTopNodge, 4);
        sViewsWithIds.put(in.calnoria.R.id.txtTitle, 5);
        sViewsWithIds.put(in.calnoria.R.id.parent, 6);
        sViewsWithIds.put(in.calnoria.R.id.otpText, 7);
        sViewsWithIds.put(in.calnoria.R.id.guideline, 8);
        sViewsWithIds.put(in.calnoria.R.id.imgOtp, 9);
        sViewsWithIds.put(in.calnoria.R.id.countDownTimer, 10);
        sViewsWithIds.put(in.calnoria.R.id.txtEnterOtp, 11);
        sViewsWithIds.put(in.calnoria.R.id.otpLayout, 12);
        sViewsWithIds.put(in.calnoria.R.id.otp_view, 13);
        sViewsWithIds.put(in.calnoria.R.id.passwordeye, 14);
        sViewsWithIds.put(in.calnoria.R.id.btnSubmit, 15);
        sViewsWithIds.put(in.calnoria.R.id.resend_layout, 16);
        sViewsWithIds.put(in.calnoria.R.id.text, 17);
        sViewsWithIds.put(in.calnoria.R.id.resendOTP, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a loadingView change, 0x2 a vipToolBar change, 0x4 a new resource and 0x8 a
     * full invalidation; the initial -1 holds every bit until the constructor's invalidateAll sets
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityVipOtpverificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVipOtpverificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, loadingView as 0 and vipToolBar as 1, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.pinview.OtpView) bindings[13]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (in.calnoria.databinding.ViptoolbarBinding) bindings[2]
            );
        // Clears the binding tag that mapBindings read from this view.
        this.constraintTop.setTag(null);
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as contained, like loadingView, so its changes reach this
        // parent.
        this.setContainedBinding(this.vipToolBar);
        this.setRootTag(root);
        // Schedules the first pass with every part dirty.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers the full push in executeBindings, so earlier bits can be
                // dropped.
                mDirtyFlags = 0x8L;
        }
        vipToolBar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipToolBar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeVipToolBar((in.calnoria.databinding.ViptoolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 of the toolbar binding sets 0x2; that bit lies outside the resource mask, so
     * it leads to a pass in which only the children run.
     */
    private boolean onChangeVipToolBar(in.calnoria.databinding.ViptoolbarBinding VipToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together, so updates made during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.resource;

        // Mask 0xc combines resource (0x4) and invalidation (0x8). Example: a toolbar change alone
        // leaves the flags at 0x2, 0x2 & 0xc is 0, so loadingView keeps its resource; after
        // setResource the flags include 0x4 and the value is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            loadingView.setResource(resource);
        }
        // The includes run after the resource push, toolbar first, whether or not the mask
        // matched.
        ViewDataBinding.executeBindingsOn(vipToolBar);
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vipToolBar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
