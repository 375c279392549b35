/*
 * Connects the recharge layout's views to two bindable values and drives the included toolbar and
 * loading-state bindings from one set of dirty bits. Setters and the field-change callback OR a
 * bit into mDirtyFlags under the object's lock; executeBindings later takes and clears those bits
 * and decides from them whether the loading-state binding gets a new Status. The bits are 0x1 for
 * a toolbar change, 0x4 for setResource and 0x8 for a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each touch both included bindings, so
 * both must be assigned before the constructor calls invalidateAll.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.rechargemodule.viewmodel.RechargeViewModel;

/**
 * Binding for the new recharge screen: it resolves 66 view slots once, then forwards a nullable
 * Status to the included loading_state layout and keeps the included toolbar in step.
 */
public class ActivityNewrechargeBindingImpl extends ActivityNewrechargeBinding  {

    /**
     * Records which layouts are included in which host slot; mapBindings reads it, so the slots
     * named here hold binding objects rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that carry an id but no binding expressions; mapBindings
     * looks each id it finds up here to place the view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count of 66 must match the size of the bindings array passed to mapBindings below,
        // covering slots 0 through 65.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // Slot 1, the RelativeLayout kept as mboundView1, hosts both includes: branding_toolbar
        // lands in slot 2 and loading_state in slot 3, which is why the private constructor casts
        // those two entries to binding classes.
        sIncludes.setIncludes(1, 
            new String[] {"branding_toolbar", "loading_state"},
            new int[] {2, 3},
            new int[] {R.layout.branding_toolbar, R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow1, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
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
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.customerId, 20);
        sViewsWithIds.put(R.id.input_mbl, 21);
        sViewsWithIds.put(R.id.mobile_number_edit, 22);
        sViewsWithIds.put(R.id.operator, 23);
        sViewsWithIds.put(R.id.radioGroup, 24);
        sViewsWithIds.put(R.id.radio_top_flexi, 25);
        sViewsWithIds.put(R.id.radio_special_recharge, 26);
        sViewsWithIds.put(R.id.amount_edit, 27);
        sViewsWithIds.put(R.id.terrifPlan, 28);
        sViewsWithIds.put(R.id.rechargeButton, 29);
        sViewsWithIds.put(R.id.tvHowToUse, 30);
        sViewsWithIds.put(R.id.quick_section, 31);
        sViewsWithIds.put(R.id.dot_bar, 32);
        sViewsWithIds.put(R.id.dotProgressbar, 33);
        sViewsWithIds.put(R.id.quick_recharge, 34);
        sViewsWithIds.put(R.id.tvPopularPlans, 35);
        sViewsWithIds.put(R.id.amount_text, 36);
        sViewsWithIds.put(R.id.layout_1, 37);
        sViewsWithIds.put(R.id.plus_500, 38);
        sViewsWithIds.put(R.id.tvplus500Full, 39);
        sViewsWithIds.put(R.id.tvplus500data, 40);
        sViewsWithIds.put(R.id.tvplus500Validity, 41);
        sViewsWithIds.put(R.id.layout_2, 42);
        sViewsWithIds.put(R.id.plus_1000, 43);
        sViewsWithIds.put(R.id.tvplus1000Full, 44);
        sViewsWithIds.put(R.id.tvplus1000data, 45);
        sViewsWithIds.put(R.id.tvplus1000Validity, 46);
        sViewsWithIds.put(R.id.layout_3, 47);
        sViewsWithIds.put(R.id.plus_2000, 48);
        sViewsWithIds.put(R.id.tvplus2000Full, 49);
        sViewsWithIds.put(R.id.tvplus2000data, 50);
        sViewsWithIds.put(R.id.tvplus2000Validity, 51);
        sViewsWithIds.put(R.id.tvRecent, 52);
        sViewsWithIds.put(R.id.recyclerView, 53);
        sViewsWithIds.put(R.id.editText1, 54);
        sViewsWithIds.put(R.id.relImageBanner, 55);
        sViewsWithIds.put(R.id.outerView, 56);
        sViewsWithIds.put(R.id.innerView, 57);
        sViewsWithIds.put(R.id.ivImageView, 58);
        sViewsWithIds.put(R.id.progressBar1, 59);
        sViewsWithIds.put(R.id.skipText, 60);
        sViewsWithIds.put(R.id.ivBannerCross, 61);
        sViewsWithIds.put(R.id.btnNext, 62);
        sViewsWithIds.put(R.id.rlCrossService, 63);
        sViewsWithIds.put(R.id.txtCrossService, 64);
        sViewsWithIds.put(R.id.recentRecyclerView, 65);
    }
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * The constructor assigns this before invalidateAll runs, because invalidateAll dereferences
     * it.
     */
    @Nullable
    private final LoadingStateBinding mboundView11;

    public ActivityNewrechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one array of 66 entries, and the private constructor takes its views
        // out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 of the array is the root CoordinatorLayout, slot 1 the host RelativeLayout, slots 2
     * and 3 the included bindings, and the rest the id-tagged views.
     */
    private ActivityNewrechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable local field, number 0, which onFieldChange
        // maps to the toolbar. The arguments must follow the base constructor's parameter order: a
        // wrong index fails with a ClassCastException or silently swaps two views of the same
        // type.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatButton) bindings[62]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (spice.mudra.utils.InstantAutoComplete) bindings[20]
            , (android.widget.LinearLayout) bindings[32]
            , (spice.mudra.utils.NewDotProgressBar) bindings[33]
            , (android.widget.TextView) bindings[54]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.LinearLayout) bindings[57]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[61]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[56]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[43]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[48]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[38]
            , (android.widget.ProgressBar) bindings[59]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RadioGroup) bindings[24]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[63]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[60]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[28]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[19]
            , (in.calnoria.databinding.BrandingToolbarBinding) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[30]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[35]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[52]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[44]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[45]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[49]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[51]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[50]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[41]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[40]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[64]
            );
        // Clears the tags that mapBindings read from slot 0 and, below, slot 1.
        this.coordinateLayoutAdd.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (in.calnoria.databinding.LoadingStateBinding) bindings[3];
        // Registers both included bindings as children of this one; toolbar was already assigned
        // by the base constructor.
        setContainedBinding(mboundView11);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first pass pushes the initial, null Status to the
        // loading-state binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them; bit 0x8 alone is enough because
                // executeBindings treats it like a Status change.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }
    
    /**
     * Own flags are checked under the lock, and the two child checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 56 goes to setRechargeModel and 58 to setResource; any other id returns false.
     * The casts are unchecked, so a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setRechargeModel((RechargeViewModel) variable);
        }
        else if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    @Override
    public void setRechargeModel(@Nullable RechargeViewModel RechargeModel) {
        this.mRechargeModel = RechargeModel;
    }
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xc mask, so the next pass forwards this Status to the
            // loading-state binding, even when it is null.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 58, that setVariable accepts for this value.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Passes the owner down so both included bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.BrandingToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.BrandingToolbarBinding Toolbar, int fieldId) {
        // Sets bit 0x1, which lies outside the 0xc mask, so a toolbar change never re-sends the
        // Status. Returning true makes the base class schedule a rebind.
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resourceData = null;
        Status resource = this.mResource;

        // Example: after setResource(s) the flags are 0x4, 0x4 & 0xc is nonzero and s is passed
        // on; after only a toolbar change they are 0x1, the mask gives 0, and the loading-state
        // binding keeps its last value.
        if (((dirtyFlags & 0xcL) != 0) && (resource != null)) {
            resourceData = resource;
        }
        // hand the status on to the included loading_state layout
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView11.setResource(resourceData);
        }
        // Both included bindings get their own execution step here, whatever bits this pass found.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
