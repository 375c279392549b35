/*
 * Ties the views of a toolbar layout to typed fields, as a binding with no layout variables. The
 * public constructor walks the view tree once with mapBindings, which fills a 13-slot array using
 * the id-to-slot table from the static block. The private constructor casts each slot and passes
 * it to the parent constructor in that parent's parameter order. After that, the binding methods
 * only track a dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include table, so mapBindings gets null here.
        sIncludes = null;
        // Each id maps to one slot of the bindings array, and slot 0 is left for the root. For
        // example, the view with id notification lands in slot 11 and reaches the parent third,
        // cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.sub_title_text, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.imgVoiceFeature, 5);
        sViewsWithIds.put(R.id.wallet_view, 6);
        sViewsWithIds.put(R.id.wallet_click_view, 7);
        sViewsWithIds.put(R.id.wallet_icon, 8);
        sViewsWithIds.put(R.id.walet_balance, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.notification, 11);
        sViewsWithIds.put(R.id.notificationLayout, 12);
    }

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 13 covers slot 0 for the root plus slots 1 to 12 from the table. Adding a
        // view to the table without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // This must follow super, because the toolbar field is only assigned there. Tagging the
        // root with this binding afterwards lets later lookups on that root return this object.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag to 1 makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables to push into views, so a pass only clears the flag.
            mDirtyFlags = 0L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
