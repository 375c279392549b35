/*
 * Concrete binding for the discounted sheet; its only live data path sends the Status variable
 * into the included loading_state binding. setResource sets bit 0x4 and requests a rebind,
 * invalidateAll sets 0x8, and executeBindings forwards the resource to loadingView when either bit
 * is set. It then always runs loadingView's own pending bindings. loadingView is registered as an
 * observable child, so its changes come back through onFieldChange and set bit 0x1.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class MiniPlanDiscountedSheetBindingImpl extends MiniPlanDiscountedSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 21 slots for the whole layout; setIncludes says the view at index 2 holds an include of
        // loading_state whose binding object goes into index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(2, 
            new String[] {"loading_state"},
            new int[] {4},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Indexes 0, 1, 2 and 4 are absent here: 0 to 2 are id-less views found by their binding
        // tags, and 4 is the included binding.
        sViewsWithIds.put(R.id.vipNudgeIncluded, 3);
        sViewsWithIds.put(R.id.constMiniPlan, 5);
        sViewsWithIds.put(R.id.imgCross, 6);
        sViewsWithIds.put(R.id.txtVoiceAlertHeading, 7);
        sViewsWithIds.put(R.id.imgPaymentConfirm, 8);
        sViewsWithIds.put(R.id.txtPlanExpireHeading, 9);
        sViewsWithIds.put(R.id.consDetails, 10);
        sViewsWithIds.put(R.id.txtPlanExpireDetails, 11);
        sViewsWithIds.put(R.id.txtPlanExpireOrLine, 12);
        sViewsWithIds.put(R.id.txtPlanExpireOr, 13);
        sViewsWithIds.put(R.id.groupExpire, 14);
        sViewsWithIds.put(R.id.recyclerViewFeatures, 15);
        sViewsWithIds.put(R.id.txtPlanFeatureLine, 16);
        sViewsWithIds.put(R.id.groupMiniPlan, 17);
        sViewsWithIds.put(R.id.txtChoosePlan, 18);
        sViewsWithIds.put(R.id.recyclerViewChoosePlan, 19);
        sViewsWithIds.put(R.id.btnDontWant, 20);
    }
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;

    public MiniPlanDiscountedSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 21 matches the include table and covers indexes 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MiniPlanDiscountedSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for watching loadingView. bindings[4] holds a
        // LoadingStateBinding rather than a view, and the root at bindings[0] is the ScrollView.
        super(bindingComponent, root, 1
            , (RobotoMediumTextView) bindings[20]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (Group) bindings[14]
            , (Group) bindings[17]
            , (ImageView) bindings[6]
            , (LottieAnimationView) bindings[8]
            , (LoadingStateBinding) bindings[4]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[15]
            , (ScrollView) bindings[0]
            , (RobotoBoldTextView) bindings[18]
            , (RobotoRegularTextView) bindings[11]
            , (RobotoMediumTextView) bindings[9]
            , (RobotoMediumTextView) bindings[13]
            , (View) bindings[12]
            , (View) bindings[16]
            , (RobotoBoldTextView) bindings[7]
            , (View) bindings[3]
            );
        // Registers loadingView in local field slot 0, so its property changes arrive at
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.loadingView);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // scrollViewMiniPlan is the root, so its mapping tag is cleared here alongside the two
        // inner ConstraintLayouts.
        this.scrollViewMiniPlan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xc mask used in executeBindings, so the first pass
                // forwards the resource even if setResource was never called.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so the first pass also fully rebinds the loading view.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than 49 and 58; a wrong object type for a known id fails at
        // the cast.
        if (49 == variableId) {
            setPlanInfo((PlanInfo) variable);
        }
        else if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanInfo(@Nullable PlanInfo PlanInfo) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so PlanInfo does
        // not reach any view from this class.
        this.mPlanInfo = PlanInfo;
    }
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // ORs in 0x4 so bits already pending, such as 0x8 from invalidateAll, are kept for the
            // same pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 58, the same id setVariable maps to setResource.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so its lifecycle-aware observers follow
        // this sheet.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered local field, so other ids fall through to false.
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding loadingView, int fieldId) {
        // Returning true makes the base class schedule a rebind; bit 0x1 is outside the 0xc mask,
        // so a child change alone reruns only executeBindingsOn(loadingView) and not setResource.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change made during the
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        Status resourceJavaLangObjectNull = null;

        // 0xc: resource changed or everything invalidated
        if (((dirtyFlags & 0xcL) != 0) && (resource) != (null)) {
            // The copy equals resource in both cases, null or not, so a null Status is forwarded
            // as null.
            resourceJavaLangObjectNull = resource;
        }
        // Example: after construction the flags are 0x8, and 0x8 & 0xc is 0x8, so setResource
        // runs; with only 0x1 set, 0x1 & 0xc is 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(resourceJavaLangObjectNull);
        }
        // Runs the child's pending bindings on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
