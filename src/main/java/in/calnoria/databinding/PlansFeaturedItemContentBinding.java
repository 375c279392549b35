/*
 * Declares the typed handle for plans_featured_item_content: a header ConstraintLayout, four
 * amount-and-duration text pairs, a plan value text and a special plan text, plus a bindable
 * PlanDetails payload. The constructor stores each view it receives in a final field, so a
 * subclass must pass the views in parameter order, which differs from the layout's slot order. The
 * static inflate and bind overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the plans_featured_item_content layout id, using DataBindingUtil's default component when
 * none is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class PlansFeaturedItemContentBinding extends ViewDataBinding {
    
    // field variables
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintHeader;

    /**
     * Each amount field is followed by its duration field; the bronze, gold, platinum and silver
     * fields all keep this amount-then-duration pattern.
     */
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtBronzeAmount;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtBronzeDuration;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtGoldAmount;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtGoldDuration;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtPlanValue;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtPlatinumAmount;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtPlatinumDuration;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtSilverAmount;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtSilverDuration;

    /**
     * This is the only medium-weight text here; every other text view in this class is a
     * RobotoRegularTextView.
     */
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView txtSpecialPlan;

    /**
     * Holds the last payload stored by the subclass setter, and is null until one is set.
     */
    @Bindable
    public spice.mudra.prefferedplan.model.PlanDetails mTablePayLoad;

    /**
     * The views arrive in the subclass's cast order, one per field, in field name order.
     */
    public PlansFeaturedItemContentBinding(Object component, View view, int localFieldCount, 
        androidx.constraintlayout.widget.ConstraintLayout constraintHeader,
        spice.mudra.utils.RobotoRegularTextView txtBronzeAmount,
        spice.mudra.utils.RobotoRegularTextView txtBronzeDuration,
        spice.mudra.utils.RobotoRegularTextView txtGoldAmount,
        spice.mudra.utils.RobotoRegularTextView txtGoldDuration,
        spice.mudra.utils.RobotoRegularTextView txtPlanValue,
        spice.mudra.utils.RobotoRegularTextView txtPlatinumAmount,
        spice.mudra.utils.RobotoRegularTextView txtPlatinumDuration,
        spice.mudra.utils.RobotoRegularTextView txtSilverAmount,
        spice.mudra.utils.RobotoRegularTextView txtSilverDuration,
        spice.mudra.utils.RobotoMediumTextView txtSpecialPlan) {
        // localFieldCount goes to ViewDataBinding unchanged; the Impl subclass passes 0.
        super(component, view, localFieldCount);
        
        // Nine of the view arguments share the RobotoRegularTextView type, so swapping two of them
        // still compiles but binds the wrong view. For example, txtPlanValue could end up holding
        // a duration text.
        this.constraintHeader = constraintHeader;
        this.txtBronzeAmount = txtBronzeAmount;
        this.txtBronzeDuration = txtBronzeDuration;
        this.txtGoldAmount = txtGoldAmount;
        this.txtGoldDuration = txtGoldDuration;
        this.txtPlanValue = txtPlanValue;
        this.txtPlatinumAmount = txtPlatinumAmount;
        this.txtPlatinumDuration = txtPlatinumDuration;
        this.txtSilverAmount = txtSilverAmount;
        this.txtSilverDuration = txtSilverDuration;
        this.txtSpecialPlan = txtSpecialPlan;
        
    }

    public abstract void setTablePayLoad(@Nullable spice.mudra.prefferedplan.model.PlanDetails TablePayLoad);

    @Nullable
    public spice.mudra.prefferedplan.model.PlanDetails getTablePayLoad() {
        return mTablePayLoad;
    }

    @NonNull
    public static PlansFeaturedItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the four-argument overload, fetching the default component once per call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlansFeaturedItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so the caller must add the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlansFeaturedItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_featured_item_content, null, false, component);
    }

    public static PlansFeaturedItemContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlansFeaturedItemContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for this layout id is a
        // PlansFeaturedItemContentBinding.
        return (PlansFeaturedItemContentBinding)ViewDataBinding.bind(component, view, R.layout.plans_featured_item_content);
    }

    @Deprecated
    @NonNull
    public static PlansFeaturedItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the plans_featured_item_content id. root supplies
        // layout params and, when attachToRoot is true, also becomes the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_featured_item_content, root, attachToRoot, component);
    }
}
