/*
 * Binds the new-transfer screen's views to a DMTMainViewModel and a Status resource, and nests two
 * included layouts: a loading-state binding and a temp-down binding. Setters and observed-field
 * callbacks record which inputs changed as bits in mDirtyFlags, then request a rebind.
 * executeBindings takes and clears those bits, refreshes only the views that depend on them, and
 * then runs the included bindings. The mobile number field is two-way: the view model's
 * sender-mobile LiveData fills it, and an inverse listener writes typed text back. Four click
 * sources share one callback entry that forwards each click to the view model.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import in.calnoria.R;

import spice.mudra.dmt2_0.fragments.NewTransferFragment;
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentNewTransferBindingImpl extends FragmentNewTransferBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    /**
     * Slot layout for mapBindings uses 46 slots in all. Slot 1 hosts the loading_state include,
     * which lands in slot 9, and slot 2 hosts the temp_down include, which lands in slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding slots 10 to 45 for views found by id rather than by binding
     * tag. Slots 0 to 9 hold the tagged views and the two includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 0x1 sender-mobile LiveData, 0x2 temp-down include, 0x4 loading include, 0x8
     * view model, 0x10 resource and 0x40 full rebind. The field starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(1, new String[]{"loading_state"},
                new int[]{9}, new int[]{R.layout.loading_state});
        sIncludes.setIncludes(2, new String[]{"temp_down"},
                new int[]{8}, new int[]{R.layout.temp_down});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerServices, 10);
        sViewsWithIds.put(R.id.serviceOfferOne, 11);
        sViewsWithIds.put(R.id.imgOfferOne, 12);
        sViewsWithIds.put(R.id.offerTxtOne, 13);
        sViewsWithIds.put(R.id.offerKnowMore, 14);
        sViewsWithIds.put(R.id.serviceOfferTwo, 15);
        sViewsWithIds.put(R.id.imgOfferTwo, 16);
        sViewsWithIds.put(R.id.offerTxtTwo, 17);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 18);
        sViewsWithIds.put(R.id.serviceOfferThree, 19);
        sViewsWithIds.put(R.id.imgOfferThree, 20);
        sViewsWithIds.put(R.id.offerTxtThree, 21);
        sViewsWithIds.put(R.id.offerKnowMoreThree, 22);
        sViewsWithIds.put(R.id.view1, 23);
        sViewsWithIds.put(R.id.relMobile, 24);
        sViewsWithIds.put(R.id.imgMobileNumber, 25);
        sViewsWithIds.put(R.id.tilMobileNumber, 26);
        sViewsWithIds.put(R.id.orRL, 27);
        sViewsWithIds.put(R.id.rl_outage_layer, 28);
        sViewsWithIds.put(R.id.llcenter, 29);
        sViewsWithIds.put(R.id.tv_h1, 30);
        sViewsWithIds.put(R.id.tv_sh1, 31);
        sViewsWithIds.put(R.id.tv_refresh, 32);
        sViewsWithIds.put(R.id.rv_outages, 33);
        sViewsWithIds.put(R.id.viewFooter, 34);
        sViewsWithIds.put(R.id.rel3, 35);
        sViewsWithIds.put(R.id.llt1, 36);
        sViewsWithIds.put(R.id.tv_t1, 37);
        sViewsWithIds.put(R.id.tv_t2, 38);
        sViewsWithIds.put(R.id.lltr2, 39);
        sViewsWithIds.put(R.id.tv_tr1, 40);
        sViewsWithIds.put(R.id.tv_tr2, 41);
        sViewsWithIds.put(R.id.llr3, 42);
        sViewsWithIds.put(R.id.tv_b1, 43);
        sViewsWithIds.put(R.id.tv_b2, 44);
        sViewsWithIds.put(R.id.addcustomer, 45);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // Inverse Binding Event Handlers
    private InverseBindingListener mobileNoandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the mobileNo text changes and copies the new text into the view model's
        // sender-mobile LiveData. A null view model or a null LiveData drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSenderMobile().getValue()
            String senderMobileName = (String) TextViewBindingAdapter.getTextString(mobileNo);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DMTMainViewModel viewModel = mViewModel;


            // Reads mViewModel once into a local, so a view model swapped in mid-call cannot turn
            // this check into a stale read.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getSenderMobile() != null
                boolean viewModelSenderMobileJavaLangObjectNull = false;
                // viewModel.getSenderMobile()
                MutableLiveData<String> viewModelSenderMobile = viewModel.getSenderMobile();

                viewModelSenderMobileJavaLangObjectNull = (viewModelSenderMobile) != (null);
                if (viewModelSenderMobileJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because text-change callbacks run there. While this binding observes the
                    // LiveData, the new value sets bit 0x1 and schedules a rebind that writes the
                    // text back to the field.
                    viewModelSenderMobile.setValue(((String) (senderMobileName)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 46-slot array from the tags, sIncludes and
     * sViewsWithIds. It then hands that array to the private constructor.
     */
    public FragmentNewTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private FragmentNewTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, ids 0 to 3, matching the cases in
        // onFieldChange. Each remaining argument is a view cast from its slot in the array.
        super(bindingComponent, root, 4
                , (RobotoRegularTextView) bindings[45]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[25]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[20]
                , (com.airbnb.lottie.LottieAnimationView) bindings[16]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[39]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (RobotoBoldTextView) bindings[14]
                , (RobotoBoldTextView) bindings[22]
                , (RobotoBoldTextView) bindings[18]
                , (android.widget.LinearLayout) bindings[10]
                , (RobotoRegularTextView) bindings[13]
                , (RobotoRegularTextView) bindings[21]
                , (RobotoRegularTextView) bindings[17]
                , (android.widget.LinearLayout) bindings[27]
                , (in.calnoria.databinding.TempDownBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (RobotoBoldTextView) bindings[43]
                , (RobotoRegularTextView) bindings[44]
                , (RobotoMediumTextView) bindings[30]
                , (RobotoMediumTextView) bindings[32]
                , (RobotoRegularTextView) bindings[31]
                , (RobotoBoldTextView) bindings[37]
                , (RobotoRegularTextView) bindings[38]
                , (RobotoBoldTextView) bindings[40]
                , (RobotoRegularTextView) bindings[41]
                , (RobotoRegularTextView) bindings[6]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[34]
        );
        // Clears the layout's binding tags from the tagged views, which are already held in fields
        // by this point.
        this.fabAddCustomer.setTag(null);
        this.ivBanner.setTag(null);
        this.llViewMycustomers.setTag(null);
        // Makes this binding the container of the include, so rebind requests from the include go
        // through this binding; the temp-down include below is linked the same way.
        setContainedBinding(this.loadingView);
        this.mainRL.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mobileNo.setTag(null);
        setContainedBinding(this.pagerlayout);
        this.tvViewMyEarning.setTag(null);
        // Tags the root with this binding so a later lookup or bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback43 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Each listener carries a fixed source id (this one 2, its neighbours 1, 3 and 4) that
        // routes clicks back to _internalCallbackOnClick on this binding.
        mCallback44 = new in.calnoria.generated.callback.OnClickListener(this, 2);
        mCallback45 = new in.calnoria.generated.callback.OnClickListener(this, 3);
        mCallback46 = new in.calnoria.generated.callback.OnClickListener(this, 4);
        // Schedules the first full bind; views get their listeners and values only once
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x40 rather than merging, since every branch of executeBindings
     * tests that bit. It also invalidates both includes so they rebind too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        pagerlayout.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include has unflushed dirty bits. The lock
     * covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pagerlayout.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id: 58 goes to setResource, 16 to setCurRef and 74 to setViewModel. Any
     * other id sets nothing and returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((Status) variable);
        } else if (16 == variableId) {
            setCurRef((NewTransferFragment) variable);
        } else if (74 == variableId) {
            setViewModel((DMTMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the status and marks bit 0x10, so the next executeBindings passes it on to the
     * loading include.
     */
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Only stores the fragment. It sets no dirty bit, requests no rebind, and executeBindings does
     * not read it.
     */
    @Override
    public void setCurRef(@Nullable NewTransferFragment CurRef) {
        this.mCurRef = CurRef;
    }

    /**
     * Starts observing the new view model as local field 3 before storing it, so its change events
     * reach onChangeViewModel. Bit 0x8 then makes the next pass re-read its sender-mobile
     * LiveData.
     */
    @Override
    public void setViewModel(@Nullable DMTMainViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Passes the owner to both includes, so the LiveData they observe follows the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pagerlayout.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observed field's local id to its handler. A true result means a dirty bit was set
     * and a rebind is due, and ids outside 0 to 3 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSenderMobile((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePagerlayout((TempDownBinding) object, fieldId);
            case 2:
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
            case 3:
                return onChangeViewModel((DMTMainViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole object, sets bit 0x1; other field ids return false.
     * The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelSenderMobile(MutableLiveData<String> ViewModelSenderMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePagerlayout(TempDownBinding Pagerlayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DMTMainViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock. Any change made while the views update then
     * sets new bits for another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status track2DataResource = this.mResource;
        String mobileNoAndroidTextString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSenderMobile = null;
        spice.mudra.dmt2_0.viewmodels.DMTMainViewModel viewModel = this.mViewModel;

        // 0x50 is the full-rebind bit 0x40 plus the resource bit 0x10.
        if ((dirtyFlags & 0x50L) != 0) {



                // read resource
                track2DataResource = mResource;
        }
        // 0x49 covers a full rebind, a new view model (0x8) and a sender-mobile value change
        // (0x1). For example, after setViewModel only 0x8 is set: 0x8 & 0x49 is 0x8, so this block
        // runs, while 0x8 & 0x50 is 0, so the loading include keeps its resource.
        if ((dirtyFlags & 0x49L) != 0) {



                // read viewModel.getSenderMobile()
                viewModelSenderMobile = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getSenderMobile()
                    viewModelSenderMobile = viewModel.getSenderMobile();
                }


                // Moves the LiveData observer at local id 0 to the current view model's LiveData.
                // With a null view model it observes nothing, and the text below is set to null.
                updateLiveDataRegistration(0, viewModelSenderMobile);


                if (viewModelSenderMobile != null) {
                    // read viewModel.getSenderMobile().getValue()
                    mobileNoAndroidTextString = viewModelSenderMobile.getValue();
                }
        }
        // Listeners and the text watcher are attached only on a full rebind; they read mViewModel
        // when they fire, so a new view model needs no rebind here.
        if ((dirtyFlags & 0x40L) != 0) {

            this.fabAddCustomer.setOnClickListener(mCallback46);
            this.ivBanner.setOnClickListener(mCallback44);
            this.llViewMycustomers.setOnClickListener(mCallback43);
            // Only the inverse-change listener is attached; the three null callbacks mean no other
            // text events are forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mobileNoandroidTextAttrChanged);
            this.tvViewMyEarning.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Hands the status to the loading include, whose own views update when
            // executeBindingsOn runs below.
            this.loadingView.setResource(track2DataResource);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Runs for exactly the bits that triggered the read above, so the field gets the value
            // read in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNo, mobileNoAndroidTextString);
        }
        // Both includes are flushed after this binding's own views on every pass, whether or not a
        // bit was set here.
        executeBindingsOn(pagerlayout);
        executeBindingsOn(loadingView);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids 1 to 4 match the listeners built in the constructor. Every case calls
        // onNewTransferClick with the clicked view, so the view model must tell the sources apart
        // by that view. A null view model drops the click, and any other id does nothing.
        switch (sourceId) {
            // Source 1 is the listener set on llViewMycustomers.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DMTMainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewTransferClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is the listener set on ivBanner.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DMTMainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewTransferClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is the listener set on tvViewMyEarning.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DMTMainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewTransferClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is the listener set on fabAddCustomer.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DMTMainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewTransferClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
