/*
 * Implements the mini statement binding. A static table maps view ids to slots in an array that
 * mapBindings fills, and the private constructor hands those slots to the parent in parameter
 * order. It also keeps a second included binding for the loading state, which is not exposed as a
 * public field. A long bit mask records what changed: 0x1 for the toolbar, 0x2 for the status and
 * 0x4 for everything. Setters and invalidateAll set bits and request a rebind, then
 * executeBindings takes and clears the mask, passes the status to the loading-state binding and
 * runs both nested bindings. Every read or write of the mask sits inside synchronized(this), so a
 * concurrent set cannot lose bits.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityMiniStatmentBindingImpl extends ActivityMiniStatmentBinding {
  /**
   * Describes the included layouts so mapBindings can create their bindings in place of plain
   * views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 68 is the total slot count; it must equal the count given to mapBindings in the public
    // constructor and exceed the highest slot used, 67.
    sIncludes = new ViewDataBinding.IncludedLayouts(68);
    // Index 0 is the root's position in the tree; the two layout names, the two slots (6 and 7)
    // and the two layout ids pair up in the same order.
    sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar", "loading_state"},
            new int[] {6, 7},
            new int[] {R.layout.csp_toolbar, R.layout.loading_state});
    // Maps each view id to its slot, and the constructor reads those same slots. For example,
    // R.id.bankImage maps to 20, then bindings[20], then bankImage. Moving a slot here without
    // changing the matching cast hands a different view to that field.
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 2 and 6 to 7 are absent here. Slots 0 to 2 hold the root and two views whose tags
    // the constructor clears, and slots 6 and 7 come from sIncludes.
    sViewsWithIds.put(R.id.vipNudgeIncluded, 3);
    sViewsWithIds.put(R.id.smasurveyincluded, 4);
    sViewsWithIds.put(R.id.gmtview, 5);
    sViewsWithIds.put(R.id.relView, 8);
    sViewsWithIds.put(R.id.mileView, 9);
    sViewsWithIds.put(R.id.tv_head_ym, 10);
    sViewsWithIds.put(R.id.tv_view_details, 11);
    sViewsWithIds.put(R.id.rv_timeline, 12);
    sViewsWithIds.put(R.id.rv_offer, 13);
    sViewsWithIds.put(R.id.tvTrnsType, 14);
    sViewsWithIds.put(R.id.imageIndusind, 15);
    sViewsWithIds.put(R.id.layoutblueLL, 16);
    sViewsWithIds.put(R.id.relBankView, 17);
    sViewsWithIds.put(R.id.ii, 18);
    sViewsWithIds.put(R.id.box, 19);
    sViewsWithIds.put(R.id.bankImage, 20);
    sViewsWithIds.put(R.id.textBankNameValue, 21);
    sViewsWithIds.put(R.id.llAccBalance, 22);
    sViewsWithIds.put(R.id.textAvailableBlncValue, 23);
    sViewsWithIds.put(R.id.llTotalView, 24);
    sViewsWithIds.put(R.id.textAadhaarNumberValue, 25);
    sViewsWithIds.put(R.id.tvMobileNumber, 26);
    sViewsWithIds.put(R.id.tvWithdraw, 27);
    sViewsWithIds.put(R.id.tvMiniStatement, 28);
    sViewsWithIds.put(R.id.layCampaign, 29);
    sViewsWithIds.put(R.id.scroll, 30);
    sViewsWithIds.put(R.id.iv_banner_1, 31);
    sViewsWithIds.put(R.id.indicator, 32);
    sViewsWithIds.put(R.id.imgLic, 33);
    sViewsWithIds.put(R.id.tvRecent, 34);
    sViewsWithIds.put(R.id.recylerTransaction, 35);
    sViewsWithIds.put(R.id.llNoRecord, 36);
    sViewsWithIds.put(R.id.norecTv, 37);
    sViewsWithIds.put(R.id.tvRecentOptions, 38);
    sViewsWithIds.put(R.id.whatsapLL, 39);
    sViewsWithIds.put(R.id.ivwhatsapp, 40);
    sViewsWithIds.put(R.id.tvWhatsappReceipt, 41);
    sViewsWithIds.put(R.id.llWhatsappView, 42);
    sViewsWithIds.put(R.id.ivArrow4, 43);
    sViewsWithIds.put(R.id.constraintShare, 44);
    sViewsWithIds.put(R.id.ivShare, 45);
    sViewsWithIds.put(R.id.tvShareReceipt, 46);
    sViewsWithIds.put(R.id.llShareView, 47);
    sViewsWithIds.put(R.id.tvShareAcc, 48);
    sViewsWithIds.put(R.id.ivArrow, 49);
    sViewsWithIds.put(R.id.constraintPrint, 50);
    sViewsWithIds.put(R.id.ivPrint, 51);
    sViewsWithIds.put(R.id.tvPrintReceipt, 52);
    sViewsWithIds.put(R.id.llPrintView, 53);
    sViewsWithIds.put(R.id.tvPrintAcc, 54);
    sViewsWithIds.put(R.id.ivArrow1, 55);
    sViewsWithIds.put(R.id.relDivForm, 56);
    sViewsWithIds.put(R.id.ivHelp, 57);
    sViewsWithIds.put(R.id.tvDigViganForm, 58);
    sViewsWithIds.put(R.id.llHelpView, 59);
    sViewsWithIds.put(R.id.tvHelpAcc, 60);
    sViewsWithIds.put(R.id.ivArrow11, 61);
    sViewsWithIds.put(R.id.relRechargeView, 62);
    sViewsWithIds.put(R.id.frmeView, 63);
    sViewsWithIds.put(R.id.ivOperatorLogo, 64);
    sViewsWithIds.put(R.id.tvRechargeMb, 65);
    sViewsWithIds.put(R.id.tvRechargeComm, 66);
    sViewsWithIds.put(R.id.ivArrow5, 67);
  }
  // dirty flag
  private  long mDirtyFlags =  -1L;

  /**
   * Binding for the included loading_state layout, taken from slot 7; it is the only receiver of
   * the status value in executeBindings.
   */
  @Nullable
  private final LoadingStateBinding mboundView0;

  public ActivityMiniStatmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
    // mapBindings walks the root once and returns a 68-element array in which each slot holds the
    // view, or the nested binding, that the tables above assign to it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
  }
  private ActivityMiniStatmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of locally observed objects; index 0 is the toolbar binding, which is
    // why onFieldChange handles only case 0. Each cast reads one slot, and slot 6 is the
    // csp_toolbar include.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.RelativeLayout) bindings[50]
        , (android.widget.RelativeLayout) bindings[44]
        , (android.widget.FrameLayout) bindings[63]
        , (android.view.View) bindings[5]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[33]
        , (spice.mudra.utils.custom_pager.DotsIndicator) bindings[32]
        , (android.widget.ImageView) bindings[49]
        , (android.widget.ImageView) bindings[55]
        , (android.widget.ImageView) bindings[61]
        , (android.widget.ImageView) bindings[43]
        , (android.widget.ImageView) bindings[67]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[57]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[64]
        , (android.widget.ImageView) bindings[51]
        , (android.widget.ImageView) bindings[45]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[59]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[53]
        , (android.widget.LinearLayout) bindings[47]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[42]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[37]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[35]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[56]
        , (android.widget.RelativeLayout) bindings[62]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.LinearLayout) bindings[30]
        , (android.view.View) bindings[4]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[23]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
        , (in.calnoria.databinding.CspToolbarBinding) bindings[6]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[58]
        , (android.widget.TextView) bindings[10]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[60]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[26]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[54]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[52]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[34]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[38]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[66]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[65]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[48]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[41]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
        , (android.view.View) bindings[3]
        , (android.widget.RelativeLayout) bindings[39]
        );
    // These three views were found through their layout tags, and clearing the tags once
    // mapBindings is done leaves them free for other uses.
    this.llPrintShare.setTag(null);
    this.llsmasurvey.setTag(null);
    this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[7];
    setContainedBinding( this.mboundView0);
    this.parentlayout.setTag(null);
    setContainedBinding( this.toolbar);
    // Stores this binding on the root view so later lookups on that view return this instance.
    setRootTag(root);
    // Schedules the first binding pass so the initial status, even if null, reaches the
    // loading-state binding.
    invalidateAll();
  }

  /**
   * Assigns 0x4 rather than OR-ing it, because 0x4 already means everything changed. For example,
   * after this call 0x4 & 0x6 is 4, so the next pass calls setResource. The nested bindings are
   * invalidated too, so they redraw in the same pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    mboundView0.invalidateAll();
    requestRebind();
  }

  /**
   * True if this binding or either nested binding still has work. The own mask is checked under
   * the lock first, and the nested bindings are asked only when it is 0.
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
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * 36 is the same id that setMStatus reports through notifyPropertyChanged. Any other id returns
   * false to tell the caller the variable was not handled, and a non-Status value for 36 fails in
   * the cast.
   */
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

  /**
   * Forwards the owner so both nested bindings follow the same lifecycle as this one.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the toolbar binding, is observed; any other id returns false, which tells
   * the caller no rebind is needed.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A fieldId of 0 counts as a change to the whole toolbar object and sets 0x1; other field ids
   * are ignored. Because 0x1 & 0x6 is 0, a toolbar-only change skips setResource and just reruns
   * the nested bindings.
   */
  private boolean onChangeToolbar(in.calnoria.databinding.CspToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * The field is assigned before the flag is set, so a binding pass that sees 0x2 also reads the
   * new value.
   */
  @Override
  public void setMStatus(@Nullable Status MStatus) {
    this.mStatus = MStatus;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Tells registered property observers about id 36 before the rebind is queued.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot is taken and the mask cleared in one locked step, so a set that arrives
        // during this pass marks a fresh round and is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    spice.mudra.network.Status mStatus = this.mStatus;
    // For example, a pass after setMStatus alone has 0x2 & 0x6 = 2, and one after a toolbar change
    // alone has 0x1 & 0x6 = 0. In the second case the local copy is nulled, but it goes unused
    // because setResource is skipped.
    long temp = dirtyFlags & 0x6L;
    if (temp == 0) {
        mStatus = null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView0.setResource(mStatus);
    }
    // Runs after this binding's own update so the loading-state binding already holds the new
    // status. Each call does work only if that nested binding has pending changes.
    ViewDataBinding.executeBindingsOn(this.toolbar);
    ViewDataBinding.executeBindingsOn(this.mboundView0);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): MStatus
      flag 2 (0x4L): null
  flag mapping end*/
}
