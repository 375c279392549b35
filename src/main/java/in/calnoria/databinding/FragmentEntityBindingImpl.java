/*
 * Connects the views of a screen with a toolbar and six repeated rows to the typed fields of
 * FragmentEntityBinding. Each row pairs a LinearLayout with a document-name text view and an image
 * view. mapBindings walks the inflated tree into a 23-slot array indexed through sViewsWithIds,
 * and the private constructor casts each slot into its field. Because the layout declares no
 * variables or observable fields, the binding cycle is just a dirty flag that invalidateAll raises
 * and executeBindings lowers.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class FragmentEntityBindingImpl extends FragmentEntityBinding {

    /**
     * Null because no included layouts are merged into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, with slot 0 kept for the root. The
        // toolbar group takes slots 1 to 4, then each row takes three slots in turn: row one uses
        // 5 to 7 and row six uses 20 to 22.
        sViewsWithIds.put(R.id.tb, 1);
        sViewsWithIds.put(R.id.backLayout, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.oneLL, 5);
        sViewsWithIds.put(R.id.docNameone, 6);
        sViewsWithIds.put(R.id.frontIVone, 7);
        sViewsWithIds.put(R.id.twoLL, 8);
        sViewsWithIds.put(R.id.docNametwo, 9);
        sViewsWithIds.put(R.id.frontIVtwo, 10);
        sViewsWithIds.put(R.id.threeLL, 11);
        sViewsWithIds.put(R.id.docNamethree, 12);
        sViewsWithIds.put(R.id.frontIVthree, 13);
        sViewsWithIds.put(R.id.fourLL, 14);
        sViewsWithIds.put(R.id.docNamefour, 15);
        sViewsWithIds.put(R.id.frontIVfour, 16);
        sViewsWithIds.put(R.id.fiveLL, 17);
        sViewsWithIds.put(R.id.docNamefive, 18);
        sViewsWithIds.put(R.id.frontIVfive, 19);
        sViewsWithIds.put(R.id.sixLL, 20);
        sViewsWithIds.put(R.id.docNamesix, 21);
        sViewsWithIds.put(R.id.frontIVsix, 22);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEntityBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 23 is the 22 views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23,
                sIncludes, sViewsWithIds));
    }
    private FragmentEntityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields. Arguments follow the base constructor's
        // alphabetical parameter list, not slot order. For example, backArrow takes slot 3, which
        // sViewsWithIds gave R.id.back_arrow, and docNamefive takes slot 18. Reordering one side
        // without the other would put the wrong view in the field or throw ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (RobotoMediumTextView) bindings[18]
                , (RobotoMediumTextView) bindings[15]
                , (RobotoMediumTextView) bindings[6]
                , (RobotoMediumTextView) bindings[21]
                , (RobotoMediumTextView) bindings[12]
                , (RobotoMediumTextView) bindings[9]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[19]
                , (ImageView) bindings[16]
                , (ImageView) bindings[7]
                , (ImageView) bindings[22]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[20]
                , (Toolbar) bindings[1]
                , (LinearLayout) bindings[11]
                , (RobotoBoldTextView) bindings[4]
                , (LinearLayout) bindings[8]
                );
        // The root is held privately as a LinearLayout; if the layout root changes type, this cast
        // fails.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has finished with the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The all-ones initial value is overwritten to 0x1 by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, because there are no variables that would need bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; this schedules executeBindings, which resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still due. With no included bindings, this flag is
            // the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so clearing the flag is the whole update.
            mDirtyFlags = 0;
        }
    }
}
