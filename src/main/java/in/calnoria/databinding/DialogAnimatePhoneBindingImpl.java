/*
 * Binds the views of a dialog layout whose root is a ConstraintLayout. The static table gives nine
 * view ids the slots 1 to 9, and the constructor passes the views found in those slots to the
 * parent constructor in its parameter order, with the root in slot 0. The layout has no binding
 * variables, so the dirty flag only records whether a rebind is pending, and executeBindings
 * simply clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DialogAnimatePhoneBindingImpl extends DialogAnimatePhoneBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number indexes the array from mapBindings and must stay below the count of 10
        // passed there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 1);
        sViewsWithIds.put(R.id.lottie_main, 2);
        sViewsWithIds.put(R.id.textEnableVoice, 3);
        sViewsWithIds.put(R.id.textTryMonth, 4);
        sViewsWithIds.put(R.id.termsLayout, 5);
        sViewsWithIds.put(R.id.check_box, 6);
        sViewsWithIds.put(R.id.tvAdharTitle, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
        sViewsWithIds.put(R.id.textDoLater, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public DialogAnimatePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10: slot 0 for the root plus slots 1 to 9 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAnimatePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each cast must
        // match the view type in the layout; for example, slot 8 (btnSubmit) must be an
        // AppCompatButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so later bind calls on the same root can find it.
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success without storing the value, since the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // clears all the dirty flags
        synchronized(this) {
            // No views take bound values here, so clearing the flag is the whole pass and leaves
            // hasPendingBindings false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }
}
