/*
 * Binds a screen layout whose root ConstraintLayout holds web views, spinners, radio buttons, an
 * amount field and two included loading_state layouts, and feeds one Status value into one of
 * those includes. The constructor maps all 44 views by slot index into the superclass fields,
 * registers both includes as contained bindings, then marks everything dirty. Setting the status
 * raises a dirty bit and requests a rebind. A later executeBindings call takes the bits under a
 * lock, forwards the status to the include at slot 2, then runs both includes' own pending
 * bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class AxisFdIntroUrlMainBindingImpl extends AxisFdIntroUrlMainBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 44 binding slots; the root at slot 0 holds two loading_state includes, stored
        // at slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.loading_state, R.layout.loading_state});
        // Maps each view id to its slot in the bindings array: slots 3 to 43 here, which with
        // slots 0 to 2 fills all 44.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.webFirst, 4);
        sViewsWithIds.put(R.id.constaintInner, 5);
        sViewsWithIds.put(R.id.customerImage, 6);
        sViewsWithIds.put(R.id.textCustomer, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.rbNormal, 9);
        sViewsWithIds.put(R.id.rbSenior, 10);
        sViewsWithIds.put(R.id.constraintFdType, 11);
        sViewsWithIds.put(R.id.imgFdType, 12);
        sViewsWithIds.put(R.id.relativeFdType, 13);
        sViewsWithIds.put(R.id.spnFdType, 14);
        sViewsWithIds.put(R.id.physicalTittle, 15);
        sViewsWithIds.put(R.id.constraintDepositAmount, 16);
        sViewsWithIds.put(R.id.imgFirst, 17);
        sViewsWithIds.put(R.id.textInputFirstName, 18);
        sViewsWithIds.put(R.id.editTextAmountET, 19);
        sViewsWithIds.put(R.id.amtProgbar, 20);
        sViewsWithIds.put(R.id.relativeViews, 21);
        sViewsWithIds.put(R.id.tvMinAmt, 22);
        sViewsWithIds.put(R.id.tvMaxAmt, 23);
        sViewsWithIds.put(R.id.textTenure, 24);
        sViewsWithIds.put(R.id.constraintYearType, 25);
        sViewsWithIds.put(R.id.constraintFdYear, 26);
        sViewsWithIds.put(R.id.relativeFdYr, 27);
        sViewsWithIds.put(R.id.spnYr, 28);
        sViewsWithIds.put(R.id.yearTitle, 29);
        sViewsWithIds.put(R.id.constraintMonth, 30);
        sViewsWithIds.put(R.id.relativeFdMonth, 31);
        sViewsWithIds.put(R.id.spnMonth, 32);
        sViewsWithIds.put(R.id.monthTitle, 33);
        sViewsWithIds.put(R.id.constraintDay, 34);
        sViewsWithIds.put(R.id.relativeFdDays, 35);
        sViewsWithIds.put(R.id.spnDay, 36);
        sViewsWithIds.put(R.id.dayTitle, 37);
        sViewsWithIds.put(R.id.textViewMaturity, 38);
        sViewsWithIds.put(R.id.textfBmAIN, 39);
        sViewsWithIds.put(R.id.webSecond, 40);
        sViewsWithIds.put(R.id.viewShadow, 41);
        sViewsWithIds.put(R.id.constraintBottom, 42);
        sViewsWithIds.put(R.id.textOpenBankAccount, 43);
    }
    /**
     * Bit flags: 0x1 means the include watched as local field 0 changed, 0x2 means a status was
     * set, and 0x4 means a full invalidation. It starts with every bit set until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The include at slot 2 is held here rather than in the superclass, and it is the one that
     * receives the status.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    public AxisFdIntroUrlMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an Object[44] from sIncludes and
        // sViewsWithIds, so every index cast in the private constructor depends on those two
        // tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private AxisFdIntroUrlMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single case in
        // onFieldChange. The casts must follow the superclass parameter order exactly, or a view
        // lands in the wrong field or the cast fails.
        super(bindingComponent, root, 1
            , (AppCompatSeekBar) bindings[20]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[42]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[25]
            , (ImageView) bindings[6]
            , (RobotoRegularTextView) bindings[37]
            , (TextInputEditText) bindings[19]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[17]
            , (RobotoRegularTextView) bindings[33]
            , (RobotoRegularTextView) bindings[15]
            , (LoadingStateBinding) bindings[1]
            , (RadioGroup) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[21]
            , (Spinner) bindings[36]
            , (Spinner) bindings[14]
            , (Spinner) bindings[32]
            , (Spinner) bindings[28]
            , (RobotoMediumTextView) bindings[7]
            , (TextInputLayout) bindings[18]
            , (RobotoBoldTextView) bindings[43]
            , (RobotoMediumTextView) bindings[24]
            , (RobotoMediumTextView) bindings[38]
            , (RobotoBoldTextView) bindings[39]
            , (RobotoRegularTextView) bindings[23]
            , (RobotoRegularTextView) bindings[22]
            , (View) bindings[41]
            , (WebView) bindings[4]
            , (WebView) bindings[40]
            , (RobotoRegularTextView) bindings[29]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag below then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // Registering both includes as contained bindings lets this binding drive their lifecycle
        // and rebinding.
        setContainedBinding(mboundView01);
        setContainedBinding(progressBarwebUpdate);
        setRootTag(root);
        // initialize invalidateAll
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that setters use. The includes are then asked
        // outside the lock, and any one with pending work makes the result true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarwebUpdate.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x4 is set, and it falls inside the 0x6 mask in executeBindings, so the
                // next pass pushes mStatus even if it was never set and is still null.
                mDirtyFlags = 4L;
        }
        progressBarwebUpdate.invalidateAll();
        mboundView01.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed child; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarwebUpdate((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarwebUpdate(LoadingStateBinding ProgressBarwebUpdate, int fieldId) {
        // Returning true lets the base class schedule a rebind. Bit 0x1 is outside the 0x6 mask,
        // so this change alone does not push the status again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarwebUpdate.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 is the only variable this layout accepts; any other id returns false, telling the
        // caller it was not applied.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id 36 that setVariable uses, then
        // schedules the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setMStatus that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Status mStatus = this.mStatus;

        // Worked cases: after construction dirty is 4, and 4 & 6 = 4, so the status is pushed.
        // After setMStatus alone, 2 & 6 = 2, so it is pushed. After only an include change, 1 & 6
        // = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        // Children run after setResource, so the include applies the new status in this same pass.
        executeBindingsOn(progressBarwebUpdate);
        executeBindingsOn(mboundView01);
    }
}
