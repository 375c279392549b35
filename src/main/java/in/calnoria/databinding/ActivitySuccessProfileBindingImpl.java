/*
 * Concrete binding for activity_success_profile, which has no variables and no observed fields, so
 * its binding pass does nothing except clear a dirty flag. The constructor maps the view tree once
 * into an array whose slots come from sViewsWithIds. It hands those views to the parent
 * constructor and then asks for a first rebind.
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

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivitySuccessProfileBindingImpl extends ActivitySuccessProfileBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * A single bit: invalidateAll sets it to 1 and executeBindings clears it to 0, and
	 * hasPendingBindings reports whether it is nonzero.
	 */
	private long mDirtyFlags;
	@NonNull
	private final LinearLayout mboundView0;

	static {
		// Maps each view id to its slot in the bindings array. Slot 0 is the root, so there are 8
		// slots in total, which matches the count passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.back, 1);
		sViewsWithIds.put(R.id.successView, 2);
		sViewsWithIds.put(R.id.sucmessage, 3);
		sViewsWithIds.put(R.id.sucmessageD, 4);
		sViewsWithIds.put(R.id.settinginfo, 5);
		sViewsWithIds.put(R.id.successButton, 6);
		sViewsWithIds.put(R.id.okay_btn_layout, 7);
	}

	public ActivitySuccessProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private ActivitySuccessProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView)bindings[1], (LinearLayout)bindings[7], (LinearLayout)bindings[5], (LinearLayout)bindings[6], (LinearLayout)bindings[2], (RobotoMediumTextView)bindings[3], (RobotoRegularTextView)bindings[4]);
		// Starts with every bit set, so the binding counts as pending until invalidateAll sets it
		// to 1 and the first executeBindings clears it.
		this.mDirtyFlags = -1L;
		this.mboundView0 = (LinearLayout)bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no change is ever reported as needing a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports every variable id as handled while storing nothing.
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}
	}
}
