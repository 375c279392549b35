/*
 * Builds the binding for aeps_balance_enquiry by resolving every view once, through mapBindings,
 * into a 57-slot array. The slots go to the base constructor, and this class keeps the root, one
 * tagged container and the loading_state include. Changes reach the views through a dirty-flag
 * word: setMStatus sets bit 0x2, a toolbar change sets bit 0x1, and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits under the instance lock. It pushes the Status into
 * loading_state when bit 0x2 or 0x4 is set, then runs both included bindings. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the two includes.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

/**
 * Index plan for the bindings array, which has 57 slots. Slot 0 is the root, slots 1 and 2 are
 * views that carry tags, slots 5 and 6 are the includes, and slots 3, 4 and 7 to 56 are views
 * found by id.
 */
public class AepsBalanceEnquiryBindingImpl extends AepsBalanceEnquiryBinding {

    /**
     * Static, so the include table and id table are built once per class and shared by every
     * instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 57 must match the size passed to mapBindings. A view added to the layout needs both
        // numbers raised together.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        // Both includes sit under slot 0, the root; csp_toolbar fills slot 5 and loading_state
        // fills slot 6, matching the casts of bindings[5] and bindings[6] below.
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar", "loading_state"},
            new int[] {5, 6},
            new int[] {R.layout.csp_toolbar, R.layout.loading_state});
        // Maps each view id to its slot, and mapBindings writes the view found with that id into
        // bindings[slot]. Slots 0, 1, 2, 5 and 6 are absent here because they are filled by tag or
        // by include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vipNudgeIncluded, 3);
        sViewsWithIds.put(R.id.smasurveyincluded, 4);
        sViewsWithIds.put(R.id.mileView, 7);
        sViewsWithIds.put(R.id.tv_head_ym, 8);
        sViewsWithIds.put(R.id.tv_view_details, 9);
        sViewsWithIds.put(R.id.rv_timeline, 10);
        sViewsWithIds.put(R.id.rv_offer, 11);
        sViewsWithIds.put(R.id.tvTrnsType, 12);
        sViewsWithIds.put(R.id.imgBankLogo, 13);
        sViewsWithIds.put(R.id.layoutblueLL, 14);
        sViewsWithIds.put(R.id.relBankView, 15);
        sViewsWithIds.put(R.id.ii, 16);
        sViewsWithIds.put(R.id.box, 17);
        sViewsWithIds.put(R.id.bankImage, 18);
        sViewsWithIds.put(R.id.tvBankName, 19);
        sViewsWithIds.put(R.id.llAccBalance, 20);
        sViewsWithIds.put(R.id.tvAmount, 21);
        sViewsWithIds.put(R.id.llTotalView, 22);
        sViewsWithIds.put(R.id.tvAdharNumber, 23);
        sViewsWithIds.put(R.id.tvMobileNumber, 24);
        sViewsWithIds.put(R.id.tvWithdraw, 25);
        sViewsWithIds.put(R.id.tvMiniStatement, 26);
        sViewsWithIds.put(R.id.layoutOffer, 27);
        sViewsWithIds.put(R.id.scroll, 28);
        sViewsWithIds.put(R.id.iv_banner_1, 29);
        sViewsWithIds.put(R.id.indicator, 30);
        sViewsWithIds.put(R.id.bannerIcon, 31);
        sViewsWithIds.put(R.id.layoutOffer1, 32);
        sViewsWithIds.put(R.id.bannerIcon1, 33);
        sViewsWithIds.put(R.id.tvReceiptOptiona, 34);
        sViewsWithIds.put(R.id.relMobView, 35);
        sViewsWithIds.put(R.id.tvMob, 36);
        sViewsWithIds.put(R.id.tlMobHolder, 37);
        sViewsWithIds.put(R.id.edMobNumber, 38);
        sViewsWithIds.put(R.id.tvSmsDesc, 39);
        sViewsWithIds.put(R.id.relSmsSend, 40);
        sViewsWithIds.put(R.id.relRechargeView, 41);
        sViewsWithIds.put(R.id.frmeView, 42);
        sViewsWithIds.put(R.id.ivOperatorLogo, 43);
        sViewsWithIds.put(R.id.tvRechargeMb, 44);
        sViewsWithIds.put(R.id.tvRechargeComm, 45);
        sViewsWithIds.put(R.id.ivArrow4, 46);
        sViewsWithIds.put(R.id.relPrint, 47);
        sViewsWithIds.put(R.id.ivPrint, 48);
        sViewsWithIds.put(R.id.tvPrint, 49);
        sViewsWithIds.put(R.id.ivArrow3, 50);
        sViewsWithIds.put(R.id.tvDigViganForm, 51);
        sViewsWithIds.put(R.id.connectPrinterButton, 52);
        sViewsWithIds.put(R.id.eliteMilestone, 53);
        sViewsWithIds.put(R.id.milestoneLL, 54);
        sViewsWithIds.put(R.id.tvRePrint, 55);
        sViewsWithIds.put(R.id.tvShortDescription, 56);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The loading_state include from slot 6, and the only place the bound Status is pushed into.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;
    /**
     * Slot 1, reached through its tag rather than the id table, and held here so its tag can be
     * reset.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public AepsBalanceEnquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills all 57 slots from tags, includes and
        // the id table; the array then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private AepsBalanceEnquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar binding is observed, as local field 0
        // in onFieldChange. Each slot is cast to the type the base constructor expects, so a view
        // whose type changes in the layout fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (ImageView) bindings[18]
            , (ImageView) bindings[31]
            , (ImageView) bindings[33]
            , (ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[16]
            , (ImageView) bindings[13]
            , (spice.mudra.utils.custom_pager.DotsIndicator) bindings[30]
            , (ImageView) bindings[50]
            , (ImageView) bindings[46]
            , (ImageView) bindings[29]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[43]
            , (ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatButton) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (CspToolbarBinding) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[51]
            , (android.widget.TextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (ImageView) bindings[36]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[49]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[55]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[34]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[45]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[44]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[56]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (android.view.View) bindings[3]
            );
        // Slots 0, 1 and 2 were found by tag; each tag is reset to null once its view has been
        // captured.
        this.llsmasurvey.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[6];
        // Links the included binding to this one, so its rebinding is driven by this binding's
        // passes instead of being scheduled on its own.
        setContainedBinding(this.mboundView01);;
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);;
        // Stores this binding on the root view, so a later lookup of the binding for the same view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones starting flag value with 0x4 and schedules the first bind, which
        // pushes the current Status (still null at this point) into loading_state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1, and returning true makes the base class schedule a rebind. Bit
     * 0x1 lies outside the 0x6 mask, so a toolbar change alone re-runs the includes' bindings but
     * not setResource.
     */
    private boolean onChangeToolbar(CspToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single value.
        spice.mudra.network.Status mStatus = this.mStatus;

        // 0x6 covers the Status bit and the full-invalidate bit: flags 0x2 or 0x4 give a nonzero
        // result and push the Status, while 0x1 alone (a toolbar change) gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setResource(mStatus);
        }
        // The includes run after this binding's own work, so loading_state applies the new
        // resource within the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
