/*
 * Connects the eKYC sender screen's layout to an RKBSenderEkycActivity callback. The constructor
 * fills a 15-slot array with the inflated views, wraps two click listeners with source ids 1 and
 * 2, and calls invalidateAll to schedule the first bind. executeBindings attaches those listeners
 * to imgScanQr and btnStartCapture when flag 0x2 is set, while setCallback only replaces the
 * stored callback. A click reaches _internalCallbackOnClick, which reads mCallback at that moment
 * and forwards to scanImageCapture or buttonStartCapture. mDirtyFlags is the shared state, and
 * every method here reads or writes it under the binding's own lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RkbSenderEkycActivityBindingImpl extends RkbSenderEkycActivityBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 are missing because the
     * root, the FrameLayout and the button are found by their binding tags instead of by id.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.toolbar, 3);
        sViewsWithIds.put(in.calnoria.R.id.tilIdCategory, 4);
        sViewsWithIds.put(in.calnoria.R.id.displayValueEdt, 5);
        sViewsWithIds.put(in.calnoria.R.id.optionsHintTxt, 6);
        sViewsWithIds.put(in.calnoria.R.id.tilAadhaarNumber, 7);
        sViewsWithIds.put(in.calnoria.R.id.aid_no, 8);
        sViewsWithIds.put(in.calnoria.R.id.aadhaarHintTxt, 9);
        sViewsWithIds.put(in.calnoria.R.id.aadhaarTxt, 10);
        sViewsWithIds.put(in.calnoria.R.id.ivScanAddhaar, 11);
        sViewsWithIds.put(in.calnoria.R.id.aadhaarNumberTick, 12);
        sViewsWithIds.put(in.calnoria.R.id.view, 13);
        sViewsWithIds.put(in.calnoria.R.id.spinnerAtm, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Both listeners are final and created once; each carries its own source id, so one dispatch
     * method serves both views.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks root and fills a 15-element array, indices 0 to 14, which the private
     * constructor then unpacks.
     */
    public RkbSenderEkycActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RkbSenderEkycActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; bindings[3] and
        // bindings[13] are passed as plain Views.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (android.widget.Spinner) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            );
        // The tags were only needed to find these views, so they are reset to null once the views
        // are captured.
        this.btnStartCapture.setTag(null);
        this.imgScanQr.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Source id 1 ends up on the image and id 2 on the button; that pairing is made in
        // executeBindings, not here.
        mCallback29 = new in.calnoria.generated.callback.OnClickListener(this, 2);
        // The listeners are built before this call, so the bind it schedules attaches non-null
        // objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, and that is the flag executeBindings() tests before attaching the click
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, including flag 0 from setCallback, even though
     * executeBindings only acts on flag 1.
     */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 11 is accepted and cast to the activity type, so an object of another type
     * throws ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setCallback((spice.mudra.rkbYesModule.RKBSenderEkycActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable spice.mudra.rkbYesModule.RKBSenderEkycActivity Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // executeBindings() never tests flag 0. The listeners read mCallback at click time, so a new
            // callback takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 11 are notified before the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives during the
        // bind sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation: a lone setCallback leaves
        // dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnStartCapture.setOnClickListener(mCallback29);
            this.imgScanQr.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the image listener and id 2 from the button listener; any other
        // id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback
                spice.mudra.rkbYesModule.RKBSenderEkycActivity callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                // Reading mCallback once into a local means a concurrent setCallback(null) cannot
                // clear it between the null check and the call; when no callback is set, the click
                // is ignored.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    callback.scanImageCapture();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                spice.mudra.rkbYesModule.RKBSenderEkycActivity callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    callback.buttonStartCapture();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
