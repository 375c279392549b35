/*
 * Declares the binding for the newbene_desclaimsheet layout. It holds twenty-two public view
 * references, fixed at construction, and one bindable model, mNode, of type
 * ModelSearchSenderByNumber.Payload.Bene. Callers get an instance only through the static inflate
 * or bind overloads, which pass the layout id to the ViewDataBinding base class; that class builds
 * the concrete subclass. setNode is left abstract for that subclass, while getNode simply reads
 * mNode back.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class NewbeneDesclaimsheetBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView acnoTv;
    @NonNull
    public final RobotoMediumTextView amount;
    @NonNull
    public final RobotoMediumTextView benenameTV;
    @NonNull
    public final LinearLayout bottomSheetaob;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final RobotoMediumTextView chargesTv;
    @NonNull
    public final RobotoRegularTextView descTv;
    @NonNull
    public final RobotoMediumTextView headerTV;
    @NonNull
    public final RobotoRegularTextView ifscTv;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivCategoryImage;
    @NonNull
    public final RelativeLayout relCategogy;
    @NonNull
    public final RelativeLayout relCategory;
    @NonNull
    public final RelativeLayout relView1;
    @NonNull
    public final RobotoRegularTextView text1;
    @NonNull
    public final RobotoRegularTextView text2;
    @NonNull
    public final RobotoRegularTextView text3;
    @NonNull
    public final RobotoRegularTextView text4;
    @NonNull
    public final RobotoRegularTextView tvBody;
    @NonNull
    public final RobotoRegularTextView tvDisclaimer;
    @NonNull
    public final LinearLayout view1;
    @Bindable
    public ModelSearchSenderByNumber.Payload.Bene mNode;

    /**
     * Receives every view already located by the subclass and stores each in a final field, so the
     * references never change for the life of the binding. _localFieldCount goes to the base class
     * as the number of observable fields it tracks.
     */
    public NewbeneDesclaimsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RobotoRegularTextView acnoTv, RobotoMediumTextView amount, RobotoMediumTextView benenameTV,
        LinearLayout bottomSheetaob, TextView btnCancel, AppCompatButton btnConfirm,
        RobotoMediumTextView chargesTv, RobotoRegularTextView descTv, RobotoMediumTextView headerTV,
        RobotoRegularTextView ifscTv, ImageView image, ImageView ivCategoryImage,
        RelativeLayout relCategogy, RelativeLayout relCategory, RelativeLayout relView1,
        RobotoRegularTextView text1, RobotoRegularTextView text2, RobotoRegularTextView text3,
        RobotoRegularTextView text4, RobotoRegularTextView tvBody, RobotoRegularTextView tvDisclaimer,
        LinearLayout view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acnoTv = acnoTv;
        this.amount = amount;
        this.benenameTV = benenameTV;
        this.bottomSheetaob = bottomSheetaob;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.chargesTv = chargesTv;
        this.descTv = descTv;
        this.headerTV = headerTV;
        this.ifscTv = ifscTv;
        this.image = image;
        this.ivCategoryImage = ivCategoryImage;
        this.relCategogy = relCategogy;
        this.relCategory = relCategory;
        this.relView1 = relView1;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.tvBody = tvBody;
        this.tvDisclaimer = tvDisclaimer;
        this.view1 = view1;
    }

    public abstract void setNode(@Nullable ModelSearchSenderByNumber.Payload.Bene node);

    @Nullable
    public ModelSearchSenderByNumber.Payload.Bene getNode() {
        return mNode;
    }

    /**
     * Convenience form that supplies the process-wide default component from DataBindingUtil,
     * which is null when none has been registered.
     */
    @NonNull
    public static NewbeneDesclaimsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, again using the default component.
     */
    @NonNull
    public static NewbeneDesclaimsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; otherwise root, if given, only
     * supplies layout parameters. Either way the base class returns the binding built for the
     * layout.
     */
    @NonNull
    @Deprecated
    public static NewbeneDesclaimsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.newbene_desclaimsheet, root, attachToRoot, component);
    }

    /**
     * With a null parent the root's XML layout parameters are not resolved against a container,
     * and the caller must attach the returned root view itself.
     */
    @NonNull
    @Deprecated
    public static NewbeneDesclaimsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.newbene_desclaimsheet, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from newbene_desclaimsheet, using the default
     * component.
     */
    public static NewbeneDesclaimsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the base class can build the matching binding for the view, then
     * casts the result to this type.
     */
    @Deprecated
    public static NewbeneDesclaimsheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewbeneDesclaimsheetBinding)ViewDataBinding.bind(component, view, R.layout.newbene_desclaimsheet);
    }
}
