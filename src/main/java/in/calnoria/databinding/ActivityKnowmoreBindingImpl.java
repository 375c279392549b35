/*
 * Concrete binding for activity_knowmore: it finds 18 id'd views and one included toolbar binding,
 * then passes them to the superclass constructor. The layout has no variables. The only observed
 * field is the toolbar binding in local slot 0, and a change to it sets flag 0x1. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to toolbarWhite, so the
 * toolbar keeps pace with this binding. executeBindings only clears the flags and runs the
 * toolbar's bindings, because nothing in this layout is bound to an expression.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityKnowmoreBindingImpl extends ActivityKnowmoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    static {
        // There are 20 slots: slot 0 is the root LinearLayout, slot 1 the toolbar include, and
        // slots 2 to 19 the views listed below; the count must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_white"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtKMTitle, 2);
        sViewsWithIds.put(R.id.imgPaymentConfirm, 3);
        sViewsWithIds.put(R.id.txtKMInstancePay, 4);
        sViewsWithIds.put(R.id.txtKMFeature, 5);
        sViewsWithIds.put(R.id.imgKMFeature, 6);
        sViewsWithIds.put(R.id.txtKMMultiLanguage, 7);
        sViewsWithIds.put(R.id.txtKMMultiLanguageDetails, 8);
        sViewsWithIds.put(R.id.imgKMAudioSupport, 9);
        sViewsWithIds.put(R.id.txtKMMAudioSupport, 10);
        sViewsWithIds.put(R.id.txtKMMAudioSupportDetails, 11);
        sViewsWithIds.put(R.id.imgKMVoiceReceiptSupport, 12);
        sViewsWithIds.put(R.id.txtKMMVoiceReceiptSupport, 13);
        sViewsWithIds.put(R.id.txtKMMVoiceReceiptSupportDetails, 14);
        sViewsWithIds.put(R.id.txtKMMVoiceAmount, 15);
        sViewsWithIds.put(R.id.txtKMMVoiceAlert, 16);
        sViewsWithIds.put(R.id.txtKMChoosePlan, 17);
        sViewsWithIds.put(R.id.recyclerVoicePlan, 18);
        sViewsWithIds.put(R.id.endGuideline, 19);
    }

    public ActivityKnowmoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 20-element array by walking root and placing each view at the slot
        // given in the tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityKnowmoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the toolbar binding, which is what case 0
        // in onFieldChange refers to.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (ToolbarWhiteBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoLightTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoLightTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoLightTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            );
        // The cast relies on the root element of activity_knowmore being a LinearLayout; any other
        // root type fails here with ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This must follow the super call, because toolbarWhite is assigned there; registering it
        // links the toolbar's rebinds to this binding.
        setContainedBinding(toolbarWhite);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "all"; executeBindings clears it without testing it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so it refreshes on this binding's next pass.
        toolbarWhite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending while the included toolbar still has dirty bindings, even if this
        // binding has none.
        if (toolbarWhite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the only local field here; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarWhite((ToolbarWhiteBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWhite(ToolbarWhiteBinding ToolbarWhite, int fieldId) {
        // Only fieldId 0 is handled; other property ids of the toolbar return false and leave the
        // flags unchanged.
        switch (fieldId) {
            // 0 means all properties of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true reports the change to the base class, which then schedules a
                // rebind of this binding.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads a flag, so clearing is enough; it stops hasPendingBindings from
            // reporting stale work.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away, so its views are current when this pass
        // ends.
        ViewDataBinding.executeBindingsOn(toolbarWhite);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarWhite
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The argument is not stored, and true is returned for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both follow one lifecycle.
        toolbarWhite.setLifecycleOwner(lifecycleOwner);
    }
}
