/*
 * Concrete binding for activity_payment_qr_success. On construction it walks the inflated tree
 * once and collects the root ScrollView and thirteen id-bearing views into a fourteen-slot array.
 * It then hands those views to the abstract parent in the parent's parameter order. Rebind
 * bookkeeping uses one dirty-flag word guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it. No view is written during binding,
 * so the stored Status never reaches the layout.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityPaymentQrSuccessBindingImpl extends ActivityPaymentQrSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids take
        // slots 1 to 13, and mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.textScan, 2);
        sViewsWithIds.put(R.id.textName, 3);
        sViewsWithIds.put(R.id.textAmount, 4);
        sViewsWithIds.put(R.id.llTimer, 5);
        sViewsWithIds.put(R.id.tvTimer, 6);
        sViewsWithIds.put(R.id.imgQrCode, 7);
        sViewsWithIds.put(R.id.imgBhim, 8);
        sViewsWithIds.put(R.id.textReferenceNo, 9);
        sViewsWithIds.put(R.id.relNotes, 10);
        sViewsWithIds.put(R.id.imgNote, 11);
        sViewsWithIds.put(R.id.txtNote, 12);
        sViewsWithIds.put(R.id.tvFooterNote, 13);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityPaymentQrSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to finish before any slot can be cast, which is why it runs inline as an
        // argument to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentQrSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast takes the
        // slot assigned in sViewsWithIds; for example, textName comes from slot 3 and textScan
        // from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[10]
            , (RobotoBoldTextView) bindings[4]
            , (RobotoBoldTextView) bindings[3]
            , (RobotoBoldTextView) bindings[9]
            , (RobotoRegularTextView) bindings[2]
            , (RobotoRegularTextView) bindings[13]
            , (RobotoRegularTextView) bindings[6]
            , (RobotoRegularTextView) bindings[12]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root view's tag after mapping, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; hasPendingBindings treats any nonzero value
                // as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mResource = Resource;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted, and a non-Status object there throws
        // ClassCastException. Any other id returns false without changing state.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
