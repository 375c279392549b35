/*
 * Concrete binding for the device info layout. A static table assigns each view a slot: the root
 * takes slot 0, the included app bar slot 1, and seventeen id-bearing views slots 2 to 18.
 * mapBindings fills a 19-entry array from that table, and the constructor passes the slots to the
 * parent in its parameter order. The layout has no variables, so the dirty flags concern only the
 * app bar: its changes set bit 0, a full invalidation sets bit 1, and executing the bindings
 * clears both and then runs the app bar's pending bindings.
 */
package com.normevik.umangwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.normevik.umangwebview.BR;
import com.normevik.umangwebview.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the slot count; slot 0, the root, holds one include,
        // appbar_digilocker_view, which is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_digilocker_view"},
            new int[] {1},
            new int[] {R.layout.appbar_digilocker_view});
        // For example, the view with id appHeadingTxt lands in slot 4, and the constructor hands
        // bindings[4] to the appHeadingTxt parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bioDeviceImg, 2);
        sViewsWithIds.put(R.id.bioDeviceTxt, 3);
        sViewsWithIds.put(R.id.appHeadingTxt, 4);
        sViewsWithIds.put(R.id.appDescTxt, 5);
        sViewsWithIds.put(R.id.appLayout, 6);
        sViewsWithIds.put(R.id.noteTxt, 7);
        sViewsWithIds.put(R.id.regDevHeadingTxt, 8);
        sViewsWithIds.put(R.id.regDevDescTxt, 9);
        sViewsWithIds.put(R.id.helpHeadingTxt, 10);
        sViewsWithIds.put(R.id.helpDescTxt, 11);
        sViewsWithIds.put(R.id.userManualLay, 12);
        sViewsWithIds.put(R.id.userManualTxt, 13);
        sViewsWithIds.put(R.id.emailLay, 14);
        sViewsWithIds.put(R.id.emailTxt, 15);
        sViewsWithIds.put(R.id.phoneLay, 16);
        sViewsWithIds.put(R.id.callTxt, 17);
        sViewsWithIds.put(R.id.nextTxt, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the app bar, which onFieldChange sees as field
        // 0.
        super(bindingComponent, root, 1
            , (com.normevik.umangwebview.databinding.AppbarDigilockerViewBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Registers the app bar as a child binding so that its changes are reported to this
        // binding through onFieldChange.
        setContainedBinding(this.actionbar);
        // The root has no field in the parent class, so it is kept here from slot 0.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation; the child binding is invalidated too, so
                // both rebind.
                mDirtyFlags = 0x2L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar also counts as pending here.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.normevik.umangwebview.databinding.AppbarDigilockerViewBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(AppbarDigilockerViewBinding Actionbar, int fieldId) {
        // Only a whole-object change (BR._all) of the app bar sets bit 0; property-specific ids
        // return false and set nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // After clearing its own flags, the binding runs any pending bindings of the app bar.
        ViewDataBinding.executeBindingsOn(actionbar);
    }

    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings observe with that
        // one owner.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): null
    flag mapping end*/
}
