/*
 * Builds the product list binding by mapping the root, two included layouts and every ID'd view
 * into one 49-slot array, then handing the slots to the superclass constructor in field order. The
 * toolbar and loading-state bindings are registered as contained bindings, so this binding
 * forwards invalidation, binding passes, pending checks and the lifecycle owner to them. All state
 * is one mDirtyFlags word guarded by synchronized(this): bit 0x1 marks a toolbar change, 0x2 a
 * loading-view change, and 0x4 a full invalidation. The layout has no variables, so a binding pass
 * clears the flags and runs the two included bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityProductListBindingImpl extends ActivityProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the array at 49 slots. Slot 0 is the root, 1 and 2 hold the includes, and 3 to 48
        // hold the ID'd views; the same count must be passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The includes are registered on the root, index 0. The three arrays run in parallel:
        // layout_toolbar goes to slot 1 from R.layout.layout_toolbar, and loading_state goes to
        // slot 2 from R.layout.loading_state.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] { R.layout.layout_toolbar,
                R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the view lands in. Two IDs given the same slot would leave one
        // view unbound, and a slot of 49 or more would fall outside the array.
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.cardOTPAuth, 4);
        sViewsWithIds.put(R.id.imgOTP, 5);
        sViewsWithIds.put(R.id.txtOTPTitle, 6);
        sViewsWithIds.put(R.id.txtOTPDetails, 7);
        sViewsWithIds.put(R.id.imgOTPArrow, 8);
        sViewsWithIds.put(R.id.cardOTPDemo, 9);
        sViewsWithIds.put(R.id.imgOTPDemo, 10);
        sViewsWithIds.put(R.id.txtOTPTitleDemo, 11);
        sViewsWithIds.put(R.id.txtOTPDetailsDemo, 12);
        sViewsWithIds.put(R.id.imgOTPArrowDemo, 13);
        sViewsWithIds.put(R.id.cardFingerPrintAuth, 14);
        sViewsWithIds.put(R.id.imgFingerPrint, 15);
        sViewsWithIds.put(R.id.txtFingerPrintTitle, 16);
        sViewsWithIds.put(R.id.txtFingerPrintDetails, 17);
        sViewsWithIds.put(R.id.imgFingerPrintArrow, 18);
        sViewsWithIds.put(R.id.cardIRISAuth, 19);
        sViewsWithIds.put(R.id.imgIRIS, 20);
        sViewsWithIds.put(R.id.txtIRISTitle, 21);
        sViewsWithIds.put(R.id.txtIRISDetails, 22);
        sViewsWithIds.put(R.id.imgIRISArrow, 23);
        sViewsWithIds.put(R.id.cardFingerPrintDemo, 24);
        sViewsWithIds.put(R.id.imgFingerPrintDemo, 25);
        sViewsWithIds.put(R.id.txtFingerPrintTitleDemo, 26);
        sViewsWithIds.put(R.id.txtFingerPrintDetailsDemo, 27);
        sViewsWithIds.put(R.id.imgFingerPrintArrowDemo, 28);
        sViewsWithIds.put(R.id.cardIRISDemo, 29);
        sViewsWithIds.put(R.id.imgIRISDemo, 30);
        sViewsWithIds.put(R.id.txtIRISTitleDemo, 31);
        sViewsWithIds.put(R.id.txtIRISDetailsDemo, 32);
        sViewsWithIds.put(R.id.imgIRISArrowDemo, 33);
        sViewsWithIds.put(R.id.cardBFD, 34);
        sViewsWithIds.put(R.id.imgBFD, 35);
        sViewsWithIds.put(R.id.txtBFDTitle, 36);
        sViewsWithIds.put(R.id.txtBFDDetails, 37);
        sViewsWithIds.put(R.id.imgBFDArrow, 38);
        sViewsWithIds.put(R.id.cardFaceDemo, 39);
        sViewsWithIds.put(R.id.imgFaceDemo, 40);
        sViewsWithIds.put(R.id.txtFaceDemo, 41);
        sViewsWithIds.put(R.id.txtFaceDetailsDemo, 42);
        sViewsWithIds.put(R.id.imgFaceArrowDemo, 43);
        sViewsWithIds.put(R.id.cardFaceEkyc, 44);
        sViewsWithIds.put(R.id.imgFaceEkyc, 45);
        sViewsWithIds.put(R.id.txtFaceEkyc, 46);
        sViewsWithIds.put(R.id.txtFaceDetailsDemoEkyc, 47);
        sViewsWithIds.put(R.id.imgFaceArrowDemoEkyc, 48);
    }
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers one observed field per included binding, matching
        // cases 0 and 1 in onFieldChange. The slots are read out of order to fit the superclass
        // parameter order; for example, cardBFD comes first but is read from slot 34.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (in.calnoria.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[36]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            );
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This call must come after both includes are assigned, because invalidateAll calls
        // toolbar and loadingView directly.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run. A change that arrives
            // while they run therefore sets a fresh bit and shows up in a later pass.
            mDirtyFlags = 0;
        }
        // Runs the included bindings in the same pass, toolbar first and then the loading view.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first and then each child. A pending change in either included
        // binding keeps this binding reported as pending even when its own word is 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false; 
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is bit 0x4, above the two field bits. For example, after invalidateAll and
                // then a toolbar change, the word reads 0x5.
                mDirtyFlags = 4;
        }
        // Children are invalidated before requestRebind, so they are already dirty when this
        // binding's pass runs them.
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only field ID 0 sets bit 0x1 and returns true. Any other field ID returns false and leaves
     * the flags unchanged.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeToolbar, but it sets bit 0x2 for the loading view.
     */
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // localFieldId indexes the observed fields: 0 is the toolbar and 1 is the loading view.
        // Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) variable, variableId);
            case 1 :
                return onChangeLoadingView((LoadingStateBinding) variable, variableId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both included bindings observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
}
