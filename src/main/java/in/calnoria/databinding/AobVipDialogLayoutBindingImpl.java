/*
 * Finds the VIP dialog layout's views and hands them to the parent binding. The layout carries no
 * variables, so binding only manages a dirty flag. mapBindings walks the root and fills a ten-slot
 * array, with the ConstraintLayout root in slot 0 and slots 1 to 9 taken from the id map below.
 * The root is kept privately as mboundView0 because the parent has no field for it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public class AobVipDialogLayoutBindingImpl extends AobVipDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot. For example, btnYoutube_player maps to 9, so bindings[9]
        // becomes btnYoutubePlayer, the first constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_milestone_achieve, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.txtMsg, 3);
        sViewsWithIds.put(R.id.videoViewLL, 4);
        sViewsWithIds.put(R.id.frame_fragment, 5);
        sViewsWithIds.put(R.id.tubnailFrame, 6);
        sViewsWithIds.put(R.id.opesidty, 7);
        sViewsWithIds.put(R.id.youtubeThumbnail, 8);
        sViewsWithIds.put(R.id.btnYoutube_player, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first invalidateAll replaces the
     * value with 0x1.
     */
    private long mDirtyFlags = -1;

    public AobVipDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AobVipDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the inner ConstraintLayout passed as clMilestoneAchieve. It is distinct from
        // the root in slot 0, which is kept below.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (RobotoBoldTextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (AppCompatImageView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once the root has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist with a local field count of 0, so nothing here requests a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag to 0 ends the pending state; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
