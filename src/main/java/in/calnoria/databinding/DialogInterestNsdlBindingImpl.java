/*
 * Builds the concrete binding for dialog_interest_nsdl and keeps the included loading-state
 * binding in step with the Status value. The static tables give each id'd view and the included
 * layout a fixed slot in an array that ViewDataBinding.mapBindings fills, and the private
 * constructor casts each slot into the matching base-class field. Changes are recorded as bits in
 * mDirtyFlags: setResource sets one bit, invalidateAll replaces the set, and a change reported by
 * loadingView sets another. executeBindings reads and clears the bits under the object lock,
 * passes the Status into loadingView when the resource or full-refresh bit is set, and then runs
 * loadingView's own pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class DialogInterestNsdlBindingImpl extends DialogInterestNsdlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root LinearLayout, 1 the ConstraintLayout that holds the include,
        // 2 the included binding, and 3 to 19 the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The loading_state include sits inside the view in slot 1, and its binding object is
        // placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        // Each id maps to a fixed slot, and the constructor casts by these same numbers, so a
        // change to one slot number must be matched in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCross, 3);
        sViewsWithIds.put(R.id.imgBanner, 4);
        sViewsWithIds.put(R.id.textViewTitle, 5);
        sViewsWithIds.put(R.id.textYesNo, 6);
        sViewsWithIds.put(R.id.textYes, 7);
        sViewsWithIds.put(R.id.textNo, 8);
        sViewsWithIds.put(R.id.txtMsgNote, 9);
        sViewsWithIds.put(R.id.constraintMain, 10);
        sViewsWithIds.put(R.id.viewDiver, 11);
        sViewsWithIds.put(R.id.textHowMany, 12);
        sViewsWithIds.put(R.id.textQuanitity, 13);
        sViewsWithIds.put(R.id.text10, 14);
        sViewsWithIds.put(R.id.text25, 15);
        sViewsWithIds.put(R.id.textQuanititySecond, 16);
        sViewsWithIds.put(R.id.text50, 17);
        sViewsWithIds.put(R.id.text100, 18);
        sViewsWithIds.put(R.id.btnConfirm, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public DialogInterestNsdlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 20-element array using the two tables
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogInterestNsdlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is loadingView, which is tracked as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (RobotoMediumTextView) bindings[19]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LoadingStateBinding) bindings[2]
            , (RobotoRegularTextView) bindings[14]
            , (RobotoRegularTextView) bindings[18]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoRegularTextView) bindings[17]
            , (RobotoBoldTextView) bindings[12]
            , (RobotoRegularTextView) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[16]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoRegularTextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (RobotoRegularTextView) bindings[9]
            , (View) bindings[11]
            );
        // Registers loadingView as a binding contained in this one, so the library treats it as a
        // child when it schedules rebinds.
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings passes mResource, still null at
        // that point, into loadingView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits are replaced; 0x4 falls inside the
                // 0x6 mask in executeBindings, so the resource is pushed anyway.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so the full refresh reaches the included
        // layout.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any local bit is set or if loadingView still has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, loadingView, is observed; any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and returning true tells the caller that a rebind is
        // needed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so observations made inside the included layout follow this
        // binding's lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id this class uses for its Status variable, the same one it passes to
        // notifyPropertyChanged; any other id returns false and nothing changes.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // The field is written before the dirty bit is set, so the executeBindings run that the
        // bit triggers reads the new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered on this binding first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags under the lock means a setResource that runs during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        // Mask 0x6 covers the resource bit and the full-refresh bit: flags 0x2 or 0x4 push the
        // value, while flags of 0x1 alone (a change from loadingView) skip the push.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs loadingView's pending bindings on every pass, including passes that pushed nothing
        // into it.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
