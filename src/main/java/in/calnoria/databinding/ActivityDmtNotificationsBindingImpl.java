/*
 * Binds the notifications screen layout to a DmtNotifications reference and a Status. The
 * constructor locates the views and the included loading_state layout. Each binding pass hands the
 * Status down to that included binding and wires the back arrow to a click callback. Setters
 * record what changed as bits in mDirtyFlags and request a rebind; executeBindings copies and
 * clears those bits under the object lock, so only the work whose bits are set is redone. A
 * back-arrow click reaches DmtNotifications.onBack through _internalCallbackOnClick, which reads
 * the current reference at click time.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDmtNotificationsBindingImpl extends ActivityDmtNotificationsBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count passed to mapBindings; setIncludes says the view in slot 0,
        // the root, holds the loading_state include, whose binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.loading_state});
        // Views found by id fill slots 3 to 7; slots 0 to 2 are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.tb, 3);
        sViewsWithIds.put(in.calnoria.R.id.tvSenderName, 4);
        sViewsWithIds.put(in.calnoria.R.id.tv_h1, 5);
        sViewsWithIds.put(in.calnoria.R.id.recTransaction, 6);
        sViewsWithIds.put(in.calnoria.R.id.tvNorecord, 7);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public ActivityDmtNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDmtNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        this.backArrow.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView0 = (LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // listeners
        mCallback65 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback65 exists, because the binding pass it schedules attaches that
        // listener to the back arrow.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, yet the 0x6 mask in executeBindings also matches it, so a full
     * invalidation both reattaches the listener and pushes the Status.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the value was
     * ignored; a wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // curRef
        if (16 == variableId) {
            setCurRef((spice.mudra.dmt2_0.DmtNotifications) variable);
        }
        // resource
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1; no mask in executeBindings tests that bit, so the new reference takes effect
     * when the next click reads mCurRef.
     */
    @Override
    public void setCurRef(@Nullable spice.mudra.dmt2_0.DmtNotifications CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags inside the lock means a setter running during this
        // pass sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.mResource;

        if ((dirtyFlags & 0x4L) != 0) {
            this.backArrow.setOnClickListener(mCallback65);
        }
        // Example: after setResource alone the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
        // Status is pushed; after setCurRef alone, 0x1 & 0x6 is 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView0.setResource(resource);
        }
        executeBindingsOn(mboundView0);
    }
    /**
     * sourceId is not checked because only one callback, id 1, is created; a null curRef turns the
     * click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // curRef != null
        boolean curRefJavaLangObjectNull = false;
        // curRef
        spice.mudra.dmt2_0.DmtNotifications curRef = mCurRef;



        curRefJavaLangObjectNull = (curRef) != (null);
        if (curRefJavaLangObjectNull) {



            curRef.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): curRef
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
