/*
 * Concrete binding for upi_cw_scan_qr. Its constructor asks ViewDataBinding.mapBindings for
 * fifteen views: the ScrollView root at index 0 and fourteen id-tagged views at indices 1 to 14.
 * It then passes each view to the parent in parameter order and clears the root's tag. The layout
 * has no includes and no observable fields, so onFieldChange always returns false. A Status
 * resource, set directly or through setVariable, is only stored. executeBindings writes nothing to
 * the views and just clears the dirty flags.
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

public class UpiCwScanQrBindingImpl extends UpiCwScanQrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the constructor's casts depend on
        // these exact indices. For example, R.id.imgQrCode is at 8, so bindings[8] becomes
        // imgQrCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.textScan, 2);
        sViewsWithIds.put(R.id.textName, 3);
        sViewsWithIds.put(R.id.textName1, 4);
        sViewsWithIds.put(R.id.textAmount, 5);
        sViewsWithIds.put(R.id.llTimer, 6);
        sViewsWithIds.put(R.id.tvTimer, 7);
        sViewsWithIds.put(R.id.imgQrCode, 8);
        sViewsWithIds.put(R.id.imgBhim, 9);
        sViewsWithIds.put(R.id.textReferenceNo, 10);
        sViewsWithIds.put(R.id.relNotes, 11);
        sViewsWithIds.put(R.id.imgNote, 12);
        sViewsWithIds.put(R.id.txtNote, 13);
        sViewsWithIds.put(R.id.tvFooterNote, 14);
    }
    @NonNull
    private final ScrollView mboundView0;

    public UpiCwScanQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UpiCwScanQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Arguments follow the parent constructor's order, not
        // index order, so bindings[9] comes second as imgBhim.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[11]
            , (RobotoBoldTextView) bindings[5]
            , (RobotoRegularTextView) bindings[3]
            , (RobotoBoldTextView) bindings[4]
            , (RobotoBoldTextView) bindings[10]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoRegularTextView) bindings[14]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoRegularTextView) bindings[13]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted and cast to Status. A non-Status value with that id
        // throws ClassCastException, and any other id returns false to show it was not handled.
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
        // Stores the value only: no dirty flag is set and no rebind is requested.
        this.mResource = Resource;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
