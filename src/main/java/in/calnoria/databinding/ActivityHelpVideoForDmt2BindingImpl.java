/*
 * Completes the help-video binding. It maps the inflated tree into four slots, passes them to the
 * parent and treats the included toolbar as a child binding that is also watched as local field 0.
 * A change reported by the toolbar sets bit 0x1, and invalidation sets bit 0x2 and passes down to
 * the toolbar. With no variables of its own, executeBindings only clears the flags and lets the
 * toolbar run its pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivityHelpVideoForDmt2BindingImpl extends ActivityHelpVideoForDmt2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Root slot 0 includes branding_toolbar into slot 1, and the id table puts shadow1 in slot 2
    // and frame_container in slot 3, four slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"branding_toolbar"},
        new int[] {1},
        new int[] {in.calnoria.R.layout.branding_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shadow1, 2);
    sViewsWithIds.put(R.id.frame_container, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityHelpVideoForDmt2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityHelpVideoForDmt2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is passed because the toolbar binding in slot 1 is watched as field 0, whose
    // changes arrive through onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.view.View) bindings[2]
        , (in.calnoria.databinding.BrandingToolbarBinding) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    toolbar.invalidateAll();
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
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((in.calnoria.databinding.BrandingToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 of the toolbar marks this binding dirty and returns true; any other field id
   * is ignored and returns false.
   */
  private boolean onChangeToolbar(in.calnoria.databinding.BrandingToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flags without reading them, since no value here depends on them; the toolbar is
      // rebound on every pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
