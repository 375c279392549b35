/*
 * Holds typed references to the 23 views of layout_reset_rekyc_pwd that carry ids, so screen code
 * reaches buttons, text views and containers without lookups. The static inflate overloads all end
 * in inflateInternal with that layout id, and the bind overloads wrap a view that is already
 * inflated. LayoutResetRekycPwdBindingImpl fills every field once, in the constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class LayoutResetRekycPwdBinding extends ViewDataBinding {
    /**
     * Every field is final and assigned once in the constructor, so a listener attached through a
     * field stays on the same view for the life of the binding.
     */
    @NonNull
    public final AppCompatButton btnEnglish;
    @NonNull
    public final RobotoMediumTextView btnExit;
    @NonNull
    public final AppCompatButton btnHindi;
    @NonNull
    public final RobotoMediumTextView btnResetPwd;
    @NonNull
    public final ImageView ivCare;
    @NonNull
    public final ImageView ivYouTube;
    @NonNull
    public final LinearLayout layAudio;
    @NonNull
    public final LinearLayout layTop;
    @NonNull
    public final LinearLayout layVideo;
    /**
     * pauseAudio and playAudio are text views rather than buttons, so they react to clicks only
     * through listeners set on them.
     */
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
    public final RobotoBoldTextView tvNote;
    @NonNull
    public final RobotoRegularTextView tvStep1;
    @NonNull
    public final RobotoRegularTextView tvStep2;
    @NonNull
    public final RobotoBoldTextView tvVideo1;
    @NonNull
    public final RobotoRegularTextView tvVideo2;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vc;
    /**
     * Arguments come in alphabetical field order, not layout order; the subclass casts each slot
     * to match, so reordering these parameters means reordering the casts there too.
     */
    public LayoutResetRekycPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnEnglish, RobotoMediumTextView btnExit, AppCompatButton btnHindi,
            RobotoMediumTextView btnResetPwd, ImageView ivCare, ImageView ivYouTube,
            LinearLayout layAudio, LinearLayout layTop, LinearLayout layVideo,
            RobotoMediumTextView pauseAudio, RobotoMediumTextView playAudio,
            RelativeLayout relViewBtm, RobotoBoldTextView tvCare1, RobotoRegularTextView tvCare2,
            RobotoRegularTextView tvDesc, RobotoBoldTextView tvHeading,
            RobotoRegularTextView tvLeftDays, RobotoBoldTextView tvNote,
            RobotoRegularTextView tvStep1, RobotoRegularTextView tvStep2,
            RobotoBoldTextView tvVideo1, RobotoRegularTextView tvVideo2, View vc) {
        // The parent receives the component, root and observed-field count before any field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnglish = btnEnglish;
        this.btnExit = btnExit;
        this.btnHindi = btnHindi;
        this.btnResetPwd = btnResetPwd;
        this.ivCare = ivCare;
        this.ivYouTube = ivYouTube;
        this.layAudio = layAudio;
        this.layTop = layTop;
        this.layVideo = layVideo;
        this.pauseAudio = pauseAudio;
        this.playAudio = playAudio;
        this.relViewBtm = relViewBtm;
        this.tvCare1 = tvCare1;
        this.tvCare2 = tvCare2;
        this.tvDesc = tvDesc;
        this.tvHeading = tvHeading;
        this.tvLeftDays = tvLeftDays;
        this.tvNote = tvNote;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvVideo1 = tvVideo1;
        this.tvVideo2 = tvVideo2;
        this.vc = vc;
    }
    @NonNull
    public static LayoutResetRekycPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutResetRekycPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutResetRekycPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.layout_reset_rekyc_pwd, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutResetRekycPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent at all, so the root view gets no layout parameters from one and the caller
        // must attach it.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.layout_reset_rekyc_pwd, null, false, component);
    }
    public static LayoutResetRekycPwdBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutResetRekycPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the view must be
        // the root of this layout.
        return (LayoutResetRekycPwdBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.layout_reset_rekyc_pwd);
    }
}
