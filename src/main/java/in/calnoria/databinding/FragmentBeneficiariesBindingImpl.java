/*
 * Binds a beneficiaries screen layout to a dashboard view model, a host fragment and a loading
 * status. Setters and change callbacks only OR bits into mDirtyFlags and schedule a rebind.
 * executeBindings later takes those bits and uses masks to decide which views to refresh. It reads
 * the sender payload LiveData to drive the KYC button, limit progress, balance, the empty-list
 * message and the beneficiary RecyclerView. The two included layouts, the benefits block and the
 * loading view, share the lifecycle owner and invalidation, and they run after this binding's own
 * views. Clicks on the KYC button and the floating frame pass through numbered callbacks to
 * whichever fragment is set at click time.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Acts as its own click listener: each callback OnClickListener carries a source id and forwards
 * the click to _internalCallbackOnClick with that id.
 */
public class FragmentBeneficiariesBindingImpl extends FragmentBeneficiariesBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes the loading layout at binding index 10, and slot 1
        // (boundView1) includes the benefits layout at index 9; 17 is the size of the bindings
        // array, so indexes run from 0 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {10},
            new int[] {in.calnoria.R.layout.loading_state});
        sIncludes.setIncludes(1, 
            new String[] {"common_layout_benefits_of_ekyc"},
            new int[] {9},
            new int[] {in.calnoria.R.layout.common_layout_benefits_of_ekyc});
        // Views that carry an id but no binding expression are mapped to array indexes 11 to 16,
        // so mapBindings still places them in the array passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.nestedScroll, 11);
        sViewsWithIds.put(in.calnoria.R.id.view_prog, 12);
        sViewsWithIds.put(in.calnoria.R.id.imgProg, 13);
        sViewsWithIds.put(in.calnoria.R.id.ll_search_bene, 14);
        sViewsWithIds.put(in.calnoria.R.id.search_bene, 15);
        sViewsWithIds.put(in.calnoria.R.id.tvopt, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener fabCallback;
    @Nullable
    private final android.view.View.OnClickListener btnCallback;

    /**
     * mapBindings walks the inflated tree once and fills an Object[17] by tag and id; the private
     * constructor then casts each slot to its view or binding type.
     */
    public FragmentBeneficiariesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentBeneficiariesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: benefitsLayout (0), loadingView (1),
        // viewModel.mdSenderPayload (2) and viewModel (3), matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.dmt2_0.fragments.CustomProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (android.view.View) bindings[12]
            );
        // Registers the included binding as a child so its changes reach onFieldChange as local
        // field 0; loadingView below becomes field 1.
        setContainedBinding(this.benefitsLayout);
        this.btnDoEkyc.setTag(null);
        this.fabFrame.setTag(null);
        setContainedBinding(this.loadingView);
        this.mainRL.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.norecTV.setTag(null);
        this.progBar.setTag(null);
        this.rvBene.setTag(null);
        this.tvProgLimts.setTag(null);
        this.tvsenderBal.setTag(null);
        // Stores this binding on the root view so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        fabCallback = new in.calnoria.generated.callback.OnClickListener(this, 2);
        btnCallback = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Starts with only the invalidate-all bit set, so the first executeBindings attaches the
        // listeners and evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone satisfies every mask tested in
                // executeBindings (0x40, 0x4c, 0x5c, 0x60), so no other bit is needed for a full
                // pass.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included bindings too; without this they would keep showing their
        // previous values after a full refresh.
        benefitsLayout.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or if either included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (benefitsLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 16 goes to curRef, 74 to viewModel and 58 to resource. Any other
     * id returns false so the caller knows the id was not accepted. A value of the wrong type
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setCurRef((spice.mudra.dmt2_0.fragments.FragmentBeneficiaries) variable);
        }
        else if (74 == variableId) {
            setViewModel((spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel) variable);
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
    public void setCurRef(@Nullable spice.mudra.dmt2_0.fragments.FragmentBeneficiaries CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            // Bit 0x10 falls only inside mask 0x5c, so a new fragment reference reruns the
            // RecyclerView setData call; the click callbacks read mCurRef directly when a click
            // happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        // requestRebind only schedules executeBindings, so several setters called in a row are
        // merged into one pass, each having ORed in its own bit.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel ViewModel) {
        // Observes the view model as local field 3 and stops observing any earlier one. When the
        // view model reports a change with field id 0, onChangeViewModel sets bit 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x20 is tested only by mask 0x60, so a new status reaches loadingView and
            // nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layouts get the same owner, so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        benefitsLayout.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration, updateLiveDataRegistration or
     * setContainedBinding. A handler returns true only when fieldId is 0, meaning the whole object
     * changed, and that makes the caller schedule a rebind. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBenefitsLayout((in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding) object, fieldId);
            case 1 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMdSenderPayload((androidx.lifecycle.MutableLiveData<spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload>) object, fieldId);
            case 3 :
                return onChangeViewModel((spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x2 set by this handler and the next are not tested by any mask in
     * executeBindings; they keep hasPendingBindings true until the next pass, and the included
     * bindings run at the end of every pass.
     */
    private boolean onChangeBenefitsLayout(in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding BenefitsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the observed LiveData holds a new payload; bit 0x4 reruns the sender details, the
     * empty-list message and the list blocks.
     */
    private boolean onChangeViewModelMdSenderPayload(androidx.lifecycle.MutableLiveData<spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload> ViewModelMdSenderPayload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setter running during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMdSenderPayloadBeneListNotEmptyViewGONEViewVISIBLE = 0;
        int viewModelMdSenderPayloadBeneListSize = 0;
        java.lang.String viewModelSenderdtlsTotLmt = null;
        java.lang.String viewModelSenderdtlsBal = null;
        java.lang.String viewModelSenderdtlsKycFlag = null;
        java.lang.String viewModelSenderdtlsALmt = null;
        boolean viewModelMdSenderPayloadBeneListNotNull = false;
        boolean viewModelMdSenderPayloadBeneListSizeInt0 = false;
        boolean viewModelMdSenderPayloadBeneListNotEmpty = false;
        java.util.List<spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Bene> viewModelMdSenderPayloadBeneList = null;
        // The fields are copied to locals once, so the whole pass uses one consistent set of
        // values even if a setter changes them meanwhile.
        spice.mudra.dmt2_0.fragments.FragmentBeneficiaries curRef = mCurRef;
        androidx.lifecycle.LiveData<spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload> viewModelMdSenderPayload = null;
        spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload viewModelMdSenderPayloadGetValue = null;
        spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel viewModel = mViewModel;
        spice.mudra.network.Status resource = mResource;

        // Mask 0x5c covers the payload, viewModel, curRef and full invalidation, which are all the
        // inputs of the RecyclerView data; the payload read here is shared with the narrower 0x4c
        // blocks inside.
        if ((dirtyFlags & 0x5cL) != 0) {

            if (viewModel != null) {
                // read viewModel.mdSenderPayload
                viewModelMdSenderPayload = viewModel.getMdSenderPayload();
            }
            // Called even when viewModel is null, in which case it passes null and drops the
            // observer on any earlier LiveData; otherwise it observes the current LiveData as
            // local field 2.
            updateLiveDataRegistration(2, viewModelMdSenderPayload);

            if (viewModelMdSenderPayload != null) {
                // read viewModel.mdSenderPayload.getValue()
                viewModelMdSenderPayloadGetValue = viewModelMdSenderPayload.getValue();
            }

            // The sender detail strings stay null when the view model, its LiveData value or its
            // sender details are missing, and the adapters below then receive those nulls.
            if ((dirtyFlags & 0x4cL) != 0) {
                    // read viewModel.mdSenderPayload.getValue().getSenderdtls()
                    spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Senderdtls viewModelMdSenderPayloadSenderdtls = null;
                    if (viewModelMdSenderPayloadGetValue != null) {
                        viewModelMdSenderPayloadSenderdtls = viewModelMdSenderPayloadGetValue.getSenderdtls();
                    }

                    if (viewModelMdSenderPayloadSenderdtls != null) {
                        viewModelSenderdtlsTotLmt = viewModelMdSenderPayloadSenderdtls.getTotLmt();
                        viewModelSenderdtlsBal = viewModelMdSenderPayloadSenderdtls.getBal();
                        viewModelSenderdtlsKycFlag = viewModelMdSenderPayloadSenderdtls.getKycFlag();
                        viewModelSenderdtlsALmt = viewModelMdSenderPayloadSenderdtls.getALmt();
                    }
            }

            // The list is read outside the 0x4c test because setData also needs it when only
            // curRef changed.
            if (viewModelMdSenderPayloadGetValue != null) {
                // read viewModel.mdSenderPayload.getValue().getBeneList()
                viewModelMdSenderPayloadBeneList = viewModelMdSenderPayloadGetValue.getBeneList();
            }

            if ((dirtyFlags & 0x4cL) != 0) {
                    // read viewModel.mdSenderPayload.getValue().getBeneList() != null
                    viewModelMdSenderPayloadBeneListNotNull = (viewModelMdSenderPayloadBeneList) != (null);
                // The local bit 0x100 or 0x80 records whether the list exists; only the 0x100
                // branch below reads its size, so a null list is never dereferenced.
                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelMdSenderPayloadBeneListNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Example: a list of 3 entries gives size 3, so size > 0 is true; an empty list gives 0
        // and false. Bit 0x100 is set only inside the 0x4c branch, so this block is skipped when
        // only curRef is dirty.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModelMdSenderPayloadBeneList != null) {
                    // read viewModel.mdSenderPayload.getValue().getBeneList().size()
                    viewModelMdSenderPayloadBeneListSize = viewModelMdSenderPayloadBeneList.size();
                }

                // read viewModel.mdSenderPayload.getValue().getBeneList().size() > 0
                viewModelMdSenderPayloadBeneListSizeInt0 = (viewModelMdSenderPayloadBeneListSize) > (0);
        }

        if ((dirtyFlags & 0x4cL) != 0) {

                // A null list counts as empty. With 3 entries notEmpty is true, bit 0x400 is set
                // and the no-records view becomes GONE; with a null or empty list bit 0x200 is set
                // and the view becomes VISIBLE.
                viewModelMdSenderPayloadBeneListNotEmpty = ((viewModelMdSenderPayloadBeneListNotNull) ? (viewModelMdSenderPayloadBeneListSizeInt0) : (false));
            if((dirtyFlags & 0x4cL) != 0) {
                if(viewModelMdSenderPayloadBeneListNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read beneList not empty ? View.GONE : View.VISIBLE
                viewModelMdSenderPayloadBeneListNotEmptyViewGONEViewVISIBLE = ((viewModelMdSenderPayloadBeneListNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are attached only on full invalidation, since the callback objects are final
        // and never change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnDoEkyc.setOnClickListener(btnCallback);
            this.fabFrame.setOnClickListener(fabCallback);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The WidgetViewBinding adapters receive the raw strings, possibly null, for the KYC
            // flag, the two limit values and the balance; how those strings are parsed or shown is
            // decided inside those adapters.
            spice.mudra.bindingadapters.WidgetViewBinding.visbilityForY(this.btnDoEkyc, viewModelSenderdtlsKycFlag, false);
            this.norecTV.setVisibility(viewModelMdSenderPayloadBeneListNotEmptyViewGONEViewVISIBLE);
            spice.mudra.bindingadapters.WidgetViewBinding.calculateProgressForDMT(this.progBar, viewModelSenderdtlsALmt, viewModelSenderdtlsTotLmt);
            spice.mudra.bindingadapters.WidgetViewBinding.progressString(this.tvProgLimts, viewModelSenderdtlsALmt, viewModelSenderdtlsTotLmt);
            spice.mudra.bindingadapters.WidgetViewBinding.senderBal(this.tvsenderBal, viewModelSenderdtlsBal);
        }
        // Mask 0x60 means resource or full invalidation; setResource marks the included binding
        // dirty, and executeBindingsOn below then runs it.
        if ((dirtyFlags & 0x60L) != 0) {

            this.loadingView.setResource(resource);
        }
        // The list may be null here. setData also receives the fragment and the view model, so it
        // reruns whenever any of the three changes.
        if ((dirtyFlags & 0x5cL) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setData(this.rvBene, viewModelMdSenderPayloadBeneList, curRef, viewModel);
        }
        // The included bindings are executed last on every pass, after their inputs such as
        // resource have been set above.
        executeBindingsOn(benefitsLayout);
        executeBindingsOn(loadingView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // curRef
        spice.mudra.dmt2_0.fragments.FragmentBeneficiaries curRef = mCurRef;


        // inline fun: callback.onClick
        switch(sourceId) {
            // Source id 1 comes from btnCallback on btnDoEkyc; if curRef has not been set or was
            // set to null, the click does nothing.
            case 1: {
                boolean curRefJavaLangObjectNull = false;


                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {


                    // inline fun: curRef.onDoEkycViewClick
                    curRef.onDoEkycViewClick();
                }
                break;
            }
            // Source id 2 comes from fabCallback on fabFrame and uses the same null check before
            // calling the fragment.
            case 2: {
                boolean curRefJavaLangObjectNull = false;


                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {


                    // inline fun: curRef.onAddBenficiary
                    curRef.onAddBenficiary();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benefitsLayout
        flag 1 (0x2L): loadingView
        flag 2 (0x4L): viewModel.mdSenderPayload
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): curRef
        flag 5 (0x20L): resource
        flag 6 (0x40L): everything invalidated
        flag 7 (0x80L): viewModel.mdSenderPayload.getValue().getBeneList() == null
        flag 8 (0x100L): viewModel.mdSenderPayload.getValue().getBeneList() != null
        flag 9 (0x200L): viewModel.mdSenderPayload.getValue().getBeneList() is null or empty
        flag 10 (0x400L): viewModel.mdSenderPayload.getValue().getBeneList().size() > 0
    flag mapping end*/
}
