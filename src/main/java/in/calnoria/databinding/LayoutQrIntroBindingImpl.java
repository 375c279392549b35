/*
 * Wires the QR intro layout's views into the parent's fields and carries no data values. The
 * constructor maps the inflated tree into seven slots, slot 0 being the root RelativeLayout and
 * slots 1 to 6 the views listed by id, then requests one binding pass. Because there are no
 * variables and no observed fields, the dirty flag only records whether that pass is still
 * pending, and executeBindings just clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutQrIntroBindingImpl extends LayoutQrIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the map holds only id-to-slot entries.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.scrollView, 1);
        sViewsWithIds.put(in.calnoria.R.id.ivClose, 2);
        sViewsWithIds.put(in.calnoria.R.id.webView, 3);
        sViewsWithIds.put(in.calnoria.R.id.layBottom, 4);
        sViewsWithIds.put(in.calnoria.R.id.layShare, 5);
        sViewsWithIds.put(in.calnoria.R.id.btnStartCapture, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutQrIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids at 1 to 6.
        this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutQrIntroBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // 0 local fields, so no field ids are registered for change callbacks.
        super(bindings, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindingComponents[6]
            , (androidx.appcompat.widget.AppCompatButton) bindingComponents[2]
            , (android.widget.LinearLayout) bindingComponents[4]
            , (android.widget.RelativeLayout) bindingComponents[5]
            , (android.widget.ScrollView) bindingComponents[1]
            , (android.webkit.WebView) bindingComponents[3]
            );
        // Slot 0 is the root itself, kept privately because it has no id.
        this.mboundView0 = (android.widget.RelativeLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there is only one state to track: either a pass is
                // due or it is not.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every id is reported as accepted.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
