/*
 * Completes the how-it binding by finding its views through an id table and passing them to the
 * parent constructor. With no included layouts, variables or watched fields, its dirty flag only
 * records whether a full invalidation is pending, and executeBindings has nothing to apply beyond
 * clearing it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityHowItBindingImpl extends ActivityHowItBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts, the nine slots are the root at slot 0 plus the eight ids mapped to
    // slots 1 to 8.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 1);
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(R.id.txt_divider, 3);
    sViewsWithIds.put(R.id.btn_scan_qr_code, 4);
    sViewsWithIds.put(R.id.textViewProceed, 5);
    sViewsWithIds.put(R.id.tvReload, 6);
    sViewsWithIds.put(R.id.progressBarweb, 7);
    sViewsWithIds.put(R.id.cross, 8);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public ActivityHowItBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityHowItBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
        , (android.view.View) bindings[3]
        , (android.webkit.WebView) bindings[2]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Removes the tag the root carried from inflation; setRootTag then records this binding on the
    // root so it can be found from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag and stands for invalidate all. It replaces the all-ones
        // starting value, so hasPendingBindings reports true until executeBindings runs.
        mDirtyFlags = 1L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
