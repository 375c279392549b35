/*
 * Concrete work-review binding. It maps 53 view ids and one included loading layout into 55 slots,
 * passes the views to the abstract parent, and keeps the included binding in step with itself.
 * Three dirty bits drive it: 0x1 when the included binding reports a change, 0x2 when setResource
 * is called, and 0x4 on invalidateAll. setResource and invalidateAll both schedule a rebind.
 * executeBindings then snapshots and clears the bits, forwards mResource to loadingView when bit
 * 0x2 or 0x4 was set, and always runs the included binding's pending work. Lifecycle owner and
 * pending-binding checks are also passed down to loadingView.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentWorkreviewBindingImpl extends FragmentWorkreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the loading_state layout, whose binding goes to
        // slot 1. That is why the view ids below start at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.imgpin, 6);
        sViewsWithIds.put(R.id.tileshopname, 7);
        sViewsWithIds.put(R.id.edshopname, 8);
        sViewsWithIds.put(R.id.impin, 9);
        sViewsWithIds.put(R.id.TimeLL, 10);
        sViewsWithIds.put(R.id.tileopen, 11);
        sViewsWithIds.put(R.id.edopen, 12);
        sViewsWithIds.put(R.id.tileclose, 13);
        sViewsWithIds.put(R.id.edclose, 14);
        sViewsWithIds.put(R.id.imn, 15);
        sViewsWithIds.put(R.id.tileradio, 16);
        sViewsWithIds.put(R.id.dsweekRV, 17);
        sViewsWithIds.put(R.id.imgn, 18);
        sViewsWithIds.put(R.id.tilepin, 19);
        sViewsWithIds.put(R.id.edPincode, 20);
        sViewsWithIds.put(R.id.citystateTV, 21);
        sViewsWithIds.put(R.id.maingramdistLL, 22);
        sViewsWithIds.put(R.id.dtg, 23);
        sViewsWithIds.put(R.id.gramdistLL, 24);
        sViewsWithIds.put(R.id.district, 25);
        sViewsWithIds.put(R.id.district_ET, 26);
        sViewsWithIds.put(R.id.gramPanchyat, 27);
        sViewsWithIds.put(R.id.gramPanchyatET, 28);
        sViewsWithIds.put(R.id.simg, 29);
        sViewsWithIds.put(R.id.tiladdress, 30);
        sViewsWithIds.put(R.id.shop_address, 31);
        sViewsWithIds.put(R.id.profmg, 32);
        sViewsWithIds.put(R.id.profll, 33);
        sViewsWithIds.put(R.id.workproofLL, 34);
        sViewsWithIds.put(R.id.poaFront, 35);
        sViewsWithIds.put(R.id.frontbg, 36);
        sViewsWithIds.put(R.id.FrontIV, 37);
        sViewsWithIds.put(R.id.upload_f, 38);
        sViewsWithIds.put(R.id.frontcam, 39);
        sViewsWithIds.put(R.id.poaBack, 40);
        sViewsWithIds.put(R.id.backbg, 41);
        sViewsWithIds.put(R.id.backIV, 42);
        sViewsWithIds.put(R.id.upload_b, 43);
        sViewsWithIds.put(R.id.backcam, 44);
        sViewsWithIds.put(R.id.signature, 45);
        sViewsWithIds.put(R.id.signaturebg, 46);
        sViewsWithIds.put(R.id.signatureIV, 47);
        sViewsWithIds.put(R.id.signature_f, 48);
        sViewsWithIds.put(R.id.signaturecam, 49);
        sViewsWithIds.put(R.id.consentLL, 50);
        sViewsWithIds.put(R.id.consentCheck, 51);
        sViewsWithIds.put(R.id.consentText, 52);
        sViewsWithIds.put(R.id.proceedLL, 53);
        sViewsWithIds.put(R.id.proceed, 54);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentWorkreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the slot count: the root, the include, and the 53 view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentWorkreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because loadingView is the one observed source, handled as
        // local field 0 in onFieldChange. Each cast must match its slot in the tables above: for
        // example, R.id.FrontIV was put at 37, so bindings[37] is the first view argument.
        super(bindingComponent, root, 1
            , (ImageView) bindings[37]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[42]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[41]
            , (ImageView) bindings[44]
            , (RobotoMediumTextView) bindings[21]
            , (CheckBox) bindings[51]
            , (LinearLayout) bindings[50]
            , (RobotoRegularTextView) bindings[52]
            , (TextInputLayout) bindings[25]
            , (TextInputEditText) bindings[26]
            , (RecyclerView) bindings[17]
            , (ImageView) bindings[23]
            , (TextInputEditText) bindings[20]
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[8]
            , (LinearLayout) bindings[36]
            , (ImageView) bindings[39]
            , (TextInputLayout) bindings[27]
            , (TextInputEditText) bindings[28]
            , (LinearLayout) bindings[24]
            , (ImageView) bindings[18]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[9]
            , (LoadingStateBinding) bindings[1]
            , (RelativeLayout) bindings[22]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[35]
            , (RobotoMediumTextView) bindings[54]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[33]
            , (ImageView) bindings[32]
            , (TextInputEditText) bindings[31]
            , (LinearLayout) bindings[45]
            , (RobotoRegularTextView) bindings[48]
            , (ImageView) bindings[47]
            , (LinearLayout) bindings[46]
            , (ImageView) bindings[49]
            , (ImageView) bindings[29]
            , (Toolbar) bindings[2]
            , (TextInputLayout) bindings[30]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[19]
            , (LinearLayout) bindings[16]
            , (TextInputLayout) bindings[7]
            , (RobotoBoldTextView) bindings[5]
            , (RobotoRegularTextView) bindings[43]
            , (RobotoRegularTextView) bindings[38]
            , (LinearLayout) bindings[34]
            );
        // Links the included binding to this one, so its rebind requests go through this binding
        // instead of running on their own.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x4, so the first executeBindings forwards
        // mResource (still null at this point) to loadingView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It falls inside the 0x6 mask in
                // executeBindings, so the next pass pushes mResource again even if it has not
                // changed.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its own views are refreshed in the same
        // pass.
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
        // A rebind is still due if the included binding has pending work of its own, even when
        // this binding's flags are all clear.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout works under the same lifecycle as this one.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the included binding, is watched. Any other id is reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the included binding sets bit 0x1 and returns true, which asks the
            // base for a rebind. Any other field id is ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the variable id this binding accepts, and it routes to setResource, the same id
        // that setResource passes to notifyPropertyChanged. Any other id is left alone and
        // reported false, so the caller knows it was not applied.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // Stores the value first, then sets bit 0x2, notifies listeners of property 58 and
        // schedules the rebind. The views themselves change later, in executeBindings.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setResource that arrives during
            // the pass then sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resourceAny = mResource;
        Status resourceAnyBoolean = null;

        // Mask 0x6 covers the setResource bit 0x2 and the invalidate bit 0x4. After only
        // setResource, the flags are 0x2, and 0x2 & 0x6 = 0x2, so loadingView gets the value.
        // After only a change inside loadingView, the flags are 0x1, and 0x1 & 0x6 = 0, so nothing
        // is forwarded.
        if ((dirtyFlags & 0x6L) != 0) {
                resourceAnyBoolean = resourceAny;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resourceAnyBoolean);
        }
        // Runs the included binding's pending bindings on every pass, whether or not any of this
        // binding's bits were set.
        executeBindingsOn(loadingView);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x4, so
     * hasPendingBindings is true from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
