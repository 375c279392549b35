/*
 * Maps the inflated light-success layout into the view fields. The layout has no variables or
 * expressions, so a rebind only clears the dirty flag. mapBindings fills 10 slots: slot 0 is the
 * root LinearLayout, and slots 1 to 9 are the views listed in sViewsWithIds.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityAobLightSuccessBindingImpl extends ActivityAobLightSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;


    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // The slot numbers here must match the indices the constructor reads from the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.successView, 2);
        sViewsWithIds.put(R.id.sucmessage, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.helptiitle, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.orRL, 8);
        sViewsWithIds.put(R.id.okay_btn_layout, 9);
    }
    public ActivityAobLightSuccessBindingImpl (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine views that have ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes,sViewsWithIds));
    }
    private ActivityAobLightSuccessBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[7]
        , (RobotoRegularTextView) bindings[4]
        , (RobotoRegularTextView) bindings[5]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[6]
        , (LinearLayout) bindings[2]
        , (RobotoMediumTextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the dirty flag and requests a rebind, which here does nothing but clear the flag.
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so clearing the flag under the lock is the whole rebind and
        // makes hasPendingBindings report false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and any id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }
}
