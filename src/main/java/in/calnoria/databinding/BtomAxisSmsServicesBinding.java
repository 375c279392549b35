/*
 * Declares the typed handle for a bottom sheet that combines a mobile number input, a reason-code
 * list, sample SMS text, a copy icon and an apply button. Its twenty views become public final
 * fields, assigned once in the constructor. A single bindable data item, mNode, is read through
 * getNode and written through the abstract setNode, which a concrete subclass must supply. The
 * static inflate and bind factories pass R.layout.btom_axis_sms_services to ViewDataBinding and
 * cast the result to this type. The non-deprecated overloads add DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.axis.model.NetworkAxisSmsService;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class BtomAxisSmsServicesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView btnApply;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgMobileNumber;
    @NonNull
    public final ImageView ivCloseSurvey;
    @NonNull
    public final FrameLayout ivHeaderTopImg;
    @NonNull
    public final ImageView ivcopy;
    /**
     * The input view inside tilMobileNumber's wrapper type. The caller reads the typed mobile
     * number from this field.
     */
    @NonNull
    public final TextInputEditText mobileNo;
    @NonNull
    public final RobotoRegularTextView ques;
    @NonNull
    public final RelativeLayout quesShow;
    @NonNull
    public final RelativeLayout relMobile;
    @NonNull
    public final RelativeLayout relViewBtm;
    @NonNull
    public final ConstraintLayout rootcns;
    /**
     * The list for reason codes. Its adapter and layout manager are not set here, so whoever owns
     * the binding must attach them.
     */
    @NonNull
    public final RecyclerView rvReasonCodes;
    @NonNull
    public final TextInputLayout tilMobileNumber;
    @NonNull
    public final RobotoBoldTextView tvhReasonHead;
    @NonNull
    public final RobotoBoldTextView tvhSurvey;
    @NonNull
    public final RobotoBoldTextView tvhshare;
    @NonNull
    public final RobotoBoldTextView tvsmplesms;
    @NonNull
    public final RobotoRegularTextView tvsmplesmsdesc;
    @NonNull
    public final View vcseprator;
    /**
     * The data item the layout binds against. It starts as null, and getNode returns whatever was
     * last stored here.
     */
    @Bindable
    public NetworkAxisSmsService.Data mNode;

    /**
     * The twenty views must arrive in the exact order listed. Several share a type (four
     * ImageViews, three RelativeLayouts, four RobotoBoldTextViews), so a mistaken order would
     * still compile and bind the wrong widget.
     */
    public BtomAxisSmsServicesBinding(Object bindingComponent, View root, int localFieldCount
        , RobotoMediumTextView btnApply
        , ImageView imgBack
        , ImageView imgMobileNumber
        , ImageView ivCloseSurvey
        , FrameLayout ivHeaderTopImg
        , ImageView ivcopy
        , TextInputEditText mobileNo
        , RobotoRegularTextView ques
        , RelativeLayout quesShow
        , RelativeLayout relMobile
        , RelativeLayout relViewBtm
        , ConstraintLayout rootcns
        , RecyclerView rvReasonCodes
        , TextInputLayout tilMobileNumber
        , RobotoBoldTextView tvhReasonHead
        , RobotoBoldTextView tvhSurvey
        , RobotoBoldTextView tvhshare
        , RobotoBoldTextView tvsmplesms
        , RobotoRegularTextView tvsmplesmsdesc
        , View vcseprator
    ) {
        // The component, root and observable field count go to ViewDataBinding before any view
        // field is stored.
        super(bindingComponent, root, localFieldCount);
        this.btnApply = btnApply;
        this.imgBack = imgBack;
        this.imgMobileNumber = imgMobileNumber;
        this.ivCloseSurvey = ivCloseSurvey;
        this.ivHeaderTopImg = ivHeaderTopImg;
        this.ivcopy = ivcopy;
        this.mobileNo = mobileNo;
        this.ques = ques;
        this.quesShow = quesShow;
        this.relMobile = relMobile;
        this.relViewBtm = relViewBtm;
        this.rootcns = rootcns;
        this.rvReasonCodes = rvReasonCodes;
        this.tilMobileNumber = tilMobileNumber;
        this.tvhReasonHead = tvhReasonHead;
        this.tvhSurvey = tvhSurvey;
        this.tvhshare = tvhshare;
        this.tvsmplesms = tvsmplesms;
        this.tvsmplesmsdesc = tvsmplesmsdesc;
        this.vcseprator = vcseprator;
    }

    @NonNull
    public static BtomAxisSmsServicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BtomAxisSmsServicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree. The caller must add the
        // root to a window or container.
        return (BtomAxisSmsServicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.btom_axis_sms_services, null, false, component);
    }
    @NonNull
    public static BtomAxisSmsServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the explicit-component overload with the default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BtomAxisSmsServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to the given ViewGroup. Otherwise the ViewGroup
        // only contributes layout parameters.
        return (BtomAxisSmsServicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.btom_axis_sms_services, root, attachToRoot, component);
    }
    public static BtomAxisSmsServicesBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BtomAxisSmsServicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses this layout id, so the view is expected to be the root of
        // btom_axis_sms_services for the cast to hold.
        return (BtomAxisSmsServicesBinding)bind(component, view, R.layout.btom_axis_sms_services);
    }
    /**
     * Gets the node.
     */
    @Nullable
    public NetworkAxisSmsService.Data getNode() {
        // Returns the field directly, so the value is null until a setNode implementation or other
        // code assigns it.
        return mNode;
    }
    /**
     * Sets the node.
     */
    public abstract void setNode(@Nullable NetworkAxisSmsService.Data Node);
}
