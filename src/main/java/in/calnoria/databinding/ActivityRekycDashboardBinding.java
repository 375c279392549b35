/*
 * Declares a typed holder for the views of the activity_rekyc_dashboard layout, plus two bindable
 * variables: a RekycDashboard reference and a network Status. Static inflate and bind methods load
 * or attach that layout through ViewDataBinding and return an instance of this type. The
 * non-deprecated overloads only add the default component from DataBindingUtil and forward to the
 * deprecated ones. View fields are fixed once in the constructor. The two variables change through
 * abstract setters that a subclass implements, and plain getters read back the stored values.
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

import spice.mudra.network.Status;
import spice.mudra.rekyc2_0.RekycDashboard;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because setCurRef and setResource hold the rebind logic, which a concrete subclass
 * supplies; that subclass also fills every view field through the constructor.
 */
public abstract class ActivityRekycDashboardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout buttonLL;
    @NonNull
    public final ImageView cam1;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImageLogo;
    @NonNull
    public final ImageView ivSelfie;
    @NonNull
    public final ImageView ivVideoTick;
    @NonNull
    public final View lastView;
    @NonNull
    public final FrameLayout layLiveVideo;
    @NonNull
    public final FrameLayout layPan;
    @NonNull
    public final FrameLayout layPoa;
    @NonNull
    public final FrameLayout laySelfie;
    @NonNull
    public final FrameLayout layWorkDetail;
    @NonNull
    public final LinearLayout llSelfieBg;
    /**
     * Binding of an included layout rather than a View, so its own views and variables are reached
     * through this object.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RelativeLayout mainRL;
    @NonNull
    public final ImageView panarrow;
    @NonNull
    public final LinearLayout panboxLL;
    @NonNull
    public final ImageView pandraw;
    @NonNull
    public final RobotoMediumTextView panproceed;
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
    public final RelativeLayout rlHeader;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final LinearLayout selfieBoxLL;
    @NonNull
    public final ImageView selfietick;
    @NonNull
    public final RelativeLayout submitBT;
    @NonNull
    public final ImageView support;
    @NonNull
    public final RobotoRegularTextView tvADone;
    @NonNull
    public final RobotoRegularTextView tvPDone;
    @NonNull
    public final RobotoRegularTextView tvSDone;
    @NonNull
    public final RobotoRegularTextView tvSelfieClick;
    @NonNull
    public final RobotoMediumTextView tvSubmit;
    @NonNull
    public final RobotoRegularTextView tvVDone;
    @NonNull
    public final RobotoRegularTextView tvWDone;
    @NonNull
    public final ImageView videoArrow;
    @NonNull
    public final LinearLayout videoBoxLL;
    @NonNull
    public final RobotoMediumTextView videoProceed;
    @NonNull
    public final ImageView workbasearrow;
    @NonNull
    public final ImageView workbasedraw;
    @NonNull
    public final RobotoMediumTextView workbasicproceed;
    @NonNull
    public final LinearLayout workboxLL;
    /**
     * Written only by the subclass setter; getCurRef returns it unchanged, and it is null until a
     * value is set.
     */
    @Bindable
    public RekycDashboard mCurRef;
    /**
     * Last Status passed to setResource, null until set; the implementing subclass forwards it to
     * the included loading view during binding.
     */
    @Bindable
    public Status mResource;

    /**
     * Stores each supplied view into its final field one to one, and passes _bindingComponent,
     * _root and _localFieldCount on to ViewDataBinding, where the count sizes the table of
     * observed local fields. Callers must keep the argument order exactly: several neighbouring
     * parameters share a type, so a swap would still compile but bind the wrong views.
     */
    public ActivityRekycDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout buttonLL, ImageView cam1, ImageView ivArrow, ImageView ivBack,
            ImageView ivImageLogo, ImageView ivSelfie, ImageView ivVideoTick, View lastView,
            FrameLayout layLiveVideo, FrameLayout layPan, FrameLayout layPoa, FrameLayout laySelfie,
            FrameLayout layWorkDetail, LinearLayout llSelfieBg, LoadingStateBinding loadingView, RelativeLayout mainRL,
            ImageView panarrow, LinearLayout panboxLL, ImageView pandraw, RobotoMediumTextView panproceed,
            ImageView poaarrow, LinearLayout poaboxLL, ImageView poadraw, RobotoMediumTextView poaproceed,
            ProgressBar progress, RelativeLayout rlHeader, NestedScrollView scroll, LinearLayout selfieBoxLL,
            ImageView selfietick, RelativeLayout submitBT, ImageView support, RobotoRegularTextView tvADone,
            RobotoRegularTextView tvPDone, RobotoRegularTextView tvSDone, RobotoRegularTextView tvSelfieClick,
            RobotoMediumTextView tvSubmit, RobotoRegularTextView tvVDone, RobotoRegularTextView tvWDone,
            ImageView videoArrow, LinearLayout videoBoxLL, RobotoMediumTextView videoProceed, ImageView workbasearrow,
            ImageView workbasedraw, RobotoMediumTextView workbasicproceed, LinearLayout workboxLL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLL = buttonLL;
        this.cam1 = cam1;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.ivImageLogo = ivImageLogo;
        this.ivSelfie = ivSelfie;
        this.ivVideoTick = ivVideoTick;
        this.lastView = lastView;
        this.layLiveVideo = layLiveVideo;
        this.layPan = layPan;
        this.layPoa = layPoa;
        this.laySelfie = laySelfie;
        this.layWorkDetail = layWorkDetail;
        this.llSelfieBg = llSelfieBg;
        this.loadingView = loadingView;
        this.mainRL = mainRL;
        this.panarrow = panarrow;
        this.panboxLL = panboxLL;
        this.pandraw = pandraw;
        this.panproceed = panproceed;
        this.poaarrow = poaarrow;
        this.poaboxLL = poaboxLL;
        this.poadraw = poadraw;
        this.poaproceed = poaproceed;
        this.progress = progress;
        this.rlHeader = rlHeader;
        this.scroll = scroll;
        this.selfieBoxLL = selfieBoxLL;
        this.selfietick = selfietick;
        this.submitBT = submitBT;
        this.support = support;
        this.tvADone = tvADone;
        this.tvPDone = tvPDone;
        this.tvSDone = tvSDone;
        this.tvSelfieClick = tvSelfieClick;
        this.tvSubmit = tvSubmit;
        this.tvVDone = tvVDone;
        this.tvWDone = tvWDone;
        this.videoArrow = videoArrow;
        this.videoBoxLL = videoBoxLL;
        this.videoProceed = videoProceed;
        this.workbasearrow = workbasearrow;
        this.workbasedraw = workbasedraw;
        this.workbasicproceed = workbasicproceed;
        this.workboxLL = workboxLL;
    }

    /**
     * Inflates the layout under root with the default component; when attachToRoot is false, root
     * only supplies layout parameters and the new root view is not added to it.
     */
    @NonNull
    public static ActivityRekycDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the root view itself,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityRekycDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ActivityRekycDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation: inflateInternal inflates R.layout.activity_rekyc_dashboard and
     * returns the binding created for it, typed to this class by the generic return.
     */
    @Deprecated
    @NonNull
    public static ActivityRekycDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rekyc_dashboard, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRekycDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rekyc_dashboard, null, false, component);
    }

    @Deprecated
    public static ActivityRekycDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding result to this layout's binding type.
        return (ActivityRekycDashboardBinding)ViewDataBinding.bind(component, view, R.layout.activity_rekyc_dashboard);
    }

    /**
     * Implementations store curRef into mCurRef; whether a rebind follows is decided by the
     * subclass.
     */
    public abstract void setCurRef(@Nullable RekycDashboard curRef);

    @Nullable
    public RekycDashboard getCurRef() {
        return mCurRef;
    }

    /**
     * Implementations store resource into mResource and decide how the change reaches the views.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }
}
