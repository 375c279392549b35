/*
 * Wraps the views of the activity_aob4_dashboard layout so screen code reaches them as typed
 * fields instead of looking each one up by id. A concrete subclass of the abstract class below
 * supplies the setters and the binding logic. The static inflate and bind methods both route into
 * the data binding library, which builds that subclass and passes every view to the constructor.
 * Two bindable values, a dashboard reference and a status, are the shared state that binding
 * expressions read. They must be passed through the setters so the layout is refreshed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.aob4.AOB4Dashboard;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Being abstract, this type is never built with new by screen code. An instance comes only from
 * one of the static inflate or bind methods, which return the layout's concrete subclass cast to
 * this type.
 */
public abstract class ActivityAob4DashboardBinding extends ViewDataBinding {
    /**
     * Each view field below is final and set exactly once in the constructor, so it points at the
     * same view for the life of the binding. Its declared type must match the element in the
     * layout, or inflating fails at the cast.
     */
    @NonNull
    public final FrameLayout bankFL;
    @NonNull
    public final LinearLayout bankLL;
    @NonNull
    public final RobotoRegularTextView bankWatch;
    @NonNull
    public final ImageView bankarrow;
    @NonNull
    public final LinearLayout bankboxLL;
    @NonNull
    public final ImageView bankdraw;
    @NonNull
    public final RobotoMediumTextView bankproceed;
    @NonNull
    public final RobotoRegularTextView banktip;
    @NonNull
    public final RobotoRegularTextView baseWatch;
    @NonNull
    public final LinearLayout baseboxLL;
    @NonNull
    public final LinearLayout basetext;
    @NonNull
    public final RobotoRegularTextView bastip;
    @NonNull
    public final LinearLayout bottomLLParent;
    /**
     * businesWatch and businessWatch, like businesstip and businestip below, are separate fields
     * despite the near-identical spelling. Each is filled from its own constructor argument, so
     * merging or renaming one changes which view callers reach.
     */
    @NonNull
    public final RobotoRegularTextView businesWatch;
    @NonNull
    public final RobotoRegularTextView businessWatch;
    @NonNull
    public final RobotoRegularTextView businesstip;
    @NonNull
    public final RobotoRegularTextView businestip;
    @NonNull
    public final FrameLayout buttonLL;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final FrameLayout distFL;
    @NonNull
    public final LinearLayout distLL;
    @NonNull
    public final ImageView distbasearrow;
    @NonNull
    public final LinearLayout distboxLL;
    @NonNull
    public final ImageView distdraw;
    @NonNull
    public final RobotoMediumTextView distproceed;
    @NonNull
    public final RelativeLayout fragmentContainer;
    @NonNull
    public final ImageView ivClose;
    /**
     * ivClse and ivClose are two distinct image views, not aliases. Code that hides or wires one
     * leaves the other untouched.
     */
    @NonNull
    public final ImageView ivClse;
    @NonNull
    public final ImageView ivImageLogo;
    /**
     * Unlike its neighbours this field holds a nested binding object, not a view. The views inside
     * the loading state are reached through its own fields, and its root view must be used to show
     * or hide it as a whole.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RobotoMediumTextView loginbutton;
    @NonNull
    public final LinearLayout mainLL;
    @NonNull
    public final RelativeLayout mainRL;
    @NonNull
    public final ImageView newbasearrow;
    @NonNull
    public final ImageView newbasedraw;
    @NonNull
    public final LinearLayout newbasetext;
    @NonNull
    public final FrameLayout newbasicFL;
    @NonNull
    public final LinearLayout newbasicLL;
    @NonNull
    public final RobotoMediumTextView newbasicproceed;
    @NonNull
    public final FrameLayout otherFL;
    @NonNull
    public final LinearLayout otherLL;
    @NonNull
    public final RobotoRegularTextView otherWatch;
    @NonNull
    public final ImageView otherarrow;
    @NonNull
    public final LinearLayout otherboxLL;
    @NonNull
    public final ImageView otherdraw;
    @NonNull
    public final RobotoMediumTextView otherproceed;
    @NonNull
    public final RobotoRegularTextView othertip;
    @NonNull
    public final FrameLayout panFL;
    @NonNull
    public final LinearLayout panLL;
    @NonNull
    public final RobotoRegularTextView panWatch;
    @NonNull
    public final ImageView panarrow;
    @NonNull
    public final LinearLayout panbasetext;
    @NonNull
    public final LinearLayout panboxLL;
    @NonNull
    public final ImageView pandraw;
    @NonNull
    public final RobotoMediumTextView panproceed;
    @NonNull
    public final RobotoRegularTextView pantip;
    @NonNull
    public final RobotoRegularTextView personalWatch;
    @NonNull
    public final RobotoRegularTextView personaltip;
    @NonNull
    public final FrameLayout poaFL;
    @NonNull
    public final LinearLayout poaLL;
    @NonNull
    public final ImageView poaarrow;
    @NonNull
    public final LinearLayout poaboxLL;
    @NonNull
    public final ImageView poadraw;
    @NonNull
    public final RobotoMediumTextView poaproceed;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final FrameLayout selfDFL;
    @NonNull
    public final ImageView selfarrow;
    @NonNull
    public final LinearLayout selfbLL;
    @NonNull
    public final LinearLayout selfboxLL;
    @NonNull
    public final ImageView selfdraw;
    @NonNull
    public final RobotoMediumTextView selfproceed;
    @NonNull
    public final RobotoRegularTextView shopWatch;
    @NonNull
    public final RobotoRegularTextView shoptip;
    @NonNull
    public final RelativeLayout submitBT;
    @NonNull
    public final ImageView support;
    @NonNull
    public final RobotoRegularTextView termsAndCond;
    @NonNull
    public final LinearLayout termsLayout;
    @NonNull
    public final FrameLayout workFL;
    @NonNull
    public final LinearLayout workLL;
    @NonNull
    public final ImageView workbasearrow;
    @NonNull
    public final ImageView workbasedraw;
    @NonNull
    public final RobotoMediumTextView workbasicproceed;
    @NonNull
    public final LinearLayout workboxLL;

    /**
     * Holds the dashboard reference that the layout's binding expressions read. It is public, but
     * code should go through setCurRef. Assigning the field directly raises no change notice, so
     * the screen keeps showing values from the old reference.
     */
    @Bindable
    public AOB4Dashboard mCurRef;

    /**
     * Holds the status value the layout reads, most likely to drive loading and content
     * visibility. Like mCurRef, it should be changed only through its setter so a rebind is
     * scheduled.
     */
    @Bindable
    public Status mResource;

    /**
     * The parameter order is a contract with the concrete subclass, which passes views
     * positionally. Adding, removing or reordering a view here means changing every call site in
     * the same way, or views land in the wrong fields. The local field count tells the base class
     * how many observable values to track.
     */
    public ActivityAob4DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bankFL,
                                        LinearLayout bankLL, RobotoRegularTextView bankWatch, ImageView bankarrow,
                                        LinearLayout bankboxLL, ImageView bankdraw, RobotoMediumTextView bankproceed,
                                        RobotoRegularTextView banktip, RobotoRegularTextView baseWatch,
                                        LinearLayout baseboxLL, LinearLayout basetext, RobotoRegularTextView bastip,
                                        LinearLayout bottomLLParent, RobotoRegularTextView businesWatch,
                                        RobotoRegularTextView businessWatch, RobotoRegularTextView businesstip,
                                        RobotoRegularTextView businestip, FrameLayout buttonLL, ImageView checkBox,
                                        FrameLayout distFL, LinearLayout distLL, ImageView distbasearrow,
                                        LinearLayout distboxLL, ImageView distdraw, RobotoMediumTextView distproceed,
                                        RelativeLayout fragmentContainer, ImageView ivClose, ImageView ivClse,
                                        ImageView ivImageLogo, LoadingStateBinding loadingView, RobotoMediumTextView loginbutton,
                                        LinearLayout mainLL, RelativeLayout mainRL, ImageView newbasearrow, ImageView newbasedraw,
                                        LinearLayout newbasetext, FrameLayout newbasicFL, LinearLayout newbasicLL,
                                        RobotoMediumTextView newbasicproceed, FrameLayout otherFL, LinearLayout otherLL,
                                        RobotoRegularTextView otherWatch, ImageView otherarrow, LinearLayout otherboxLL,
                                        ImageView otherdraw, RobotoMediumTextView otherproceed, RobotoRegularTextView othertip,
                                        FrameLayout panFL, LinearLayout panLL, RobotoRegularTextView panWatch, ImageView panarrow,
                                        LinearLayout panbasetext, LinearLayout panboxLL, ImageView pandraw,
                                        RobotoMediumTextView panproceed, RobotoRegularTextView pantip,
                                        RobotoRegularTextView personalWatch, RobotoRegularTextView personaltip, FrameLayout poaFL,
                                        LinearLayout poaLL, ImageView poaarrow, LinearLayout poaboxLL, ImageView poadraw,
                                        RobotoMediumTextView poaproceed, ProgressBar progress, NestedScrollView scroll,
                                        FrameLayout selfDFL, ImageView selfarrow, LinearLayout selfbLL, LinearLayout selfboxLL,
                                        ImageView selfdraw, RobotoMediumTextView selfproceed, RobotoRegularTextView shopWatch,
                                        RobotoRegularTextView shoptip, RelativeLayout submitBT, ImageView support,
                                        RobotoRegularTextView termsAndCond, LinearLayout termsLayout, FrameLayout workFL,
                                        LinearLayout workLL, ImageView workbasearrow, ImageView workbasedraw,
                                        RobotoMediumTextView workbasicproceed, LinearLayout workboxLL) {
        // Java requires the base constructor to run before any field is assigned. It records the
        // root view and the binding component before the view fields are filled in.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments in declaration order. None are checked for null, so the @NonNull
        // promise rests on the layout really containing each view.
        this.bankFL = bankFL;
        this.bankLL = bankLL;
        this.bankWatch = bankWatch;
        this.bankarrow = bankarrow;
        this.bankboxLL = bankboxLL;
        this.bankdraw = bankdraw;
        this.bankproceed = bankproceed;
        this.banktip = banktip;
        this.baseWatch = baseWatch;
        this.baseboxLL = baseboxLL;
        this.basetext = basetext;
        this.bastip = bastip;
        this.bottomLLParent = bottomLLParent;
        this.businesWatch = businesWatch;
        this.businessWatch = businessWatch;
        this.businesstip = businesstip;
        this.businestip = businestip;
        this.buttonLL = buttonLL;
        this.checkBox = checkBox;
        this.distFL = distFL;
        this.distLL = distLL;
        this.distbasearrow = distbasearrow;
        this.distboxLL = distboxLL;
        this.distdraw = distdraw;
        this.distproceed = distproceed;
        this.fragmentContainer = fragmentContainer;
        this.ivClose = ivClose;
        this.ivClse = ivClse;
        this.ivImageLogo = ivImageLogo;
        // The included loading layout arrives already bound, so its child views are ready as soon
        // as this constructor returns.
        this.loadingView = loadingView;
        this.loginbutton = loginbutton;
        this.mainLL = mainLL;
        this.mainRL = mainRL;
        this.newbasearrow = newbasearrow;
        this.newbasedraw = newbasedraw;
        this.newbasetext = newbasetext;
        this.newbasicFL = newbasicFL;
        this.newbasicLL = newbasicLL;
        this.newbasicproceed = newbasicproceed;
        this.otherFL = otherFL;
        this.otherLL = otherLL;
        this.otherWatch = otherWatch;
        this.otherarrow = otherarrow;
        this.otherboxLL = otherboxLL;
        this.otherdraw = otherdraw;
        this.otherproceed = otherproceed;
        this.othertip = othertip;
        this.panFL = panFL;
        this.panLL = panLL;
        this.panWatch = panWatch;
        this.panarrow = panarrow;
        this.panbasetext = panbasetext;
        this.panboxLL = panboxLL;
        this.pandraw = pandraw;
        this.panproceed = panproceed;
        this.pantip = pantip;
        this.personalWatch = personalWatch;
        this.personaltip = personaltip;
        this.poaFL = poaFL;
        this.poaLL = poaLL;
        this.poaarrow = poaarrow;
        this.poaboxLL = poaboxLL;
        this.poadraw = poadraw;
        this.poaproceed = poaproceed;
        this.progress = progress;
        this.scroll = scroll;
        this.selfDFL = selfDFL;
        this.selfarrow = selfarrow;
        this.selfbLL = selfbLL;
        this.selfboxLL = selfboxLL;
        this.selfdraw = selfdraw;
        this.selfproceed = selfproceed;
        this.shopWatch = shopWatch;
        this.shoptip = shoptip;
        this.submitBT = submitBT;
        this.support = support;
        this.termsAndCond = termsAndCond;
        this.termsLayout = termsLayout;
        this.workFL = workFL;
        this.workLL = workLL;
        this.workbasearrow = workbasearrow;
        this.workbasedraw = workbasedraw;
        this.workbasicproceed = workbasicproceed;
        this.workboxLL = workboxLL;
    }

    /**
     * Wraps an already-inflated view tree rather than creating one. It uses the app-wide default
     * binding component, so it is equivalent to the deprecated two-argument bind with that
     * component.
     */
    public static ActivityAob4DashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout under an optional parent. When attachToRoot is true the new tree is
     * added to root immediately. When false, root only supplies layout parameters, and the caller
     * must add the returned root view itself.
     */
    @NonNull
    public static ActivityAob4DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until setCurRef has been called, so callers reading it early must handle the
     * missing reference.
     */
    @Nullable
    public AOB4Dashboard getCurRef() {
        return mCurRef;
    }

    /**
     * Returns null until setResource has been called, and is not updated by anything but that
     * setter.
     */
    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * The concrete subclass stores the value in mCurRef, raises a change notice for it and
     * requests a rebind. This is why the setters, not field writes, are the way to update the
     * screen.
     */
    public abstract void setCurRef(@Nullable AOB4Dashboard curRef);

    /**
     * Same pattern as setCurRef, applied to mResource. Passing null is allowed by the annotation,
     * and expressions that read the status then see null.
     */
    public abstract void setResource(@Nullable Status resource);

    /**
     * Inflates with no parent and no attachment, which suits setting an activity's content view,
     * where there is no parent layout yet. Layout parameters defined on the root element are not
     * applied from a parent in this case.
     */
    @NonNull
    public static ActivityAob4DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAob4DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal is declared to return the general binding base type. The cast holds
        // because the id passed is this class's own layout, whose concrete binding subclasses this
        // type.
        return (ActivityAob4DashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_aob4_dashboard, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAob4DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the parentless overload, but forwards root and attachToRoot unchanged. For
        // example, inflating into a container with attachToRoot false gives a correctly sized view
        // that is not yet a child of that container.
        return (ActivityAob4DashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_aob4_dashboard, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityAob4DashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view rather than inflating, still passing this layout's id. The view
        // handed in is therefore expected to be the root of an inflated activity_aob4_dashboard
        // tree.
        return (ActivityAob4DashboardBinding) ViewDataBinding.bind(component, view, R.layout.activity_aob4_dashboard);
    }
}
