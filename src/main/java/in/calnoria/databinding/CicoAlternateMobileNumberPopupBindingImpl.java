/*
 * Binds the alternate-mobile-number popup, which embeds the loading_state layout as a child
 * binding. setResource sets bit 0x2 and requests a rebind. executeBindings then forwards the
 * status to the child, with SUCCESS replaced by null, and runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the child, so
 * parent and child refresh together.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;

import in.calnoria.R;

import spice.mudra.cico.viewmodel.CicoAlternateMobileNoViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class CicoAlternateMobileNumberPopupBindingImpl extends CicoAlternateMobileNumberPopupBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0, the root, includes one loading_state layout whose binding goes into slot 1 of
		// the 8-slot array; slots 2 to 7 are views found by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{1},
				new int[]{R.layout.loading_state});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtPopupTitle, 2);
		sViewsWithIds.put(R.id.txtPopupDesc, 3);
		sViewsWithIds.put(R.id.edtMobielNumber, 4);
		sViewsWithIds.put(R.id.txtPopupNote, 5);
		sViewsWithIds.put(R.id.proceed, 6);
		sViewsWithIds.put(R.id.llCancel, 7);
	}

	@Nullable
	private final LoadingStateBinding mboundView0;

	@NonNull
	private final RelativeLayout mboundView01;

	private long mDirtyFlags = -1;

	public CicoAlternateMobileNumberPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private CicoAlternateMobileNumberPopupBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (TextInputEditText) bindings[4], (AppCompatButton) bindings[7],
				(AppCompatButton) bindings[6], (RobotoRegularTextView) bindings[3],
				(RobotoRegularTextView) bindings[5], (RobotoBoldTextView) bindings[2]);

		this.mboundView0 = (LoadingStateBinding) bindings[1];

		// Registers the included binding as contained, so the child's own rebind requests are
		// routed through this binding.
		setContainedBinding(this.mboundView0);
		this.mboundView01 = (RelativeLayout) bindings[0];

		this.mboundView01.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 is the invalidate-all bit and falls inside the 0x6 mask, so the first pass
			// pushes the current resource to the child even if setResource was never called.
			mDirtyFlags = 4;
		}
		// The child is invalidated too, so a full refresh reaches the loading layout as well.
		this.mboundView0.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the child also counts, because the child's bindings run only from this
		// binding's pass.
		if (this.mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Two variable ids are accepted: the one setResource notifies with, and one for the view
		// model. Any other id returns false.
		if (12 == variableId) {
			setCicoAlternateNumber((CicoAlternateMobileNoViewModel) variable);
		} else if (58 == variableId) {
			setResource((Status) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCicoAlternateNumber(
			@Nullable CicoAlternateMobileNoViewModel cicoAlternateNumber) {
		// Only stores the reference for getCicoAlternateNumber; no dirty bit is set and no rebind
		// is requested.
		this.mCicoAlternateNumber = cicoAlternateNumber;
	}

	@Override
	public void setResource(@Nullable Status resource) {
		this.mResource = resource;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the included binding uses the same lifecycle owner as this one.
		this.mboundView0.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Status resource = mResource;

		long inverseResourceSuccessJavaLangObjectNullJavaLangObjectResource = 0;
		boolean resourceSuccessJavaLangObjectNull = false;
		// After setResource alone the bits are 0x2, and 0x2 & 0x6 is non-zero, so this block runs.
		// A pass with bits 0 skips it and leaves the child's resource untouched.
		if ((dirtyFlags & 0x6L) != 0) {

			// A success status clears the loading view; any other value, including null, passes through.
			if (resource == Status.SUCCESS) {
			} else {
				inverseResourceSuccessJavaLangObjectNullJavaLangObjectResource = 1;
			}
			// With SUCCESS the long stays 0 and the child gets null; with null or any other status
			// it becomes 1, and the status itself is forwarded.
			if (inverseResourceSuccessJavaLangObjectNullJavaLangObjectResource != 0) {
				resourceSuccessJavaLangObjectNull = true;
			}
		}

		if ((dirtyFlags & 0x6L) != 0) {

			this.mboundView0.setResource(resourceSuccessJavaLangObjectNull ? resource : null);
		}
		// Runs the child's bindings on every pass, even when this binding's own bits were 0.
		executeBindingsOn(mboundView0);
	}
}
