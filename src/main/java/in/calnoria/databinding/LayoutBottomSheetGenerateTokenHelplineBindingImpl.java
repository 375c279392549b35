/*
 * Implements the helpline token sheet binding by keeping the token text and two group visibilities
 * in step with payload, curRef and the Boolean LiveData that curRef exposes. Setters and LiveData
 * callbacks OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings
 * then takes and clears the flags in one step and recomputes only the outputs whose masks overlap
 * them. The LiveData is registered again as local field 0 on every relevant pass, so replacing
 * curRef moves the observation to the new LiveData.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.fragment.bottomsheets.BtmTokenGenerated;
import spice.mudra.model.tokengeneration.ModelTokenGenerated;

public class LayoutBottomSheetGenerateTokenHelplineBindingImpl extends LayoutBottomSheetGenerateTokenHelplineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped ids start at slot 4 because slots 0 to 3 go to the root, the two groups and
        // tvToken; those are found through binding tags because expressions write to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.cl_tkgen, 5);
        sViewsWithIds.put(R.id.tvTokenText, 6);
        sViewsWithIds.put(R.id.tvExpiring, 7);
        sViewsWithIds.put(R.id.tvTimer, 8);
        sViewsWithIds.put(R.id.iv_expired, 9);
        sViewsWithIds.put(R.id.tvTokenExpText, 10);
        sViewsWithIds.put(R.id.btnRegenerateToken, 11);
        sViewsWithIds.put(R.id.btn_callhelpline, 12);
        sViewsWithIds.put(R.id.tv_ch, 13);
        sViewsWithIds.put(R.id.tvNote, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBottomSheetGenerateTokenHelplineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 covers slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutBottomSheetGenerateTokenHelplineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field 0 for the isNeedGenLayout LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            );
        // The binding tags that mapBindings used to find the expression-bound views are cleared
        // here, once those views are held in fields.
        this.grpGenToken.setTag(null);
        this.grpReGenToken.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvToken.setTag(null);
        setRootTag(root);
        // This sets only the full-invalidation flag, which both masks include, and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit: 0x8 & 0xa and 0x8 & 0xd are both nonzero, so
                // the next pass recomputes the token text and both groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, so this cast
                // matches what was registered.
                return onChangeCurRefIsNeedGenLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeCurRefIsNeedGenLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CurRefIsNeedGenLayout, int fieldId) {
        // Field id 0 marks a whole-value change. Other ids leave the flags alone and return false,
        // which asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only inside mask 0xd, so a LiveData update refreshes the groups
                    // and leaves tvToken alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCurRef(@Nullable BtmTokenGenerated CurRef) {
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 16 is the id that setVariable maps to curRef; notifying it tells listeners on this
        // binding that the variable changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPayload(@Nullable ModelTokenGenerated Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            // 0x2 & 0xa = 0x2, while 0x2 & 0xd = 0, so a new payload rewrites only tvToken.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A non-null object of the wrong type for
        // id 43 or id 16 fails at the cast with ClassCastException.
        if (43 == variableId) {
            setPayload((ModelTokenGenerated) variable);
        }
        else if (16 == variableId) {
            setCurRef((BtmTokenGenerated) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during this pass stay in
            // mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payloadToken = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> curRefIsNeedGenLayout = null;
        java.lang.Boolean curRefIsNeedGenLayoutGetValue = null;
        boolean curRefIsNeedGenLayoutSafeValue = false;
        boolean curRefIsNeedGenLayoutGetValueNot = false;
        // Each field is read once, so the whole pass works on one snapshot even if a setter runs
        // at the same time.
        spice.mudra.model.tokengeneration.ModelTokenGenerated payload = mPayload;
        spice.mudra.fragment.bottomsheets.BtmTokenGenerated curRef = mCurRef;

        // 0xa is the payload bit 0x2 or the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null payload leaves payloadToken null, so tvToken is given null text.
                if (payload != null) {
                    // read payload.token
                    payloadToken = payload.getToken();
                }
        }
        // 0xd is the LiveData bit 0x1, the curRef bit 0x4 or the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                if (curRef != null) {
                    // read curRef.isNeedGenLayout
                    curRefIsNeedGenLayout = curRef.isNeedGenLayout();
                }
                // This runs even when the LiveData is null, so clearing curRef also drops the
                // earlier observation.
                updateLiveDataRegistration(0, curRefIsNeedGenLayout);


                // A null LiveData and a null value both reach safeUnbox as null and give false.
                // For example, a null curRef sends false to grpGenToken and true to grpReGenToken.
                if (curRefIsNeedGenLayout != null) {
                    // read curRef.isNeedGenLayout.getValue()
                    curRefIsNeedGenLayoutGetValue = curRefIsNeedGenLayout.getValue();
                }


                // read ViewDataBinding.safeUnbox(curRef.isNeedGenLayout.getValue())
                curRefIsNeedGenLayoutSafeValue = ViewDataBinding.safeUnbox(curRefIsNeedGenLayoutGetValue);
            // read !ViewDataBinding.safeUnbox(curRef.isNeedGenLayout.getValue())
            curRefIsNeedGenLayoutGetValueNot = ViewDataBinding.safeUnbox(!curRefIsNeedGenLayoutSafeValue);
        }
        // This uses the same mask as the read block, so the views only get values computed in this
        // pass; when only 0x2 is set, both locals stay false and this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            // showHide receives opposite booleans for the two groups on every pass that reaches
            // here.
            spice.mudra.loginmodule.BindingAdapters.showHide(this.grpGenToken, curRefIsNeedGenLayoutSafeValue);
            spice.mudra.loginmodule.BindingAdapters.showHide(this.grpReGenToken, curRefIsNeedGenLayoutGetValueNot);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // This runs only when payload or full invalidation is dirty, so LiveData changes never
            // overwrite the token text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToken, payloadToken);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): curRef.isNeedGenLayout
        flag 1 (0x2L): payload
        flag 2 (0x4L): curRef
        flag 3 (0x8L): null
    flag mapping end*/
}
