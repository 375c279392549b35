/*
 * Binds a screen whose root FrameLayout includes a loading-state layout, and passes one Status
 * variable through to that included binding. The constructor maps the inflated views into a
 * 25-slot array, hands the typed views to the superclass, keeps the included binding privately and
 * forces a first full bind. setMStatus and invalidateAll mark bits in mDirtyFlags and ask for a
 * rebind. executeBindings later clears those bits under the same lock and forwards the status to
 * the include.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAccessDmtOnWebBindingImpl extends ActivityAccessDmtOnWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains the loading_state layout, and its binding is placed in slot 1
        // of the 25-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        // Maps each view id to its slot in the bindings array, filling slots 2 through 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.toolbar, 2);
        sViewsWithIds.put(in.calnoria.R.id.back_arrow, 3);
        sViewsWithIds.put(in.calnoria.R.id.textView3, 4);
        sViewsWithIds.put(in.calnoria.R.id.textView6, 5);
        sViewsWithIds.put(in.calnoria.R.id.textView7, 6);
        sViewsWithIds.put(in.calnoria.R.id.textView8, 7);
        sViewsWithIds.put(in.calnoria.R.id.textView9, 8);
        sViewsWithIds.put(in.calnoria.R.id.textView10, 9);
        sViewsWithIds.put(in.calnoria.R.id.textView11, 10);
        sViewsWithIds.put(in.calnoria.R.id.textView12, 11);
        sViewsWithIds.put(in.calnoria.R.id.textView13, 12);
        sViewsWithIds.put(in.calnoria.R.id.textView14, 13);
        sViewsWithIds.put(in.calnoria.R.id.textView15, 14);
        sViewsWithIds.put(in.calnoria.R.id.frameLayout6, 15);
        sViewsWithIds.put(in.calnoria.R.id.passcode_view, 16);
        sViewsWithIds.put(in.calnoria.R.id.passcode, 17);
        sViewsWithIds.put(in.calnoria.R.id.timer, 18);
        sViewsWithIds.put(in.calnoria.R.id.refresh_code_view, 19);
        sViewsWithIds.put(in.calnoria.R.id.frameLayout7, 20);
        sViewsWithIds.put(in.calnoria.R.id.imageView3, 21);
        sViewsWithIds.put(in.calnoria.R.id.error_outline, 22);
        sViewsWithIds.put(in.calnoria.R.id.textView16, 23);
        sViewsWithIds.put(in.calnoria.R.id.textView17, 24);
    }
    // views
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAccessDmtOnWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the 25 resolved objects that
        // the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAccessDmtOnWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing here is observed, so onFieldChange always returns
        // false. The casts follow the superclass parameter order, and each index must agree with
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[23]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoItalicTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Registering the include makes it part of this binding's rebinding.
        setContainedBinding(mboundView01);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this first invalidation nothing would be bound until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it replaces any earlier bits instead of adding
                // to them.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views refresh on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the include counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 36 is the only one accepted. Any other id changes nothing and returns
            // false, so the caller knows it was ignored.
            if (36 == variableId) {
                setMStatus((spice.mudra.network.Status) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // OR-ing keeps bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter running during binding sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status Status = mStatus;

        // Mask 0x3 covers status (0x1) and full rebind (0x2). Right after construction the flags
        // are 0x2, so the status, null until set, is pushed into the include.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setResource(Status);
        }
        // The include's own pending bindings run on every pass, even when no bit matched.
        executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
