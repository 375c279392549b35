/*
 * Binds the layout R.layout.activity_dmtmain to a DMTMainActivity, a Status and a
 * DMTMainViewModel. The constructor maps the views into an 18-slot array. Each binding pass
 * attaches four click listeners and passes the Status to the included loading_state binding.
 * Setters and field-change handlers record changes as bits in mDirtyFlags, and executeBindings
 * consumes them under the object lock. Clicks on the back arrow and the download, notification and
 * overflow views all arrive in _internalCallbackOnClick, which dispatches by callback id to the
 * matching method of the current DMTMainActivity.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDmtmainBindingImpl extends ActivityDmtmainBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, an inner RelativeLayout, holds the loading_state include, whose binding is
        // stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {6},
            new int[] {in.calnoria.R.layout.loading_state});
        // Views found by id fill slots 7 to 17; slots 0 to 6 are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.appBar, 7);
        sViewsWithIds.put(in.calnoria.R.id.backLayout, 8);
        sViewsWithIds.put(in.calnoria.R.id.title_text, 9);
        sViewsWithIds.put(in.calnoria.R.id.ll_wallet, 10);
        sViewsWithIds.put(in.calnoria.R.id.notification, 11);
        sViewsWithIds.put(in.calnoria.R.id.notificationLayout, 12);
        sViewsWithIds.put(in.calnoria.R.id.iv_overflow, 13);
        sViewsWithIds.put(in.calnoria.R.id.iv_red_dot, 14);
        sViewsWithIds.put(in.calnoria.R.id.tabLayout, 15);
        sViewsWithIds.put(in.calnoria.R.id.viewPager, 16);
        sViewsWithIds.put(in.calnoria.R.id.norecTV, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ActivityDmtmainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDmtmainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to loadingView and slot 1 to the view model,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (LoadingStateBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        this.backArrow.setTag(null);
        this.downloadStatement.setTag(null);
        this.flNotification.setTag(null);
        this.flOverflow.setTag(null);
        setContainedBinding(this.loadingView);
        this.mainRL.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new in.calnoria.generated.callback.OnClickListener(this, 2);
        mCallback60 = new in.calnoria.generated.callback.OnClickListener(this, 3);
        mCallback58 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        mCallback61 = new in.calnoria.generated.callback.OnClickListener(this, 4);
        // Comes last so that all four listeners exist before the scheduled pass attaches them.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which selects listener setup; the 0x18 mask also matches it, so the
     * Status is pushed as well, and the included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding holds unconsumed bits or the included loadingView still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than the three declared returns false and leaves every variable unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // curRef
        if (16 == variableId) {
            setCurRef((spice.mudra.dmt2_0.DMTMainActivity) variable);
        }
        // viewModel
        else if (74 == variableId) {
            setViewModel((spice.mudra.dmt2_0.viewmodels.DMTMainViewModel) variable);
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
     * Marks bit 0x4, which no mask in executeBindings tests, so the new activity is used only when
     * the next click reads mCurRef.
     */
    @Override
    public void setCurRef(@Nullable spice.mudra.dmt2_0.DMTMainActivity CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which the 0x18 mask picks up to hand the new Status to loadingView.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no bit is set and no rebind is requested, and executeBindings
     * reads nothing from the view model.
     */
    @Override
    public void setViewModel(@Nullable spice.mudra.dmt2_0.viewmodels.DMTMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot index within the count of 2; any other id returns false and marks
     * nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((spice.mudra.dmt2_0.viewmodels.DMTMainViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller that the change was recorded as bit 0x1.
     */
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the view model, recording bit 0x2.
     */
    private boolean onChangeViewModel(spice.mudra.dmt2_0.viewmodels.DMTMainViewModel ViewModel, int fieldId) {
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
        // Copying and then zeroing inside the lock keeps bits set by a concurrent setter for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;

        // Bit 0x10 comes only from a full invalidation, so the listeners are attached once per
        // invalidation and not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backArrow.setOnClickListener(mCallback58);
            this.downloadStatement.setOnClickListener(mCallback59);
            this.flNotification.setOnClickListener(mCallback60);
            this.flOverflow.setOnClickListener(mCallback61);
        }
        // Example: setResource leaves 0x8, and 0x8 & 0x18 = 0x8, so the Status is pushed;
        // setCurRef leaves 0x4, and 0x4 & 0x18 = 0, so no view work is done.
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs whatever the flags are, so the included binding applies any pending work of its
        // own.
        executeBindingsOn(loadingView);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // curRef
        spice.mudra.dmt2_0.DMTMainActivity curRef = mCurRef;
        // curRef != null
        boolean curRefJavaLangObjectNull = false;



        // A null curRef drops the click entirely; a sourceId outside 1 to 4 matches no case and
        // also does nothing.
        curRefJavaLangObjectNull = (curRef) != (null);
        if (curRefJavaLangObjectNull) {
            switch (sourceId) {
                case 1:
                    curRef.onBack();
                    break;
                case 2:
                    curRef.onDownload();
                    break;
                case 3:
                    curRef.onNotification();
                    break;
                case 4:
                    curRef.onOverflowIcn();
                    break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): curRef
        flag 3 (0x8L): resource
        flag 4 (0x10L): null
    flag mapping end*/
}
