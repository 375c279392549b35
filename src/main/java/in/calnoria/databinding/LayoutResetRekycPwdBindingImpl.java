/*
 * Fills the 23 view fields of its parent from one scan of the inflated layout and holds no data
 * values. mapBindings places the root LinearLayout in slot 0 and each id-bearing view in the slot
 * given by sViewsWithIds. The private constructor then casts those slots into the parent's
 * alphabetical parameter order. With no variables and no observed fields, the dirty flag only
 * marks whether a binding pass is still due.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutResetRekycPwdBindingImpl extends LayoutResetRekycPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only ids are mapped.
        sIncludes = null;
        // Slots follow the order listed here, 1 to 23, while the parent constructor takes fields
        // alphabetically; for example, btnEnglish sits in slot 8 but is the first argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.tv_leftDays, 1);
        sViewsWithIds.put(in.calnoria.R.id.lay_Top, 2);
        sViewsWithIds.put(in.calnoria.R.id.tvHeading, 3);
        sViewsWithIds.put(in.calnoria.R.id.tvDesc, 4);
        sViewsWithIds.put(in.calnoria.R.id.tvNote, 5);
        sViewsWithIds.put(in.calnoria.R.id.tvStep1, 6);
        sViewsWithIds.put(in.calnoria.R.id.tvStep2, 7);
        sViewsWithIds.put(in.calnoria.R.id.btnEnglish, 8);
        sViewsWithIds.put(in.calnoria.R.id.btnHindi, 9);
        sViewsWithIds.put(in.calnoria.R.id.ivCare, 10);
        sViewsWithIds.put(in.calnoria.R.id.tvCare1, 11);
        sViewsWithIds.put(in.calnoria.R.id.tvCare2, 12);
        sViewsWithIds.put(in.calnoria.R.id.lay_audio, 13);
        sViewsWithIds.put(in.calnoria.R.id.playAudio, 14);
        sViewsWithIds.put(in.calnoria.R.id.pauseAudio, 15);
        sViewsWithIds.put(in.calnoria.R.id.ivYouTube, 16);
        sViewsWithIds.put(in.calnoria.R.id.tvVideo1, 17);
        sViewsWithIds.put(in.calnoria.R.id.tvVideo2, 18);
        sViewsWithIds.put(in.calnoria.R.id.lay_Video, 19);
        sViewsWithIds.put(in.calnoria.R.id.relViewBtm, 20);
        sViewsWithIds.put(in.calnoria.R.id.btnExit, 21);
        sViewsWithIds.put(in.calnoria.R.id.vc, 22);
        sViewsWithIds.put(in.calnoria.R.id.btnResetPwd, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutResetRekycPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // 24 slots: the root at 0 plus the 23 ids.
        this(bindings, root, mapBindings(bindings, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutResetRekycPwdBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Each cast must match the view type at that slot; tv_leftDays in slot 1 goes to the
        // parameter tvLeftDays, and vc in slot 22 stays a plain View.
        super(bindings, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindingComponents[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindingComponents[21]
            , (androidx.appcompat.widget.AppCompatButton) bindingComponents[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindingComponents[23]
            , (android.widget.ImageView) bindingComponents[10]
            , (android.widget.ImageView) bindingComponents[16]
            , (android.widget.LinearLayout) bindingComponents[13]
            , (android.widget.LinearLayout) bindingComponents[2]
            , (android.widget.LinearLayout) bindingComponents[19]
            , (spice.mudra.utils.RobotoMediumTextView) bindingComponents[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindingComponents[14]
            , (android.widget.RelativeLayout) bindingComponents[20]
            , (spice.mudra.utils.RobotoBoldTextView) bindingComponents[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindingComponents[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindingComponents[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindingComponents[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindingComponents[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindingComponents[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindingComponents[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindingComponents[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindingComponents[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindingComponents[18]
            , (android.view.View) bindingComponents[22]
            );
        // Slot 0 is the root itself, kept privately because it has no id.
        this.mboundView0 = (android.widget.LinearLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any non-zero value means a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass has nothing to set on the views; it only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
