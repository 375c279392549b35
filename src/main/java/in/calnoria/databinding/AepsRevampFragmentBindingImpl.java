/*
 * Binds the AEPS revamp fragment layout and keeps one variable, a network Status, in step with the
 * included loading-state layout. A static table assigns each of 150 binding slots to either an
 * included layout or a view ID. The constructor resolves those slots from the inflated root and
 * hands them to the superclass. State changes come from setMStatus, setVariable or onFieldChange
 * for the two observed includes; each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, pushes the status
 * into the loading-state include when its bit or the invalidate-all bit is set, and runs the
 * pending bindings of all three includes, which also receive every invalidation and lifecycle
 * owner.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

/**
 * Concrete binding whose typed view fields live in the superclass; this class fills them and keeps
 * the dirty-flag bookkeeping. The dirty bits used here are 0x1 for a change in the temp_down
 * include, 0x2 for the mini_redirection include, 0x4 for the status variable and 0x8 for a full
 * invalidation.
 */
public class AepsRevampFragmentBindingImpl extends AepsRevampFragmentBinding {

    /**
     * Says which slots hold included layouts; it is shared by every instance and read when
     * mapBindings resolves the slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to their slot in the bindings array. Slots 6 to 149 come from here,
     * after the root at slot 0, the containers at slots 1 and 2 and the three include slots 3 to
     * 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        // 150 is the total slot count. It must match the count passed to mapBindings in the public
        // constructor and cover the highest slot used below, 149.
        sIncludes = new ViewDataBinding.IncludedLayouts(150);
        // Parent index 0 includes loading_state, whose binding lands in slot 5 and becomes
        // mboundView0 in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {5},
            new int[] {R.layout.loading_state});
        // Parent index 1, the RelativeLayout at slot 1, includes temp_down into slot 3;
        // onFieldChange later treats that binding as a TempDownBinding.
        sIncludes.setIncludes(1, 
            new String[] {"temp_down"},
            new int[] {3},
            new int[] {in.calnoria.R.layout.temp_down});
        // Parent index 2, the container at slot 2, includes mini_redirection into slot 4, later
        // handled as a MiniRedirectionBinding.
        sIncludes.setIncludes(2, 
            new String[] {"mini_redirection"},
            new int[] {4},
            new int[] {in.calnoria.R.layout.mini_redirection});
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs one view ID with its own slot; the constructor reads each slot back by
        // index, so a slot reused here would leave one array cell for two views.
        sViewsWithIds.put(R.id.scrMainView, 6);
        sViewsWithIds.put(R.id.offerServices, 7);
        sViewsWithIds.put(R.id.serviceOfferOne, 8);
        sViewsWithIds.put(R.id.imgOfferOne, 9);
        sViewsWithIds.put(R.id.offerTxtOne, 10);
        sViewsWithIds.put(R.id.offerKnowMore, 11);
        sViewsWithIds.put(R.id.serviceOfferTwo, 12);
        sViewsWithIds.put(R.id.imgOfferTwo, 13);
        sViewsWithIds.put(R.id.offerTxtTwo, 14);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 15);
        sViewsWithIds.put(R.id.serviceOfferThree, 16);
        sViewsWithIds.put(R.id.imgOfferThree, 17);
        sViewsWithIds.put(R.id.offerTxtThree, 18);
        sViewsWithIds.put(R.id.offerKnowMoreThree, 19);
        sViewsWithIds.put(R.id.serviceScanFace, 20);
        sViewsWithIds.put(R.id.imgFace, 21);
        sViewsWithIds.put(R.id.txtFaceScan, 22);
        sViewsWithIds.put(R.id.txtTryNow, 23);
        sViewsWithIds.put(R.id.view1, 24);
        sViewsWithIds.put(R.id.tvTrnsType, 25);
        sViewsWithIds.put(R.id.tvScanBtn, 26);
        sViewsWithIds.put(R.id.aepsTag, 27);
        sViewsWithIds.put(R.id.imgCertificate, 28);
        sViewsWithIds.put(R.id.tvGetCertificate, 29);
        sViewsWithIds.put(R.id.imgArrow, 30);
        sViewsWithIds.put(R.id.horizontalScroll, 31);
        sViewsWithIds.put(R.id.tvWithdraw, 32);
        sViewsWithIds.put(R.id.tvMiniStatement, 33);
        sViewsWithIds.put(R.id.tvBalanceEnq, 34);
        sViewsWithIds.put(R.id.tvDeposit, 35);
        sViewsWithIds.put(R.id.constraintTryIris, 36);
        sViewsWithIds.put(R.id.imgTryIris, 37);
        sViewsWithIds.put(R.id.txTryIrisHeading, 38);
        sViewsWithIds.put(R.id.txTryIris, 39);
        sViewsWithIds.put(R.id.relMainView, 40);
        sViewsWithIds.put(R.id.relScanDigital, 41);
        sViewsWithIds.put(R.id.ivPackage, 42);
        sViewsWithIds.put(R.id.llDigitalScan, 43);
        sViewsWithIds.put(R.id.tvClearDigitalId, 44);
        sViewsWithIds.put(R.id.tvDigitalTd, 45);
        sViewsWithIds.put(R.id.relBanksView, 46);
        sViewsWithIds.put(R.id.relBankSelect, 47);
        sViewsWithIds.put(R.id.layTopView, 48);
        sViewsWithIds.put(R.id.tvSelectBank, 49);
        sViewsWithIds.put(R.id.tvViewBank, 50);
        sViewsWithIds.put(R.id.llBankScroll, 51);
        sViewsWithIds.put(R.id.llBank1, 52);
        sViewsWithIds.put(R.id.ivBank1, 53);
        sViewsWithIds.put(R.id.tvBank1, 54);
        sViewsWithIds.put(R.id.llBank2, 55);
        sViewsWithIds.put(R.id.ivBank2, 56);
        sViewsWithIds.put(R.id.tvBank2, 57);
        sViewsWithIds.put(R.id.llBank3, 58);
        sViewsWithIds.put(R.id.ivBank3, 59);
        sViewsWithIds.put(R.id.tvBank3, 60);
        sViewsWithIds.put(R.id.llBank4, 61);
        sViewsWithIds.put(R.id.ivBank4, 62);
        sViewsWithIds.put(R.id.tvBank4, 63);
        sViewsWithIds.put(R.id.llBank5, 64);
        sViewsWithIds.put(R.id.ivBank5, 65);
        sViewsWithIds.put(R.id.tvBank5, 66);
        sViewsWithIds.put(R.id.tvGrahakQr, 67);
        sViewsWithIds.put(R.id.llBankSelected, 68);
        sViewsWithIds.put(R.id.ivBankSelected, 69);
        sViewsWithIds.put(R.id.tvBankSelected, 70);
        sViewsWithIds.put(R.id.txtSelectedBank, 71);
        sViewsWithIds.put(R.id.change_rel, 72);
        sViewsWithIds.put(R.id.relAdharView, 73);
        sViewsWithIds.put(R.id.tvPhoneImage, 74);
        sViewsWithIds.put(R.id.tilIdCategory, 75);
        sViewsWithIds.put(R.id.displayValueEdt, 76);
        sViewsWithIds.put(R.id.tilAadhaarNumber, 77);
        sViewsWithIds.put(R.id.edAadhaarNumber, 78);
        sViewsWithIds.put(R.id.fragmeLayoutScanQr, 79);
        sViewsWithIds.put(R.id.imgScanQr, 80);
        sViewsWithIds.put(R.id.constraintToolTip, 81);
        sViewsWithIds.put(R.id.relView1, 82);
        sViewsWithIds.put(R.id.whatsup, 83);
        sViewsWithIds.put(R.id.tvTips, 84);
        sViewsWithIds.put(R.id.imageTriangle, 85);
        sViewsWithIds.put(R.id.relMobView, 86);
        sViewsWithIds.put(R.id.tvMob, 87);
        sViewsWithIds.put(R.id.tlMobHolder, 88);
        sViewsWithIds.put(R.id.edMobNumber, 89);
        sViewsWithIds.put(R.id.relAmount, 90);
        sViewsWithIds.put(R.id.tvAmount, 91);
        sViewsWithIds.put(R.id.tlAmountHolder, 92);
        sViewsWithIds.put(R.id.edAmountNumber, 93);
        sViewsWithIds.put(R.id.amountdecl, 94);
        sViewsWithIds.put(R.id.amount_text, 95);
        sViewsWithIds.put(R.id.imgAmountLay, 96);
        sViewsWithIds.put(R.id.layout_1, 97);
        sViewsWithIds.put(R.id.plus_500, 98);
        sViewsWithIds.put(R.id.layout_2, 99);
        sViewsWithIds.put(R.id.plus_1000, 100);
        sViewsWithIds.put(R.id.layout_3, 101);
        sViewsWithIds.put(R.id.plus_2000, 102);
        sViewsWithIds.put(R.id.layout_4, 103);
        sViewsWithIds.put(R.id.plus_5000, 104);
        sViewsWithIds.put(R.id.rel_2knotes, 105);
        sViewsWithIds.put(R.id.tv_notes_heading, 106);
        sViewsWithIds.put(R.id.edt_2knotes, 107);
        sViewsWithIds.put(R.id.rlVoideAlert, 108);
        sViewsWithIds.put(R.id.imgSpeaker, 109);
        sViewsWithIds.put(R.id.tvVoiceMsgTitle, 110);
        sViewsWithIds.put(R.id.tvVoiceMsgDesc, 111);
        sViewsWithIds.put(R.id.imgVoice, 112);
        sViewsWithIds.put(R.id.rgVoice, 113);
        sViewsWithIds.put(R.id.rbYes, 114);
        sViewsWithIds.put(R.id.rbNo, 115);
        sViewsWithIds.put(R.id.rlSelectFinger, 116);
        sViewsWithIds.put(R.id.rgFInger, 117);
        sViewsWithIds.put(R.id.rlOne, 118);
        sViewsWithIds.put(R.id.rbOneFinger, 119);
        sViewsWithIds.put(R.id.tvOneHead, 120);
        sViewsWithIds.put(R.id.tvOneDesc, 121);
        sViewsWithIds.put(R.id.rlTwo, 122);
        sViewsWithIds.put(R.id.rbTwoFinger, 123);
        sViewsWithIds.put(R.id.tvTwoHead, 124);
        sViewsWithIds.put(R.id.tvTwoDesc, 125);
        sViewsWithIds.put(R.id.imgMultiFingerInfo, 126);
        sViewsWithIds.put(R.id.llTerms, 127);
        sViewsWithIds.put(R.id.checkBox, 128);
        sViewsWithIds.put(R.id.tvTermsCond, 129);
        sViewsWithIds.put(R.id.txtAdvisory, 130);
        sViewsWithIds.put(R.id.tvDigViganForm, 131);
        sViewsWithIds.put(R.id.tvAlertIcon, 132);
        sViewsWithIds.put(R.id.textComplaint, 133);
        sViewsWithIds.put(R.id.bindingLL, 134);
        sViewsWithIds.put(R.id.bindingText, 135);
        sViewsWithIds.put(R.id.imgBankLogo, 136);
        sViewsWithIds.put(R.id.llServiceDisabled, 137);
        sViewsWithIds.put(R.id.imgServiceNotAvail, 138);
        sViewsWithIds.put(R.id.serviceFeasiblity, 139);
        sViewsWithIds.put(R.id.layFab, 140);
        sViewsWithIds.put(R.id.llCaptureView, 141);
        sViewsWithIds.put(R.id.view, 142);
        sViewsWithIds.put(R.id.relBioDevice, 143);
        sViewsWithIds.put(R.id.img_view_device, 144);
        sViewsWithIds.put(R.id.tvDeviceName, 145);
        sViewsWithIds.put(R.id.tvChange, 146);
        sViewsWithIds.put(R.id.spinnerAtm, 147);
        sViewsWithIds.put(R.id.rl_cover_capture, 148);
        // 149 is the highest index in the 150-slot array, so adding a view means raising both the
        // IncludedLayouts size and the count passed to mapBindings.
        sViewsWithIds.put(R.id.btnStartCapture, 149);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;

    /**
     * Public entry point. mapBindings walks the view tree under root and fills a 150-cell array
     * using sIncludes and sViewsWithIds, then the private constructor consumes that array.
     */
    public AepsRevampFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 150, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters here: the superclass fields are assigned first, then the includes are
     * registered, and invalidateAll runs last so the first binding pass finds every include in
     * place.
     */
    private AepsRevampFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two cases in onFieldChange.
        // Each remaining argument casts one slot to the type the superclass field expects, so a
        // layout edit that changes a view's class makes that cast fail at runtime.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[95]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[94]
            , (android.widget.LinearLayout) bindings[134]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[135]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[149]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.CheckBox) bindings[128]
            , (android.widget.RelativeLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[76]
            , (com.google.android.material.textfield.TextInputEditText) bindings[78]
            , (com.google.android.material.textfield.TextInputEditText) bindings[93]
            , (com.google.android.material.textfield.TextInputEditText) bindings[89]
            , (android.widget.EditText) bindings[107]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.HorizontalScrollView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[85]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[136]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageView) bindings[126]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.ImageView) bindings[109]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[112]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[42]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[140]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[141]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[137]
            , (android.widget.RelativeLayout) bindings[127]
            , (in.calnoria.databinding.MiniRedirectionBinding) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (in.calnoria.databinding.TempDownBinding) bindings[3]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[104]
            , (android.widget.RadioButton) bindings[115]
            , (android.widget.RadioButton) bindings[119]
            , (android.widget.RadioButton) bindings[123]
            , (android.widget.RadioButton) bindings[114]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[105]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[143]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RadioGroup) bindings[117]
            , (android.widget.RadioGroup) bindings[113]
            , (android.widget.RelativeLayout) bindings[148]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.RelativeLayout) bindings[122]
            , (android.widget.RelativeLayout) bindings[108]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[139]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Spinner) bindings[147]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[133]
            , (com.google.android.material.textfield.TextInputLayout) bindings[77]
            , (com.google.android.material.textfield.TextInputLayout) bindings[75]
            , (com.google.android.material.textfield.TextInputLayout) bindings[92]
            , (com.google.android.material.textfield.TextInputLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[132]
            , (android.widget.ImageView) bindings[91]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[34]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[54]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[57]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[60]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[63]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[66]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[70]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[146]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[44]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[35]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[145]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[131]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[45]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[29]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[67]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[33]
            , (android.widget.ImageView) bindings[87]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[106]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[121]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[120]
            , (android.widget.ImageView) bindings[74]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[49]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[129]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[84]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[25]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[125]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[124]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[50]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[111]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[110]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[130]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[71]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
            , (android.view.View) bindings[142]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[83]
            );
        // The loading-state include is held here rather than in the superclass, and it is the only
        // target of the status value.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[5];
        // Registering it as contained routes its own rebind requests through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Its tag only served to locate the view during mapping and is cleared now.
        this.mboundView1.setTag(null);
        // The two includes held in the superclass are registered the same way, so all three
        // includes are contained by this binding.
        setContainedBinding(this.miniRedirectView);
        setContainedBinding(this.pagerlayout);
        this.relView.setTag(null);
        this.selectedLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidate-all bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    /**
     * Marks everything stale. The 0x8 bit alone is enough here, because executeBindings tests mask
     * 0xc, which includes it; each include is then invalidated before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier 0x1, 0x2 or 0x4 bit is replaced
                // by the single 0x8 bit.
                mDirtyFlags = 8L;
        }
        pagerlayout.invalidateAll();
        miniRedirectView.invalidateAll();
        mboundView0.invalidateAll();
        // Requested after every flag above is set, so the coming pass sees all of them.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three includes does;
     * the lock guards only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The includes are asked outside the lock, since each one guards its own state.
        if (pagerlayout.hasPendingBindings()) {
            return true;
        }
        if (miniRedirectView.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when an observed field changes. localFieldId 0 is the temp_down include and 1 the
     * mini_redirection include, the two fields counted in the constructor; any other id returns
     * false and records nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePagerlayout((in.calnoria.databinding.TempDownBinding) object, fieldId);
            case 1 :
                return onChangeMiniRedirectView((in.calnoria.databinding.MiniRedirectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the temp_down include dirty and returns true; any other field id of
     * that include is ignored and returns false.
     */
    private boolean onChangePagerlayout(in.calnoria.databinding.TempDownBinding Pagerlayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // executeBindings never tests bit 0x1 itself, since its mask is 0xc; the bit's
                    // effect is that hasPendingBindings reports true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for temp_down, recording the change in bit 0x2.
     */
    private boolean onChangeMiniRedirectView(in.calnoria.databinding.MiniRedirectionBinding MiniRedirectView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to all three includes, so LiveData observed inside them follows the same
     * lifecycle as this binding; a null owner is passed on unchanged.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pagerlayout.setLifecycleOwner(lifecycleOwner);
        miniRedirectView.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Generic setter used by the binding framework. Variable id 36 is routed to setMStatus; any
     * other id returns false, so the caller can tell it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a Status fails in the cast below.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the status, sets bit 0x4, notifies observers and requests a rebind; null is accepted
     * and later passed as is to the loading-state include. Example: starting from clear flags,
     * setMStatus(s) leaves mDirtyFlags at 0x4, and the next pass computes 0x4 & 0xc = 0x4, which
     * is nonzero, so it calls setResource(s).
     */
    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 36 is the same id that setVariable accepts.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Runs one binding pass. It copies and clears the dirty bits under the lock, updates the
     * loading-state include if the status bit or the full-invalidate bit was set, then has each
     * include run its own pending bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setMStatus that arrives during this pass sets
            // its bit again and is handled by the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status status = null;
        // Mask 0xc is bits 0x4 and 0x8. With only 0x1 set, 0x1 & 0xc = 0, so status stays null and
        // the include is not updated.
        if ((dirtyFlags & 0xcL) != 0) {
            status = this.mStatus;
        }
        // the loading state include shows the current status
        if ((dirtyFlags & 0xcL) != 0) {
            // On a full invalidation the current mStatus is pushed again even if unchanged, and a
            // null status is passed through.
            this.mboundView0.setResource(status);
        }
        // The includes run after the status push, so the loading-state include applies the new
        // resource in this same pass instead of waiting for a later rebind.
        executeBindingsOn(pagerlayout);
        executeBindingsOn(miniRedirectView);
        executeBindingsOn(mboundView0);
    }
}
