/*
 * Declares the typed handle for the dialog_interest_nsdl layout: a final reference to each view
 * the layout gives an id, the included loading-state binding, and one bindable Status value. The
 * static inflate and bind methods pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the instance that comes back to this type. The setter for the
 * Status is abstract, so a subclass decides how a new value reaches the views, while getResource
 * reads back whatever the subclass stored in mResource. The constructor passes the binding
 * component, root and tracked-field count to ViewDataBinding before it assigns any view field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The view fields are final and are set once in the constructor, so callers reach the views
 * through them instead of looking them up by id.
 */
public abstract class DialogInterestNsdlBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView btnConfirm;

    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final ImageView imgBanner;

    /**
     * A nested binding for an included layout rather than a plain view, so it has its own
     * variables, rebinds and lifecycle owner.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RobotoRegularTextView text10;

    @NonNull
    public final RobotoRegularTextView text100;

    @NonNull
    public final RobotoRegularTextView text25;

    @NonNull
    public final RobotoRegularTextView text50;

    @NonNull
    public final RobotoBoldTextView textHowMany;

    @NonNull
    public final RobotoRegularTextView textNo;

    @NonNull
    public final ConstraintLayout textQuanitity;

    @NonNull
    public final ConstraintLayout textQuanititySecond;

    @NonNull
    public final RobotoRegularTextView textViewTitle;

    @NonNull
    public final RobotoRegularTextView textYes;

    @NonNull
    public final ConstraintLayout textYesNo;

    @NonNull
    public final RobotoRegularTextView txtMsgNote;

    @NonNull
    public final View viewDiver;

    /**
     * Public, so code can assign it directly, but a direct write skips setResource and so
     * schedules no rebind; the views keep the old value until something else triggers binding.
     */
    @Bindable
    public Status mResource;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and
     * the base class sizes its listener bookkeeping from it.
     */
    public DialogInterestNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RobotoMediumTextView btnConfirm, ConstraintLayout constraintMain, ImageView imageCross,
            ImageView imgBanner, LoadingStateBinding loadingView, RobotoRegularTextView text10,
            RobotoRegularTextView text100, RobotoRegularTextView text25, RobotoRegularTextView text50,
            RobotoBoldTextView textHowMany, RobotoRegularTextView textNo, ConstraintLayout textQuanitity,
            ConstraintLayout textQuanititySecond, RobotoRegularTextView textViewTitle,
            RobotoRegularTextView textYes, ConstraintLayout textYesNo, RobotoRegularTextView txtMsgNote,
            View viewDiver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.constraintMain = constraintMain;
        this.imageCross = imageCross;
        this.imgBanner = imgBanner;
        this.loadingView = loadingView;
        this.text10 = text10;
        this.text100 = text100;
        this.text25 = text25;
        this.text50 = text50;
        this.textHowMany = textHowMany;
        this.textNo = textNo;
        this.textQuanitity = textQuanitity;
        this.textQuanititySecond = textQuanititySecond;
        this.textViewTitle = textViewTitle;
        this.textYes = textYes;
        this.textYesNo = textYesNo;
        this.txtMsgNote = txtMsgNote;
        this.viewDiver = viewDiver;
    }

    /**
     * A subclass must store the value and schedule a rebind, because this class has no way to push
     * it into the views.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        // Returns the last stored value, or null until a value has been set.
        return mResource;
    }

    @NonNull
    public static DialogInterestNsdlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInterestNsdlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInterestNsdlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_interest_nsdl through the data binding path; when attachToRoot is true
        // the new view is added to root, and when it is false root only supplies layout
        // parameters.
        return (DialogInterestNsdlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_interest_nsdl, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogInterestNsdlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back detached, and
        // LayoutInflater has no parent from which to build layout parameters.
        return (DialogInterestNsdlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_interest_nsdl, null, false, component);
    }

    public static DialogInterestNsdlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInterestNsdlBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one; the view must come
        // from dialog_interest_nsdl for the cast to hold.
        return (DialogInterestNsdlBinding) ViewDataBinding.bind(component, view, R.layout.dialog_interest_nsdl);
    }
}
