/*
 * Abstract binding for the left-aligned benefit list row. It exposes a root ConstraintLayout, a
 * guideline, an image, a RecyclerView of claims and two bold text views, and holds one Benefits
 * variable. Instances come from the bind or inflate overloads, which use the default component and
 * R.layout.vip_benefits_list_left_items. The caller supplies data through setBenefits, which the
 * subclass implements to store the object and schedule a rebind that fills the header text and
 * image. recyclerYourClaim and txtKnowMore are exposed here only as views; this class writes no
 * data to them.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class VipBenefitsListLeftItemsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintMain;
    @NonNull
    public final Guideline guidelineBenefits;
    @NonNull
    public final AppCompatImageView imgBenefit;
    @NonNull
    public final RecyclerView recyclerYourClaim;
    @NonNull
    public final RobotoBoldTextView txtKidsScholarship;
    @NonNull
    public final RobotoBoldTextView txtKnowMore;

    @Bindable
    public Benefits mBenefits;

    public VipBenefitsListLeftItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintMain, Guideline guidelineBenefits, AppCompatImageView imgBenefit,
                                              RecyclerView recyclerYourClaim, RobotoBoldTextView txtKidsScholarship,
                                              RobotoBoldTextView txtKnowMore) {
        // Each view argument is stored as is; the implementation passes 0 here because Benefits is
        // not tracked as an observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintMain = constraintMain;
        this.guidelineBenefits = guidelineBenefits;
        this.imgBenefit = imgBenefit;
        this.recyclerYourClaim = recyclerYourClaim;
        this.txtKidsScholarship = txtKidsScholarship;
        this.txtKnowMore = txtKnowMore;
    }
    public static VipBenefitsListLeftItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBenefitsListLeftItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBenefitsListLeftItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBenefitsListLeftItemsBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The view must come from vip_benefits_list_left_items, because the lookup uses that
        // layout id to choose the concrete binding.
        return (VipBenefitsListLeftItemsBinding)ViewDataBinding.bind(component, view, R.layout.vip_benefits_list_left_items);
    }
    @Deprecated
    @NonNull
    public static VipBenefitsListLeftItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        return (VipBenefitsListLeftItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_benefits_list_left_items, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipBenefitsListLeftItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the row is returned detached, for
        // example for an adapter to place.
        return (VipBenefitsListLeftItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_benefits_list_left_items, null, false, component);
    }
    @Nullable
    public Benefits getBenefits() {
        return mBenefits;
    }
    public abstract void setBenefits(
        @Nullable Benefits benefits);
}
