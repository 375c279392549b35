/*
 * Concrete binding that shows a reason code's code and reason as one subtitle string. setNode or
 * setVariable stores the node, sets a dirty bit and requests a rebind. executeBindings then takes
 * the flags under the lock and rebuilds the text whenever either the node bit or the
 * invalidate-all bit is set. The row's root layout and the subtitle are the only views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import spice.mudra.axis.model.NetworkAxisSmsService;
import spice.mudra.utils.RobotoRegularTextView;

public class RowItemAxisSmsReasonCodesBindingImpl extends RowItemAxisSmsReasonCodesBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * No id table is needed. Both views are reached through their binding tags when mapBindings
   * walks the tree.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, so the binding is pending even before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RowItemAxisSmsReasonCodesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for two slots: the root layout at index 0 and the subtitle at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RowItemAxisSmsReasonCodesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (RobotoRegularTextView) bindings[1]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.relItemClick.setTag(null);
    this.tvSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. It is kept separate from the node bit 0x1, and
        // executeBindings reacts to either.
        mDirtyFlags = 0x2L;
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
  public void setNode(@Nullable NetworkAxisSmsService.Data.ReasonCode Node) {
    // The field is written before the dirty bit is set, so a pass that sees the bit will read the
    // new node.
    this.mNode = Node;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same property id that setVariable checks, so observers of that property see the
    // change.
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id maps to the node; any other id leaves the state unchanged and returns false.
    if (41 == variableId) {
      setNode((NetworkAxisSmsService.Data.ReasonCode) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags inside the lock. A setNode arriving mid-pass then sets a fresh
    // bit and gets its own later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0x0L;
    }
    // Reads the field once, so a concurrent setNode cannot mix old and new values within one pass.
    NetworkAxisSmsService.Data.ReasonCode node = mNode;
    java.lang.String nodeCodeReason = null;
    java.lang.String nodeReason = null;
    java.lang.String nodeCode = null;

    // 0x3 covers both the node bit and the invalidate-all bit.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null node, both parts stay null and the text becomes "null-null" through string
        // concatenation.
        if (node != null) {
            // read Node.reason
            nodeReason = node.getReason();
            // read Node.code
            nodeCode = node.getCode();
        }


        // read (Node.code) + ("-")
        nodeCodeReason = (nodeCode) + ("-");


        // read ((Node.code) + ("-")) + (Node.reason)
        nodeCodeReason = (nodeCodeReason) + (nodeReason);
    }
    // Uses the same mask, so the text is written exactly when it was recomputed above.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvSubtitle, nodeCodeReason);
    }
  }

}
