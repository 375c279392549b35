/*
 * Implements the fragment_panautommanual binding as a pure view lookup. A static id table assigns
 * each of 26 views a slot, and one mapBindings pass fills a 27-entry array. The constructor then
 * casts each slot into the base-class fields. There are no variables, observed fields or
 * expressions, so the dirty flags only track whether a binding pass is due. invalidateAll sets bit
 * 0x1 and requests a rebind, and executeBindings just clears the flags.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentPanautommanualBindingImpl extends FragmentPanautommanualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so pending work is reported from construction until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout has no included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        // Slots 1 to 26 hold the views with ids, and slot 0 is the root. The constructor's casts
        // rely on these indices: for example, R.id.edpan at slot 12 becomes the edpan field.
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
        sViewsWithIds.put(R.id.progress_bar, 25);
        sViewsWithIds.put(R.id.error_msg, 26);
    }

    public FragmentPanautommanualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: root slot 0 plus the 26 id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentPanautommanualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange always
        // returning false.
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
        // Slot 0 is the root RelativeLayout. It is kept in a private field rather than exposed
        // like the other views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // mark all bindings dirty and request a rebind
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while the flags are non-zero, that is, after construction or invalidateAll and
        // before the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use. Setting it is enough to make hasPendingBindings
            // true until the next pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. With no bound expressions, the views keep whatever the layout and
        // calling code gave them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
