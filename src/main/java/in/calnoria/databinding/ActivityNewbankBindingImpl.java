/*
 * Concrete binding for activity_newbank. It takes its views from the slots listed in sViewsWithIds
 * and observes only the included csp_toolbar binding. The user variable is stored but never read
 * in executeBindings, so setting it neither marks flags nor redraws anything. Each binding pass
 * just clears the flags and runs the toolbar's pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.newbank.models.BankList;

public class ActivityNewbankBindingImpl extends ActivityNewbankBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Eleven slots: the root LinearLayout at 0, the csp_toolbar include at 1 inside it, and
		// the id-bearing views at 2 through 10.
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(0, new String[] {"csp_toolbar"}, new int[] {1}, new int[] {R.layout.csp_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bankNameAutoComplete, 2);
		sViewsWithIds.put(R.id.mainRl, 3);
		sViewsWithIds.put(R.id.nestedll, 4);
		sViewsWithIds.put(R.id.mainll, 5);
		sViewsWithIds.put(R.id.bankList, 6);
		sViewsWithIds.put(R.id.filterList, 7);
		sViewsWithIds.put(R.id.alphall, 8);
		sViewsWithIds.put(R.id.alphalist, 9);
		sViewsWithIds.put(R.id.nobanks, 10);
	}

	private long mDirtyFlags = -1L;

	@NonNull
	private final LinearLayout mboundView0;

	public ActivityNewbankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private ActivityNewbankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observed local field, the toolbar binding at slot 0; the remaining arguments are the
		// views cast from their slots.
		super(bindingComponent, root, 1
				, (RecyclerView) bindings[9]
				, (LinearLayout) bindings[8]
				, (RecyclerView) bindings[6]
				, (AutoCompleteTextView) bindings[2]
				, (ListView) bindings[7]
				, (RelativeLayout) bindings[3]
				, (LinearLayout) bindings[5]
				, (LinearLayout) bindings[4]
				, (LinearLayout) bindings[10]
				, (CspToolbarBinding) bindings[1]
				);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 marks a full invalidation; the toolbar is invalidated alongside so both redraw
			// on the next pass.
			mDirtyFlags = 0x4L;
		}
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending if this binding's flags are nonzero or the toolbar still has work.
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
		boolean variableSet = true;
		// Id 72 selects user; any other id returns false.
		if (72 == variableId) {
			setUser((BankList) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setUser(@Nullable BankList User) {
		// Only stores the reference: no dirty bit is set, no property change is announced and no
		// rebind is requested.
		this.mUser = User;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the toolbar include observes with the same lifecycle owner.
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(CspToolbarBinding Toolbar, int fieldId) {
		// Only fieldId 0, a whole-include change, marks bit 0x1 and returns true.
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
		// The flags are dropped without being inspected, since no view here takes a bound value;
		// clearing them ends hasPendingBindings for this object.
		synchronized(this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(toolbar);
	}
	/* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
