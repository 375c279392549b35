/*
 * Concrete binding for activity_mini_success: it maps the views of the inflated tree by index and
 * forwards the Status value into the included loading-state binding. Changes are tracked as bits
 * in mDirtyFlags, which is guarded by the instance lock. Setters and invalidation mark bits and
 * request a rebind; executeBindings takes and clears the bits, then lets the included binding run
 * its own pending work.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityMiniSuccessBindingImpl extends ActivityMiniSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are four binding slots: 0 is the root FrameLayout, 1 the included loading_state
    // layout, and 2 and 3 the image and title views with ids; mapBindings fills an array of this
    // same size.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"loading_state"},
        new int[] {1},
        new int[] {R.layout.loading_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_success, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bit 0x1 marks a change reported by loadingView, 0x2 a new resource and 0x4 a full
   * invalidation; starting at -1 keeps every bit set until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityMiniSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMiniSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (LoadingStateBinding) bindings[1]
        , (RobotoRegularTextView) bindings[3]
        );
    // Links loadingView to this binding as its container, so its rebind requests are handled
    // through this binding.
    this.setContainedBinding(this.loadingView);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, and 0x4 lies inside the 0x6 mask that executeBindings reads, so the
        // first pass pushes mResource into loadingView; that value is null if setResource was
        // never called.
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
    // The included binding counts as well, so a pending change inside loadingView alone makes this
    // return true.
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 58 is accepted; any other id leaves the state unchanged and returns false.
    if (58 == variableId) {
      setResource((Status) variable);
    } else {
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
    // Notifies listeners with the same id 58 that setVariable accepts, then schedules a pass.
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingView((LoadingStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
    // Only field id 0 sets bit 0x1; because 0x1 lies outside the 0x6 mask, such a change alone
    // does not push the resource again.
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
    synchronized(this) {
      // Reading and clearing under one lock means a setResource that races with this pass is
      // either seen now or leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Status resource = mResource;
    // Example: after setResource the flags are 0x2, and 0x2 & 0x6 = 0x2, so the value is
    // forwarded; after only a loadingView change the flags are 0x1, and 0x1 & 0x6 = 0, so
    // loadingView keeps its previous value.
    long resourceDirty = dirtyFlags & 0x6L;
    if (resourceDirty == 0 || resource == null) {
      resource = null;
    }
    if (resourceDirty != 0) {
      this.loadingView.setResource(resource);
    }
    // Runs regardless of the flags, so loadingView applies whatever it has pending.
    executeBindingsOn(loadingView);
  }
}
