/*
 * Resolves the fragment_lucky_draw_eligible tree into its parent's six view fields and keeps a
 * single dirty flag for the library's rebind cycle. The id table gives each view a slot,
 * mapBindings fills an array of seven, and the private constructor casts the slots one by one.
 * invalidateAll, called at the end of construction, marks the binding dirty and requests a rebind.
 * executeBindings clears the flag and has nothing else to apply.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLuckyDrawEligibleBindingImpl extends FragmentLuckyDrawEligibleBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {

    // R.id.imgVipSuccess maps to 6, the highest slot, so bindings[6] becomes imgVipSuccess, and
    // slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.calnoria.R.id.cl_milestone_achieve, 1);
    sViewsWithIds.put(in.calnoria.R.id.imgSuccess, 2);
    sViewsWithIds.put(in.calnoria.R.id.txtTitle, 3);
    sViewsWithIds.put(in.calnoria.R.id.txtMsg, 4);
    sViewsWithIds.put(in.calnoria.R.id.txtThanks, 5);
    sViewsWithIds.put(in.calnoria.R.id.imgVipSuccess, 6);
  }

  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentLuckyDrawEligibleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentLuckyDrawEligibleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[2]
        ,(com.airbnb.lottie.LottieAnimationView) bindings[6]
        ,(spice.mudra.utils.RobotoRegularTextView) bindings[4]
        ,(spice.mudra.utils.RobotoRegularTextView) bindings[5]
        ,(spice.mudra.utils.RobotoBoldTextView) bindings[3]
        );
    // The root must be a ConstraintLayout; if the layout's root type changes, this cast fails
    // during construction.
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
    // No variables exist, so true is returned for every id and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
