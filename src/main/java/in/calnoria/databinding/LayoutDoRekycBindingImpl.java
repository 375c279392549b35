/*
 * Binds a layout that has no data variables, so the binding only gives typed access to its views.
 * A static table maps twenty view ids to slots in the array that ViewDataBinding.mapBindings
 * fills. The private constructor casts each slot to its widget type and passes the views to the
 * parent constructor. The dirty-flag methods only track whether a rebind is pending, and a rebind
 * writes nothing to any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class LayoutDoRekycBindingImpl extends LayoutDoRekycBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots are positions in the bindings array, and slot 0 is kept for the root view. So the
        // ids take slots 1 to 20, and the array passed to mapBindings must have 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layTop, 1);
        sViewsWithIds.put(R.id.tv_leftDays, 2);
        sViewsWithIds.put(R.id.lay_Top, 3);
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.ivCare, 7);
        sViewsWithIds.put(R.id.tvCare1, 8);
        sViewsWithIds.put(R.id.tvCare2, 9);
        sViewsWithIds.put(R.id.lay_audio, 10);
        sViewsWithIds.put(R.id.playAudio, 11);
        sViewsWithIds.put(R.id.pauseAudio, 12);
        sViewsWithIds.put(R.id.ivYouTube, 13);
        sViewsWithIds.put(R.id.tvVideo1, 14);
        sViewsWithIds.put(R.id.tvVideo2, 15);
        sViewsWithIds.put(R.id.lay_Video, 16);
        sViewsWithIds.put(R.id.relViewBtm, 17);
        sViewsWithIds.put(R.id.btnLogout, 18);
        sViewsWithIds.put(R.id.vc, 19);
        sViewsWithIds.put(R.id.btnRekyc, 20);
    }
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, but the invalidateAll call in the constructor replaces it with 1
     * before any rebind can run.
     */
    private long mDirtyFlags = -1L;
    public LayoutDoRekycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 21 views indexed by the slots in
        // sViewsWithIds. No included layouts are declared, so sIncludes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutDoRekycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts follow the
        // parent constructor's parameter order, not slot order: for example, slot 18 comes first
        // and slot 6 last.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (android.view.View) bindings[19]
            , (spice.mudra.utils.viewpager.LoopViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root view carried from the layout file, after slot mapping has
        // already read it.
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so later lookups for that view return this same
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to apply, so clearing the flags is the only thing
        // that makes hasPendingBindings report false afterwards.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-bits value a field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses. requestRebind then schedules
                // executeBindings instead of running it here.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
