/*
 * Binds the add-new-customer screen layout to three variables. A DMTMainViewModel's senderMobile
 * LiveData fills the mobileNo field in both directions. A Status is passed on to the included
 * loading_state binding. An AddNewCustomerActivity receives clicks. Setters and observer callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits under the object lock and updates only the views whose inputs changed. Text typed into
 * mobileNo flows back through mobileNoandroidTextAttrChanged into senderMobile. Clicks on
 * backArrow and edAadhaarNumber arrive in _internalCallbackOnClick as source ids 1 and 2.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.dmt2_0.AddNewCustomerActivity;
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

/**
 * Implementing OnClickListener.Listener lets both click wrappers route into one method, keyed by
 * the source id each wrapper was built with.
 */
public class ActivityAddNewCustomerBindingImpl extends ActivityAddNewCustomerBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps 46 views in total. Slot 0, the root, includes loading_state, whose
        // binding lands at index 4 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {4},
            new int[] {R.layout.loading_state});
        // Maps each view id to its index in the bindings array. Indices 5 to 45 are listed here,
        // while 1 to 3 are not, and those are the views whose tags the constructor clears and
        // which this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_top, 5);
        sViewsWithIds.put(R.id.backLayout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.mainRL, 8);
        sViewsWithIds.put(R.id.serviceOfferOne, 9);
        sViewsWithIds.put(R.id.imgOfferOne, 10);
        sViewsWithIds.put(R.id.offerTxtOne, 11);
        sViewsWithIds.put(R.id.relMobile, 12);
        sViewsWithIds.put(R.id.imgMobileNumber, 13);
        sViewsWithIds.put(R.id.tilMobileNumber, 14);
        sViewsWithIds.put(R.id.relOtp, 15);
        sViewsWithIds.put(R.id.headotp, 16);
        sViewsWithIds.put(R.id.imgMmsg, 17);
        sViewsWithIds.put(R.id.otp_view, 18);
        sViewsWithIds.put(R.id.tv_resend, 19);
        sViewsWithIds.put(R.id.imgcst, 20);
        sViewsWithIds.put(R.id.tilcustname, 21);
        sViewsWithIds.put(R.id.custname, 22);
        sViewsWithIds.put(R.id.imgdob, 23);
        sViewsWithIds.put(R.id.tildob, 24);
        sViewsWithIds.put(R.id.dob, 25);
        sViewsWithIds.put(R.id.imgcadd, 26);
        sViewsWithIds.put(R.id.tilcaddress, 27);
        sViewsWithIds.put(R.id.custaddress, 28);
        sViewsWithIds.put(R.id.imgpin, 29);
        sViewsWithIds.put(R.id.tilpin, 30);
        sViewsWithIds.put(R.id.pincode, 31);
        sViewsWithIds.put(R.id.statecityRl, 32);
        sViewsWithIds.put(R.id.igpin, 33);
        sViewsWithIds.put(R.id.tilpi, 34);
        sViewsWithIds.put(R.id.tilState, 35);
        sViewsWithIds.put(R.id.edState, 36);
        sViewsWithIds.put(R.id.tilCity, 37);
        sViewsWithIds.put(R.id.edCity, 38);
        sViewsWithIds.put(R.id.orRL, 39);
        sViewsWithIds.put(R.id.tvopt, 40);
        sViewsWithIds.put(R.id.imgadhar, 41);
        sViewsWithIds.put(R.id.tiladhar, 42);
        sViewsWithIds.put(R.id.view, 43);
        sViewsWithIds.put(R.id.btn_proceed, 44);
        sViewsWithIds.put(R.id.addcustomer, 45);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * mCallback10 carries source id 1 and mCallback11 source id 2. Both are built once in the
     * constructor and attached to views in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root and collects the 46 views, plus the included binding, into an
     * array indexed as set out in sIncludes and sViewsWithIds.
     */
    public ActivityAddNewCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local slots: 0 senderMobile, 1 loadingView and 2
        // viewModel, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RobotoMediumTextView) bindings[45]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[44]
            , (TextInputEditText) bindings[28]
            , (TextInputEditText) bindings[22]
            , (TextInputEditText) bindings[25]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[38]
            , (TextInputEditText) bindings[36]
            , (RobotoRegularTextView) bindings[16]
            , (ImageView) bindings[33]
            , (ImageView) bindings[17]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[41]
            , (ImageView) bindings[26]
            , (ImageView) bindings[20]
            , (ImageView) bindings[23]
            , (ImageView) bindings[29]
            , (LoadingStateBinding) bindings[4]
            , (RelativeLayout) bindings[8]
            , (TextInputEditText) bindings[2]
            , (RobotoRegularTextView) bindings[11]
            , (RelativeLayout) bindings[39]
            , (OtpView) bindings[18]
            , (TextInputEditText) bindings[31]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[32]
            , (Toolbar) bindings[5]
            , (TextInputLayout) bindings[37]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[35]
            , (TextInputLayout) bindings[42]
            , (TextInputLayout) bindings[27]
            , (TextInputLayout) bindings[21]
            , (TextInputLayout) bindings[24]
            , (LinearLayout) bindings[34]
            , (TextInputLayout) bindings[30]
            , (RobotoMediumTextView) bindings[7]
            , (RobotoRegularTextView) bindings[19]
            , (RobotoRegularTextView) bindings[40]
            , (View) bindings[43]
            );
        // Tags on the bound views and the root are reset to null once the views have been mapped.
        this.backArrow.setTag(null);
        this.edAadhaarNumber.setTag(null);
        // Makes loadingView a child of this binding, so its rebind requests and pending work are
        // handled through this one.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        // The click wrappers must exist before invalidateAll, because the first binding pass
        // attaches them.
        mCallback10 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the invalidateAll bit. Every block in
        // executeBindings tests that bit, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because each mask tested in executeBindings (0x25, 0x20,
                // 0x28) contains it.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so it also redraws fully on the next pass.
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
        // Work still pending in the included loading binding also counts as pending here.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. An
        // unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSenderMobile((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((DMTMainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSenderMobile(MutableLiveData<String> ViewModelSenderMobile, int fieldId) {
        // Only fieldId 0 sets flag 0x1, which makes the next pass re-read the LiveData value. Any
        // other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit, 0x4, as setViewModel, so a change raised by the model itself makes the
     * next pass fetch senderMobile again.
     */
    private boolean onChangeViewModel(DMTMainViewModel ViewModel, int fieldId) {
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
        // Ids this binding does not own return false, so the caller can tell the variable was not
        // taken. For example, 74 routes to setViewModel.
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else if (16 == variableId) {
            setCurRef((AddNewCustomerActivity) variable);
        }
        else if (74 == variableId) {
            setViewModel((DMTMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // The Status is stored but not observed: only calling this setter triggers a rebind. Flag
        // 0x8 makes the next pass push the value to loadingView.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setCurRef(@Nullable AddNewCustomerActivity CurRef) {
        // curRef is read only when a click arrives, so no block in executeBindings tests flag
        // 0x10, although a pass still runs.
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DMTMainViewModel ViewModel) {
        // Registering the new model in slot 2 replaces any earlier registration there, so only the
        // current model's changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while
            // bindings run set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status Resource = this.mResource;
        String viewModelSenderMobileGetValue = null;
        DMTMainViewModel viewModel = this.mViewModel;
        MutableLiveData<String> viewModelSenderMobile = null;

        // Mask 0x25 is invalidateAll 0x20, viewModel 0x4 and senderMobile 0x1 combined. For
        // example, setting a new view model (0x4) re-reads its senderMobile.
        if ((dirtyFlags & 0x25L) != 0) {



                if (viewModel != null) {
                    // read viewModel.senderMobile
                    viewModelSenderMobile = viewModel.getSenderMobile();
                }
                // Moves the slot 0 observer to the current senderMobile LiveData. With a null view
                // model this passes null, observation of the old LiveData ends, and the text stays
                // null.
                updateLiveDataRegistration(0, viewModelSenderMobile);


                if (viewModelSenderMobile != null) {
                    // read viewModel.senderMobile.getValue()
                    viewModelSenderMobileGetValue = viewModelSenderMobile.getValue();
                }
        }
        // The listeners are fixed objects, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backArrow.setOnClickListener(mCallback10);
            this.edAadhaarNumber.setOnClickListener(mCallback11);
            // Only the inverse listener is installed on mobileNo. The before, on and after text
            // callbacks are null, so edits only flow back into senderMobile.
            TextViewBindingAdapter.setTextWatcher(this.mobileNo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener) mobileNoandroidTextAttrChanged);
        }
        // Mask 0x28 is invalidateAll 0x20 combined with resource 0x8.
        if ((dirtyFlags & 0x28L) != 0) {

            this.loadingView.setResource(Resource);
        }
        // Uses the value computed in the first 0x25 block. A null view model or a null LiveData
        // sets null text, and showRightValidTick receives that same null.
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mobileNo, viewModelSenderMobileGetValue);
            WidgetViewBinding.showRightValidTick(this.mobileNo, viewModelSenderMobileGetValue);
        }
        // The included binding runs its own pending updates after it has received the Status
        // above, within the same pass.
        executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding's LiveData follow the same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids come from the wrappers: 1 is mCallback10 on backArrow, and 2 is mCallback11
        // on edAadhaarNumber.
        switch(sourceId) {
            case 1: {
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                AddNewCustomerActivity curRef = this.mCurRef;



                curRefJavaLangObjectNull = (curRef) != (null);
                // Without a curRef set, a back click does nothing.
                if (curRefJavaLangObjectNull) {


                    curRef.onBack();
                }
                break;
            }
            case 2: {
                // curRef != null
                boolean curRefJavaLangObjectNull = false;
                // curRef
                AddNewCustomerActivity curRef = this.mCurRef;



                curRefJavaLangObjectNull = (curRef) != (null);
                // Without a curRef set, a click on the Aadhaar field does nothing.
                if (curRefJavaLangObjectNull) {


                    curRef.onCustomerAadhaarNumber();
                }
                break;
            }
        }
    }
    // Listeners
    private InverseBindingListener mobileNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.senderMobile.getValue()
            //         is viewModel.senderMobile.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileNo);
            // Runs on each text change in mobileNo, through the watcher attached in
            // executeBindings, and copies the current text into senderMobile.
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelSenderMobile = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (ActivityAddNewCustomerBindingImpl.this.mViewModel) != (null);

                // viewModel
                DMTMainViewModel viewModel = ActivityAddNewCustomerBindingImpl.this.mViewModel;
                // viewModel.senderMobile != null
                boolean viewModelSenderMobileJavaLangObjectNull = false;



                // If either the view model or its senderMobile is null, the typed text is not
                // stored anywhere.
                if (viewModelJavaLangObjectNull) {




                    // viewModel.senderMobile
                    viewModelSenderMobile = viewModel.getSenderMobile();

                    viewModelSenderMobileJavaLangObjectNull = (viewModelSenderMobile) != (null);
                    if (viewModelSenderMobileJavaLangObjectNull) {




                        // Setting the value notifies the slot 0 observer, which marks 0x1, so the
                        // next pass writes this text back to mobileNo and to showRightValidTick.
                        viewModelSenderMobile.setValue(((String) (callbackArg_0)));
                    }
                }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.senderMobile
        flag 1 (0x2L): loadingView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): resource
        flag 4 (0x10L): curRef
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
