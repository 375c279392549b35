/*
 * Supplies the concrete binding for adhar_link_dialog. A static table gives each view id a slot,
 * and the public constructor has ViewDataBinding.mapBindings fill a 13-slot array from the root
 * view. The private constructor hands slots 1 to 12 to the parent's fields and keeps slot 0 as the
 * root. The dirty flag starts at -1, becomes 2 in invalidateAll and returns to 0 in
 * executeBindings, which updates no view. The single variable, mStatus, reaches setMStatus through
 * setVariable.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class AdharLinkDialogBindingImpl extends AdharLinkDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot numbers. Slot 0 is kept for the root view, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. Starting at -1 makes hasPendingBindings true even
     * before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.textGetStarted, 1);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.textHaveYouSeeded, 2);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.textNeverSeededWithAnother, 3);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.rbNeverSeeded, 4);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.textAlreadySeeded, 5);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.rbAlreadySeeded, 6);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.imageCross, 7);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.constraintEnterAddress, 8);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.pinAddress, 9);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.editTextAddressET, 10);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.recyclerBank, 11);
        AdharLinkDialogBindingImpl.sViewsWithIds.put(R.id.btnConfirm, 12);
    }

    public AdharLinkDialogBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // 13 is the slot count: the root in slot 0 plus the 12 ids in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, AdharLinkDialogBindingImpl.sIncludes, AdharLinkDialogBindingImpl.sViewsWithIds));
    }

    private AdharLinkDialogBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example
        // btnConfirm comes first and is read from bindings[12], the slot given to R.id.btnConfirm.
        // A local field count of 0 means no observable field is watched.
        super(bindingComponent, view, 0, (AppCompatButton)bindings[12], (ConstraintLayout)bindings[8], (TextInputEditText)bindings[10], (ImageView)bindings[7], (TextInputLayout)bindings[9], (RadioButton)bindings[6], (RadioButton)bindings[4], (RecyclerView)bindings[11], (RobotoRegularTextView)bindings[5], (RobotoBoldTextView)bindings[1], (RobotoRegularTextView)bindings[2], (RobotoRegularTextView)bindings[3]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view, so the view can
        // later give back its binding.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: no fields are observed, so no change can call for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag. No view is updated, so the views keep what the inflater set.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns false for any other id, which tells the caller the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // 36 is the binding id of mStatus
        if (36 == variableId) {
            this.setMStatus((Status)variable);
        }
        else {
            result = false;
        }
        return result;
    }

    /**
     * Only stores the reference. It sets no dirty flag and requests no rebind, so nothing is
     * redrawn because of it.
     */
    @Override
    public void setMStatus(@Nullable final Status mStatus) {
        this.mStatus = mStatus;
    }
}
