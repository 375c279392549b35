/*
 * Concrete binding for item_voice_language that only locates views and carries no bound data. The
 * constructor maps twelve slots, the root at 0 and the eleven id'd views at 1 to 11, then passes
 * them to the parent and calls invalidateAll. With no variables, setVariable stores nothing and
 * executeBindings only clears the dirty flags, so pending bindings end after the first pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemVoiceLanguageBindingImpl extends ItemVoiceLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Every non-root view is found by its id; no view here has a binding expression.
    sViewsWithIds.put(in.calnoria.R.id.ll_main, 1);
    sViewsWithIds.put(in.calnoria.R.id.ll_, 2);
    sViewsWithIds.put(in.calnoria.R.id.iv_select, 3);
    sViewsWithIds.put(in.calnoria.R.id.iv_unselect, 4);
    sViewsWithIds.put(in.calnoria.R.id.tv_1, 5);
    sViewsWithIds.put(in.calnoria.R.id.tv_2, 6);
    sViewsWithIds.put(in.calnoria.R.id.ll_listen, 7);
    sViewsWithIds.put(in.calnoria.R.id.tv_3, 8);
    sViewsWithIds.put(in.calnoria.R.id.lottie_main, 9);
    sViewsWithIds.put(in.calnoria.R.id.txtListen, 10);
    sViewsWithIds.put(in.calnoria.R.id.progressBar, 11);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemVoiceLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 12 is one more than the highest slot index, 11 (progressBar).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemVoiceLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: for example llMain comes from slot 1 and ll from
    // slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (android.widget.ProgressBar) bindings[11]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Only the root's tag is cleared, because no child view is bound to a value.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    // A single flag bit exists, and it only marks that a pass is pending.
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields exist, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to views; the pass only clears pending state, so hasPendingBindings
      // returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
