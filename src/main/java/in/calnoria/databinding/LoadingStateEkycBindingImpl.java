/*
 * Binds the loading_state_ekyc layout, which has no variables or expressions, so its only work is
 * finding the views and tracking one dirty bit. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings just clears that bit, after which hasPendingBindings reports false.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LoadingStateEkycBindingImpl extends LoadingStateEkycBinding {

@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
// Slots 1 and 2 are found by id. Slot 0, the loading frame, is found through its binding tag,
// which the constructor then clears.
sViewsWithIds.put(in.calnoria.R.id.progress_bar, 1);
sViewsWithIds.put(in.calnoria.R.id.error_msg, 2);
}

public LoadingStateEkycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private LoadingStateEkycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (android.widget.TextView) bindings[2]
, (android.widget.FrameLayout) bindings[0]
, (android.widget.ProgressBar) bindings[1]
);
this.loadingView.setTag(null);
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
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
        return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
// Returns false unconditionally, since the parent constructor was given zero observed fields.
return false;
}

@Override
public void executeBindings() {
synchronized(this) {
mDirtyFlags = 0;
}
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
flag 0 (0x1L): null
flag mapping end*/
}
