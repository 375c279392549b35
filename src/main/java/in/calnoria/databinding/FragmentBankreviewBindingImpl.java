/*
 * Concrete binding for fragment_bankreview: it finds the layout's views in one tree walk, casts
 * each into a field of FragmentBankreviewBinding, and keeps the root privately. Rebind state is a
 * single long of dirty flags guarded by the instance lock. With no variables and no observable
 * fields, executeBindings writes nothing to the views and only clears that state.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentBankreviewBindingImpl extends FragmentBankreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to array slot; slots 1 through 27 are taken here, and slot 0 is reserved for the
   * tagged root, giving 28 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.relUpper, 1);
    sViewsWithIds.put(R.id.ivCloseB, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.tittle, 4);
    sViewsWithIds.put(R.id.bankIV, 5);
    sViewsWithIds.put(R.id.accdetail, 6);
    sViewsWithIds.put(R.id.banklogo, 7);
    sViewsWithIds.put(R.id.bankname, 8);
    sViewsWithIds.put(R.id.changebank, 9);
    sViewsWithIds.put(R.id.nameLL, 10);
    sViewsWithIds.put(R.id.edname, 11);
    sViewsWithIds.put(R.id.edacno, 12);
    sViewsWithIds.put(R.id.edifsc, 13);
    sViewsWithIds.put(R.id.radiGrp, 14);
    sViewsWithIds.put(R.id.savRd, 15);
    sViewsWithIds.put(R.id.rdcurrent, 16);
    sViewsWithIds.put(R.id.gstLL, 17);
    sViewsWithIds.put(R.id.edgst, 18);
    sViewsWithIds.put(R.id.poaFront, 19);
    sViewsWithIds.put(R.id.frontbg, 20);
    sViewsWithIds.put(R.id.FrontIV, 21);
    sViewsWithIds.put(R.id.upload_f, 22);
    sViewsWithIds.put(R.id.frontcam, 23);
    sViewsWithIds.put(R.id.LinerUpper, 24);
    sViewsWithIds.put(R.id.proceedLL, 25);
    sViewsWithIds.put(R.id.proceed, 26);
    sViewsWithIds.put(R.id.scagainTV, 27);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * mapBindings fills an array of 28 from root's subtree; any id left out of sViewsWithIds would
   * leave its slot null and make the matching field null.
   */
  public FragmentBankreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentBankreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers must follow sViewsWithIds: FrontIV, the first parameter, comes from
    // bindings[21] because R.id.FrontIV maps to 21.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[11]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[19]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[26]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.RadioGroup) bindings[14]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RadioButton) bindings[15]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
        );
    // The root sits at slot 0 and has no public field in the parent class, so it is held only
    // here.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's layout tag after mapping, then setRootTag stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the one flag bit under the lock before requestRebind, so a concurrent executeBindings
   * cannot lose the mark.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings runs, because the field starts with every bit
   * set.
   */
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
   * Reports success for every id but keeps nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Always false: with zero local fields no observable is registered, so no field change triggers
   * a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears all flags; no view is changed.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
