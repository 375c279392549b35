/*
 * Connects the login screen's two text fields and login button to a LoginViewModel2 in both
 * directions. When the model or its password or loginID LiveData changes, bits in mDirtyFlags are
 * set and executeBindings later copies the current values into passtext and usertext. Text the
 * user types flows back through two inverse listeners into the same LiveData objects. A click on
 * loginbutton goes through one shared callback into the model's login handler. The Resource
 * variable is only stored.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import in.calnoria.R;

/**
 * Acts as the target of the OnClickListener callback, which calls _internalCallbackOnClick with
 * the source id it was created with.
 */
public class LoginActivityViewBindingImpl extends LoginActivityViewBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have ids but no expressions;
     * slots 0 to 3 are left to the tagged views that do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to loginbutton only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Runs after each edit of passtext and writes the text into the model's password LiveData; if
     * the model or that LiveData is null, the typed text is not saved anywhere.
     */
    private InverseBindingListener passtextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginModel.password.getValue()
            String passwordtoString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passtext);
            // LoginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // LoginModel.password != null
            boolean loginModelPasswordJavaLangObjectNull = false;
            // LoginModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> loginModelPassword = null;
            // LoginModel
            spice.mudra.loginmodule.LoginViewModel2 loginModel = mLoginModel;

            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {

                loginModelPassword = loginModel.getPassword();

                loginModelPasswordJavaLangObjectNull = (loginModelPassword) != (null);
                if (loginModelPasswordJavaLangObjectNull) {

                    // setValue notifies the password observer, which sets bit 0x1 and schedules a
                    // rebind; TextViewBindingAdapter.setText then finds the same text and leaves
                    // the field alone, so the write does not loop back.
                    loginModelPassword.setValue(((java.lang.String) passwordtoString));
                }
            }
        }
    };
    /**
     * Mirror of the password listener for usertext and the model's loginID LiveData.
     */
    private InverseBindingListener usertextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginModel.loginID.getValue()
            String usertextandroidTexttoString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usertext);
            // LoginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // LoginModel.loginID != null
            boolean loginModelLoginIDJavaLangObjectNull = false;
            // LoginModel.loginID
            androidx.lifecycle.MutableLiveData<java.lang.String> loginModelLoginID = null;
            // LoginModel
            spice.mudra.loginmodule.LoginViewModel2 loginModel = mLoginModel;

            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {

                loginModelLoginID = loginModel.getLoginID();

                loginModelLoginIDJavaLangObjectNull = (loginModelLoginID) != (null);
                if (loginModelLoginIDJavaLangObjectNull) {

                    loginModelLoginID.setValue(((java.lang.String) usertextandroidTexttoString));
                }
            }
        }
    };
    /**
     * Bit 0x1 means password changed, 0x2 loginID changed, 0x4 a new model was set, and 0x10 a
     * full rebind; it starts at -1 (all bits) so bindings count as pending before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor reads from the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svTop, 4);
        sViewsWithIds.put(R.id.linear, 5);
        sViewsWithIds.put(R.id.tplogo, 6);
        sViewsWithIds.put(R.id.llhelplang, 7);
        sViewsWithIds.put(R.id.txtlanguage, 8);
        sViewsWithIds.put(R.id.txtNeedHelp, 9);
        sViewsWithIds.put(R.id.tvLoginTo, 10);
        sViewsWithIds.put(R.id.imgcst, 11);
        sViewsWithIds.put(R.id.forgot_loginId, 12);
        sViewsWithIds.put(R.id.imglc, 13);
        sViewsWithIds.put(R.id.forgot_pass, 14);
        sViewsWithIds.put(R.id.termsLayout, 15);
        sViewsWithIds.put(R.id.check_box, 16);
        sViewsWithIds.put(R.id.terms_and_cond, 17);
        sViewsWithIds.put(R.id.newuser_login_layout, 18);
        sViewsWithIds.put(R.id.aobLoginTV, 19);
        sViewsWithIds.put(R.id.tvh_logAsDistEmp, 20);
        sViewsWithIds.put(R.id.register_plus, 21);
        sViewsWithIds.put(R.id.joinLL, 22);
        sViewsWithIds.put(R.id.tvLoginApi, 23);
        sViewsWithIds.put(R.id.orRL, 24);
        sViewsWithIds.put(R.id.partner_layout, 25);
        sViewsWithIds.put(R.id.facebook, 26);
        sViewsWithIds.put(R.id.twitter, 27);
        sViewsWithIds.put(R.id.instagram, 28);
        sViewsWithIds.put(R.id.linkedIn, 29);
        sViewsWithIds.put(R.id.snackbarCoordinatorLayout, 30);
        sViewsWithIds.put(R.id.linearLayout, 31);
        sViewsWithIds.put(R.id.contactus_button, 32);
        sViewsWithIds.put(R.id.orRL2, 33);
        sViewsWithIds.put(R.id.llCustomerCare, 34);
        sViewsWithIds.put(R.id.txtMobNumber, 35);
        sViewsWithIds.put(R.id.txtMobNumber2, 36);
        sViewsWithIds.put(R.id.llEmail, 37);
        sViewsWithIds.put(R.id.txtEmailId, 38);
        sViewsWithIds.put(R.id.llflightouter, 39);
        sViewsWithIds.put(R.id.llFlights, 40);
        sViewsWithIds.put(R.id.tvFlightText, 41);
        sViewsWithIds.put(R.id.txtFlightNumber, 42);
        sViewsWithIds.put(R.id.llIRCTC, 43);
        sViewsWithIds.put(R.id.tvIrctcView, 44);
        sViewsWithIds.put(R.id.txtIrctcNumber, 45);
    }

    public LoginActivityViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 46-slot array, one slot per index used
        // in sViewsWithIds plus the tagged slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private LoginActivityViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable slots: 0 for password LiveData and 1 for loginID LiveData,
        // matching onFieldChange. Slot 0 is the root RelativeLayout, 1 usertext, 2 passtext, 3
        // loginbutton.
        super(bindingComponent, root, 2
                , (spice.mudra.utils.RobotoMediumTextView) bindings[19]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.ImageButton) bindings[26]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageButton) bindings[28]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ImageButton) bindings[29]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[7]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[21]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[30]
                , (android.widget.ScrollView) bindings[4]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[41]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[44]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[20]
                , (android.widget.ImageButton) bindings[27]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[38]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[42]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[45]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[35]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[36]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
        // Clears the layout tags that mapBindings used to locate the four bound views, so those
        // tags do not stay on the views afterwards.
        this.loginbutton.setTag(null);
        this.passtext.setTag(null);
        this.topRelativeLayout.setTag(null);
        this.usertext.setTag(null);
        // Links the binding to its root view so it can later be found again from that view.
        setRootTag(root);
        mCallback18 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; it overwrites the constructor's -1 with 0x10.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags because LiveData callbacks and setters may set bits while
        // another thread checks them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x10 appears in every mask used by executeBindings, so
            // a full pass runs every section anyway.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginModelLoginID((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginModelPassword, int fieldId) {
        // LiveData observers report fieldId 0; any other id leaves the flags unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelLoginID(androidx.lifecycle.MutableLiveData<java.lang.String> LoginModelLoginID, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // update sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginModelPasswordValue = null;
        java.lang.String loginModelLoginIDValue = null;
        spice.mudra.loginmodule.LoginViewModel2 loginModel = mLoginModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginModelLoginID1 = null;

        // 0x17 is the union of the password, loginID, model and full bits. For example, after
        // setLoginModel the flags are 0x4, so both 0x15 and 0x16 match and both fields are
        // re-read.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {
                    if (loginModel != null) {
                        // read LoginModel.password
                        loginModelPassword = loginModel.getPassword();
                    }
                    // Moves the slot 0 observer to the current password LiveData and drops the
                    // previous one; with null it only unregisters, and passtext is then set to
                    // null text.
                    updateLiveDataRegistration(0, loginModelPassword);


                    if (loginModelPassword != null) {
                        // read LoginModel.password.getValue()
                        loginModelPasswordValue = loginModelPassword.getValue();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (loginModel != null) {
                        // read LoginModel.loginID
                        loginModelLoginID1 = loginModel.getLoginID();
                    }
                    // Same re-registration for slot 1 and the loginID LiveData.
                    updateLiveDataRegistration(1, loginModelLoginID1);


                    if (loginModelLoginID1 != null) {
                        // read LoginModel.loginID.getValue()
                        loginModelLoginIDValue = loginModelLoginID1.getValue();
                    }
                }
        }
        // Only a full rebind (0x10) attaches the click listener and text watchers, so a model
        // change or value change does not reinstall them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.loginbutton.setOnClickListener(mCallback18);
            // The three nulls skip the before-change and on-change hooks; only the after-change
            // inverse listener is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passtext, null, null, null, passtextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usertext, null, null, null, usertextandroidTextAttrChanged);
        }
        // A password-only change (flags 0x1) reaches here but not the usertext branch, because 0x1
        // & 0x16 is 0.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passtext, loginModelPasswordValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usertext, loginModelLoginIDValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // LoginModel
        spice.mudra.loginmodule.LoginViewModel2 loginModel = mLoginModel;
        // LoginModel != null
        boolean loginModelJavaLangObjectNull = false;

        loginModelJavaLangObjectNull = (loginModel) != (null);
        if (loginModelJavaLangObjectNull) {

            loginModel.onLoginBtnCLicked();
        }
    }

    @Override
    public void setLoginModel(@Nullable spice.mudra.loginmodule.LoginViewModel2 LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Resource Resource) {
        this.mResource = Resource;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setLoginModel((spice.mudra.loginmodule.LoginViewModel2) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
