/*
 * Concrete binding for activity_upload_dist_photo that passes its resource value on to the
 * included loading layout. Construction maps 17 slots, adds loadingView as a contained binding and
 * sets a dirty bit so that the first rebind runs. Three dirty bits are used: 0x1 when loadingView
 * reports a change, 0x2 from setResource and 0x4 from invalidateAll. executeBindings takes and
 * clears the flags under the lock, sends resource to loadingView only when 0x2 or 0x4 is set, and
 * then always lets loadingView run its own pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityUploadDistPhotoBindingImpl extends ActivityUploadDistPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view in slot 1, and its binding object goes to slot 2, which
        // the constructor reads as loadingView. 17 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // These take slots 3 to 16, since 0 is the root, 1 holds the include and 2 is the
        // include's binding.
        sViewsWithIds.put(R.id.selfienew, 3);
        sViewsWithIds.put(R.id.tittle, 4);
        sViewsWithIds.put(R.id.maintext, 5);
        sViewsWithIds.put(R.id.termsLayout, 6);
        sViewsWithIds.put(R.id.check_box, 7);
        sViewsWithIds.put(R.id.terms_and_cond, 8);
        sViewsWithIds.put(R.id.newuser_login_layout, 9);
        sViewsWithIds.put(R.id.proceed, 10);
        sViewsWithIds.put(R.id.secondLL, 11);
        sViewsWithIds.put(R.id.imageIV, 12);
        sViewsWithIds.put(R.id.upload, 13);
        sViewsWithIds.put(R.id.uploa, 14);
        sViewsWithIds.put(R.id.reclickLL, 15);
        sViewsWithIds.put(R.id.reclick, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityUploadDistPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUploadDistPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is loadingView, so onFieldChange
        // handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (LoadingStateBinding) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Adds loadingView as a child of this binding, so its changes and rebind requests come
        // back through this object.
        setContainedBinding(loadingView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, not all bits, but it falls within the 0x6 mask, so the next executeBindings()
                // still passes resource to loadingView.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches the included views even when
        // resource has not changed.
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
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // This sets 0x1, which is outside the 0x6 mask in executeBindings(). A change in
                        // loadingView alone does not resend resource but still reaches
                        // executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only id accepted, and any other id returns false and leaves resource as it
        // was. For example, setVariable(58, status) ends in setResource(status).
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
        this.resource = Resource;
        synchronized(this) {
            // 0x2 makes the next executeBindings() pass the new resource to loadingView, even if the new value
            // is null.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on property 58 hear of the change at once. The views catch up only when the
        // requested rebind runs.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock, so a setResource that runs while
            // this method works sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.resource;

        // passes the resource on to the included loading layout
        if ((dirtyFlags & 0x6L) != 0) {
            loadingView.setResource(resource);
        }
        // Runs on every pass, whatever the flags hold, so the included layout's own pending
        // bindings run now.
        executeBindingsOn(loadingView);
    }
    // dirty flag, all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
