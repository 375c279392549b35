/*
 * Binds the fragment_paoreview layout by finding its 36 id-bearing views plus the root in one walk
 * of the view tree and handing them to the FragmentPaoreviewBinding constructor. The layout
 * declares no variables or expressions. Dirty-flag handling therefore only records that a rebind
 * was requested and clears that record when executeBindings runs, and variable setting and field
 * observation have no effect.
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
public class FragmentPaoreviewBindingImpl extends FragmentPaoreviewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, so
     * mapBindings needs 37 entries, one more than the highest slot, 36.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 1);
        sViewsWithIds.put(R.id.ivCloseB, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tittle, 4);
        sViewsWithIds.put(R.id.fronFL, 5);
        sViewsWithIds.put(R.id.impsackground, 6);
        sViewsWithIds.put(R.id.selectmps, 7);
        sViewsWithIds.put(R.id.impButton, 8);
        sViewsWithIds.put(R.id.frontIMage, 9);
        sViewsWithIds.put(R.id.backFL, 10);
        sViewsWithIds.put(R.id.impsBackground, 11);
        sViewsWithIds.put(R.id.selectImps, 12);
        sViewsWithIds.put(R.id.impsButton, 13);
        sViewsWithIds.put(R.id.backImage, 14);
        sViewsWithIds.put(R.id.cardtitle, 15);
        sViewsWithIds.put(R.id.adhraview, 16);
        sViewsWithIds.put(R.id.docnu, 17);
        // Example: the view with id otp_view goes to slot 18, and the constructor casts
        // bindings[18] to OtpView for the otpView field. Any slot changed here must be changed in
        // the matching cast.
        sViewsWithIds.put(R.id.otp_view, 18);
        sViewsWithIds.put(R.id.docnameLL, 19);
        sViewsWithIds.put(R.id.docfullname, 20);
        sViewsWithIds.put(R.id.eddocname, 21);
        sViewsWithIds.put(R.id.docLL, 22);
        sViewsWithIds.put(R.id.docname, 23);
        sViewsWithIds.put(R.id.eddocnum, 24);
        sViewsWithIds.put(R.id.expLL, 25);
        sViewsWithIds.put(R.id.eddobexp, 26);
        sViewsWithIds.put(R.id.edexp, 27);
        sViewsWithIds.put(R.id.edaddress, 28);
        sViewsWithIds.put(R.id.genderLL, 29);
        sViewsWithIds.put(R.id.rdgrup, 30);
        sViewsWithIds.put(R.id.rdm, 31);
        sViewsWithIds.put(R.id.rdf, 32);
        sViewsWithIds.put(R.id.LinerUpper, 33);
        sViewsWithIds.put(R.id.proceedLL, 34);
        sViewsWithIds.put(R.id.proceed, 35);
        sViewsWithIds.put(R.id.scanagainbottom, 36);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentPaoreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 37-entry array, placing each view by its slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentPaoreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is sorted by field name, not slot
        // order; for example LinerUpper comes first, from slot 33. The 0 says no observable local
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (android.widget.EditText) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (spice.mudra.utils.pinview.OtpView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[30]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, and setRootTag then records this binding on root so a later
        // bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * With nothing bound in the layout, running the bindings only clears the flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * True from the constructor's invalidateAll until executeBindings clears the flag.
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

    /**
     * Sets only bit 0, replacing the all-ones start value, which the field initializer set before
     * the constructor body ran. requestRebind schedules executeBindings instead of calling it
     * directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
