/*
 * Concrete binding for activity_super_wallet_detail whose only data work is passing the Status
 * variable to the included loading-state binding. mDirtyFlags records what has changed: value 1
 * for a change reported by loadingView, 2 for setResource and 4 for invalidateAll. executeBindings
 * takes a snapshot of the flags and clears them under the lock. It forwards the resource only when
 * the 2 or 4 bit is set, and then always runs the child's own bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivitySuperWalletDetailBindingImpl extends ActivitySuperWalletDetailBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Bit values: 1 means loadingView changed, 2 means the resource was set, 4 means everything
	 * was invalidated. Guarded by synchronized(this).
	 */
	private long mDirtyFlags;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final RelativeLayout mboundView1;

	static {
		// 38 slots: slot 0 is the root, slot 1 is the RelativeLayout that holds the include, slot
		// 2 is the included loading_state binding, and slots 3 to 37 are the id'd views.
		// setIncludes(1, ...) places the include inside slot 1 and puts its binding in slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(38);
		sIncludes.setIncludes(1, new String[]{"loading_state"}, new int[]{2}, new int[]{R.layout.loading_state});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.relUpper, 3);
		sViewsWithIds.put(R.id.ivCloseB, 4);
		sViewsWithIds.put(R.id.mainLL, 5);
		sViewsWithIds.put(R.id.nameValueTV, 6);
		sViewsWithIds.put(R.id.mobieValueTV, 7);
		sViewsWithIds.put(R.id.idvalueTV, 8);
		sViewsWithIds.put(R.id.relAmount, 9);
		sViewsWithIds.put(R.id.tvAmount, 10);
		sViewsWithIds.put(R.id.tlAmountHolder, 11);
		sViewsWithIds.put(R.id.edAmountNumber, 12);
		sViewsWithIds.put(R.id.amountdecl, 13);
		sViewsWithIds.put(R.id.amount_text, 14);
		sViewsWithIds.put(R.id.imgAmountLay, 15);
		sViewsWithIds.put(R.id.layout_1, 16);
		sViewsWithIds.put(R.id.plus_500, 17);
		sViewsWithIds.put(R.id.layout_2, 18);
		sViewsWithIds.put(R.id.plus_1000, 19);
		sViewsWithIds.put(R.id.layout_3, 20);
		sViewsWithIds.put(R.id.plus_2000, 21);
		sViewsWithIds.put(R.id.layout_4, 22);
		sViewsWithIds.put(R.id.plus_5000, 23);
		sViewsWithIds.put(R.id.termsLayout, 24);
		sViewsWithIds.put(R.id.termsCheck, 25);
		sViewsWithIds.put(R.id.terms_and_cond, 26);
		sViewsWithIds.put(R.id.tvYoutubeTitle, 27);
		sViewsWithIds.put(R.id.llYoutube, 28);
		sViewsWithIds.put(R.id.videoViewLL, 29);
		sViewsWithIds.put(R.id.frame_fragment, 30);
		sViewsWithIds.put(R.id.tubnailFrame, 31);
		sViewsWithIds.put(R.id.opesidty, 32);
		sViewsWithIds.put(R.id.youtube_thumbnail, 33);
		sViewsWithIds.put(R.id.btnYoutube_player, 34);
		sViewsWithIds.put(R.id.proceed, 35);
		sViewsWithIds.put(R.id.newuser_login_layout, 36);
		sViewsWithIds.put(R.id.proceedtv, 37);
	}

	public ActivitySuperWalletDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree once and fills the 38-slot array that the private
		// constructor unpacks.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
	}

	private ActivitySuperWalletDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passing 1 as the local field count reserves observed-field id 0, which onFieldChange
		// maps to loadingView.
		super(bindingComponent, root, 1, (RelativeLayout)bindings[14], (RobotoRegularTextView)bindings[13], (ImageView)bindings[34], (TextInputEditText)bindings[12], (FrameLayout)bindings[30], (RobotoRegularTextView)bindings[8], (ImageView)bindings[15], (ImageView)bindings[4], (LinearLayout)bindings[16], (LinearLayout)bindings[18], (LinearLayout)bindings[20], (LinearLayout)bindings[22], (LinearLayout)bindings[28], (LoadingStateBinding)bindings[2], (LinearLayout)bindings[5], (RobotoRegularTextView)bindings[7], (RobotoRegularTextView)bindings[6], (LinearLayout)bindings[36], (FrameLayout)bindings[32], (TextView)bindings[19], (TextView)bindings[21], (TextView)bindings[17], (TextView)bindings[23], (LinearLayout)bindings[35], (RobotoMediumTextView)bindings[37], (RelativeLayout)bindings[9], (RelativeLayout)bindings[3], (RobotoRegularTextView)bindings[26], (ImageView)bindings[25], (LinearLayout)bindings[24], (TextInputLayout)bindings[11], (FrameLayout)bindings[31], (ImageView)bindings[10], (RobotoBoldTextView)bindings[27], (FrameLayout)bindings[29], (ImageView)bindings[33]);
		this.mDirtyFlags = -1L;
		// Registers loadingView as a child, so the child's rebind requests go through this
		// binding.
		this.setContainedBinding(this.loadingView);
		this.mboundView0 = (LinearLayout)bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (RelativeLayout)bindings[1];
		this.mboundView1.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// Read outside the lock: pending work in the child also counts as pending for this
		// binding.
		if (this.loadingView.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Overwrites the flags with 4 alone. 4 & 6 = 4 is nonzero, so the next executeBindings
			// forwards mResource.
			this.mDirtyFlags = 4L;
		}

		// Invalidates the child as well, so executeBindingsOn refreshes its views even if the
		// child had no pending changes.
		this.loadingView.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Keeps the included binding on the same lifecycle owner as this one.
		this.loadingView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			// Field id 0 is the slot reserved for loadingView by the constructor's count of 1.
			case 0:
				return this.onChangeLoadingView((LoadingStateBinding)object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		switch (variableId) {
			// Variable id 58 is the same id that setResource passes to notifyPropertyChanged; any
			// other id is reported as unhandled.
			case 58:
				this.setResource((Status)variable);
				break;
			default:
				handled = false;
		}

		return handled;
	}

	@Override
	public void setResource(@Nullable Status Resource) {
		this.mResource = Resource;
		synchronized(this) {
			this.mDirtyFlags |= 2L;
		}

		// Notifies listeners of property 58 on this binding, then schedules the pass that forwards
		// the value.
		this.notifyPropertyChanged(58);
		super.requestRebind();
	}

	private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
		// Only fieldId 0 from the child sets bit 1. That bit is outside the mask 6, so a child
		// change alone does not forward the resource again: flags 1 give 1 & 6 = 0.
		if (fieldId != 0) {
			return false;
		} else {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		Status Resource = this.mResource;
		// Keeps only the setResource and invalidateAll bits. For example, after setResource the
		// flags are 2 and 2 & 6 = 2, so the value is forwarded; flags of 1 give 0, so it is
		// skipped.
		long dirtyFlagsx = dirtyFlags & 6L;
		if (dirtyFlagsx == 0L) {
			Resource = null;
		}

		if (dirtyFlagsx != 0L) {
			this.loadingView.setResource(Resource);
		}

		// Runs the child's pending bindings on every pass, including passes where nothing in this
		// binding changed.
		executeBindingsOn(this.loadingView);
	}
}
