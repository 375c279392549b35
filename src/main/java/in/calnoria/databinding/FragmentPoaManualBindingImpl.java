/*
 * Binds the views of fragment_poa_manual to the FragmentPoaManualBinding fields. A static table
 * assigns each view id a slot, and mapBindings walks the view tree and fills a 33-slot array. The
 * constructor casts each slot into the matching field and marks the binding dirty. With no
 * variables or observed fields, a rebind only clears the dirty flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentPoaManualBindingImpl extends FragmentPoaManualBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slot 0 is reserved for the root, so ids take slots 1 to 32. To add a view, give it the next
     * free slot and raise the 33 passed to mapBindings, which must equal the highest slot plus
     * one.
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
        sViewsWithIds.put(R.id.cardtitle, 15);
        sViewsWithIds.put(R.id.adhraview, 16);
        sViewsWithIds.put(R.id.docnu, 17);
        sViewsWithIds.put(R.id.otp_view, 18);
        sViewsWithIds.put(R.id.nameonDoc, 19);
        sViewsWithIds.put(R.id.docLL, 20);
        sViewsWithIds.put(R.id.docname, 21);
        sViewsWithIds.put(R.id.eddocnum, 22);
        sViewsWithIds.put(R.id.expLL, 23);
        sViewsWithIds.put(R.id.eddobexp, 24);
        sViewsWithIds.put(R.id.edexp, 25);
        sViewsWithIds.put(R.id.edaddress, 26);
        sViewsWithIds.put(R.id.llPincode, 27);
        sViewsWithIds.put(R.id.edPincode, 28);
        sViewsWithIds.put(R.id.LinerUpper, 29);
        sViewsWithIds.put(R.id.proceedLL, 30);
        sViewsWithIds.put(R.id.proceed, 31);
        sViewsWithIds.put(R.id.scanagainbottom, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPoaManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentPoaManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot its own id was put at. For example, R.id.cardtitle was put
        // at 15, so bindings[15] becomes the cardtitle field, and R.id.otp_view at 18 becomes
        // otpView. A view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.EditText) bindings[19]
            , (spice.mudra.utils.pinview.OtpView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        // The root of this layout is a RelativeLayout at slot 0. Its marker tag is cleared, and
        // setRootTag attaches this binding to the root so that later lookups on that view return
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the "everything" flag set and schedules the first pass of executeBindings.
        invalidateAll();
    }
    /**
     * Already all ones when the constructor body runs, because instance initializers run right
     * after the super call. invalidateAll then narrows it to 0x1, the only flag in use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is tracked and so nothing can trigger a
        // rebind.
        return false;
    }



    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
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
        // Schedules executeBindings for later rather than running it now, and does so outside the
        // lock.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    


    /* flag mapping
        flag 0 (0x1L): everything
    flag mapping end*/
}
