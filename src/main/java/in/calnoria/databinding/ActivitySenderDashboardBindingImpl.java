/*
 * Binds the sender dashboard layout to a DMTSenderDashboardActivity reference and a Status value.
 * It pushes sender details and the wallet balance from the activity's view model, plus the loading
 * state, into the views. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * views whose bits are set. The view model and its sender-payload LiveData are watched in local
 * field slots 1 and 0 and re-registered on each pass, and a back-arrow click is routed through
 * _internalCallbackOnClick to the activity's onBack.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivitySenderDashboardBindingImpl extends ActivitySenderDashboardBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: index 0 is the root FrameLayout, 1 to 5 are the bound views, 6 is the
        // included loading-state layout and 7 to 12 are the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The loading_state layout is included directly under the root (index 0), and its binding
        // lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {6},
            new int[] {R.layout.loading_state});
        // Maps view ids to slots so mapBindings can place views that have ids but no binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainRL, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.iv_user, 9);
        sViewsWithIds.put(R.id.rl_hsbh, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The single click listener, used only by the back arrow.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivitySenderDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 13-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySenderDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields are slot 0 (the sender payload LiveData), slot 1 (the view
        // model) and slot 2 (the included loading binding), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.backArrow.setTag(null);
        this.imgStar.setTag(null);
        // Registers the included loading binding as a child, so it runs together with this one.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSenderName.setTag(null);
        this.tvWalletAmt.setTag(null);
        this.tvsubheading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask tested in executeBindings (0x6b, 0x4b,
                // 0x6a, 0x40, 0x50) includes it, so all views are rewritten.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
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
        // Pending work in the included loading binding also counts, even when this binding's own
        // flags are clear.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // An unknown localFieldId returns false, so no rebind is scheduled for it.
        switch (localFieldId) {
            case 0 :
                return onChangeCurRefMViewModelMdSenderPayload((androidx.lifecycle.MutableLiveData<spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload>) variable, fieldId);
            case 1 :
                return onChangeCurRefMViewModel((spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel) variable, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeCurRefMViewModelMdSenderPayload(androidx.lifecycle.MutableLiveData<spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload> CurRefMViewModelMdSenderPayload, int fieldId) {
        // Bit 0x1 makes the next pass re-read the sender details from the new LiveData value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurRefMViewModel(spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel CurRefMViewModel, int fieldId) {
        // fieldId 0 sets 0x2, which every view-model branch tests. fieldId 80 sets only 0x20,
        // which passes 0x6b and 0x6a but not 0x4b, so only the wallet amount is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Bit 0x4 is tested by no mask in executeBindings; it only makes hasPendingBindings report
        // work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 16 and 58 map to curRef and resource; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (16 == variableId) {
            setCurRef((spice.mudra.dmt2_0.DMTSenderDashboardActivity) variable);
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
    public void setCurRef(@Nullable spice.mudra.dmt2_0.DMTSenderDashboardActivity CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            // Bit 0x8 re-runs every view-model branch, because curRef decides which view model is
            // read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x10 only passes mask 0x50, so a new Status updates just the loading view and
            // skips the view-model reads.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe with the same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock; changes that arrive while the views update
        // set fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // curRef
        spice.mudra.dmt2_0.DMTSenderDashboardActivity curRef = mCurRef;
        // curRef.mViewModel
        spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel mViewModel = null;
        // mViewModel.mdSenderPayload
        androidx.lifecycle.LiveData<spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload> mViewModelMdSenderPayload = null;
        // mViewModel.getMdSenderPayload().getValue()
        spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload mViewModelMdSenderPayloadGetValue = null;
        // mViewModel.getMdSenderPayload().getValue().getSenderdtls()
        spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Senderdtls mViewModelMdSenderPayloadSenderdtls = null;
        // senderdtls.getMob()
        java.lang.String mViewModelMdSenderPayloadSenderdtlsMob = null;
        // senderdtls.isFav()
        java.lang.String mViewModelMdSenderPayloadSenderdtlsIsFav = null;
        // senderdtls.getKycTxt()
        java.lang.String mViewModelMdSenderPayloadSenderdtlsKycTxt = null;
        // senderdtls.getName()
        java.lang.String mViewModelMdSenderPayloadSenderdtlsName = null;
        // mViewModel.walletBalance
        java.lang.String mViewModelWalletBalance = null;
        // resource
        spice.mudra.network.Status resource = mResource;

        // Example: after setResource alone, dirtyFlags is 0x10 and 0x10 & 0x6b is 0, so nothing
        // below is read and only the loading view is updated.
        if ((dirtyFlags & 0x6bL) != 0) {

            if (curRef != null) {
                // read curRef.mViewModel
                mViewModel = curRef.getMViewModel();
            }
            // Re-registering on each pass moves the slot 1 observer to the current view model; a
            // null view model drops it.
            updateRegistration(1, mViewModel);

            if ((dirtyFlags & 0x4bL) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.mdSenderPayload
                    mViewModelMdSenderPayload = mViewModel.getMdSenderPayload();
                }
                // Observing the payload LiveData in slot 0 makes a new value set bit 0x1.
                updateLiveDataRegistration(0, mViewModelMdSenderPayload);

                if (mViewModelMdSenderPayload != null) {
                    // read mViewModel.getMdSenderPayload().getValue()
                    mViewModelMdSenderPayloadGetValue = mViewModelMdSenderPayload.getValue();
                }

                // The reads stop at the first null in the chain curRef, view model, LiveData,
                // value, senderdtls. The detail strings then stay null and are still passed to the
                // adapters.
                if (mViewModelMdSenderPayloadGetValue != null) {
                    // read mViewModel.getMdSenderPayload().getValue().getSenderdtls()
                    mViewModelMdSenderPayloadSenderdtls = mViewModelMdSenderPayloadGetValue.getSenderdtls();
                }

                if (mViewModelMdSenderPayloadSenderdtls != null) {
                    // read senderdtls.getMob()
                    mViewModelMdSenderPayloadSenderdtlsMob = mViewModelMdSenderPayloadSenderdtls.getMob();
                    // read senderdtls.isFav()
                    mViewModelMdSenderPayloadSenderdtlsIsFav = mViewModelMdSenderPayloadSenderdtls.isFav();
                    // read senderdtls.getKycTxt()
                    mViewModelMdSenderPayloadSenderdtlsKycTxt = mViewModelMdSenderPayloadSenderdtls.getKycTxt();
                    // read senderdtls.getName()
                    mViewModelMdSenderPayloadSenderdtlsName = mViewModelMdSenderPayloadSenderdtls.getName();
                }
            }

                // 0x6a excludes 0x1, so a new payload value alone neither re-reads nor re-sets the
                // wallet balance.
                if((dirtyFlags & 0x6aL) != 0
                        && mViewModel != null) {
                    // read mViewModel.walletBalance
                    mViewModelWalletBalance = mViewModel.getWalletBalance();
                }
        }

        // The listener depends on no variable, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backArrow.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            spice.mudra.bindingadapters.WidgetViewBinding.changeStartOnIsFav(this.imgStar, mViewModelMdSenderPayloadSenderdtlsIsFav);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSenderName, mViewModelMdSenderPayloadSenderdtlsName);
            spice.mudra.bindingadapters.WidgetViewBinding.subHeadMinKycText(this.tvsubheading, mViewModelMdSenderPayloadSenderdtlsKycTxt, mViewModelMdSenderPayloadSenderdtlsMob);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.loadingView.setResource(resource);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            spice.mudra.bindingadapters.WidgetViewBinding.setAmount(this.tvWalletAmt, mViewModelWalletBalance);
        }
        // Runs the included binding's pending work after its resource has been set above.
        executeBindingsOn(loadingView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // curRef is read at click time; a click before setCurRef, or after curRef is set to null,
        // does nothing.
        spice.mudra.dmt2_0.DMTSenderDashboardActivity curRef = mCurRef;
        // curRef != null
        boolean curRefJavaLangObjectNull = (curRef) != (null);
        if (curRefJavaLangObjectNull) {


            curRef.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
