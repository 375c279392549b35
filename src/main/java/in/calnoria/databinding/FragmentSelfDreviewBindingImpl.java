/*
 * Implements the review binding for a layout rooted in a LinearLayout, with no includes and no
 * variables. The constructor maps the tree into eleven slots, passes slots 1 to 10 to the base
 * class and requests an initial rebind. After that, the dirty flags are the only state.
 * invalidateAll sets them and executeBindings clears them, both under the object's lock.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentSelfDreviewBindingImpl extends FragmentSelfDreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings receives null for them.
        sIncludes = null;
        // The ids take slots 1 to 10, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 1);
        sViewsWithIds.put(R.id.ivCloseB, 2);
        sViewsWithIds.put(R.id.tittle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.baseboxLL, 5);
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.llFront, 7);
        sViewsWithIds.put(R.id.ivFront, 8);
        sViewsWithIds.put(R.id.llInside, 9);
        sViewsWithIds.put(R.id.ivInside, 10);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSelfDreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSelfDreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields. Each cast follows the id table, so bindings[5]
        // (baseboxLL) is passed first.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[9]
            , (PlayerView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (RobotoMediumTextView) bindings[3]
            , (RobotoRegularTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the full-invalidation bit, and with no variables it is the only bit in
                // use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings clears the flags. It starts out true because
            // mDirtyFlags begins at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is ignored and every id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
