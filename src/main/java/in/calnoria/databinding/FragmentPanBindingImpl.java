/*
 * Links the fragment_pan layout to the FragmentPanBinding fields. A static table gives each view
 * id a slot number, the constructor asks ViewDataBinding.mapBindings to fill a 27-slot array from
 * the inflated tree, and it hands those slots, cast, to the parent constructor. The layout has no
 * variables or observable fields, so the rebinding cycle only moves a dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentPanBindingImpl extends FragmentPanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the 26 ids take slots 1 to 26. For example, R.id.edpan
        // maps to 12, mapBindings stores that view in bindings[12], and the constructor passes
        // bindings[12] as the edpan argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRL, 1);
        sViewsWithIds.put(R.id.relUpper, 2);
        sViewsWithIds.put(R.id.ivCloseB, 3);
        sViewsWithIds.put(R.id.tittle, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.impsBackground, 6);
        sViewsWithIds.put(R.id.selectImps, 7);
        sViewsWithIds.put(R.id.impsButton, 8);
        sViewsWithIds.put(R.id.panIV, 9);
        sViewsWithIds.put(R.id.panManualIV, 10);
        sViewsWithIds.put(R.id.scanresul, 11);
        sViewsWithIds.put(R.id.edpan, 12);
        sViewsWithIds.put(R.id.nameLL, 13);
        sViewsWithIds.put(R.id.edname, 14);
        sViewsWithIds.put(R.id.fatherLL, 15);
        sViewsWithIds.put(R.id.edfathername, 16);
        sViewsWithIds.put(R.id.dobLL, 17);
        sViewsWithIds.put(R.id.eddob, 18);
        sViewsWithIds.put(R.id.LinerUpper, 19);
        sViewsWithIds.put(R.id.proceedLL, 20);
        sViewsWithIds.put(R.id.proceed, 21);
        sViewsWithIds.put(R.id.scanLL, 22);
        sViewsWithIds.put(R.id.sacanAgain, 23);
        sViewsWithIds.put(R.id.loader, 24);
        // The id is progress_bar while the field is progressBar; only the shared slot 25 ties them
        // together.
        sViewsWithIds.put(R.id.progress_bar, 25);
        sViewsWithIds.put(R.id.error_msg, 26);
    }
    /**
     * Starts at -1, with all bits set, so the binding already counts as pending before the
     * constructor calls invalidateAll. After that, 1 is the only nonzero value the methods below
     * write.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the root in slot 0 plus the 26 mapped ids, so the highest index,
        // 26, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentPanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and the slots are passed in the parent's parameter order,
        // not in slot order. For example, bindings[19] comes first because LinerUpper is the
        // parent's first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        // The root RelativeLayout is in slot 0. Its tag is cleared, and setRootTag records this
        // binding on the root view so the binding can be retrieved from that view later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this instance makes the flag write visible to whichever thread later reads
        // it in hasPendingBindings or executeBindings.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no binding expressions to evaluate, so executing the bindings only clears the
        // flag.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing, because this binding has no
        // variables to hold.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable field is registered, so no field change ever requests a rebind.
        return false;
    }

}
