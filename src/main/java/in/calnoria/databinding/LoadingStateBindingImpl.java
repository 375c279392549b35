/*
 * Shows or hides a loading frame and its progress bar according to one network Status value.
 * setVariable and setResource store the Status, set dirty bit 0x1 and request a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later reads and clears these bits under the object
 * lock, and it passes whether the Status equals LOADING to showHide.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LoadingStateBindingImpl extends LoadingStateBinding {

@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
// mapBindings fills a three-slot array. Slot 2, the error message, is found by this id, and slots
// 0 and 1 are found through their binding tags.
sViewsWithIds.put(in.calnoria.R.id.error_msg, 2);
}

public LoadingStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (android.widget.TextView) bindings[2]
, (android.widget.FrameLayout) bindings[0]
, (android.widget.ProgressBar) bindings[1]
);
this.framelayout.setTag(null);
this.progressBar.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so a full invalidation
        // reruns the LOADING check even if no Status was ever set.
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
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
    // Id 58 is the same id that setResource passes to notifyPropertyChanged. Every other id
    // returns false.
    if (58 == variableId) {
setResource((spice.mudra.network.Status) variable);
}
else {
variableSet = false;
}
    return variableSet;
}

@Override
public void setResource(@Nullable spice.mudra.network.Status Resource) {
this.mResource = Resource;
synchronized(this) {
mDirtyFlags |= 0x1L;
}
notifyPropertyChanged(58);
super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
public void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
// The flags are copied and cleared under the lock, so a setter that runs during this pass sets
// fresh bits and schedules another rebind.
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
    spice.mudra.network.Status resource = this.mResource;
    boolean resourceLOADING = false;

    // Example: after setResource the flags are 0x1, and 0x1 & 0x3 is nonzero. A LOADING Status
    // gives true, and any other value or null gives false, for both views.
    if ((dirtyFlags & 0x3L) != 0) {

                    // read resource.LOADING
                    resourceLOADING = (resource) == (spice.mudra.network.Status.LOADING);
    }
        if ((dirtyFlags & 0x3L) != 0) {

            spice.mudra.loginmodule.BindingAdapters.showHide(this.framelayout, resourceLOADING);
            spice.mudra.loginmodule.BindingAdapters.showHide(this.progressBar, resourceLOADING);
        }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
flag mapping end*/
}
