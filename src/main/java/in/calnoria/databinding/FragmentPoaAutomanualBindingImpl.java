/*
 * Connects one layout's views to its binding and tracks whether a rebind is pending. A static
 * table gives each view id a slot, mapBindings fills an array of views from that table, and the
 * private constructor passes those views to the superclass and marks everything dirty. The layout
 * declares no variables and no observed fields, so a rebind only clears the dirty flag and changes
 * no view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentPoaAutomanualBindingImpl extends FragmentPoaAutomanualBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the ids use slots 1 to 34. Each slot must be distinct and below the count passed to
     * mapBindings, which is 35.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
        sViewsWithIds.put(R.id.scanfillyour, 15);
        sViewsWithIds.put(R.id.editdetails, 16);
        sViewsWithIds.put(R.id.nameLL, 17);
        sViewsWithIds.put(R.id.edname, 18);
        sViewsWithIds.put(R.id.adhraview, 19);
        sViewsWithIds.put(R.id.docnu, 20);
        sViewsWithIds.put(R.id.otp_view, 21);
        sViewsWithIds.put(R.id.genderLL, 22);
        sViewsWithIds.put(R.id.rdgrup, 23);
        sViewsWithIds.put(R.id.rdm, 24);
        sViewsWithIds.put(R.id.rdf, 25);
        sViewsWithIds.put(R.id.expLL, 26);
        sViewsWithIds.put(R.id.eddobexp, 27);
        sViewsWithIds.put(R.id.edexp, 28);
        sViewsWithIds.put(R.id.edaddress, 29);
        sViewsWithIds.put(R.id.LinerUpper, 30);
        sViewsWithIds.put(R.id.proceedLL, 31);
        sViewsWithIds.put(R.id.proceed, 32);
        sViewsWithIds.put(R.id.scanagainbottom, 33);
        sViewsWithIds.put(R.id.scanagain, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Collects the views into a 35-slot array: slot 0 for the root and slots 1 to 34 for the ids.
     * If an id does not occur in the view tree, its slot stays null.
     */
    public FragmentPoaAutomanualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentPoaAutomanualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type in the order the superclass constructor expects. For
        // example, R.id.ivCloseB was put at 2, so bindings[2] is cast to ImageView; a view of
        // another type under that id would throw ClassCastException here. The 0 is the local field
        // count, meaning no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (android.widget.EditText) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (android.widget.EditText) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (spice.mudra.utils.pinview.OtpView) bindings[21]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        // Slot 0 is the layout root, a LinearLayout. Clearing its tag removes the marker
        // mapBindings used to find it. setRootTag then stores this binding on the root, so a later
        // lookup of the binding from that view finds this object.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the "everything" flag and schedules the first executeBindings, so the binding
        // counts as pending from construction on.
        invalidateAll();
    }
    /**
     * Bit 0 (0x1) means everything must be rebound, and no other bit is used. Instance
     * initializers run right after the super call, so this all-ones value is already set when the
     * constructor body calls invalidateAll, which replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no change can request
        // a rebind.
        return false;
    }



    @Override
    public boolean hasPendingBindings() {
        // Shares the binding's lock with invalidateAll and executeBindings, so a flag change made
        // on one thread is visible to the others.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. It schedules executeBindings instead of running it at
        // once, so several invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears every bit. No binding expressions exist, so there is nothing else to apply, and
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variableId but stores nothing, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    


    /* flag mapping
        flag 0 (0x1L): everything
    flag mapping end*/
}
