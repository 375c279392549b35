/*
 * Binds the rounded chart layout to its views and to three nested bindings, and pushes one Status
 * value into the loading view. The constructor maps 52 view slots into an array, hands them to the
 * superclass, links the child bindings and marks everything dirty. Setters and child-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the same lock and acts on them. Invalidation, pending-binding checks and
 * the lifecycle owner are passed on to the three children in turn.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

/**
 * Concrete binding whose view fields, such as loadingView and commonTopChart, are declared in the
 * superclass and filled through super. This class adds the dirty-flag bookkeeping and the wiring
 * to its child bindings.
 */
public class RoundedChartBindingImpl extends RoundedChartBinding {

    /**
     * Says which slots hold included layouts. The container in slot 0 holds one include stored in
     * slot 2, and the container in slot 1 holds two includes stored in slots 3 and 4. Its size,
     * 52, must match the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each named view id to its slot in the bindings array, from 5 to 51. Slots 0 and 1 are
     * the two containers and slots 2 to 4 are the includes, so each of the 52 slots is used
     * exactly once.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        sIncludes.setIncludes(1, 
            new String[] {"common_chart_view", "common_chart_second_view"},
            new int[] {3, 4},
            new int[] {R.layout.common_chart_view,
                R.layout.common_chart_second_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.constratnt, 6);
        sViewsWithIds.put(R.id.offerServices, 7);
        sViewsWithIds.put(R.id.serviceOfferOne, 8);
        sViewsWithIds.put(R.id.imgOfferOne, 9);
        sViewsWithIds.put(R.id.offerTxtOne, 10);
        sViewsWithIds.put(R.id.offerKnowMore, 11);
        sViewsWithIds.put(R.id.serviceOfferTwo, 12);
        sViewsWithIds.put(R.id.imgOfferTwo, 13);
        sViewsWithIds.put(R.id.offerTxtTwo, 14);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 15);
        sViewsWithIds.put(R.id.serviceOfferThree, 16);
        sViewsWithIds.put(R.id.imgOfferThree, 17);
        sViewsWithIds.put(R.id.offerTxtThree, 18);
        sViewsWithIds.put(R.id.offerKnowMoreThree, 19);
        sViewsWithIds.put(R.id.milestoneViewTop, 20);
        sViewsWithIds.put(R.id.tpager_view, 21);
        sViewsWithIds.put(R.id.ttabLayout, 22);
        sViewsWithIds.put(R.id.tviewPager, 23);
        sViewsWithIds.put(R.id.tviewMoreLL, 24);
        sViewsWithIds.put(R.id.constratnt1, 25);
        sViewsWithIds.put(R.id.iconTime, 26);
        sViewsWithIds.put(R.id.textTopTime, 27);
        sViewsWithIds.put(R.id.badgeContainer, 28);
        sViewsWithIds.put(R.id.badgeImage, 29);
        sViewsWithIds.put(R.id.textbadgeDescription, 30);
        sViewsWithIds.put(R.id.viewService, 31);
        sViewsWithIds.put(R.id.milestoneView, 32);
        sViewsWithIds.put(R.id.pager_view, 33);
        sViewsWithIds.put(R.id.tabLayout, 34);
        sViewsWithIds.put(R.id.viewPager, 35);
        sViewsWithIds.put(R.id.viewMoreLL, 36);
        sViewsWithIds.put(R.id.textServiceHeader, 37);
        sViewsWithIds.put(R.id.recyclerViewService, 38);
        sViewsWithIds.put(R.id.badgeContainerService, 39);
        sViewsWithIds.put(R.id.badgeImageService, 40);
        sViewsWithIds.put(R.id.textbadgeDescriptionService, 41);
        sViewsWithIds.put(R.id.relProgress, 42);
        sViewsWithIds.put(R.id.progressBar, 43);
        sViewsWithIds.put(R.id.viewInactive, 44);
        sViewsWithIds.put(R.id.textInaciveProduct, 45);
        sViewsWithIds.put(R.id.textInaciveProductCount, 46);
        sViewsWithIds.put(R.id.recyclerInactiveProduct, 47);
        sViewsWithIds.put(R.id.textExciting, 48);
        sViewsWithIds.put(R.id.constraintBottom, 49);
        sViewsWithIds.put(R.id.textBottomView, 50);
        sViewsWithIds.put(R.id.logo, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 is the container in slot 0 and mboundView1 the container in slot 1. Neither has
     * an entry in sViewsWithIds, and the constructor is their only use here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Walks the root view with sIncludes and sViewsWithIds to fill a 52-slot array, then
     * delegates. The count must stay equal to the size of sIncludes and to the highest slot plus
     * one.
     */
    public RoundedChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one fixed slot to the type the superclass expects, so the order and slot
     * numbers must match that constructor exactly. A wrong slot either fails the cast or binds the
     * wrong view. The 3 is the number of observed local fields, the three child bindings that
     * onFieldChange handles.
     */
    private RoundedChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (in.calnoria.databinding.CommonChartSecondViewBinding) bindings[4]
            , (in.calnoria.databinding.CommonChartViewBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[20]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ProgressBar) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[50]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[48]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[45]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[37]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            , (android.view.View) bindings[44]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.viewpager.widget.ViewPager) bindings[35]
            , (android.view.View) bindings[31]
            );
        // The child fields are assigned inside super, so these calls must come after it; each
        // marks its child as contained in this binding.
        setContainedBinding(this.commonBottomChart);
        setContainedBinding(this.commonTopChart);
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the two containers are cleared once the views have been taken from the
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for this view returns
        // this object.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x10 and schedules the first bind. 0x10 lies inside the 0x18 mask,
        // so that first pass pushes resource into loadingView.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 4 (0x10) rather than OR-ing into them. It then invalidates each
     * child and requests one rebind. The lock covers only the flag write, so the children's code
     * does not run while this object's monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        loadingView.invalidateAll();
        commonTopChart.invalidateAll();
        commonBottomChart.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit. Otherwise it asks loadingView,
     * commonTopChart and commonBottomChart in that order, and returns false only when all four are
     * clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (commonTopChart.hasPendingBindings()) {
            return true;
        }
        if (commonBottomChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 58 and casts the value to Status, so another type under that id
     * throws ClassCastException. Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 3 (0x8) under the lock, notifies observers of property 58, then
     * requests a rebind. Null is accepted and reaches loadingView at the next bind like any other
     * value.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Sets the owner here first, then gives the same owner to each child, so all four bindings
     * observe with one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        commonTopChart.setLifecycleOwner(lifecycleOwner);
        commonBottomChart.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change report by local field id: 0 is commonBottomChart, 1 is commonTopChart and 2
     * is loadingView. Any other id returns false. The return value says whether a dirty bit was
     * set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBottomChart((in.calnoria.databinding.CommonChartSecondViewBinding) object, fieldId);
            case 1 :
                return onChangeCommonTopChart((in.calnoria.databinding.CommonChartViewBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change: it sets bit 0 (0x1) and returns true. Other field ids
     * are ignored and return false.
     */
    private boolean onChangeCommonBottomChart(in.calnoria.databinding.CommonChartSecondViewBinding CommonBottomChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the bottom chart, with bit 1 (0x2).
     */
    private boolean onChangeCommonTopChart(in.calnoria.databinding.CommonChartViewBinding CommonTopChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, with bit 2 (0x4).
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags inside the lock. A change that arrives while binding then
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.mResource;

            // 0x18 combines the resource bit 0x8 and the invalidate bit 0x10. After setResource
            // alone the flags are 0x8, and 0x8 & 0x18 is 0x8, so loadingView gets the value. After
            // only a top-chart change the flags are 0x2, and 0x2 & 0x18 is 0, so resource is not
            // sent again.
            if ((dirtyFlags & 0x18L) != 0) {

                this.loadingView.setResource(resource);
            }
        // executeBindingsOn is called for all three children on every pass, whatever bits were
        // set, and always in this order.
        executeBindingsOn(loadingView);
        executeBindingsOn(commonTopChart);
        executeBindingsOn(commonBottomChart);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonBottomChart
        flag 1 (0x2L): commonTopChart
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): resource
        flag 4 (0x10L): null
    */
}
