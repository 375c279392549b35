/*
 * Connects the views of its layout to the typed fields of FragamentBankdocsBinding, with no bound
 * expressions. The public constructor runs ViewDataBinding.mapBindings over the inflated root,
 * which fills a 25-slot array from the ID-to-slot table built in the static block. The private
 * constructor casts each slot to its view type for the superclass and keeps slot 0 as the root
 * RelativeLayout. The dirty-flag methods only track whether a pass is pending, since
 * executeBindings writes nothing to the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragamentBankdocsBindingImpl
  extends FragamentBankdocsBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  
  /**
   * These slot numbers must match the bindings[] indexes read in the private constructor; changing
   * one side alone hands the wrong view to the superclass or fails its cast with a
   * ClassCastException.
   */
  static
  {
    sViewsWithIds.put(R.id.relUpper, 1);
    sViewsWithIds.put(R.id.back_arrow, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.refresh, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.bankForm, 7);
    sViewsWithIds.put(R.id.bffrontbg, 8);
    sViewsWithIds.put(R.id.bankFormIV, 9);
    sViewsWithIds.put(R.id.bfupload_f, 10);
    sViewsWithIds.put(R.id.bffrontcam, 11);
    sViewsWithIds.put(R.id.passbook, 12);
    sViewsWithIds.put(R.id.bpfrontbg, 13);
    sViewsWithIds.put(R.id.passbookIV, 14);
    sViewsWithIds.put(R.id.bpupload_f, 15);
    sViewsWithIds.put(R.id.bpfrontcam, 16);
    sViewsWithIds.put(R.id.CancelledCheck, 17);
    sViewsWithIds.put(R.id.cqfrontbg, 18);
    sViewsWithIds.put(R.id.CancelledCheckIV, 19);
    sViewsWithIds.put(R.id.cqupload_f, 20);
    sViewsWithIds.put(R.id.cqfrontcam, 21);
    sViewsWithIds.put(R.id.LinerUpper, 22);
    sViewsWithIds.put(R.id.newuser_login_layout, 23);
    sViewsWithIds.put(R.id.proceed, 24);
  }
  
  public FragamentBankdocsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  
  private FragamentBankdocsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Arguments follow the superclass constructor's parameter order, not slot order; the 0 is the
    // count of observable fields, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0, (LinearLayout)bindings[17], (ImageView)bindings[19], (LinearLayout)bindings[22], (ImageView)bindings[2], (LinearLayout)bindings[7], (ImageView)bindings[9], (LinearLayout)bindings[8], (ImageView)bindings[11], (RobotoRegularTextView)bindings[10], (LinearLayout)bindings[13], (ImageView)bindings[16], (RobotoRegularTextView)bindings[15], (ImageView)bindings[3], (LinearLayout)bindings[18], (ImageView)bindings[21], (RobotoRegularTextView)bindings[20], (LinearLayout)bindings[23], (LinearLayout)bindings[12], (ImageView)bindings[14], (RobotoMediumTextView)bindings[24], (RobotoRegularTextView)bindings[5], (Toolbar)bindings[1], (NestedScrollView)bindings[6], (RobotoRegularTextView)bindings[4]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    // Clears the root view's tag now that mapping is done; setRootTag then records this binding on
    // the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a first pass.
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it now.
    requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Only clears the flags; there are no expressions to evaluate.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Accepts any variable id and stores nothing.
    return true;
  }
}
