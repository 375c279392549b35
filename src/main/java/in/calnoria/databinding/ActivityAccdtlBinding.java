/*
 * Holds typed references to the seventeen views of the activity_accdtl layout and provides static
 * factories that inflate that layout or bind to a view already inflated from it. Each factory ends
 * in ViewDataBinding's bind or inflateInternal with R.layout.activity_accdtl and casts the result
 * to this type, so the concrete class used for that layout must extend this one. The layout has no
 * bindable variables, so callers work only through these final view fields, which are set once in
 * the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAccdtlBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView accNo;

    @NonNull
    public final LinearLayout accdetail;

    @NonNull
    public final ImageView bankImage;

    @NonNull
    public final RobotoRegularTextView bankName;

    @NonNull
    public final RobotoRegularTextView ifscCode;

    @NonNull
    public final LinearLayout inActiveAcc;

    @NonNull
    public final AppCompatButton inActiveAccVerifyBtn;

    @NonNull
    public final AppCompatButton inActiveAccremoveAccBtn;

    @NonNull
    public final LinearLayout nonPrimaryacc;

    @NonNull
    public final RobotoMediumTextView primaryText;

    @NonNull
    public final LinearLayout primaryacc;

    @NonNull
    public final TextView remarkInfo;

    @NonNull
    public final LinearLayout remarkLayout;

    @NonNull
    public final RobotoRegularTextView remarkText;

    @NonNull
    public final AppCompatButton removeAccBtn;

    @NonNull
    public final AppCompatButton removeAccBtnPrimary;

    @NonNull
    public final AppCompatButton setPrimaryBtn;

    /**
     * Arguments follow the fields' alphabetical order, not the order of the views in the layout:
     * accNo comes before accdetail because uppercase N sorts below lowercase d. Several arguments
     * share a type (four RobotoRegularTextView, five LinearLayout, five AppCompatButton), so a
     * swapped argument still compiles but puts the wrong view in a field.
     */
    public ActivityAccdtlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RobotoRegularTextView accNo, LinearLayout accdetail, ImageView bankImage,
            RobotoRegularTextView bankName, RobotoRegularTextView ifscCode,
            LinearLayout inActiveAcc, AppCompatButton inActiveAccVerifyBtn,
            AppCompatButton inActiveAccremoveAccBtn, LinearLayout nonPrimaryacc,
            RobotoMediumTextView primaryText, LinearLayout primaryacc, TextView remarkInfo,
            LinearLayout remarkLayout, RobotoRegularTextView remarkText,
            AppCompatButton removeAccBtn, AppCompatButton removeAccBtnPrimary,
            AppCompatButton setPrimaryBtn) {
        // The base class uses _localFieldCount as the number of observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.accNo = accNo;
        this.accdetail = accdetail;
        this.bankImage = bankImage;
        this.bankName = bankName;
        this.ifscCode = ifscCode;
        this.inActiveAcc = inActiveAcc;
        this.inActiveAccVerifyBtn = inActiveAccVerifyBtn;
        this.inActiveAccremoveAccBtn = inActiveAccremoveAccBtn;
        this.nonPrimaryacc = nonPrimaryacc;
        this.primaryText = primaryText;
        this.primaryacc = primaryacc;
        this.remarkInfo = remarkInfo;
        this.remarkLayout = remarkLayout;
        this.remarkText = remarkText;
        this.removeAccBtn = removeAccBtn;
        this.removeAccBtnPrimary = removeAccBtnPrimary;
        this.setPrimaryBtn = setPrimaryBtn;
    }

    public static ActivityAccdtlBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil; the view should be the root of an
        // inflated activity_accdtl layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccdtlBinding bind(@NonNull View view, @Nullable Object component) {
        // Marked deprecated; the non-deprecated bind reaches it by passing
        // DataBindingUtil.getDefaultComponent() as the component.
        return (ActivityAccdtlBinding)bind(component, view, R.layout.activity_accdtl);
    }

    @NonNull
    public static ActivityAccdtlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component; root and attachToRoot go unchanged to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccdtlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new view is added to root only when attachToRoot is true; root may be null.
        return (ActivityAccdtlBinding)inflateInternal(inflater, R.layout.activity_accdtl, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccdtlBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant that forwards the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccdtlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is detached and must be
        // added to a hierarchy by the caller, for example as an activity's content view.
        return (ActivityAccdtlBinding)inflateInternal(inflater, R.layout.activity_accdtl, null, false, component);
    }
}
