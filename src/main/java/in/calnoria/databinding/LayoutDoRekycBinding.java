/*
 * Gives typed access to the twenty views of layout_do_rekyc, among them a LoopViewPager, playAudio
 * and pauseAudio controls, and btnLogout and btnRekyc, and provides the same inflate and bind
 * factories as the other layout bindings. No bindable variables are declared, so this binding only
 * holds views, and callers can drive the screen only by working on the fields directly. The
 * component-less overloads pass DataBindingUtil's default component to the overloads that carry
 * the layout id, and the library supplies the concrete instance that fills the fields through the
 * constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.viewpager.LoopViewPager;

/**
 * Abstract so that callers see only the view fields; the concrete instance comes from the
 * factories below.
 */
public abstract class LayoutDoRekycBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView btnLogout;

    @NonNull
    public final RobotoMediumTextView btnRekyc;

    @NonNull
    public final ImageView ivCare;

    @NonNull
    public final ImageView ivYouTube;

    @NonNull
    public final LinearLayout layAudio;

    @NonNull
    public final LinearLayout layTop;

    @NonNull
    public final LinearLayout layTop1;

    @NonNull
    public final LinearLayout layVideo;

    @NonNull
    public final RobotoMediumTextView pauseAudio;

    @NonNull
    public final RobotoMediumTextView playAudio;

    @NonNull
    public final RelativeLayout relViewBtm;

    @NonNull
    public final RobotoBoldTextView tvCare1;

    @NonNull
    public final RobotoRegularTextView tvCare2;

    @NonNull
    public final RobotoRegularTextView tvDesc;

    @NonNull
    public final RobotoBoldTextView tvHeading;

    @NonNull
    public final RobotoRegularTextView tvLeftDays;

    @NonNull
    public final RobotoBoldTextView tvVideo1;

    @NonNull
    public final RobotoRegularTextView tvVideo2;

    @NonNull
    public final View vc;

    @NonNull
    public final LoopViewPager viewPager;

    /**
     * Each argument is stored unchanged into the field of the same name; _localFieldCount is
     * handed to the base class, which uses it to size the observable slots of the subclass.
     */
    public LayoutDoRekycBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RobotoMediumTextView btnLogout, RobotoMediumTextView btnRekyc, ImageView ivCare,
                                   ImageView ivYouTube, LinearLayout layAudio, LinearLayout layTop, LinearLayout layTop1,
                                   LinearLayout layVideo, RobotoMediumTextView pauseAudio, RobotoMediumTextView playAudio,
                                   RelativeLayout relViewBtm, RobotoBoldTextView tvCare1, RobotoRegularTextView tvCare2,
                                   RobotoRegularTextView tvDesc, RobotoBoldTextView tvHeading, RobotoRegularTextView tvLeftDays,
                                   RobotoBoldTextView tvVideo1, RobotoRegularTextView tvVideo2, View vc, LoopViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.btnRekyc = btnRekyc;
        this.ivCare = ivCare;
        this.ivYouTube = ivYouTube;
        this.layAudio = layAudio;
        this.layTop = layTop;
        this.layTop1 = layTop1;
        this.layVideo = layVideo;
        this.pauseAudio = pauseAudio;
        this.playAudio = playAudio;
        this.relViewBtm = relViewBtm;
        this.tvCare1 = tvCare1;
        this.tvCare2 = tvCare2;
        this.tvDesc = tvDesc;
        this.tvHeading = tvHeading;
        this.tvLeftDays = tvLeftDays;
        this.tvVideo1 = tvVideo1;
        this.tvVideo2 = tvVideo2;
        this.vc = vc;
        this.viewPager = viewPager;
    }

    @NonNull
    public static LayoutDoRekycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated tree is added to
        // root or only takes its layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutDoRekycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Funnels into the library with this layout id, which decides which concrete binding is
        // created and cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_do_rekyc, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDoRekycBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutDoRekycBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view has no container layout parameters
        // until the caller attaches it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_do_rekyc, null, false, component);
    }

    public static LayoutDoRekycBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component and inflates nothing.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutDoRekycBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout_do_rekyc tree, because the result is cast to this
        // binding type.
        return (LayoutDoRekycBinding) ViewDataBinding.bind(component, view, R.layout.layout_do_rekyc);
    }
}
