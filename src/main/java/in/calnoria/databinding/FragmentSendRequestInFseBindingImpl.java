/*
 * Maps the views of fragment_send_request_in_fse into the parent's fields and forwards the
 * resource value into an included loading_state layout. The constructor finds all 34 entries in
 * one pass, registers the included binding as a child, and marks everything dirty. setResource
 * records a change in a bit mask and asks for a rebind. executeBindings later clears that mask
 * under a lock, pushes the current Status into the child binding and runs the child's bindings
 * right away. Invalidation and the lifecycle owner are passed down so both bindings stay in step.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentSendRequestInFseBindingImpl extends FragmentSendRequestInFseBinding  {

    /**
     * Slot 0, the root, includes one loading_state layout whose binding is placed at index 1 of
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Maps view ids to their slot in the bindings array: index 0 is the root, 1 is the
        // include, and 2 to 33 are these ids, filling all 34 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.rl_top, 2);
        sViewsWithIds.put(in.calnoria.R.id.txt_title_, 3);
        sViewsWithIds.put(in.calnoria.R.id.ll_, 4);
        sViewsWithIds.put(in.calnoria.R.id.identity_image, 5);
        sViewsWithIds.put(in.calnoria.R.id.text_name, 6);
        sViewsWithIds.put(in.calnoria.R.id.text_id, 7);
        sViewsWithIds.put(in.calnoria.R.id.text_call, 8);
        sViewsWithIds.put(in.calnoria.R.id.vl, 9);
        sViewsWithIds.put(in.calnoria.R.id.txt_request, 10);
        sViewsWithIds.put(in.calnoria.R.id.relAmount, 11);
        sViewsWithIds.put(in.calnoria.R.id.tvAmountImage, 12);
        sViewsWithIds.put(in.calnoria.R.id.tlAmount, 13);
        sViewsWithIds.put(in.calnoria.R.id.edAmount, 14);
        sViewsWithIds.put(in.calnoria.R.id.txt_max_limit, 15);
        sViewsWithIds.put(in.calnoria.R.id.rel_adhikari_id, 16);
        sViewsWithIds.put(in.calnoria.R.id.imgUsr, 17);
        sViewsWithIds.put(in.calnoria.R.id.tilAdhiId, 18);
        sViewsWithIds.put(in.calnoria.R.id.edAdhiId, 19);
        sViewsWithIds.put(in.calnoria.R.id.txtVerify, 20);
        sViewsWithIds.put(in.calnoria.R.id.ll_adhikari_details, 21);
        sViewsWithIds.put(in.calnoria.R.id.adhi_name, 22);
        sViewsWithIds.put(in.calnoria.R.id.adhi_mob, 23);
        sViewsWithIds.put(in.calnoria.R.id.adhi_city_state, 24);
        sViewsWithIds.put(in.calnoria.R.id.imgremark, 25);
        sViewsWithIds.put(in.calnoria.R.id.tilRemark, 26);
        sViewsWithIds.put(in.calnoria.R.id.edRemark, 27);
        sViewsWithIds.put(in.calnoria.R.id.ll_terms, 28);
        sViewsWithIds.put(in.calnoria.R.id.cb_terms, 29);
        sViewsWithIds.put(in.calnoria.R.id.txt_terms, 30);
        sViewsWithIds.put(in.calnoria.R.id.btnProceed, 31);
        sViewsWithIds.put(in.calnoria.R.id.llFaq, 32);
        sViewsWithIds.put(in.calnoria.R.id.llInstrustions, 33);
    }
    /**
     * Child binding for the included loading_state layout; this class passes it only the resource
     * value.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    public FragmentSendRequestInFseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and returns an array of 34 entries, indexed as
        // sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSendRequestInFseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each cast entry
        // lines up with the parent constructor's parameter order; for example, bindings[0], the
        // root, becomes relView.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.CheckBox) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (android.view.View) bindings[9]
            );
        // Index 1 holds the binding created for the include; setContainedBinding makes it a child
        // of this binding.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        // Clears the root's plain tag before setRootTag associates this binding with the root
        // view.
        this.relView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings forwards the resource to the child,
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in; any pending 0x1 bit is dropped, but the
                // 0x3 test in executeBindings still passes, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise its own views would not be refreshed on the next
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding's mask or the included binding still has
            // unprocessed changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the same id that setResource passes to notifyPropertyChanged; any other id returns
        // false, so callers learn the variable does not belong to this layout.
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
        // The field is assigned before bit 0x1 is raised; executeBindings tests that bit together
        // with 0x2.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property 58 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(58);
        // Schedules executeBindings instead of running it immediately, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so anything it observes follows the
        // same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means changes made while binding set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;
        // After setResource the mask is 0x1, and after invalidateAll it is 0x2; both give a
        // non-zero result with 0x3, while a mask of 0 skips the forward.
        if ((dirtyFlags & 0x3L) != 0) {
            
                mboundView0.setResource(resource);
        }
        // Runs the child's pending bindings now instead of waiting for its own scheduled rebind,
        // so both update in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
