/*
 * Binds a weekly chart screen layout to its views and passes one status value, resource, into an
 * included loading layout. The static tables tell mapBindings where each view and included layout
 * goes in a 52-slot array. The constructor hands those slots to the parent class, links the three
 * included bindings and starts a first full pass. Setters and change callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits, pushes
 * resource into the loading layout when needed and runs the pending bindings of every included
 * layout.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class RoundedChartWeeklyBindingImpl extends RoundedChartWeeklyBinding  {

    /**
     * Records which included layouts sit inside which parent slot, so that mapBindings can place
     * their bindings while it scans the root view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 52 is the total slot count and matches the size passed to mapBindings below; slots 0 to
        // 51 are all used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Slot 0, the root, holds one include, the loading layout, whose binding is stored in slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        // Slot 1 holds two includes whose bindings go to slots 3 and 4 in array order: the first
        // chart layout to 3 and the second to 4.
        sIncludes.setIncludes(1, 
            new String[] {"common_chart_weekly_view", "common_chart_weekly_second_view"},
            new int[] {3, 4},
            new int[] {R.layout.common_chart_weekly_view,
                R.layout.common_chart_weekly_second_view});
        // Maps each view id to its slot, covering slots 5 to 51; slots 0 and 1 have no entry here
        // and are kept as mboundView0 and mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.badgeContainerServiceSubService, 39);
        sViewsWithIds.put(R.id.badgeImageServiceSubService, 40);
        sViewsWithIds.put(R.id.textbadgeDescriptionServiceSubService, 41);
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Scans root once with mapBindings, using the tables above, and passes the filled slot array
     * to the private constructor.
     */
    public RoundedChartWeeklyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private RoundedChartWeeklyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per included binding handled in onFieldChange. Each
        // argument reads a slot assigned above, in the parent constructor's parameter order; for
        // example, R.id.badgeContainer was put at 28, so bindings[28] is the first view passed.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (in.calnoria.databinding.CommonChartWeeklySecondViewBinding) bindings[4]
            , (in.calnoria.databinding.CommonChartWeeklyViewBinding) bindings[3]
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
        // Links each included binding to this one so that its rebind requests go through this
        // binding; this must come after super, which assigns the include fields.
        setContainedBinding(this.commonBottomChart);
        setContainedBinding(this.commonTopChart);
        setContainedBinding(this.loadingView);
        // The two slots without ids are kept only as private fields, and the tag each one carried
        // is cleared once it has been found.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x10 and
        // schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which executeBindings treats like a resource change through its 0x18
     * mask. It then invalidates each included binding so their state is redone too, and asks for
     * one rebind.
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
     * Reports pending work if this binding has any dirty bit or any included binding has pending
     * work; the checks stop at the first true.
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

    // 58 is the id of the "resource" variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableSet starts as true and is cleared for any id other than 58, so the caller learns
        // whether the id belongs to this binding.
        boolean variableSet = true;
        if (58 == variableId) {
            // A non-null value that is not a Status throws ClassCastException here, while null
            // passes through and is stored.
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0x8 under the lock, notifies observers of property 58
     * and requests a rebind. The view work happens later in executeBindings, so several calls made
     * before it runs collapse into one pass that uses the last value.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every included binding as well, so all of them share one lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        commonTopChart.setLifecycleOwner(lifecycleOwner);
        commonBottomChart.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local fields 0, 1 and 2 follow the flag mapping below: bottom chart, top chart and loading
     * layout. Any other id returns false, which means no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBottomChart((in.calnoria.databinding.CommonChartWeeklySecondViewBinding) object, fieldId);
            case 1 :
                return onChangeCommonTopChart((in.calnoria.databinding.CommonChartWeeklyViewBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which data binding uses for a change of all properties, sets bit 0x1; any
     * other field id returns false. The bit makes hasPendingBindings true, but executeBindings
     * tests only 0x18, so it never leads to setResource.
     */
    private boolean onChangeCommonBottomChart(in.calnoria.databinding.CommonChartWeeklySecondViewBinding CommonBottomChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the bottom chart, but it raises bit 0x2 for the top chart.
     */
    private boolean onChangeCommonTopChart(in.calnoria.databinding.CommonChartWeeklyViewBinding CommonTopChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, raising bit 0x4 for the loading layout.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bit raised while this pass runs
        // stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the value pushed below stays the same for the whole pass.
        spice.mudra.network.Status resource = this.resource;

        // 0x18 is bit 0x8 (resource set) plus bit 0x10 (invalidateAll). After setResource alone
        // the flags are 0x8, and 0x8 & 0x18 = 0x8, so the value is pushed. After only a top chart
        // change they are 0x2, and 0x2 & 0x18 = 0, so the push is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Each included binding is handed to executeBindingsOn on every pass, whichever bits were
        // set.
        ViewDataBinding.executeBindingsOn(loadingView);
        ViewDataBinding.executeBindingsOn(commonTopChart);
        ViewDataBinding.executeBindingsOn(commonBottomChart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonBottomChart
        flag 1 (0x2L): commonTopChart
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): resource
        flag 4 (0x10L): null
    flag mapping end*/
}
