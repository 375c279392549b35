/*
 * Connects the employee-detail screen layout to a data-binding object. Static tables tell
 * mapBindings which of 33 slots each view and the included loading_state layout land in, and the
 * constructor hands those slots to the superclass. A single Status value is forwarded into the
 * included loading view: setting it or invalidating marks bits in mDirtyFlags and requests a
 * rebind, and executeBindings later reads and clears the bits under the object's lock and pushes
 * the value down. Changes reported by the included binding come back through onFieldChange, and
 * lifecycle owners and invalidation are passed on to it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityAddEmployeeDetailAfdScreenBindingImpl extends ActivityAddEmployeeDetailAfdScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the include table places the loading_state layout inside it with
        // its binding in slot 1, so the size of 33 matches the 33-slot array mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Each view id below is paired with its slot in the bindings array; slots 2 through 32 are
        // the ones the constructor casts and passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.ivback, 3);
        sViewsWithIds.put(R.id.tvH1, 4);
        sViewsWithIds.put(R.id.llSteps, 5);
        sViewsWithIds.put(R.id.rel_image_frame, 6);
        sViewsWithIds.put(R.id.iv_camers, 7);
        sViewsWithIds.put(R.id.sh1, 8);
        sViewsWithIds.put(R.id.sh2, 9);
        sViewsWithIds.put(R.id.iv_user_image, 10);
        sViewsWithIds.put(R.id.iv_cam_edit, 11);
        sViewsWithIds.put(R.id.imgcst, 12);
        sViewsWithIds.put(R.id.edt_emp_name, 13);
        sViewsWithIds.put(R.id.imgcst2, 14);
        sViewsWithIds.put(R.id.tilbenename, 15);
        sViewsWithIds.put(R.id.edt_emailId, 16);
        sViewsWithIds.put(R.id.rel3, 17);
        sViewsWithIds.put(R.id.tvh3, 18);
        sViewsWithIds.put(R.id.tvsh3, 19);
        sViewsWithIds.put(R.id.relpr1, 20);
        sViewsWithIds.put(R.id.iv_proof1, 21);
        sViewsWithIds.put(R.id.upload_f, 22);
        sViewsWithIds.put(R.id.frontcam, 23);
        sViewsWithIds.put(R.id.rel4, 24);
        sViewsWithIds.put(R.id.tvh4, 25);
        sViewsWithIds.put(R.id.tvsh4, 26);
        sViewsWithIds.put(R.id.relpr2, 27);
        sViewsWithIds.put(R.id.iv_proof2, 28);
        sViewsWithIds.put(R.id.upload_f2, 29);
        sViewsWithIds.put(R.id.frontcam2, 30);
        sViewsWithIds.put(R.id.relViewBtm, 31);
        sViewsWithIds.put(R.id.btnSubmit, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddEmployeeDetailAfdScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAddEmployeeDetailAfdScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the included loading view,
        // whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[29]
            );
        // Marks the included loading binding as contained in this one, right after the superclass
        // has stored it in loadingView.
        setContainedBinding(this.loadingView);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidate bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing drops any other pending bits; 0x4 falls inside
                // the 0x6 mask in executeBindings, so the next bind always pushes the resource,
                // even when it is null.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading view also counts, so the result is false only when
        // both bindings are clean.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id this class uses for the resource variable, the same one passed to
        // notifyPropertyChanged; any other id leaves everything unchanged and returns false.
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
        this.resource = Resource;
        synchronized(this) {
            // Bit 0x2 marks the resource as changed so executeBindings forwards it to the loading
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Field id 0 is treated as a change to the whole included binding and only sets bit 0x1;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter that runs during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.resource;

        // 0x6 covers the resource bit and the invalidate bit. Example: after only a loading-view
        // change the flags are 0x1, and 0x1 & 0x6 is 0, so setResource is skipped, but the
        // included binding still runs its own bindings on the next line.
        if ((dirtyFlags & 0x6L) != 0) {
            
                loadingView.setResource(resource);
        }
        executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner as this one.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
