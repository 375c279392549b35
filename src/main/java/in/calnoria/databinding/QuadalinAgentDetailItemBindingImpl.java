/*
 * Finds the row's views once, then copies shop distance, name and address from the model into
 * three text views whenever it is told to refresh. mDirtyFlags is a bit mask guarded by the
 * instance lock: bit 0x1 marks a new model and bit 0x2 marks a full invalidate. Setters and
 * invalidateAll set bits and call requestRebind. executeBindings later snapshots the mask, clears
 * it, and applies the text only if either bit was set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class QuadalinAgentDetailItemBindingImpl extends QuadalinAgentDetailItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with an id go into fixed slots 4 to 9 of the bindings array. Slots 0 to 3 (the root
    // and the three bound text views) are absent here, so mapBindings finds them by their layout
    // tags.
    sViewsWithIds.put(R.id.llDist, 4);
    sViewsWithIds.put(R.id.imgShop, 5);
    sViewsWithIds.put(R.id.txtShopMobile, 6);
    sViewsWithIds.put(R.id.llContact, 7);
    sViewsWithIds.put(R.id.imgMobile, 8);
    sViewsWithIds.put(R.id.txtShopPin, 9);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // flag 0 (0x1L): nearAgentModel
  private long mDirtyFlags = -1L;

  public QuadalinAgentDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The value 10 is the size of the bindings array, one slot for each index 0 to 9 used in the
    // constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private QuadalinAgentDetailItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views. setRootTag then records this
    // binding on the root.
    this.mboundView0.setTag(null);
    this.txtShopAdress.setTag(null);
    this.txtShopDist.setTag(null);
    this.txtShopName.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 mask with 2, so the first executeBindings pass writes the text views
    // even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (40 == variableId) {
      // Only variable id 40 is accepted, and any other id returns false. For id 40, a value of the
      // wrong type throws ClassCastException at the cast.
      setNearAgentModel((spice.mudra.cico.model.QuadaLinAgentsDetailsModel.PayloadCspDetls.SpiceAgentDtls) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNearAgentModel(@Nullable spice.mudra.cico.model.QuadaLinAgentsDetailsModel.PayloadCspDetls.SpiceAgentDtls NearAgentModel) {
    // Worked example: right after construction the mask is 2. This setter makes it 2 | 1 = 3, and
    // the next executeBindings sees 3 & 3 != 0 and rewrites all three texts.
    this.mNearAgentModel = NearAgentModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask under the lock means a setter that runs after this point
      // sets a fresh bit and triggers another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    spice.mudra.cico.model.QuadaLinAgentsDetailsModel.PayloadCspDetls.SpiceAgentDtls nearAgentModel = mNearAgentModel;
    java.lang.String nearAgentModelShopDist = null;
    java.lang.String nearAgentModelShopName = null;
    java.lang.String nearAgentModelShopAddr = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model all three strings stay null, and those nulls are still passed to
        // setText below.
        if (nearAgentModel != null) {
          // read nearAgentModel.shopDist
          nearAgentModelShopDist = nearAgentModel.getShopDist();
          // read nearAgentModel.shopName
          nearAgentModelShopName = nearAgentModel.getShopName();
          // read nearAgentModel.shopAddr
          nearAgentModelShopAddr = nearAgentModel.getShopAddr();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShopAdress, nearAgentModelShopAddr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShopDist, nearAgentModelShopDist);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShopName, nearAgentModelShopName);
    }
  }
}
