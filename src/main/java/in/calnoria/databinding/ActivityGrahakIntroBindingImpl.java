/*
 * Completes the activity_grahak_intro binding. It maps the inflated view tree into nine slots,
 * passes the views to the parent constructor and keeps the included loading_state layout as a
 * child binding. setResource sets a bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and forwards the value to the
 * child. Invalidation, pending-binding checks, the lifecycle owner and binding runs are all passed
 * on to the child, so the two bindings stay in step.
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

public class ActivityGrahakIntroBindingImpl extends ActivityGrahakIntroBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, whose include of loading_state fills slot 1. The id table below fills
    // slots 2 to 8, giving the nine slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"loading_state"},
        new int[] {1},
        new int[] {R.layout.loading_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.backLayout, 3);
    sViewsWithIds.put(R.id.back_arrow, 4);
    sViewsWithIds.put(R.id.ivTitle, 5);
    sViewsWithIds.put(R.id.ivInfo, 6);
    sViewsWithIds.put(R.id.tabLayout, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
  }
  @Nullable
  private final in.calnoria.databinding.LoadingStateBinding loadingState;
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityGrahakIntroBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityGrahakIntroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are passed because no observable is watched here, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    this.loadingState = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
    setContainedBinding(this.loadingState);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Removes the tag the root carried from inflation; setRootTag then records this binding on the
    // root view so it can be found from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, which replaces the all-ones starting value. As a result, the next
        // executeBindings forwards resource to the child even if setResource was never called.
        mDirtyFlags = 2L;
    }
    loadingState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 58 is handled, and setResource announces the same id. Any other id returns false, so
    // the caller knows the value was not applied.
    if (58 == variableId) {
      setResource((spice.mudra.network.Status) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResource(@Nullable spice.mudra.network.Status Resource) {
    this.resource = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    spice.mudra.network.Status resource = this.resource;
    // Bit 0x1 marks a new resource and bit 0x2 a full invalidation. For example, after setResource
    // the flags are 0x1; 0x1 & 0x3 is 1, so the value is forwarded. A flag value of 0 skips the
    // call.
    long dirtyFlagsOrDataBindingInvalidation = dirtyFlags & 0x3L;
    if (dirtyFlagsOrDataBindingInvalidation != 0) {
      this.loadingState.setResource(resource);
    }
    // Runs the child's own pending bindings on every pass, whether or not resource changed.
    ViewDataBinding.executeBindingsOn(loadingState);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): resource
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
