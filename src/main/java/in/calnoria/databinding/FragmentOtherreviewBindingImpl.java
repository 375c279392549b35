/*
 * Concrete binding for fragment_otherreview. A static table places the root, the included
 * loading_state and 26 id'd views into a 28-entry array, which mapBindings fills once before the
 * private constructor casts each slot into the base fields. The Status is the only bound value:
 * setResource stores it, sets a dirty bit and requests a rebind, and executeBindings later hands
 * it to the included LoadingStateBinding and runs the child's bindings. All methods share
 * mDirtyFlags under the object lock. Lifecycle owner, invalidation and pending checks are all
 * passed on to the child.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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

public class FragmentOtherreviewBindingImpl extends FragmentOtherreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 28 slots are the root at 0, the loading_state include at 1, and the 26 ids below at
        // 2 to 27. The include is declared as sitting inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        String[] includeNames = new String[] { "loading_state" };
        int[] includeIndexes = new int[] { 1 };
        int[] includeLayouts = new int[] { R.layout.loading_state };
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);

        // Each put maps a view id to a slot number. Changing a number here requires the matching
        // cast in the private constructor to change with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.tilenat, 7);
        sViewsWithIds.put(R.id.ednature, 8);
        sViewsWithIds.put(R.id.natureSpTittle, 9);
        sViewsWithIds.put(R.id.tilecap, 10);
        sViewsWithIds.put(R.id.edcapital, 11);
        sViewsWithIds.put(R.id.capitalSpTittle, 12);
        sViewsWithIds.put(R.id.radioPgrp, 13);
        sViewsWithIds.put(R.id.pyes, 14);
        sViewsWithIds.put(R.id.pno, 15);
        sViewsWithIds.put(R.id.tilequal, 16);
        sViewsWithIds.put(R.id.edqual, 17);
        sViewsWithIds.put(R.id.radiGrp, 18);
        sViewsWithIds.put(R.id.radioMar, 19);
        sViewsWithIds.put(R.id.radioUnm, 20);
        sViewsWithIds.put(R.id.tileenteromin, 21);
        sViewsWithIds.put(R.id.entrnoi, 22);
        sViewsWithIds.put(R.id.tilrel, 23);
        sViewsWithIds.put(R.id.edrela, 24);
        sViewsWithIds.put(R.id.proceed, 25);
        sViewsWithIds.put(R.id.newuser_login_layout, 26);
        sViewsWithIds.put(R.id.proceedtv, 27);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    // bit vector of pending binding changes
    private long mDirtyFlags = -1L;

    public FragmentOtherreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the 28-slot array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentOtherreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order so that they line up with the base constructor's
        // alphabetical parameters. For example, slot 12 (capitalSpTittle) is third, slot 11
        // (edcapital) is fourth, slot 8 (ednature) is fifth, and slot 5 (title_text) is last.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (LinearLayout) bindings[3],
                (RobotoRegularTextView) bindings[12], (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[8], (TextInputEditText) bindings[17], (TextInputEditText) bindings[24],
                (TextInputEditText) bindings[22], (LoadingStateBinding) bindings[1],
                (RobotoRegularTextView) bindings[9], (LinearLayout) bindings[26], (RadioButton) bindings[15],
                (LinearLayout) bindings[25], (RobotoMediumTextView) bindings[27], (RadioButton) bindings[14],
                (RadioGroup) bindings[18], (RadioButton) bindings[19], (RadioGroup) bindings[13],
                (RadioButton) bindings[20], (ScrollView) bindings[6], (Toolbar) bindings[2],
                (TextInputLayout) bindings[10], (TextInputLayout) bindings[21], (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[16], (TextInputLayout) bindings[23], (RobotoBoldTextView) bindings[5]);
        // Links the included binding to this one before the first rebind is requested.
        setContainedBinding(loadingView);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // The root's layout tag is needed only during mapping, so it is cleared. setRootTag then
        // records this binding on the root view.
        mboundView0.setTag((Object)null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit, so the first pass sends
        // the current Status, including null, to the loading view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here. executeBindings tests only 0x6, and 0x4
            // already passes that test.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, since its bindings execute inside this binding's pass.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // A pending change inside the included layout counts as pending for this binding as well.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included LoadingStateBinding. Any other local field id
                // returns false.
                return onChangeLoadingView(((LoadingStateBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 of the child sets bit 0x1, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setResource call made during
            // this pass sets a new bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        long flag = 0;
        spice.mudra.network.Status androidxDatabindingViewDataBindingSafeUnboxMResource = null;

        // Bits 0x2 (resource set) and 0x4 (full rebind) both select the push. Example:
        // invalidateAll leaves 0x4, and 0x4 & 0x6 = 4, so the Status is sent. A flag of 0x1 alone
        // gives 0, so only the child's own bindings run.
        flag = dirtyFlags & 0x6L;
        if (flag != 0) {
            androidxDatabindingViewDataBindingSafeUnboxMResource = (resource);
        }
        if (flag != 0) {
            this.loadingView.setResource(androidxDatabindingViewDataBindingSafeUnboxMResource);
        }
        // Runs the child's pending bindings in this same pass, whether or not the Status was
        // pushed.
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Raises the change for id 58, which setVariable also maps to setResource.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout uses the same lifecycle owner as this binding.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object Resource) {
        boolean variableSet = true;
        // Only id 58 is accepted. Any other id returns false without changing the binding.
        if (58 == variableId) {
            setResource((Status) Resource);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
