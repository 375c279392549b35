/*
 * Concrete binding for the activity_spicepayqr_add_cash layout. It walks the inflated tree into a
 * 45-slot array, casts each slot into the superclass's view fields, and keeps one Status value
 * flowing into the included loading_state binding. Dirty bits in mDirtyFlags record what changed:
 * 0x1 for loadingView, 0x2 for the Status and 0x4 for full invalidation. Setters and change
 * callbacks set bits under the instance lock and request a rebind, and executeBindings later
 * clears the bits and pushes the Status. The lifecycle owner and invalidation are both passed on
 * to loadingView so the included layout stays in step.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivitySpicepayqrAddCashBindingImpl extends ActivitySpicepayqrAddCashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 45 slots, indices 0 to 44. Slot 0 is the root LinearLayout, 1 is the
        // RelativeLayout that contains the include, 2 is the loading_state binding, and 3 to 44
        // are the views with ids listed next.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        // Each id's slot number must match the index cast in the constructor below. For example,
        // amount_text is put at 33, and bindings[33] is the first view argument, amountText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 3);
        sViewsWithIds.put(R.id.ivCloseB, 4);
        sViewsWithIds.put(R.id.mainLL, 5);
        sViewsWithIds.put(R.id.offerServices, 6);
        sViewsWithIds.put(R.id.serviceOfferOne, 7);
        sViewsWithIds.put(R.id.imgOfferOne, 8);
        sViewsWithIds.put(R.id.offerTxtOne, 9);
        sViewsWithIds.put(R.id.offerKnowMore, 10);
        sViewsWithIds.put(R.id.serviceOfferTwo, 11);
        sViewsWithIds.put(R.id.imgOfferTwo, 12);
        sViewsWithIds.put(R.id.offerTxtTwo, 13);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 14);
        sViewsWithIds.put(R.id.serviceOfferThree, 15);
        sViewsWithIds.put(R.id.imgOfferThree, 16);
        sViewsWithIds.put(R.id.offerTxtThree, 17);
        sViewsWithIds.put(R.id.offerKnowMoreThree, 18);
        sViewsWithIds.put(R.id.videoWatch, 19);
        sViewsWithIds.put(R.id.relMobile, 20);
        sViewsWithIds.put(R.id.imgMobileNumber, 21);
        sViewsWithIds.put(R.id.tilMobileNumber, 22);
        sViewsWithIds.put(R.id.mobileNo, 23);
        sViewsWithIds.put(R.id.rl_name, 24);
        sViewsWithIds.put(R.id.imgcst, 25);
        sViewsWithIds.put(R.id.tilcustname, 26);
        sViewsWithIds.put(R.id.custname, 27);
        sViewsWithIds.put(R.id.relAmount, 28);
        sViewsWithIds.put(R.id.tvAmount, 29);
        sViewsWithIds.put(R.id.tlAmountHolder, 30);
        sViewsWithIds.put(R.id.edAmountNumber, 31);
        sViewsWithIds.put(R.id.amountdecl, 32);
        sViewsWithIds.put(R.id.amount_text, 33);
        sViewsWithIds.put(R.id.imgAmountLay, 34);
        sViewsWithIds.put(R.id.layout_1, 35);
        sViewsWithIds.put(R.id.plus_100, 36);
        sViewsWithIds.put(R.id.layout_2, 37);
        sViewsWithIds.put(R.id.plus_200, 38);
        sViewsWithIds.put(R.id.layout_3, 39);
        sViewsWithIds.put(R.id.plus_500, 40);
        sViewsWithIds.put(R.id.layout_4, 41);
        sViewsWithIds.put(R.id.plus_1000, 42);
        sViewsWithIds.put(R.id.ll_depoist_cash, 43);
        sViewsWithIds.put(R.id.proceedtv, 44);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySpicepayqrAddCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivitySpicepayqrAddCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, which is why the
        // indices jump (33, 32, 27, ...).
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[33]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[43]
            , (LoadingStateBinding) bindings[2]
            , (LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (TextView) bindings[36]
            , (TextView) bindings[42]
            , (TextView) bindings[38]
            , (TextView) bindings[40]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[44]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            );
        // The field initializer already set every bit; this sets them again before invalidateAll
        // narrows the flags to 0x4.
        this.mDirtyFlags = -1;
        setContainedBinding(this.loadingView);
        // Slots 0 and 1 have no id, so they are kept only in these private fields. Setting their
        // tags to null clears the tags the library read while mapping them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation cascades to the included binding, so hasPendingBindings stays true until
        // both bindings have executed.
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
        if (loadingView.hasPendingBindings()) {
            // A pending change inside the included layout alone still counts, even when this
            // binding's own flags are 0.
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only id accepted. A matching id with a non-null value that is not a Status
        // fails the cast with ClassCastException.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners for id 58 are notified before the rebind is requested.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forward, the included binding would have no lifecycle owner of its own.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // loadingView is the only observed local field (id 0); any other id returns false, meaning
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. A null Status is still passed to loadingView whenever a
        // matching bit is set.
        spice.mudra.network.Status resource = this.mResource;

        // 0x6 covers the Status bit and full invalidation, and the loadingView bit 0x1 alone skips
        // this. For example, flags 0x5 still enter, because 0x5 & 0x6 = 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs every time, so the included layout flushes its own pending changes in the same
        // pass.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
