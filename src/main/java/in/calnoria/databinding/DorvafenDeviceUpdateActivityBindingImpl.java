/*
 * Concrete binding for the device update screen. It locates every view of the inflated tree, hands
 * the typed references to its parent class, and keeps a dirty-flag word that drives the rebind
 * cycle. The constructor maps the tree, clears the root's marker tag, and then calls
 * invalidateAll, which marks the binding dirty and asks the library to schedule executeBindings.
 * The layout has no expressions, so executeBindings only clears the flags and a rebind never
 * changes any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DorvafenDeviceUpdateActivityBindingImpl extends DorvafenDeviceUpdateActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
    // the root, so the ids take slots 1 to 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBackPress, 1);
    sViewsWithIds.put(R.id.ivImageView, 2);
    sViewsWithIds.put(R.id.tvInstructions, 3);
    sViewsWithIds.put(R.id.llFirwareUpdate, 4);
    sViewsWithIds.put(R.id.ivFirmware, 5);
    sViewsWithIds.put(R.id.relFirmware, 6);
    sViewsWithIds.put(R.id.tvFirmware, 7);
    sViewsWithIds.put(R.id.ivFirmwareSuccess, 8);
    sViewsWithIds.put(R.id.btFirmware, 9);
    sViewsWithIds.put(R.id.view1, 10);
    sViewsWithIds.put(R.id.progress, 11);
    sViewsWithIds.put(R.id.tvProgress, 12);
    sViewsWithIds.put(R.id.ivKeyInjec, 13);
    sViewsWithIds.put(R.id.llkeyInject, 14);
    sViewsWithIds.put(R.id.tvKey, 15);
    sViewsWithIds.put(R.id.btKeyInject, 16);
    sViewsWithIds.put(R.id.tvKeyProgress, 17);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public DorvafenDeviceUpdateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the array size: the root plus the 17 id-mapped views. A view whose id is absent from
    // the tree leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DorvafenDeviceUpdateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in parameter order, so each index must match the id registered above;
    // btFirmware comes first but reads slot 9, and btKeyInject reads slot 16.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[16]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.RelativeLayout) bindings[6]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
        , (android.view.View) bindings[10]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind on that view returns this instance instead
    // of building another.
    setRootTag(root);
    // The field initializer set every flag bit; invalidateAll narrows that to 0x1 and schedules
    // the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction or invalidateAll until executeBindings has run and zeroed
        // the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  // This layout declares no variables.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
