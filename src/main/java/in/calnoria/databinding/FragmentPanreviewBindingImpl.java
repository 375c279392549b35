/*
 * Binds the fragment_panreview layout by finding its 27 id-bearing views plus the root in one walk
 * of the view tree and passing them to the FragmentPanreviewBinding constructor, which keeps them
 * as public fields. The layout declares no variables or expressions. The dirty-flag methods
 * therefore only record that a rebind was requested and clear that record when it runs, while
 * setting variables and observing fields do nothing.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

@SuppressWarnings("ConstantConditions")
public class FragmentPanreviewBindingImpl extends FragmentPanreviewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * array built by mapBindings needs 28 entries, one more than the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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
        sViewsWithIds.put(R.id.nameLL, 12);
        sViewsWithIds.put(R.id.edname, 13);
        sViewsWithIds.put(R.id.fatherLL, 14);
        sViewsWithIds.put(R.id.edfathername, 15);
        sViewsWithIds.put(R.id.edpan, 16);
        sViewsWithIds.put(R.id.genderLL, 17);
        sViewsWithIds.put(R.id.dobLL, 18);
        sViewsWithIds.put(R.id.eddob, 19);
        sViewsWithIds.put(R.id.LinerUpper, 20);
        sViewsWithIds.put(R.id.proceedLL, 21);
        sViewsWithIds.put(R.id.proceed, 22);
        sViewsWithIds.put(R.id.scanLL, 23);
        sViewsWithIds.put(R.id.sacanAgain, 24);
        sViewsWithIds.put(R.id.loader, 25);
        // Example: the view with id progress_bar goes to slot 26, and the constructor casts
        // bindings[26] to ProgressBar for the progressBar field. A slot changed here must be
        // changed in the matching cast as well.
        sViewsWithIds.put(R.id.progress_bar, 26);
        sViewsWithIds.put(R.id.error_msg, 27);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentPanreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 28-entry array, placing each view by the slot
        // that sViewsWithIds gives its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentPanreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, which is sorted by field name, not
        // slot order, so each index must be checked against sViewsWithIds. The 0 says no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, and setRootTag then records this binding on root so a later
        // bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * With no variables or expressions in the layout, running the bindings amounts to clearing the
     * flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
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

    /**
     * Sets only bit 0, replacing the all-ones start value, which the field initializer set before
     * the constructor body ran. requestRebind schedules executeBindings instead of calling it at
     * once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no field change leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
