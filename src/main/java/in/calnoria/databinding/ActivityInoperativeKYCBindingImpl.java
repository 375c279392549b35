/*
 * Connects the KYC screen layout's views to the fields of ActivityInoperativeKYCBinding and tracks
 * whether that layout has bindings left to run. A static table gives each view ID a slot in a
 * 76-entry array. mapBindings fills that array by walking the inflated root, and the private
 * constructor passes the slots to the superclass, cast to their widget types and in its parameter
 * order. The layout binds no variables or observable fields, so a dirty flag is the only state:
 * the constructor sets it, a rebind is requested, and executeBindings just clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivityInoperativeKYCBindingImpl extends ActivityInoperativeKYCBinding {

    /**
     * Null because the layout pulls in no other layouts through include tags, so mapBindings has
     * no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource ID to its index in the bindings array. For example, R.id.progress
     * maps to 4, so the view with that ID lands in bindings[4] and is later cast to ProgressBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 75 with no gaps or repeats, and slot 0 is left for the root view,
        // which has no entry here. A new view needs three matching changes: an entry here, a
        // larger array length in the public constructor, and its cast at the matching superclass
        // parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainRL, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.mainLL, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.ivlose, 6);
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.namephone, 8);
        sViewsWithIds.put(R.id.basicLL, 9);
        sViewsWithIds.put(R.id.basetext, 10);
        sViewsWithIds.put(R.id.basedraw, 11);
        sViewsWithIds.put(R.id.basLL, 12);
        sViewsWithIds.put(R.id.agentpicRL, 13);
        sViewsWithIds.put(R.id.pfrontbg, 14);
        sViewsWithIds.put(R.id.frontIV, 15);
        sViewsWithIds.put(R.id.pupload, 16);
        sViewsWithIds.put(R.id.pfrontcam, 17);
        sViewsWithIds.put(R.id.panFL, 18);
        sViewsWithIds.put(R.id.panLL, 19);
        sViewsWithIds.put(R.id.pandraw, 20);
        sViewsWithIds.put(R.id.tilEd, 21);
        sViewsWithIds.put(R.id.paned, 22);
        sViewsWithIds.put(R.id.qualiboxLL, 23);
        sViewsWithIds.put(R.id.panRL, 24);
        sViewsWithIds.put(R.id.panbg, 25);
        sViewsWithIds.put(R.id.panIV, 26);
        sViewsWithIds.put(R.id.upload_pan, 27);
        sViewsWithIds.put(R.id.frontpancam, 28);
        sViewsWithIds.put(R.id.poiFL, 29);
        sViewsWithIds.put(R.id.iddraw, 30);
        sViewsWithIds.put(R.id.poiboxLL, 31);
        sViewsWithIds.put(R.id.idbuttonLL, 32);
        sViewsWithIds.put(R.id.idbuttonTV, 33);
        sViewsWithIds.put(R.id.idarrow, 34);
        sViewsWithIds.put(R.id.poaFL, 35);
        sViewsWithIds.put(R.id.poadraw, 36);
        sViewsWithIds.put(R.id.poaboxLL, 37);
        sViewsWithIds.put(R.id.proofLL, 38);
        sViewsWithIds.put(R.id.proffTV, 39);
        sViewsWithIds.put(R.id.poaarrow, 40);
        sViewsWithIds.put(R.id.videoFL, 41);
        sViewsWithIds.put(R.id.vidmaleLL, 42);
        sViewsWithIds.put(R.id.viddraw, 43);
        sViewsWithIds.put(R.id.videoboxLL, 44);
        sViewsWithIds.put(R.id.videoproceed, 45);
        sViewsWithIds.put(R.id.videoarrow, 46);
        sViewsWithIds.put(R.id.vidfemaleLL, 47);
        sViewsWithIds.put(R.id.viddraw2, 48);
        sViewsWithIds.put(R.id.videoboxLL2, 49);
        sViewsWithIds.put(R.id.formLL, 50);
        sViewsWithIds.put(R.id.businessprceed2, 51);
        sViewsWithIds.put(R.id.female2LL, 52);
        sViewsWithIds.put(R.id.formRL, 53);
        sViewsWithIds.put(R.id.formfrontbg, 54);
        sViewsWithIds.put(R.id.formfrontIV, 55);
        sViewsWithIds.put(R.id.formupload_f, 56);
        sViewsWithIds.put(R.id.formfrontcam, 57);
        sViewsWithIds.put(R.id.vidoboxLL2, 58);
        sViewsWithIds.put(R.id.videoLL, 59);
        sViewsWithIds.put(R.id.videoTV, 60);
        sViewsWithIds.put(R.id.sharrow, 61);
        sViewsWithIds.put(R.id.otherFL, 62);
        sViewsWithIds.put(R.id.termsLayout, 63);
        sViewsWithIds.put(R.id.check_box, 64);
        sViewsWithIds.put(R.id.terms_and_cond, 65);
        sViewsWithIds.put(R.id.bindingLL, 66);
        sViewsWithIds.put(R.id.ensuretext, 67);
        sViewsWithIds.put(R.id.bottomLLParent, 68);
        sViewsWithIds.put(R.id.buttonFL, 69);
        sViewsWithIds.put(R.id.submitBT, 70);
        sViewsWithIds.put(R.id.loginbutton, 71);
        sViewsWithIds.put(R.id.ivClse, 72);
        sViewsWithIds.put(R.id.framelayoutLoader, 73);
        sViewsWithIds.put(R.id.progress_bar, 74);
        sViewsWithIds.put(R.id.error_msg, 75);
    }
    /**
     * Root FrameLayout of the layout, taken from slot 0 of the bindings array rather than from the
     * ID table.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Used when a binding is created for an already inflated root. The 76 is the array length: one
     * slot for the root plus the 75 IDs in the table.
     */
    public ActivityInoperativeKYCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order, not the slot numbers.
     * For instance, basLL's LinearLayout from slot 13 comes first. A slot put in the wrong
     * position throws ClassCastException when the types differ, or silently binds the wrong view
     * when they match. The 0 after root is the count of observed local fields, and this layout has
     * none.
     */
    private ActivityInoperativeKYCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[68]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[51]
            , (android.widget.FrameLayout) bindings[69]
            , (android.widget.ImageView) bindings[64]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[67]
            , (android.widget.TextView) bindings[75]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[57]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[73]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[71]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[39]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[74]
            , (android.widget.LinearLayout) bindings[38]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.RelativeLayout) bindings[70]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[65]
            , (android.widget.LinearLayout) bindings[63]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[59]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[60]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[49]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[45]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[58]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that mapBindings reads. setRootTag then
        // stores this binding on the root, so a later lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by this point. This call replaces that
        // value with 1 and requests the first pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the framework to schedule
     * executeBindings. The request happens after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to 0.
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
     * The layout declares no variables, so the id and value are ignored and the result is true for
     * every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so a field change never triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no binding expressions, so running the bindings only zeroes the flags. After
     * that, hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. All reads and writes above happen inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
