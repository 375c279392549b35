/*
 * Shows one SMS service as a tile, with an icon from the node's service id and the node's display
 * name and subtitle as text, and sends taps on the whole tile to a callback. The setters store the
 * node or callback, set a dirty bit and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose bits are set. A tap reaches
 * _internalCallbackOnClick through the shared OnClickListener and passes the current node to the
 * callback.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.axis.adapter.OnSmsServicesCallback;
import spice.mudra.axis.model.NetworkAxisSmsService;

public class RowItemAxisSmsServiceTileBindingImpl extends RowItemAxisSmsServiceTileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // llTile has no binding expression but still needs a slot, so it is mapped to index 4 of
        // the bindings array that the super constructor reads.
        sViewsWithIds.put(R.id.llTile, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mTileClickListener;

    public RowItemAxisSmsServiceTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: indices 0 to 3 hold views with expressions and index 4 holds
        // llTile.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowItemAxisSmsServiceTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            );
        // The bound views have been located by this point, so their tags are cleared.
        this.ivTile.setTag(null);
        this.relTileMain.setTag(null);
        this.txtTile.setTag(null);
        this.txtTileDesc.setTag(null);
        setRootTag(root);
        // listeners
        mTileClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set here, yet executeBindings also tests the node mask
                // 0x5, so the first pass both copies node values (0x4 & 0x5 = 0x4) and attaches
                // the click listener.
                mDirtyFlags = 0x4L;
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
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows the variable was not taken; a value of
        // the wrong type fails the cast.
        if (41 == variableId) {
            setNode((NetworkAxisSmsService.Data) variable);
        }
        else if (31 == variableId) {
            setMCallback((OnSmsServicesCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable NetworkAxisSmsService.Data Node) {
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setMCallback(@Nullable OnSmsServicesCallback MCallback) {
        this.mCallback = MCallback;
        synchronized(this) {
            // The callback bit 0x2 is not tested by executeBindings, so a new callback rebinds no
            // view; the click handler reads mCallback when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // binding sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetworkAxisSmsService.Data node = this.mNode;
        java.lang.String nodeDisplaySubTitle = null;
        java.lang.Integer nodeService_id = null;
        java.lang.String nodeDisplayServiceName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null node all three values stay null, so the icon adapter gets a null id
                // and both texts are set to null.
                if (node != null) {
                    // read node.displaySubTitle()
                    nodeDisplaySubTitle = node.displaySubTitle();
                    // read node.service_id
                    nodeService_id = node.getService_id();
                    // read node.displayServiceName()
                    nodeDisplayServiceName = node.displayServiceName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            spice.mudra.bindingadapters.WidgetViewBinding.setAxisSmsServicesIcons(this.ivTile, nodeService_id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTile, nodeDisplayServiceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTileDesc, nodeDisplaySubTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only on the pass that carries the
            // initial bit.
            this.relTileMain.setOnClickListener(mTileClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // node
        NetworkAxisSmsService.Data node = this.mNode;
        // mCallback
        OnSmsServicesCallback mCallback = this.mCallback;
        // mCallback != null
        boolean mCallbackJavaLangObjectNull = false;



        // With no callback set, a tap does nothing; a null node is passed on unchanged.
        mCallbackJavaLangObjectNull = (mCallback) != (null);
        if (mCallbackJavaLangObjectNull) {



            mCallback.onSmsService(node);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): mCallback
        flag 2 (0x4L): null
    flag mapping end*/
}
