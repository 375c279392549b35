/*
 * Locates the views of cash_bob_vpa_fragment without binding any data. mapBindings walks the root
 * once and fills 26 slots from the id table below, and the constructor hands those slots to the
 * parent's fields. With no variables or observed fields, the dirty-flag methods only record that a
 * pass is pending, and executeBindings just clears that record.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class CashBobVpaFragmentBindingImpl extends CashBobVpaFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so every slot is filled either from an id lookup or by the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot from 1 to 25. Slot 0 is the root LinearLayout, which gives the 26
    // slots passed to mapBindings.
    sViewsWithIds.put(R.id.relViewview, 1);
    sViewsWithIds.put(R.id.ivAccImg, 2);
    sViewsWithIds.put(R.id.tvText, 3);
    sViewsWithIds.put(R.id.layoutblueLL, 4);
    sViewsWithIds.put(R.id.tvVirtualImage, 5);
    sViewsWithIds.put(R.id.relBankView, 6);
    sViewsWithIds.put(R.id.ii, 7);
    sViewsWithIds.put(R.id.box, 8);
    sViewsWithIds.put(R.id.bankImage, 9);
    sViewsWithIds.put(R.id.tvBankName, 10);
    sViewsWithIds.put(R.id.llAccount, 11);
    sViewsWithIds.put(R.id.tvAccountName, 12);
    sViewsWithIds.put(R.id.llVirtyualAc, 13);
    sViewsWithIds.put(R.id.tvVAccNum, 14);
    sViewsWithIds.put(R.id.llifsc, 15);
    sViewsWithIds.put(R.id.tvIFSCCode, 16);
    sViewsWithIds.put(R.id.tempSpace, 17);
    sViewsWithIds.put(R.id.notesLinear, 18);
    sViewsWithIds.put(R.id.noteWebView, 19);
    sViewsWithIds.put(R.id.videoViewLL, 20);
    sViewsWithIds.put(R.id.frame_fragment, 21);
    sViewsWithIds.put(R.id.tubnailFrame, 22);
    sViewsWithIds.put(R.id.opesidty, 23);
    sViewsWithIds.put(R.id.youtube_thumbnail, 24);
    sViewsWithIds.put(R.id.btnYoutube_player, 25);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public CashBobVpaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private CashBobVpaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields. Each cast reads the slot assigned above: R.id.bankImage maps to 9,
    // so bindings[9] becomes the first argument and lands in bankImage.
    super(bindingComponent, root, 0
    , (android.widget.ImageView) bindings[9]
    , (android.widget.ImageView) bindings[8]
    , (android.widget.ImageView) bindings[25]
    , (android.widget.FrameLayout) bindings[21]
    , (android.widget.RelativeLayout) bindings[7]
    , (android.widget.ImageView) bindings[2]
    , (android.widget.RelativeLayout) bindings[4]
    , (android.widget.LinearLayout) bindings[11]
    , (android.widget.LinearLayout) bindings[13]
    , (android.widget.LinearLayout) bindings[15]
    , (android.webkit.WebView) bindings[19]
    , (android.widget.LinearLayout) bindings[18]
    , (android.widget.FrameLayout) bindings[23]
    , (android.widget.RelativeLayout) bindings[6]
    , (android.widget.RelativeLayout) bindings[1]
    , (android.view.View) bindings[17]
    , (android.widget.FrameLayout) bindings[22]
    , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
    , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
    , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
    , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
    , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
    , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
    , (android.widget.FrameLayout) bindings[20]
    , (android.widget.ImageView) bindings[24]
    );
    // The root has no id entry, so it comes from slot 0. Its tag is cleared, and setRootTag then
    // stores this binding on the root view.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because no expression here depends on a variable; it only marks that a
      // pass is due.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with a local field count of 0 no observable is registered that could
    // report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing, since this binding has no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // There is nothing to evaluate, so a pass only clears the flags, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
