/*
 * Binds the biometric screen. A Status goes to an included loading_state binding, and clicks on
 * btnStartCapture reach the callback activity's buttonStartCapture. Setters record a bit in
 * mDirtyFlags and request a rebind. executeBindings takes those bits, attaches the click listener
 * only on a full invalidate, and pushes the status on a status change or a full invalidate. The
 * click path reads mCallback at the moment of the click, so a callback set after binding takes
 * effect without any rebind.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RblEkycBiometricBindingImpl extends RblEkycBiometricBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all. The loading_state layout is included under the root at slot 0,
        // and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.loading_state});
        // Slots 3 to 12 are views found only by id, with no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relUpper, 3);
        sViewsWithIds.put(in.calnoria.R.id.ivCloseB, 4);
        sViewsWithIds.put(in.calnoria.R.id.parent, 5);
        sViewsWithIds.put(in.calnoria.R.id.txtEkycTitle, 6);
        sViewsWithIds.put(in.calnoria.R.id.txtEkycDesc, 7);
        sViewsWithIds.put(in.calnoria.R.id.bottom_layout, 8);
        sViewsWithIds.put(in.calnoria.R.id.checkAddahr, 9);
        sViewsWithIds.put(in.calnoria.R.id.tvTermsConditions, 10);
        sViewsWithIds.put(in.calnoria.R.id.view, 11);
        sViewsWithIds.put(in.calnoria.R.id.spinnerAtm, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public RblEkycBiometricBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RblEkycBiometricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the start-capture button, is the only tagged view besides the root, which is why
        // only it gets a listener.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Spinner) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        this.btnStartCapture.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback64 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the listener mask (0x4) and the status mask (0x5), so it
                // forces a full refresh on its own.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A value of the wrong type fails its
        // cast.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else if (11 == variableId) {
            setCallback((spice.mudra.rblekyc.activity.RBLEkycBiometricActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCallback(@Nullable spice.mudra.rblekyc.activity.RBLEkycBiometricActivity Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 matches neither 0x4 nor 0x5, so the next pass only runs the child's
            // bindings. The new callback is read when the next click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 mask, so the next pass calls setResource with this status.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter racing this pass triggers another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;

        // Attached only on the first pass and after invalidateAll, since the listener depends on
        // no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnStartCapture.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        // Runs the child's pending bindings now so the status appears in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // Reads the field once, so the null check and the call use the same reference even if
        // setCallback runs in between.
        spice.mudra.rblekyc.activity.RBLEkycBiometricActivity callback = mCallback;

        callbackJavaLangObjectNull = (callback) != (null);
        // With no callback the click is ignored. sourceId is not checked because only one
        // listener, id 1, feeds this method.
        if (callbackJavaLangObjectNull) {
            callback.buttonStartCapture();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStatus
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
