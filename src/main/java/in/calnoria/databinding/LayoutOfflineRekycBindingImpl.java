/*
 * Builds the concrete binding for layout_offline_rekyc. A static table gives each view with an id
 * a slot from 1 to 17, and mapBindings walks the inflated tree into an 18-slot array. The private
 * constructor casts each slot to its view type and passes it up to the abstract parent. The root
 * LinearLayout sits in slot 0 and is kept here as mboundView0 instead of a public field. With no
 * variables or observed fields, the binding state is one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class LayoutOfflineRekycBindingImpl extends LayoutOfflineRekycBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance; a new view with an id
        // needs its own unused slot and a larger count in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_leftDays, 1);
        sViewsWithIds.put(R.id.lay_Top, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.tvNote, 6);
        sViewsWithIds.put(R.id.tvStep1, 7);
        sViewsWithIds.put(R.id.tvStep2, 8);
        sViewsWithIds.put(R.id.tvStep3, 9);
        sViewsWithIds.put(R.id.tvStep4, 10);
        sViewsWithIds.put(R.id.tvStep5, 11);
        sViewsWithIds.put(R.id.btnEnglish, 12);
        sViewsWithIds.put(R.id.btnHindi, 13);
        sViewsWithIds.put(R.id.relViewBtm, 14);
        sViewsWithIds.put(R.id.btnSkip, 15);
        sViewsWithIds.put(R.id.vc, 16);
        sViewsWithIds.put(R.id.btnDoKyc, 17);
    }
    /**
     * Root view from slot 0; it has no entry in the id table, so the parent binding does not
     * expose it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOfflineRekycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must be one more than the highest slot in sViewsWithIds, or slot 17 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutOfflineRekycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers: slot 17 comes first and slot 1
        // is tenth. The leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to root so it can be
        // looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind: the all-ones value from the field initializer is replaced
        // by 1 here.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a pass only clears the flag, under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
