/*
 * Finds the casa_interest_dialog views once, records pending work as bits in mDirtyFlags, and
 * forwards the Status value into the included loading_state binding. setResource and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes the resource into loadingView when bit 0x2 or 0x4 is set. A change
 * reported by the included binding arrives through onFieldChange as bit 0x1.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class CasaInterestDialogBindingImpl extends CasaInterestDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six slots. Slot 0 is the root, slot 1 receives the loading_state include found
    // under that root, and slots 2 to 5 receive the views listed below by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_milestone_achieve, 2);
    sViewsWithIds.put(R.id.img_axiscase, 3);
    sViewsWithIds.put(R.id.btn_interested, 4);
    sViewsWithIds.put(R.id.btn_not_interested, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CasaInterestDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CasaInterestDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because loadingView is watched as local field 0. The casts
    // follow the parent constructor's parameter order, so slot 4 becomes btnInterested and slot 1
    // becomes loadingView.
    super(bindingComponent, root, 1
    , (androidx.appcompat.widget.AppCompatButton) bindings[4]
    , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
    , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
    , (LoadingStateBinding) bindings[1]
    );
    this.setContainedBinding(loadingView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the catch-all bit, and executeBindings treats it like a resource change, so a full
      // refresh re-sends the current resource even if it never changed.
      mDirtyFlags = 0x4L;
    }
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
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingView((LoadingStateBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 from the included binding sets bit 0x1. executeBindings does not test that bit,
   * so such a change leads only to executeBindingsOn(loadingView).
   */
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
}

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 58 is the variable id for resource, the same id that setResource announces; any other id is
    // refused with false.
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
    this.mResource = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed inside the lock. A setResource that arrives during this pass
    // therefore sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Status resource = mResource;
    Status resourceJavaLangObjectNull = null;

    // Worked case: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so the
    // still-null resource is pushed. After setResource alone the flags are 0x2, and the new value
    // is pushed.
    if ((dirtyFlags & 0x6L) != 0) {
      resourceJavaLangObjectNull = resource;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.loadingView.setResource(resourceJavaLangObjectNull);
    }
    // Runs the included binding's pending work on every pass, even when none of this binding's
    // bits was set.
    ViewDataBinding.executeBindingsOn(loadingView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadingView
      flag 1 (0x2L): resource
      flag 2 (0x4L): null
    flag mapping end*/
}
