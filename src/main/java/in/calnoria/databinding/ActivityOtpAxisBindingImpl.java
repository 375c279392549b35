/*
 * Binds the activity_otp_axis layout. It resolves 22 slots, namely the root, one included
 * loading_new_state binding and 20 views with IDs, and hands them to the parent constructor. Apart
 * from accepting a Status variable, its runtime work is keeping the included loading binding
 * current. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the child, and
 * a child change sets bit 0x1. executeBindings clears every bit and then runs the child's pending
 * bindings. setMStatus stores its value without touching the dirty bits.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public class ActivityOtpAxisBindingImpl extends ActivityOtpAxisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 the included loading_new_state binding, and
        // slots 2 to 21 the IDs mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"loading_new_state"},
            new int[] {1},
            new int[] {R.layout.loading_new_state});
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
        sViewsWithIds.put(R.id.termsLayout, 15);
        sViewsWithIds.put(R.id.check_box, 16);
        sViewsWithIds.put(R.id.tvDeclaration, 17);
        sViewsWithIds.put(R.id.proceed, 18);
        sViewsWithIds.put(R.id.resend_layout, 19);
        sViewsWithIds.put(R.id.text, 20);
        sViewsWithIds.put(R.id.resendOTP, 21);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityOtpAxisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOtpAxisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: checkBox comes from slot
        // 16 (check_box) while countDownTimer comes from slot 8. Local field count 1 covers
        // loadingView as field 0.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[16]
            , (RobotoBoldTextView) bindings[8]
            , (NewDotProgressBar) bindings[14]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LoadingNewStateBinding) bindings[1]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (RobotoRegularTextView) bindings[7]
            , (OtpView) bindings[12]
            , (ScrollView) bindings[4]
            , (ImageView) bindings[13]
            , (AppCompatButton) bindings[18]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[19]
            , (RobotoBoldTextView) bindings[21]
            , (RobotoBoldTextView) bindings[6]
            , (RobotoBoldTextView) bindings[10]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[20]
            , (RobotoRegularTextView) bindings[17]
            );
        // Makes loadingView a child so its property changes arrive at onFieldChange with
        // localFieldId 0.
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; executeBindings does not
                // read which bits are set.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the child counts as pending here too, because executeBindings is what
        // runs it.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingNewStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingNewStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties id, so any change in the child marks bit 0x1 and
            // returns true to request a rebind.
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
    public void executeBindings() {
        synchronized(this) {
            // All flags are cleared without a snapshot because nothing below depends on them; the
            // only binding work is the child's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
    }
        @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id this class accepts for mStatus; any other id returns false so the caller
        // knows it was not handled.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        // Only stores the value: no dirty bit, no notifyPropertyChanged and no rebind request, and
        // executeBindings never reads mStatus.
        this.mStatus = MStatus;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
    flag mapping end*/
}
