/*
 * Builds the concrete binding for fragment_axis_cd_help. It looks up the fourteen views with ids
 * once at construction and hands them to the abstract parent. sViewsWithIds gives each view id a
 * slot in the array that mapBindings fills, with slot 0 holding the root ConstraintLayout, and the
 * private constructor casts those slots back in the parent's parameter order. invalidateAll marks
 * work pending, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentAxisCdHelpBindingImpl extends FragmentAxisCdHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here must match the indexes cast in the private constructor; for example,
   * btnYoutube_player is slot 14 and is the first view passed up.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgQuadaLin, 1);
    sViewsWithIds.put(R.id.txtCustomerSp, 2);
    sViewsWithIds.put(R.id.constrCustomerSupport, 3);
    sViewsWithIds.put(R.id.imgSupport, 4);
    sViewsWithIds.put(R.id.txtAxisSNum, 5);
    sViewsWithIds.put(R.id.txtAxisSEmail, 6);
    sViewsWithIds.put(R.id.tvHowWorksh, 7);
    sViewsWithIds.put(R.id.tvHowWorkDt, 8);
    sViewsWithIds.put(R.id.videoViewLL, 9);
    // Keys are layout resource ids, so frame_fragment feeds the field frameFragment, and
    // youtube_thumbnail feeds youtubeThumbnail.
    sViewsWithIds.put(R.id.frame_fragment, 10);
    sViewsWithIds.put(R.id.tubnailFrame, 11);
    sViewsWithIds.put(R.id.opesidty, 12);
    sViewsWithIds.put(R.id.youtube_thumbnail, 13);
    sViewsWithIds.put(R.id.btnYoutube_player, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentAxisCdHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length is 15: the root in slot 0 plus the fourteen mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentAxisCdHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable object is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[14]
        , (ConstraintLayout) bindings[3]
        , (FrameLayout) bindings[10]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (FrameLayout) bindings[12]
        , (FrameLayout) bindings[11]
        , (RobotoRegularTextView) bindings[8]
        , (RobotoBoldTextView) bindings[7]
        , (RobotoRegularTextView) bindings[6]
        , (RobotoRegularTextView) bindings[5]
        , (RobotoBoldTextView) bindings[2]
        , (FrameLayout) bindings[9]
        , (ImageView) bindings[13]
        );
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root view.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones starting flag is replaced by 0x2 and a
    // rebind is requested before construction finishes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it, and the
        // lock orders this write against that reset.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 58 is the only id accepted; any other id stores nothing and returns false.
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
    // Stores the reference only: no dirty flag is set, no rebind is requested, and executeBindings
    // never reads it, so no view changes when it is set.
    this.mResource = Resource;
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so executing only clears the pending flag.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
