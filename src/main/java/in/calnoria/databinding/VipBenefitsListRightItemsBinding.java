/*
 * Abstract binding for the right-aligned benefit list row. It has the same root, guideline, image,
 * RecyclerView and text fields as the left row, plus a RelativeLayout around the image. It holds
 * one Benefits variable that subclasses store in setBenefits before rebinding. The bind and
 * inflate overloads without a component use DataBindingUtil's default component. They resolve
 * R.layout.vip_benefits_list_right_items through ViewDataBinding and cast the result to this type,
 * so a view from another layout is not meant to be passed to bind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.vip.model.Benefits;

public abstract class VipBenefitsListRightItemsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintMain;
    @NonNull
    public final Guideline guidelineBenefits;
    @NonNull
    public final AppCompatImageView imgBenefit;
    @NonNull
    public final RecyclerView recyclerYourClaim;
    @NonNull
    public final RelativeLayout relImgBenefits;
    @NonNull
    public final RobotoBoldTextView txtKidsScholarship;
    @NonNull
    public final RobotoBoldTextView txtKnowMore;

    @Bindable
    public Benefits mBenefits;

    public VipBenefitsListRightItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintMain, Guideline guidelineBenefits, AppCompatImageView imgBenefit,
                                               RecyclerView recyclerYourClaim, RelativeLayout relImgBenefits,
                                               RobotoBoldTextView txtKidsScholarship, RobotoBoldTextView txtKnowMore) {
        // Stores each view as passed; the field order here must match the argument order a
        // subclass uses when it casts its slot array.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintMain = constraintMain;
        this.guidelineBenefits = guidelineBenefits;
        this.imgBenefit = imgBenefit;
        this.recyclerYourClaim = recyclerYourClaim;
        this.relImgBenefits = relImgBenefits;
        this.txtKidsScholarship = txtKidsScholarship;
        this.txtKnowMore = txtKnowMore;
    }
    public static VipBenefitsListRightItemsBinding bind(@NonNull View view) {
        // Shortcut that supplies the default binding component; the deprecated overload does the
        // actual lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBenefitsListRightItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBenefitsListRightItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBenefitsListRightItemsBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        return (VipBenefitsListRightItemsBinding)ViewDataBinding.bind(component, view, R.layout.vip_benefits_list_right_items);
    }
    @Deprecated
    @NonNull
    public static VipBenefitsListRightItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root at once, which list adapters usually
        // avoid by passing false.
        return (VipBenefitsListRightItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_benefits_list_right_items, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipBenefitsListRightItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // No parent and no attach, so the returned row has no layout parameters from a parent
        // until it is added somewhere.
        return (VipBenefitsListRightItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_benefits_list_right_items, null, false, component);
    }
    @Nullable
    public Benefits getBenefits() {
        return mBenefits;
    }
    /**
     * Null is a valid argument; implementations decide what the views show for it.
     */
    public abstract void setBenefits(
        @Nullable Benefits benefits);
}
