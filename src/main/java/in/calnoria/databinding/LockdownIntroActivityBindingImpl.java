/*
 * Binds the lockdown_intro_activity layout, which has no variables or binding expressions. The
 * constructor gathers ten views into an array and passes nine of them to the parent in its
 * parameter order. It keeps the root RelativeLayout itself, clears its tag, then invalidates.
 * executeBindings only resets the single dirty bit.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LockdownIntroActivityBindingImpl extends LockdownIntroActivityBinding {

@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
// Ids fill slots 1 to 9. Slot 0 is the root, found through its binding tag.
sViewsWithIds.put(in.calnoria.R.id.ivArtWork, 1);
sViewsWithIds.put(in.calnoria.R.id.ivLogo, 2);
sViewsWithIds.put(in.calnoria.R.id.relCross, 3);
sViewsWithIds.put(in.calnoria.R.id.tvIntroduction, 4);
sViewsWithIds.put(in.calnoria.R.id.tvIntroDesc, 5);
sViewsWithIds.put(in.calnoria.R.id.llVideos, 6);
sViewsWithIds.put(in.calnoria.R.id.llBelow, 7);
sViewsWithIds.put(in.calnoria.R.id.tvTermsConditions, 8);
sViewsWithIds.put(in.calnoria.R.id.proceed, 9);
}
// views
@NonNull
private final android.widget.RelativeLayout mboundView0;

public LockdownIntroActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// Ten is the array size, one slot for each mapped view including the root.
this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
}
private LockdownIntroActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slots are picked per parameter, not in index order. For example, llBelow, the third argument,
// comes from slot 7, and llVideos from slot 6.
super(bindingComponent, root, 0
, (android.widget.ImageView) bindings[1]
, (android.widget.ImageView) bindings[2]
, (android.widget.LinearLayout) bindings[7]
, (android.widget.LinearLayout) bindings[6]
, (androidx.appcompat.widget.AppCompatButton) bindings[9]
, (android.widget.RelativeLayout) bindings[3]
, (spice.mudra.utils.RobotoRegularTextView) bindings[5]
, (android.widget.LinearLayout) bindings[4]
, (spice.mudra.utils.RobotoRegularTextView) bindings[8]
);
// The parent class has no field for the root, so this class holds it.
this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
this.mboundView0.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Bit 0x1 is the only flag. Setting it keeps hasPendingBindings true until the next
        // executeBindings clears it.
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
