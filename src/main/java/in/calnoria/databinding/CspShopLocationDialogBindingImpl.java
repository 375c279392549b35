/*
 * Concrete binding for the location dialog that embeds a loading_state layout and forwards the
 * Status variable into it. mapBindings fills nine slots: 0 is the root RelativeLayout, 1 the
 * included LoadingStateBinding, and 2 to 8 the id-bearing views. setResource marks bit 0x2 and
 * requests a rebind. executeBindings pushes the status into the included binding whenever bit 0x2
 * or the full-invalidate bit 0x4 is set, then runs that binding's own pending work. The view model
 * setter only stores the value.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class CspShopLocationDialogBindingImpl extends CspShopLocationDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the same nine slots; setIncludes(0, ...) places a
        // loading_state include under root slot 0 and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"loading_state"}
            , new int[] {1}
            , new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because 0 is the root and 1 is the included layout.
        sViewsWithIds.put(R.id.imgCross, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.llLocation, 4);
        sViewsWithIds.put(R.id.imgVideoKyc, 5);
        sViewsWithIds.put(R.id.txtAddress, 6);
        sViewsWithIds.put(R.id.btnGetMoreBusiness, 7);
        sViewsWithIds.put(R.id.txtSomewhereElse, 8);
    }
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    public CspShopLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root, the include and seven id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CspShopLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            );
        // Slot 1 holds a binding object, not a view; setContainedBinding registers this binding as
        // its container.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        // rlContainer is bindings[0], the root, so this clears the root's tag before setRootTag
        // links this binding to it.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit tested by executeBindings to refresh everything.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both levels refresh on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 58 select the two variables; any other id leaves both unchanged and returns
        // false.
        if (4 == variableId) {
            setAskForLocationModel((spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAskForLocationModel(@Nullable spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel AskForLocationModel) {
        // No dirty bit or notification is set here, so a new model alone causes no rebind.
        this.mAskForLocationModel = AskForLocationModel;
    }
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // OR keeps any bits already set, such as a pending full refresh.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners that the resource property (id 58) changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setResource that runs after this point
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;

        // Mask 0x6 is 0x2|0x4: right after construction the flags are 0x4, and 0x4 & 0x6 = 4, so
        // the status, possibly null, is passed on; if only the model was set, the flags are 0 and
        // nothing is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView0.setResource(resource);
        }
        // Runs the included binding's pending bindings now, so its views reflect the status just
        // passed down.
        executeBindingsOn(mboundView0);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
