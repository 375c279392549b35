/*
 * Concrete binding for the success layout. It lets mapBindings collect the root and fourteen
 * id-bearing views into a fifteen-slot array, passes the fourteen to the abstract parent, and
 * keeps the root privately. A dirty flag, guarded by the object's lock, records whether a rebind
 * is pending. The layout has no variables or observed fields, so executeBindings does nothing but
 * clear that flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentSuccessBindingImpl extends FragmentSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns the fourteen ids to slots 1 to 14, in layout order rather than alphabetical
        // order. Slot 0 stays for the root, so mapBindings below is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow,1);
        sViewsWithIds.put(R.id.imageSuccess,2);
        sViewsWithIds.put(R.id.textTitle,3);
        sViewsWithIds.put(R.id.textDesc,4);
        sViewsWithIds.put(R.id.cardView,5);
        sViewsWithIds.put(R.id.imageBackgroundThought,6);
        sViewsWithIds.put(R.id.textTools,7);
        sViewsWithIds.put(R.id.textPrice,8);
        sViewsWithIds.put(R.id.constraintBottom,9);
        sViewsWithIds.put(R.id.imageSpice,10);
        sViewsWithIds.put(R.id.textSpice,11);
        sViewsWithIds.put(R.id.textSpiceDes,12);
        sViewsWithIds.put(R.id.clShare,13);
        sViewsWithIds.put(R.id.linearLayShare,14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll then replaces them with bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so the slots come out of
        // sequence: backArrow reads slot 1, cardView slot 5 and clShare slot 13, both as CardView.
        // A view of the wrong type in any slot makes its cast throw here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CardView) bindings[5]
                , (CardView) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (AppCompatImageView) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[14]
                , (RobotoRegularTextView) bindings[4]
                , (RobotoMediumTextView) bindings[8]
                , (RobotoBoldTextView) bindings[11]
                , (RobotoRegularTextView) bindings[12]
                , (RobotoMediumTextView) bindings[3]
                , (RobotoBoldTextView) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Links the root view to this binding, then invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so this only clears the flags under the lock,
        // which makes hasPendingBindings return false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them, so it sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variables and returns true for any id or value passed in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
