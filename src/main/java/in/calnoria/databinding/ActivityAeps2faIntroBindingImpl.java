/*
 * Concrete binding for activity_aeps2fa_intro. It maps the inflated tree into a 23-slot array,
 * hands the id-bearing views to the parent constructor, and forwards the single Status variable
 * into an included loading_state layout. Changes are tracked in mDirtyFlags: setMStatus sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings clears the flags and pushes the current
 * Status to the included binding when either bit was set. The included binding gets the same
 * lifecycle owner and is executed at the end of every pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityAeps2faIntroBindingImpl extends ActivityAeps2faIntroBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Binding of the included loading_state layout, taken from slot 1. It is the only child that
   * receives data from this binding.
   */
  @Nullable
  private final LoadingStateBinding mboundView0;

  @NonNull
  private final ConstraintLayout mboundView01;

  /**
   * Bit 0x1 means mStatus changed and bit 0x2 means a full refresh. The initial -1 is replaced by
   * invalidateAll at the end of the constructor.
   */
  private long mDirtyFlags = -1L;

  static {
    // Slot 0 is the root, slot 1 the included layout, and slots 2 to 22 the views mapped below.
    // The size 23 must stay one more than the highest slot.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // The include sits under the view in slot 0, and its binding is placed in slot 1.
    sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {1}, new int[] {R.layout.loading_state});
    // Each id maps to a slot. These slot numbers must match the indexes cast in the private
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgClose, 2);
    sViewsWithIds.put(R.id.imgNpci, 3);
    sViewsWithIds.put(R.id.txtNewChange, 4);
    sViewsWithIds.put(R.id.txtNewChangeDetailEn, 5);
    sViewsWithIds.put(R.id.txtNewChangeDetailHi, 6);
    sViewsWithIds.put(R.id.constraintHTW, 7);
    sViewsWithIds.put(R.id.tvHowToWork, 8);
    sViewsWithIds.put(R.id.imgBullet1, 9);
    sViewsWithIds.put(R.id.view1, 10);
    sViewsWithIds.put(R.id.tvHowToWork1, 11);
    sViewsWithIds.put(R.id.imgBullet2, 12);
    sViewsWithIds.put(R.id.view2, 13);
    sViewsWithIds.put(R.id.tvHowToWork2, 14);
    sViewsWithIds.put(R.id.imgBullet3, 15);
    sViewsWithIds.put(R.id.tvHowToWork3, 16);
    sViewsWithIds.put(R.id.llFaq, 17);
    sViewsWithIds.put(R.id.llInstrustions, 18);
    sViewsWithIds.put(R.id.constraintUnderstood, 19);
    sViewsWithIds.put(R.id.divider, 20);
    sViewsWithIds.put(R.id.view, 21);
    sViewsWithIds.put(R.id.btnUnderstood, 22);
  }

  public ActivityAeps2faIntroBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills the 23-entry array using sIncludes and sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityAeps2faIntroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. For example,
    // btnUnderstood comes first and is read from slot 22. The local field count of 0 matches
    // onFieldChange, which handles nothing.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[22], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[19], (View) bindings[20], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (RobotoBoldTextView) bindings[8], (RobotoRegularTextView) bindings[11], (RobotoRegularTextView) bindings[14], (RobotoRegularTextView) bindings[16], (RobotoBoldTextView) bindings[4], (RobotoRegularTextView) bindings[5], (RobotoRegularTextView) bindings[6], (View) bindings[21], (View) bindings[10], (View) bindings[13]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LoadingStateBinding) bindings[1];
    // Links the included binding to this one as its container.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (ConstraintLayout) bindings[0];
    this.mboundView01.setTag(null);
    // Records this binding on the root view so later bind calls on that view can find it.
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sends the current Status to the
    // included layout; it is still null at this point.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    } 
    // Pending work in the included layout also counts, so the method returns true even when this
    // binding's own flags are clear.
    if (this.mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    Status mbindingStatus;
    long mbindingDirtyFlags;
    synchronized (this) {
      // The flags are read and cleared under the lock. A concurrent setMStatus therefore either
      // lands before the snapshot or leaves its bit for the next pass.
      mbindingDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Status mStatus = this.mStatus;
    // Example: after construction the flags are 2, and 2 & 0x3 = 2, so the included binding gets
    // mStatus (null if never set). On a pass with flags 0, nothing is pushed.
    if ((mbindingDirtyFlags & 0x3L) != 0L && mStatus != null) {
      mbindingStatus = mStatus;
    } else {
      mbindingStatus = null;
    } 
    if ((mbindingDirtyFlags & 0x3L) != 0L)
      this.mboundView0.setResource(mbindingStatus); 
    // Runs on every pass, so the included binding's own pending changes are applied even when this
    // binding's flags were clear.
    ViewDataBinding.executeBindingsOn(this.mboundView0);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, so a pending 0x1 bit is overwritten; 0x2 alone still passes the 0x3
      // mask.
      this.mDirtyFlags = 2L;
    } 
    this.mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout is given the same owner as this binding.
    this.mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is never a change
    // to handle.
    return false;
  }

  @Override
  public void setMStatus(@Nullable Status MStatus) {
    this.mStatus = MStatus;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // 36 is the same variable id that setVariable accepts.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id is ignored and reported as not set. The cast throws ClassCastException if
    // variable is not a Status.
    if (36 == variableId) {
      setMStatus((Status)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
}
