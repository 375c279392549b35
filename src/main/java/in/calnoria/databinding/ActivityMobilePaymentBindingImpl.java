/*
 * Concrete binding for activity_mobile_payment. It finds ten views by index, keeps the
 * loading-state binding included at slot 1, and forwards the Status value into it when bindings
 * run. Dirty bits live in mDirtyFlags under the instance lock: setResource sets 0x1, invalidateAll
 * sets 0x2, and executeBindings takes and clears both before it forwards anything. No local fields
 * are observed, so onFieldChange never reports a change.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityMobilePaymentBindingImpl extends ActivityMobilePaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are ten slots: 0 is the root ConstraintLayout, 1 the included loading_state, and 2 to
    // 9 the views with ids listed below; the same count of 10 is passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"loading_state"},
        new int[] {1},
        new int[] {R.layout.loading_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.textDes, 4);
    sViewsWithIds.put(R.id.imgUser, 5);
    sViewsWithIds.put(R.id.imgPhn, 6);
    sViewsWithIds.put(R.id.tlMobile, 7);
    sViewsWithIds.put(R.id.edMobileNumber, 8);
    sViewsWithIds.put(R.id.btnProceed, 9);
  }

  // views
  @Nullable
  private final in.calnoria.databinding.LoadingStateBinding mboundView0;
  /**
   * The root ConstraintLayout from slot 0; the constructor clears its tag once mapping is done.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityMobilePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityMobilePaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero local fields, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (RobotoMediumTextView) bindings[9]
        , (TextInputEditText) bindings[8]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (RobotoRegularTextView) bindings[4]
        , (RobotoBoldTextView) bindings[3]
        , (TextInputLayout) bindings[7]
        );
    this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
    // Links the included binding to this one as its container, so its rebind requests are handled
    // through this binding.
    this.setContainedBinding(this.mboundView0);
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 lies inside the 0x3 mask, so the next pass forwards mResource, or null if none
        // was set.
        mDirtyFlags = 0x2L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the included binding also counts as pending here.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 58 maps to setResource; any other id returns false and changes nothing.
    if (58 == variableId) {
      setResource((Status) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResource(@Nullable Status Resource) {
    this.mResource = Resource;
    synchronized(this) {
      // Bit 0x1 marks a new resource for the next executeBindings pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields registered, every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under one lock keeps a concurrent setResource from being
      // lost between passes.
      mDirtyFlags = 0;
    }
    Status resource = mResource;
    // Example: flags of 0x1 after setResource give 0x1 & 0x3 = 0x1, so the value is forwarded;
    // flags of 0 after an earlier pass give 0, so mboundView0 keeps what it had.
    long resourceDirty = dirtyFlags & 0x3L;
    if (resourceDirty == 0 || resource == null) {
      resource = null;
    }
    if (resourceDirty != 0) {
      this.mboundView0.setResource(resource);
    }
    // Runs on every pass, so the included binding applies its own pending changes even when
    // nothing changed here.
    executeBindingsOn(mboundView0);
  }
}
