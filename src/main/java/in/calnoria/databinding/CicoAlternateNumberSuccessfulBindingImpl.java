/*
 * Wires the views of the successful-number layout from the array that mapBindings fills: slot 0 is
 * the root RelativeLayout and slots 1 to 5 are the views listed in sViewsWithIds. A Status can be
 * set through setResource or setVariable, but no view is written from it. The dirty bits only let
 * invalidateAll and hasPendingBindings report a pending pass, which executeBindings then clears.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class CicoAlternateNumberSuccessfulBindingImpl extends CicoAlternateNumberSuccessfulBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imgService, 1);
		sViewsWithIds.put(R.id.txtMobile, 2);
		sViewsWithIds.put(R.id.txtSuccess, 3);
		sViewsWithIds.put(R.id.txtDesc, 4);
		sViewsWithIds.put(R.id.llAgree, 5);
	}

	@NonNull
	private final RelativeLayout mboundView0;

	private long mDirtyFlags = -1;

	public CicoAlternateNumberSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Six slots: the root plus the five id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private CicoAlternateNumberSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (AppCompatButton) bindings[5],
				(RobotoRegularTextView) bindings[4], (RobotoMediumTextView) bindings[2],
				(RobotoMediumTextView) bindings[3]);

		this.mboundView0 = (RelativeLayout) bindings[0];

		// Clears the root's tag that mapBindings used to locate it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The constructor calls this, so hasPendingBindings returns true until the first
			// executeBindings.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the resource id is accepted; any other id returns false.
		if (58 == variableId) {
			setResource((Status) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setResource(@Nullable Status resource) {
		// Stores the value for getResource only; no bit is set and no rebind is requested.
		this.mResource = resource;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Resetting the bits to 0 is all this pass does; afterward hasPendingBindings returns
			// false.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
}
