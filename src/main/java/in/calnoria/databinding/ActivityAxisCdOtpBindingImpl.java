/*
 * Binds the OTP layout: mapBindings fills a 19-slot array, with the root RelativeLayout in slot 0,
 * the included loading_state binding in slot 1 and the id-bearing views in slots 2 to 18. The only
 * variable is a Status; setResource stores it, sets dirty bit 1, announces property 58 and asks
 * for a rebind. executeBindings snapshots and clears the bits under the object lock and passes the
 * Status to the loading view when bit 1 or bit 2 is set. It then always runs the loading view's
 * own pending bindings. Changes reported by the loading view set bit 0, which leads only to that
 * nested pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityAxisCdOtpBindingImpl extends ActivityAxisCdOtpBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits on slot 0, the root, and its binding lands in slot 1.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // These indexes decide which array slot each constructor argument reads, so any change
        // here must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 2);
        sViewsWithIds.put(R.id.ivCloseB, 3);
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.loader_view_otp, 5);
        sViewsWithIds.put(R.id.statusTxt, 6);
        sViewsWithIds.put(R.id.otpText, 7);
        sViewsWithIds.put(R.id.countDownTimer, 8);
        sViewsWithIds.put(R.id.manual_otp_lay, 9);
        sViewsWithIds.put(R.id.statusTxt2, 10);
        sViewsWithIds.put(R.id.otpLayout, 11);
        sViewsWithIds.put(R.id.otp_view, 12);
        sViewsWithIds.put(R.id.passwordeye, 13);
        sViewsWithIds.put(R.id.dotProgressbar, 14);
        sViewsWithIds.put(R.id.proceed, 15);
        sViewsWithIds.put(R.id.resend_layout, 16);
        sViewsWithIds.put(R.id.text, 17);
        sViewsWithIds.put(R.id.resendOTP, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAxisCdOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAxisCdOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, which loadingView takes as field 0 below.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.NewDotProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (LoadingStateBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.pinview.OtpView) bindings[12]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        // Registering the loading view makes its changes arrive at onFieldChange with local field
        // id 0.
        setContainedBinding(loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The assignment drops pending bits 0 and 1, which loses nothing, since bit 2 alone re-pushes
     * the resource and the nested pass always runs; the loading view is invalidated as well.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is a full invalidate. It falls inside the 0x6 mask in executeBindings(), so the
                // resource is pushed again even if it is unchanged.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits may be zero while the loading view still has work pending.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0; bit 0 lies outside the 0x6 mask, so it reruns the nested
     * bindings without pushing the resource again.
     */
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the same id that setResource announces; any other id returns false and leaves the
        // state unchanged.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResource(@Nullable Status Resource) {
        // The value is stored before the flag is raised, so a pass that sees bit 1 reads the new
        // Status.
        this.mResource = Resource;
        synchronized(this) {
            // Flag 1 (0x2) makes the next executeBindings() hand the resource to the loading view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * The loading view shares this owner, so its lifecycle-aware bindings follow the same
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means that a setResource arriving during the
        // pass sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;

        // Example: after the constructor the bits are 0x4, and setResource makes them 0x6; 0x6 &
        // 0x6 is nonzero, so the Status is passed on. If only the loading view changed, the bits
        // are 0x1; 0x1 & 0x6 is 0, so only the nested pass below runs.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingView.setResource(resource);
        }
        // Runs on every pass, so bit 0 changes and the loading view's own invalidation are applied
        // even when the resource is not pushed.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
