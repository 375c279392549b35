/*
 * Declares the typed view fields of the weekly rounded chart layout together with one bindable
 * Status value. It also offers static factories that inflate or bind that layout and return this
 * type. The constructor receives every view and child binding already located by a subclass and
 * stores each in a final field, so the references never change after construction. Setting the
 * Status is left abstract, and getResource returns the public resource field. Factory overloads
 * that take no component use DataBindingUtil's default component and forward to the deprecated
 * overloads that name the rounded_chart_weekly layout id.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so a subclass must implement setResource and the binding steps that ViewDataBinding
 * leaves abstract. Callers hold this type and reach views through its public final fields.
 */
public abstract class RoundedChartWeeklyBinding extends ViewDataBinding {

    /**
     * Fields are declared in ascending order of name, the same order the constructor takes its
     * parameters in. The badge group has a counterpart whose names end in ServiceSubService.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout badgeContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout badgeContainerServiceSubService;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImageServiceSubService;

    /**
     * A child binding object, not a plain view, so its views are reached through its own fields.
     * It is typed to the weekly second-view chart class.
     */
    @NonNull
    public final in.calnoria.databinding.CommonChartWeeklySecondViewBinding commonBottomChart;

    /**
     * Same kind of child binding as commonBottomChart, but typed as CommonChartWeeklyViewBinding.
     */
    @NonNull
    public final in.calnoria.databinding.CommonChartWeeklyViewBinding commonTopChart;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintBottom;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constratnt;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constratnt1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTime;

    /**
     * The three offer slots each pair a LottieAnimationView with a regular text view, a bold text
     * view and a RelativeLayout, matched by the One, Two and Three suffixes. Because of name
     * ordering, Three comes before Two in every such group.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgOfferOne;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgOfferThree;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgOfferTwo;

    /**
     * Child binding of type LoadingStateBinding. In RoundedChartBindingImpl the same binding type
     * is the one that receives the Status through setResource.
     */
    @NonNull
    public final in.calnoria.databinding.LoadingStateBinding loadingView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;

    @NonNull
    public final android.widget.LinearLayout milestoneView;

    @NonNull
    public final android.widget.LinearLayout milestoneViewTop;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView offerKnowMore;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView offerKnowMoreThree;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView offerKnowMoreTwo;

    @NonNull
    public final android.widget.LinearLayout offerServices;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView offerTxtOne;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView offerTxtThree;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView offerTxtTwo;

    /**
     * pagerView, tabLayout, viewPager and viewMoreLL each have a counterpart prefixed with t. Each
     * group has its own TabLayout and ViewPager field, so the two groups are reached
     * independently.
     */
    @NonNull
    public final android.widget.LinearLayout pagerView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * The two RecyclerViews are only exposed here; this class sets no adapter or layout manager on
     * either.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerInactiveProduct;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewService;

    @NonNull
    public final android.widget.RelativeLayout relProgress;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final android.widget.RelativeLayout serviceOfferOne;

    @NonNull
    public final android.widget.RelativeLayout serviceOfferThree;

    @NonNull
    public final android.widget.RelativeLayout serviceOfferTwo;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Text views come in Regular, Medium and Bold classes. The declared class is the exact type
     * callers receive, so changing a widget class in the layout changes this field's type.
     */
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView textBottomView;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView textExciting;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView textInaciveProduct;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView textInaciveProductCount;

    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView textServiceHeader;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView textTopTime;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView textbadgeDescription;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView textbadgeDescriptionServiceSubService;

    @NonNull
    public final android.widget.LinearLayout tpagerView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout ttabLayout;

    @NonNull
    public final android.widget.LinearLayout tviewMoreLL;

    @NonNull
    public final androidx.viewpager.widget.ViewPager tviewPager;

    /**
     * Typed only as View, so callers get no widget-specific methods through this field;
     * viewService below is the same.
     */
    @NonNull
    public final android.view.View viewInactive;

    @NonNull
    public final android.widget.LinearLayout viewMoreLL;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final android.view.View viewService;

    @Bindable
    public spice.mudra.network.Status resource;

    /**
     * Parameters follow the sorted field order, and each is stored unchanged. Many parameters
     * share a type, so a subclass that swaps two of the same type still compiles but binds the
     * wrong view.
     */
    public RoundedChartWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout badgeContainer
        , androidx.constraintlayout.widget.ConstraintLayout badgeContainerServiceSubService
        , androidx.appcompat.widget.AppCompatImageView badgeImage
        , androidx.appcompat.widget.AppCompatImageView badgeImageServiceSubService
        , in.calnoria.databinding.CommonChartWeeklySecondViewBinding commonBottomChart
        , in.calnoria.databinding.CommonChartWeeklyViewBinding commonTopChart
        , androidx.constraintlayout.widget.ConstraintLayout constraintBottom
        , androidx.constraintlayout.widget.ConstraintLayout constratnt
        , androidx.constraintlayout.widget.ConstraintLayout constratnt1
        , androidx.appcompat.widget.AppCompatImageView iconTime
        , com.airbnb.lottie.LottieAnimationView imgOfferOne
        , com.airbnb.lottie.LottieAnimationView imgOfferThree
        , com.airbnb.lottie.LottieAnimationView imgOfferTwo
        , in.calnoria.databinding.LoadingStateBinding loadingView
        , androidx.appcompat.widget.AppCompatImageView logo
        , android.widget.LinearLayout milestoneView
        , android.widget.LinearLayout milestoneViewTop
        , spice.mudra.utils.RobotoBoldTextView offerKnowMore
        , spice.mudra.utils.RobotoBoldTextView offerKnowMoreThree
        , spice.mudra.utils.RobotoBoldTextView offerKnowMoreTwo
        , android.widget.LinearLayout offerServices
        , spice.mudra.utils.RobotoRegularTextView offerTxtOne
        , spice.mudra.utils.RobotoRegularTextView offerTxtThree
        , spice.mudra.utils.RobotoRegularTextView offerTxtTwo
        , android.widget.LinearLayout pagerView
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerInactiveProduct
        , androidx.recyclerview.widget.RecyclerView recyclerViewService
        , android.widget.RelativeLayout relProgress
        , android.widget.ScrollView scrollView
        , android.widget.RelativeLayout serviceOfferOne
        , android.widget.RelativeLayout serviceOfferThree
        , android.widget.RelativeLayout serviceOfferTwo
        , com.google.android.material.tabs.TabLayout tabLayout
        , spice.mudra.utils.RobotoRegularTextView textBottomView
        , spice.mudra.utils.RobotoMediumTextView textExciting
        , spice.mudra.utils.RobotoMediumTextView textInaciveProduct
        , spice.mudra.utils.RobotoRegularTextView textInaciveProductCount
        , spice.mudra.utils.RobotoMediumTextView textServiceHeader
        , spice.mudra.utils.RobotoRegularTextView textTopTime
        , spice.mudra.utils.RobotoRegularTextView textbadgeDescription
        , spice.mudra.utils.RobotoRegularTextView textbadgeDescriptionServiceSubService
        , android.widget.LinearLayout tpagerView
        , com.google.android.material.tabs.TabLayout ttabLayout
        , android.widget.LinearLayout tviewMoreLL
        , androidx.viewpager.widget.ViewPager tviewPager
        , android.view.View viewInactive
        , android.widget.LinearLayout viewMoreLL
        , androidx.viewpager.widget.ViewPager viewPager
        , android.view.View viewService
        ) {
        // _localFieldCount is the number of observable local fields the subclass will track.
        // RoundedChartBindingImpl, for example, passes 3 for its three child bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeContainer = badgeContainer;
        this.badgeContainerServiceSubService = badgeContainerServiceSubService;
        this.badgeImage = badgeImage;
        this.badgeImageServiceSubService = badgeImageServiceSubService;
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
        this.textbadgeDescriptionServiceSubService = textbadgeDescriptionServiceSubService;
        this.tpagerView = tpagerView;
        this.ttabLayout = ttabLayout;
        this.tviewMoreLL = tviewMoreLL;
        this.tviewPager = tviewPager;
        this.viewInactive = viewInactive;
        this.viewMoreLL = viewMoreLL;
        this.viewPager = viewPager;
        this.viewService = viewService;
    }
    public abstract void setResource(@Nullable spice.mudra.network.Status Resource);

    /**
     * Returns the public field as it stands, so it is null until something assigns it.
     */
    @Nullable
    public spice.mudra.network.Status getResource() {
        return resource;
    }

    /**
     * Supplies DataBindingUtil's default component. root supplies layout parameters, and
     * attachToRoot decides whether the inflated view is added to it, as with
     * LayoutInflater.inflate.
     */
    @NonNull
    public static RoundedChartWeeklyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, using the default component. The caller is
     * responsible for placing the returned root in a view hierarchy.
     */
    @NonNull
    public static RoundedChartWeeklyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates rounded_chart_weekly through ViewDataBinding.inflateInternal and casts the result.
     * The cast holds only while that layout's binding class extends this type.
     */
    @NonNull
    @Deprecated
    public static RoundedChartWeeklyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RoundedChartWeeklyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.rounded_chart_weekly, root, attachToRoot, component);
    }
    /**
     * Same as the four-argument form, with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static RoundedChartWeeklyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (RoundedChartWeeklyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.rounded_chart_weekly, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static RoundedChartWeeklyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the rounded_chart_weekly layout id so the lookup picks that layout's binding class,
     * then casts the result to this type.
     */
    @Deprecated
    public static RoundedChartWeeklyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RoundedChartWeeklyBinding)bind(component, view, in.calnoria.R.layout.rounded_chart_weekly);
    }
}
