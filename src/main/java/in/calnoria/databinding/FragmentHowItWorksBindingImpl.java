/*
 * Resolves the fragment_how_it_works view tree into the typed fields of its abstract parent and
 * keeps a dirty flag that the library's rebind cycle consults. The static sViewsWithIds table maps
 * each view id to a slot in the array that mapBindings fills. The private constructor casts each
 * slot into the parent constructor. invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings just clears the flag because the layout has no expressions to evaluate.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHowItWorksBindingImpl extends FragmentHowItWorksBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {

    // Slot 0 is kept for the root, so ids start at 1. For example, R.id.webView maps to 2, and
    // bindings[2] is cast to WebView for the parent's webView field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.calnoria.R.id.scrollview, 1);
    sViewsWithIds.put(in.calnoria.R.id.webView, 2);
    sViewsWithIds.put(in.calnoria.R.id.txt_divider, 3);
    sViewsWithIds.put(in.calnoria.R.id.btn_scan_qr_code, 4);
    sViewsWithIds.put(in.calnoria.R.id.tvText, 5);
    sViewsWithIds.put(in.calnoria.R.id.tvReload, 6);
    sViewsWithIds.put(in.calnoria.R.id.progressBarweb, 7);
    sViewsWithIds.put(in.calnoria.R.id.cross, 8);
  }

  @NonNull

  private final FrameLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentHowItWorksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 9 is the root plus the eight views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentHowItWorksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(android.widget.LinearLayout) bindings[4]
        ,(android.widget.ImageView) bindings[8]
        ,(android.widget.ProgressBar) bindings[7]
        ,(android.widget.ScrollView) bindings[1]
        ,(spice.mudra.utils.RobotoRegularTextView) bindings[6]
        ,(spice.mudra.utils.RobotoRegularTextView) bindings[5]
        ,(android.view.View) bindings[3]
        ,(android.webkit.WebView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
