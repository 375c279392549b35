/*
 * Declares the views of the plans_list_item layout and its one bindable PlanBannerDetails model.
 * It also provides static factories that inflate or bind that layout into a concrete binding.
 * PlansListItemBindingImpl supplies setPlanBannerDetails, which stores the model in
 * planBannerDetails and requests a rebind; the getter just returns that field. The inflate and
 * bind overloads without a component argument forward to the matching overloads with
 * DataBindingUtil's default component, which resolve the layout through ViewDataBinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class PlansListItemBinding extends ViewDataBinding {
    /**
     * ConstraintMain (a RelativeLayout) and constraintMain (a ConstraintLayout) are separate views
     * whose names differ only in the case of the first letter.
     */
    @NonNull
    public final RelativeLayout ConstraintMain;
    @NonNull
    public final CardView cardViewMain;
    @NonNull
    public final ConstraintLayout constraintButtonDuration;
    @NonNull
    public final ConstraintLayout constraintMain;
    @NonNull
    public final AppCompatImageView imgActive;
    @NonNull
    public final LottieAnimationView imgPopularBadge;

    @NonNull
    public final RecyclerView recyclerViewPlanDetail;
    @NonNull
    public final RobotoMediumTextView txtActive;
    @NonNull
    public final RobotoBoldTextView txtButtonAmount;
    @NonNull
    public final RobotoLightTextView txtButtonDuration;
    @NonNull
    public final RobotoMediumTextView txtButtonMonths;
    @NonNull
    public final RobotoBoldTextView txtPlanExpireDate;
    @NonNull
    public final RobotoBoldTextView txtPlanName;
    @NonNull
    public final RobotoLightTextView txtPlanPaidAmount;
    /**
     * Holds the model for the whole row. Null is allowed; the implementation then leaves every
     * value read from it at its default during binding.
     */
    @Bindable
    public PlanBannerDetails planBannerDetails;

    /**
     * Stores each view argument unchanged in a final field. _localFieldCount tells ViewDataBinding
     * how many observable local fields the subclass tracks, and the subclass shown passes 0.
     */
    public PlansListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout ConstraintMain, CardView cardViewMain, ConstraintLayout constraintButtonDuration, ConstraintLayout constraintMain, AppCompatImageView imgActive, LottieAnimationView imgPopularBadge, RecyclerView recyclerViewPlanDetail, RobotoMediumTextView txtActive, RobotoBoldTextView txtButtonAmount, RobotoLightTextView txtButtonDuration, RobotoMediumTextView txtButtonMonths, RobotoBoldTextView txtPlanExpireDate, RobotoBoldTextView txtPlanName, RobotoLightTextView txtPlanPaidAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ConstraintMain = ConstraintMain;
        this.cardViewMain = cardViewMain;
        this.constraintButtonDuration = constraintButtonDuration;
        this.constraintMain = constraintMain;
        this.imgActive = imgActive;
        this.imgPopularBadge = imgPopularBadge;
        this.recyclerViewPlanDetail = recyclerViewPlanDetail;
        this.txtActive = txtActive;
        this.txtButtonAmount = txtButtonAmount;
        this.txtButtonDuration = txtButtonDuration;
        this.txtButtonMonths = txtButtonMonths;
        this.txtPlanExpireDate = txtPlanExpireDate;
        this.txtPlanName = txtPlanName;
        this.txtPlanPaidAmount = txtPlanPaidAmount;
    }


    @Nullable
    public PlanBannerDetails getPlanBannerDetails(){
        return planBannerDetails;
    }
        /**
         * Implementations must store the value in planBannerDetails, because getPlanBannerDetails
         * reads only that field.
         */
        public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails);

    @NonNull
    public static PlansListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. When attachToRoot is false, root
        // only supplies layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlansListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached and gets no layout
        // parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PlansListItemBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. The two-argument bind casts
        // ViewDataBinding.bind's result to this class, so the view has to come from
        // plans_list_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static PlansListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.plans_list_item and returns its binding. The generic
        // result is assigned to this type without an explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_list_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PlansListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_list_item, null, false, bindingComponent);
    }
    @Deprecated
    public static PlansListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the generic ViewDataBinding returned by bind to this layout's binding
        // class.
        return (PlansListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.plans_list_item);
    }
}
