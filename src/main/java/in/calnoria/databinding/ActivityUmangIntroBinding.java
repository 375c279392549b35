/*
 * Declares the typed view holder for the activity_umang_intro layout: seventeen public final
 * references to its buttons, step containers, done markers and text views. The implementing
 * subclass finds these views and passes them once to the constructor. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a root
 * that is already inflated, so callers use fields instead of findViewById lookups. The shorter
 * overloads supply DataBindingUtil's default component; the overloads that take a component object
 * are deprecated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because the concrete view lookup and rebinding live in a subclass; instances come only
 * from the static factory methods.
 */
public abstract class ActivityUmangIntroBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnApply;
    @NonNull
    public final AppCompatButton btnRegister;
    @NonNull
    public final LinearLayout btnView;
    @NonNull
    public final ConstraintLayout constraintStep1;
    @NonNull
    public final ConstraintLayout constraintStep2;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final View ivTimeLine;
    @NonNull
    public final LinearLayout llDoneStep1;
    @NonNull
    public final LinearLayout llDoneStep2;
    @NonNull
    public final LinearLayout llRegister;
    @NonNull
    public final RobotoMediumTextView tvIntro;
    @NonNull
    public final RobotoRegularTextView tvIntroDesc;
    @NonNull
    public final RobotoBoldTextView tvIntroTxt;
    @NonNull
    public final RobotoBoldTextView tvStep1;
    @NonNull
    public final RobotoBoldTextView tvStep2;
    @NonNull
    public final RobotoBoldTextView tvSteps;
    @NonNull
    public final RobotoMediumTextView tvTransID;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already cast, in this parameter order rather than in their layout slot order.
     */
    public ActivityUmangIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnApply, AppCompatButton btnRegister, LinearLayout btnView,
            ConstraintLayout constraintStep1, ConstraintLayout constraintStep2, ImageView imgBack,
            View ivTimeLine, LinearLayout llDoneStep1, LinearLayout llDoneStep2,
            LinearLayout llRegister, RobotoMediumTextView tvIntro, RobotoRegularTextView tvIntroDesc,
            RobotoBoldTextView tvIntroTxt, RobotoBoldTextView tvStep1, RobotoBoldTextView tvStep2,
            RobotoBoldTextView tvSteps, RobotoMediumTextView tvTransID) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnRegister = btnRegister;
        this.btnView = btnView;
        this.constraintStep1 = constraintStep1;
        this.constraintStep2 = constraintStep2;
        this.imgBack = imgBack;
        this.ivTimeLine = ivTimeLine;
        this.llDoneStep1 = llDoneStep1;
        this.llDoneStep2 = llDoneStep2;
        this.llRegister = llRegister;
        this.tvIntro = tvIntro;
        this.tvIntroDesc = tvIntroDesc;
        this.tvIntroTxt = tvIntroTxt;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvSteps = tvSteps;
        this.tvTransID = tvTransID;
    }

    @NonNull
    public static ActivityUmangIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. When attachToRoot is false, the parent
        // only supplies layout params and the returned root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUmangIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_* params from XML are not
        // resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUmangIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.activity_umang_intro and returns the binding tied to
        // its root, typed through the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_umang_intro, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityUmangIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_umang_intro, null, false, _bindingComponent);
    }

    public static ActivityUmangIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUmangIntroBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view should be the root of an inflated activity_umang_intro. The result is cast to
        // this abstract type, whatever concrete subclass the lookup builds.
        return (ActivityUmangIntroBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_umang_intro);
    }
}
