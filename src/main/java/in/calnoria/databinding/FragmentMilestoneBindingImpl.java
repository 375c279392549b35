/*
 * Concrete binding for fragment_milestone that gathers its views by id and gives them to the
 * abstract parent. mapBindings fills a 20-slot array: the root LinearLayout at slot 0 and the
 * nineteen ids from sViewsWithIds at slots 1 to 19. The private constructor casts each slot to the
 * matching field type. Nothing is bound to variables or observables, so the only state is a dirty
 * flag that invalidateAll raises and executeBindings clears.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentMilestoneBindingImpl extends FragmentMilestoneBinding {

    /**
     * Null, so no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot must stay in 1..19 and match a cast below. For example, R.id.timer1 maps to
        // slot 9 and tier1 to slot 16, and both are cast to VerticalSeekBar, so exchanging the two
        // numbers would swap the fields without any error.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.miletype, 1);
        sViewsWithIds.put(R.id.tc, 2);
        sViewsWithIds.put(R.id.startIV, 3);
        sViewsWithIds.put(R.id.prelevel, 4);
        sViewsWithIds.put(R.id.pretransIV, 5);
        sViewsWithIds.put(R.id.premilstone, 6);
        sViewsWithIds.put(R.id.precorner, 7);
        sViewsWithIds.put(R.id.pretvCashbackText, 8);
        sViewsWithIds.put(R.id.timer1, 9);
        sViewsWithIds.put(R.id.tvLL, 10);
        sViewsWithIds.put(R.id.tv, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.tv3, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.transIV, 15);
        sViewsWithIds.put(R.id.tier1, 16);
        sViewsWithIds.put(R.id.postmilestone, 17);
        sViewsWithIds.put(R.id.postcorner, 18);
        sViewsWithIds.put(R.id.tvCashbackText, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMilestoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus nineteen mapped ids. It must grow with any new entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMilestoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means no observables. Arguments run in parent order: slot 1 (miletype)
        // first, then slot 18 (postcorner), ending with slot 10 (tvLL).
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.milestones.VerticalSeekBar) bindings[16]
            , (spice.mudra.milestones.VerticalSeekBar) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared and setRootTag stores this binding so
        // bind can find it on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts pending; the scheduled executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the all-ones initial flag to the single bit 0x1; any nonzero value means
                // a rebind is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
