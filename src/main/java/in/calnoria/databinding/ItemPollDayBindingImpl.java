/*
 * Concrete binding for item_poll_day with no variables and no observed fields. The constructor
 * resolves the root and six views through mapBindings and passes the six up. It keeps the root
 * ConstraintLayout privately as mboundView0, clears that root's tag, registers the binding on the
 * root and calls invalidateAll. The dirty bit in mDirtyFlags, guarded by synchronizing on this, is
 * the only changing state.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemPollDayBindingImpl extends ItemPollDayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root takes slot 0 and is not listed, and these six ids use slots 1 to 6, which gives the
    // count of 7 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintYes, 1);
    sViewsWithIds.put(R.id.radioButtonYes, 2);
    sViewsWithIds.put(R.id.viewSpcae, 3);
    sViewsWithIds.put(R.id.radioYes, 4);
    sViewsWithIds.put(R.id.progressYes, 5);
    sViewsWithIds.put(R.id.textYesDesc, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the binding reads as pending until the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public ItemPollDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array is sized by this count; it must stay one more than the highest slot,
    // which is 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemPollDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the map, not the parameter order: progressYes is slot 5, radioYes slot 4
    // and viewSpcae slot 3.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ProgressBar) bindings[5]
        , (AppCompatRadioButton) bindings[2]
        , (RobotoRegularTextView) bindings[4]
        , (RobotoMediumTextView) bindings[6]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then stores this binding on the root so
    // DataBindingUtil can find it from the view.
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every variableId is accepted without being kept.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // A pass only clears the bit; the radio button, progress bar and texts keep the values
        // that callers set directly.
        mDirtyFlags = 0x0L;
    }
  }

}
