/*
 * Ties the activity_otpbased view tree, including three nested layouts, to typed fields and relays
 * state between this binding and the bindings of those nested layouts. mapBindings fills a 10-slot
 * array, using sIncludes for nested layouts and sViewsWithIds for plain views. The private
 * constructor casts the slots into the superclass fields and registers each nested binding as a
 * child. Invalidation, pending checks, rebinding and lifecycle-owner changes are each passed on to
 * toolbar, includeOtpBaseAuth and loadingView after this binding's own step. A change reported by
 * a nested binding sets that binding's own bit in mDirtyFlags.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityOtpbasedBindingImpl extends ActivityOtpbasedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are laid out as follows: 0 is the root, 1 is the LinearLayout that hosts the
        // OTP layout, 2 to 4 are the nested bindings, and 5 to 9 are the views with ids. The first
        // argument of setIncludes is the slot of the parent view that holds the include. So the
        // toolbar and loading-state layouts sit directly under the root, while
        // layout_otp_base_auth sits inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "loading_state_ekyc"},
            new int[] {2, 4},
            new int[] {R.layout.layout_toolbar,
                R.layout.loading_state_ekyc});
        sIncludes.setIncludes(1, 
            new String[] {"layout_otp_base_auth"},
            new int[] {3},
            new int[] {R.layout.layout_otp_base_auth});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txCustomerDetails, 5);
        sViewsWithIds.put(R.id.constTermsCondCheckBox, 6);
        sViewsWithIds.put(R.id.termsCondCheckBox, 7);
        sViewsWithIds.put(R.id.tvTermsCond, 8);
        sViewsWithIds.put(R.id.btnSendOTP, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOtpbasedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOtpbasedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared because the three nested bindings are observed. They
        // match localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (in.calnoria.databinding.LayoutOtpBaseAuthBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (in.calnoria.databinding.LoadingStateEkycBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (in.calnoria.databinding.LayoutToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            );
        // Links each nested binding to this one as its container, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.includeOtpBaseAuth);
        this.llIncludeOtpBaseAuth.setTag(null);
        setContainedBinding(this.loadingView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit not tied to any nested binding. The three nested bits stay clear
                // here because each nested binding is invalidated directly on the following lines.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        includeOtpBaseAuth.invalidateAll();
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
        // The binding is pending if its own flags or any nested binding still has work. The checks
        // run in the order toolbar, includeOtpBaseAuth, loadingView, and the first true result
        // ends the check.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeOtpBaseAuth.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which nested binding reported the change. Any id outside 0 to 2
        // returns false, and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateEkycBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((in.calnoria.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIncludeOtpBaseAuth((in.calnoria.databinding.LayoutOtpBaseAuthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateEkycBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets loadingView's bit 0x1 and returns true to ask for a rebind. Any
            // other fieldId is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Same pattern as onChangeLoadingView, with bit 0x2 for the toolbar.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeOtpBaseAuth(in.calnoria.databinding.LayoutOtpBaseAuthBinding IncludeOtpBaseAuth, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Same pattern again, with bit 0x4 for includeOtpBaseAuth.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the nested passes run, so a change
            // reported while they run sets a new bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work within this same pass,
        // starting with the toolbar.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeOtpBaseAuth);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to each nested binding, so all four bindings share one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        includeOtpBaseAuth.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): includeOtpBaseAuth
        flag 3 (0x8L): null
    flag mapping end*/
}
