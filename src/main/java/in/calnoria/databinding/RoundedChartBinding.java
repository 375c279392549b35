/*
 * Declares the abstract binding for the rounded_chart layout: public final fields for its views,
 * three nested bindings for included layouts, and a bindable Status value. A concrete subclass
 * passes in every view through the constructor and implements setResource. Callers get an instance
 * from the static inflate and bind methods, not from the constructor. The overloads without a
 * component delegate to the deprecated overloads, passing DataBindingUtil's default component.
 * Those deprecated overloads call ViewDataBinding's inflateInternal or bind with the rounded_chart
 * layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Base binding class for layout rounded_chart.
 */
public abstract class RoundedChartBinding extends ViewDataBinding {
    /**
     * Each view field is final and marked NonNull, so the subclass must supply a view for every
     * one; the fields are set once, in the constructor.
     */
    @NonNull
    public final ConstraintLayout badgeContainer;
    @NonNull
    public final ConstraintLayout badgeContainerService;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatImageView badgeImageService;
    /**
     * These are binding objects, not views, so the views of the included layouts are reached
     * through their fields, for example commonTopChart's own members.
     */
    @NonNull
    public final CommonChartSecondViewBinding commonBottomChart;
    @NonNull
    public final CommonChartViewBinding commonTopChart;
    @NonNull
    public final ConstraintLayout constraintBottom;
    @NonNull
    public final ConstraintLayout constratnt;
    @NonNull
    public final ConstraintLayout constratnt1;
    @NonNull
    public final AppCompatImageView iconTime;
    /**
     * Three Lottie animation views for the offer slots; nothing in this class starts or stops
     * them.
     */
    @NonNull
    public final LottieAnimationView imgOfferOne;
    @NonNull
    public final LottieAnimationView imgOfferThree;
    @NonNull
    public final LottieAnimationView imgOfferTwo;
    /**
     * Another nested binding; the views of the loading layout are reached through it rather than
     * directly.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final LinearLayout milestoneView;
    @NonNull
    public final LinearLayout milestoneViewTop;
    /**
     * Each of the three offer slots has a know-more label, a text, an animation and a
     * RelativeLayout container among these fields; the slot-one label has no suffix.
     */
    @NonNull
    public final RobotoBoldTextView offerKnowMore;
    @NonNull
    public final RobotoBoldTextView offerKnowMoreThree;
    @NonNull
    public final RobotoBoldTextView offerKnowMoreTwo;
    @NonNull
    public final LinearLayout offerServices;
    @NonNull
    public final RobotoRegularTextView offerTxtOne;
    @NonNull
    public final RobotoRegularTextView offerTxtThree;
    @NonNull
    public final RobotoRegularTextView offerTxtTwo;
    @NonNull
    public final LinearLayout pagerView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Two RecyclerViews; this class sets no adapter or layout manager on them, so the caller must.
     */
    @NonNull
    public final RecyclerView recyclerInactiveProduct;
    @NonNull
    public final RecyclerView recyclerViewService;
    @NonNull
    public final RelativeLayout relProgress;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout serviceOfferOne;
    @NonNull
    public final RelativeLayout serviceOfferThree;
    @NonNull
    public final RelativeLayout serviceOfferTwo;
    /**
     * There are two TabLayout fields and two ViewPager fields; no tab layout is linked to a pager
     * in this class.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RobotoRegularTextView textBottomView;
    @NonNull
    public final RobotoMediumTextView textExciting;
    @NonNull
    public final RobotoMediumTextView textInaciveProduct;
    @NonNull
    public final RobotoRegularTextView textInaciveProductCount;
    @NonNull
    public final RobotoMediumTextView textServiceHeader;
    @NonNull
    public final RobotoRegularTextView textTopTime;
    @NonNull
    public final RobotoRegularTextView textbadgeDescription;
    @NonNull
    public final RobotoRegularTextView textbadgeDescriptionService;
    @NonNull
    public final LinearLayout tpagerView;
    @NonNull
    public final TabLayout ttabLayout;
    @NonNull
    public final LinearLayout tviewMoreLL;
    @NonNull
    public final ViewPager tviewPager;
    /**
     * Typed as plain View, so only generic View calls are available without a cast.
     */
    @NonNull
    public final View viewInactive;
    @NonNull
    public final LinearLayout viewMoreLL;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final View viewService;
    @Bindable
    public Status mResource;

    /**
     * Parameters are sorted by name, the same order in which the subclass passes them; swapping
     * two arguments of the same type would still compile but put the wrong view in a field.
     */
    public RoundedChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout badgeContainer, ConstraintLayout badgeContainerService,
        AppCompatImageView badgeImage, AppCompatImageView badgeImageService,
        CommonChartSecondViewBinding commonBottomChart, CommonChartViewBinding commonTopChart,
        ConstraintLayout constraintBottom, ConstraintLayout constratnt, ConstraintLayout constratnt1,
        AppCompatImageView iconTime, LottieAnimationView imgOfferOne,
        LottieAnimationView imgOfferThree, LottieAnimationView imgOfferTwo,
        LoadingStateBinding loadingView, AppCompatImageView logo, LinearLayout milestoneView,
        LinearLayout milestoneViewTop, RobotoBoldTextView offerKnowMore,
        RobotoBoldTextView offerKnowMoreThree, RobotoBoldTextView offerKnowMoreTwo,
        LinearLayout offerServices, RobotoRegularTextView offerTxtOne,
        RobotoRegularTextView offerTxtThree, RobotoRegularTextView offerTxtTwo,
        LinearLayout pagerView, ProgressBar progressBar, RecyclerView recyclerInactiveProduct,
        RecyclerView recyclerViewService, RelativeLayout relProgress, ScrollView scrollView,
        RelativeLayout serviceOfferOne, RelativeLayout serviceOfferThree,
        RelativeLayout serviceOfferTwo, TabLayout tabLayout, RobotoRegularTextView textBottomView,
        RobotoMediumTextView textExciting, RobotoMediumTextView textInaciveProduct,
        RobotoRegularTextView textInaciveProductCount, RobotoMediumTextView textServiceHeader,
        RobotoRegularTextView textTopTime, RobotoRegularTextView textbadgeDescription,
        RobotoRegularTextView textbadgeDescriptionService, LinearLayout tpagerView,
        TabLayout ttabLayout, LinearLayout tviewMoreLL, ViewPager tviewPager, View viewInactive,
        LinearLayout viewMoreLL, ViewPager viewPager, View viewService) {
        // _localFieldCount is passed to ViewDataBinding unchanged, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeContainer = badgeContainer;
        this.badgeContainerService = badgeContainerService;
        this.badgeImage = badgeImage;
        this.badgeImageService = badgeImageService;
        this.commonBottomChart = commonBottomChart;
        this.commonTopChart = commonTopChart;
        this.constraintBottom = constraintBottom;
        this.constratnt = constratnt;
        this.constratnt1 = constratnt1;
        this.iconTime = iconTime;
        this.imgOfferOne = imgOfferOne;
        this.imgOfferThree = imgOfferThree;
        this.imgOfferTwo = imgOfferTwo;
        this.loadingView = loadingView;
        this.logo = logo;
        this.milestoneView = milestoneView;
        this.milestoneViewTop = milestoneViewTop;
        this.offerKnowMore = offerKnowMore;
        this.offerKnowMoreThree = offerKnowMoreThree;
        this.offerKnowMoreTwo = offerKnowMoreTwo;
        this.offerServices = offerServices;
        this.offerTxtOne = offerTxtOne;
        this.offerTxtThree = offerTxtThree;
        this.offerTxtTwo = offerTxtTwo;
        this.pagerView = pagerView;
        this.progressBar = progressBar;
        this.recyclerInactiveProduct = recyclerInactiveProduct;
        this.recyclerViewService = recyclerViewService;
        this.relProgress = relProgress;
        this.scrollView = scrollView;
        this.serviceOfferOne = serviceOfferOne;
        this.serviceOfferThree = serviceOfferThree;
        this.serviceOfferTwo = serviceOfferTwo;
        this.tabLayout = tabLayout;
        this.textBottomView = textBottomView;
        this.textExciting = textExciting;
        this.textInaciveProduct = textInaciveProduct;
        this.textInaciveProductCount = textInaciveProductCount;
        this.textServiceHeader = textServiceHeader;
        this.textTopTime = textTopTime;
        this.textbadgeDescription = textbadgeDescription;
        this.textbadgeDescriptionService = textbadgeDescriptionService;
        this.tpagerView = tpagerView;
        this.ttabLayout = ttabLayout;
        this.tviewMoreLL = tviewMoreLL;
        this.tviewPager = tviewPager;
        this.viewInactive = viewInactive;
        this.viewMoreLL = viewMoreLL;
        this.viewPager = viewPager;
        this.viewService = viewService;
    }

    /**
     * Abstract, so the concrete binding decides how a new Status updates the views; getResource
     * only returns the stored field.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Uses the default component; attachToRoot true adds the new views to root, while false uses
     * root only for layout parameters.
     */
    @NonNull
    public static RoundedChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy.
     */
    @NonNull
    public static RoundedChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that has already been inflated, as rounded_chart, using the default component.
     */
    public static RoundedChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the component as Object and are the only ones that call
     * ViewDataBinding; all three overloads above delegate to them.
     */
    @Deprecated
    @NonNull
    public static RoundedChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result is returned as RoundedChartBinding without a
        // cast.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.rounded_chart, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RoundedChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give the same result as the one-argument inflate.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.rounded_chart, null, false, component);
    }

    @Deprecated
    public static RoundedChartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (RoundedChartBinding) ViewDataBinding.bind(component, view, in.calnoria.R.layout.rounded_chart);
    }
}
