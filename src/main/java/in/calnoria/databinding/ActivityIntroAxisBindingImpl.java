/*
 * Fills the activity_intro_axis binding's view fields from the inflated tree and tracks a single
 * dirty flag. The static ID table gives each view a slot in an 11-entry array. The constructor
 * casts those slots into the superclass's parameter order, then marks the binding dirty. Since the
 * layout has no variables, executeBindings only clears the flag.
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

public class ActivityIntroAxisBindingImpl extends ActivityIntroAxisBinding {

  /**
   * Null since the layout contains no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Assigns slots 1 to 10, one per view ID, while slot 0 holds the root ConstraintLayout. For
    // example, R.id.webView maps to 4, and bindings[4] is passed as the last superclass argument,
    // cast to WebView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iiLanguage, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.imgQuadaLin, 3);
    sViewsWithIds.put(R.id.webView, 4);
    sViewsWithIds.put(R.id.progressBarweb, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.view, 7);
    sViewsWithIds.put(R.id.constraintBottom, 8);
    sViewsWithIds.put(R.id.textOpenBankAccount, 9);
    sViewsWithIds.put(R.id.txtCashDeposit, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityIntroAxisBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 covers slot 0 for the root plus the ten IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityIntroAxisBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. constraintBottom comes
    // first but sits in slot 8.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
        , (android.view.View) bindings[7]
        , (android.webkit.WebView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag and then stores this binding on the root; invalidateAll then
    // replaces the all-ones initial flags with 1 and requests the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No variables exist here, so the value is dropped and true is returned for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so no change can request a rebind.
    return false;
  }

  /**
   * There are no expressions to evaluate; zeroing the flags ends the pending state reported by
   * hasPendingBindings.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
