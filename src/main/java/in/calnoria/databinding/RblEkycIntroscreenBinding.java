/*
 * Declares the view fields and the single bindable Status for the rbl_ekyc_introscreen layout,
 * along with static helpers that inflate or bind it. A subclass passes every view, plus the
 * toolbar's included binding, through the constructor, which stores each one in a final field. The
 * subclass must also implement setMStatus, while getMStatus only reads the field. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id and casts the result to this type.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RblEkycIntroscreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnProceed;
    @NonNull
    public final ImageView ivDocument;
    @NonNull
    public final ImageView ivTimeline4;
    @NonNull
    public final LinearLayout llStep1;
    @NonNull
    public final LinearLayout llStep2;
    @NonNull
    public final LinearLayout llStep3;
    @NonNull
    public final LinearLayout llStep4;
    @NonNull
    public final RelativeLayout relTopView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * This is the included layout's binding object, not a View, so the toolbar's own views and
     * variables are reached through it.
     */
    @NonNull
    public final CspToolbarBinding toolbar;
    @NonNull
    public final RobotoBoldTextView tvHeadings;
    @NonNull
    public final RobotoMediumTextView tvSkip;
    @NonNull
    public final RobotoRegularTextView tvStep1;
    @NonNull
    public final RobotoMediumTextView tvStep1Desc;
    @NonNull
    public final RobotoMediumTextView tvStep1Status;
    @NonNull
    public final RobotoRegularTextView tvStep2;
    @NonNull
    public final RobotoMediumTextView tvStep2Desc;
    @NonNull
    public final RobotoMediumTextView tvStep2Status;
    @NonNull
    public final RobotoRegularTextView tvStep3;
    @NonNull
    public final RobotoMediumTextView tvStep3Desc;
    @NonNull
    public final RobotoMediumTextView tvStep3Status;
    @NonNull
    public final RobotoRegularTextView tvStep4;
    @NonNull
    public final RobotoMediumTextView tvStep4Desc;
    @NonNull
    public final RobotoMediumTextView tvStep4Status;
    /**
     * Normally set through setMStatus. A direct write to this public field schedules no rebind.
     */
    @Bindable
    public Status mStatus;

    /**
     * The subclass supplies the views positionally, so reordering these parameters without
     * changing the subclass would assign views to the wrong fields. _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    public RblEkycIntroscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnProceed
        , ImageView ivDocument
        , ImageView ivTimeline4
        , LinearLayout llStep1
        , LinearLayout llStep2
        , LinearLayout llStep3
        , LinearLayout llStep4
        , RelativeLayout relTopView
        , NestedScrollView scrollView
        , CspToolbarBinding toolbar
        , RobotoBoldTextView tvHeadings
        , RobotoMediumTextView tvSkip
        , RobotoRegularTextView tvStep1
        , RobotoMediumTextView tvStep1Desc
        , RobotoMediumTextView tvStep1Status
        , RobotoRegularTextView tvStep2
        , RobotoMediumTextView tvStep2Desc
        , RobotoMediumTextView tvStep2Status
        , RobotoRegularTextView tvStep3
        , RobotoMediumTextView tvStep3Desc
        , RobotoMediumTextView tvStep3Status
        , RobotoRegularTextView tvStep4
        , RobotoMediumTextView tvStep4Desc
        , RobotoMediumTextView tvStep4Status
    ) {
        // The superclass must be constructed before any final field can be assigned. Each field is
        // then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.ivDocument = ivDocument;
        this.ivTimeline4 = ivTimeline4;
        this.llStep1 = llStep1;
        this.llStep2 = llStep2;
        this.llStep3 = llStep3;
        this.llStep4 = llStep4;
        this.relTopView = relTopView;
        this.scrollView = scrollView;
        // Stores the included binding, so callers can reach the toolbar through this binding
        // without searching the view tree.
        this.toolbar = toolbar;
        this.tvHeadings = tvHeadings;
        this.tvSkip = tvSkip;
        this.tvStep1 = tvStep1;
        this.tvStep1Desc = tvStep1Desc;
        this.tvStep1Status = tvStep1Status;
        this.tvStep2 = tvStep2;
        this.tvStep2Desc = tvStep2Desc;
        this.tvStep2Status = tvStep2Status;
        this.tvStep3 = tvStep3;
        this.tvStep3Desc = tvStep3Desc;
        this.tvStep3Status = tvStep3Status;
        this.tvStep4 = tvStep4;
        this.tvStep4Desc = tvStep4Desc;
        this.tvStep4Status = tvStep4Status;
    }
    /**
     * Implementations are expected to store the status and request a rebind.
     */
    public abstract void setMStatus(@Nullable Status mStatus);
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }
    @NonNull
    public static RblEkycIntroscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, as do the other non-deprecated overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RblEkycIntroscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RblEkycIntroscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if inflating this layout yields a binding of this type.
        return (RblEkycIntroscreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rbl_ekyc_introscreen, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RblEkycIntroscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against any container.
        return (RblEkycIntroscreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rbl_ekyc_introscreen, null, false, component);
    }
    public static RblEkycIntroscreenBinding bind(@NonNull View view) {
        // Binds an already inflated rbl_ekyc_introscreen view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RblEkycIntroscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the given component, which may be null, when creating the binding for the existing
        // view.
        return (RblEkycIntroscreenBinding) ViewDataBinding.bind(component, view, R.layout.rbl_ekyc_introscreen);
    }
}
