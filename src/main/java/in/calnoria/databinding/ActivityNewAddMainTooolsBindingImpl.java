/*
 * Concrete binding for activity_new_add_main_toools that declares no variables of its own, so its
 * only work is managing the included toolbar_deposit binding. Dirty flags record either a change
 * in the toolbar binding or a full invalidation. executeBindings clears them and runs the
 * toolbar's pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class ActivityNewAddMainTooolsBindingImpl extends ActivityNewAddMainTooolsBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Three slots: the root ConstraintLayout at 0, the toolbar include at 1 inside it, and the
		// container at 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[] {"toolbar_deposit"}, new int[] {1}, new int[] {R.layout.toolbar_deposit});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.container, 2);
	}

	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout mboundView0;

	public ActivityNewAddMainTooolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ActivityNewAddMainTooolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observed local field, the toolbar binding at slot 0.
		super(bindingComponent, root, 1
				, (FrameLayout) bindings[2]
				, (ToolbarDepositBinding) bindings[1]
				);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		// Marks the binding dirty so the first pass runs the toolbar's bindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for every id even though nothing is stored, so a caller setting any
		// variable sees it reported as accepted.
		return true;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((in.calnoria.databinding.ToolbarDepositBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(ToolbarDepositBinding Toolbar, int fieldId) {
		// Only fieldId 0, a whole-include change, marks bit 0x1; other ids return false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// The flags are not inspected because no view here takes an expression value; clearing
		// them is what lets hasPendingBindings report false.
		synchronized(this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(toolbar);
	}
	/* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
