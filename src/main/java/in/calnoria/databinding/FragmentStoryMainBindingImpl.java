/*
 * Concrete binding for the story main layout. It maps the root and five id-bearing views into an
 * array, passes the five to the abstract parent, and keeps the root privately. A single dirty flag
 * records whether a rebind is pending. No variables or observed fields exist, so a rebind only
 * clears that flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.story.StoryStatusNewView;

public class FragmentStoryMainBindingImpl extends FragmentStoryMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id a slot in the bindings array; for example, recyclerMain gets slot 1 and
        // linearView slot 2. Slot 0 is reserved for the root, which makes 6 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerMain,1);
        sViewsWithIds.put(R.id.linearView,2);
        sViewsWithIds.put(R.id.reverse,3);
        sViewsWithIds.put(R.id.skip,4);
        sViewsWithIds.put(R.id.stories,5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentStoryMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStoryMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // linearView is the first argument but reads slot 2, and recyclerMain reads slot 1. Slots
        // 3 and 4 are cast only to View, so any view type there is accepted.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (View) bindings[3]
                , (View) bindings[4]
                , (StoryStatusNewView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With zero observed fields passed to the parent, no field change can require a rebind, so
        // this always reports false.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is all a rebind does here, and it makes hasPendingBindings
                // return false until the next invalidateAll.
                mDirtyFlags = 0;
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
        // Keeps no variables: it ignores both the id and the value and returns true for any of
        // them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, which hasPendingBindings reports as pending until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
