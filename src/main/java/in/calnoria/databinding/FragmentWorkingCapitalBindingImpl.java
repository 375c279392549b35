/*
 * Binds a fragment layout that has no data variables. It maps thirteen view ids to fixed slots,
 * passes those views to the parent binding's constructor, and keeps one dirty bit so a rebind can
 * be scheduled and then cleared. The static id table must be filled before any instance is built,
 * because the constructor's call to mapBindings reads it. executeBindings has no values to push,
 * so each rebind only resets the flags.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentWorkingCapitalBindingImpl extends FragmentWorkingCapitalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given a slot in the array that mapBindings fills. Slot 0 is the root, so the
        // thirteen ids use slots 1 to 13, and 14 is passed as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScroll, 1);
        sViewsWithIds.put(R.id.ivMsgImg, 2);
        sViewsWithIds.put(R.id.tvText, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.tileEd, 6);
        sViewsWithIds.put(R.id.ed_amount, 7);
        sViewsWithIds.put(R.id.tv_3, 8);
        sViewsWithIds.put(R.id.rv_question, 9);
        sViewsWithIds.put(R.id.termsLayout, 10);
        sViewsWithIds.put(R.id.check_box, 11);
        sViewsWithIds.put(R.id.terms_and_cond, 12);
        sViewsWithIds.put(R.id.btn_update, 13);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentWorkingCapitalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWorkingCapitalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable source is tracked. Each cast must match
        // the slot in sViewsWithIds: for example, R.id.btn_update was put at 13, so bindings[13]
        // is cast to the button.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[13]
            , (CheckBox) bindings[11]
            , (TextInputEditText) bindings[7]
            , (ImageView) bindings[2]
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[9]
            , (RobotoRegularTextView) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextInputLayout) bindings[6]
            , (RobotoMediumTextView) bindings[4]
            , (RobotoMediumTextView) bindings[5]
            , (RobotoMediumTextView) bindings[8]
            , (RobotoRegularTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and asks for the first rebind.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
        }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted, but nothing is stored or marked dirty.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at the start, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs. Any non-zero value means a rebind is due.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
