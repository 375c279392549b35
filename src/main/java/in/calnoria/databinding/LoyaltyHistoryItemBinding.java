/*
 * Declares the typed view handles and the single bindable value for one row of the
 * loyalty_history_item layout, plus static factories that either inflate that layout or attach to
 * a view that already holds it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.loyalty_history_item, and casts the result to this type.
 * Callers hand a RedeemHistoryList to setResponse, and the subclass turns it into text, an icon
 * and adapter calls on the row's views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.religare.response.RedeemHistoryList;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so only the subclass decides how mResponse reaches the views; every view field is
 * final and assigned once in the constructor.
 */
public abstract class LoyaltyHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCategoryImage;
    @NonNull
    public final LinearLayout llView1;
    @NonNull
    public final RelativeLayout relCategogy;
    @NonNull
    public final RelativeLayout relItemClick;
    @NonNull
    public final RelativeLayout relTopTrans;
    @NonNull
    public final LinearLayout relView;
    @NonNull
    public final RelativeLayout relView1;
    /**
     * Last value passed to setResponse, read back through getResponse; it may be null, and the
     * subclass then passes null to every adapter.
     */
    @Bindable
    public RedeemHistoryList mResponse;
    @NonNull
    public final RobotoBoldTextView tvAmount;
    @NonNull
    public final RobotoBoldTextView tvCategoryName;
    @NonNull
    public final RobotoRegularTextView tvDateTime;
    @NonNull
    public final RobotoBoldTextView tvPoints;
    @NonNull
    public final RobotoRegularTextView tvStatus;
    @NonNull
    public final RobotoRegularTextView tvmobileNumber;

    /**
     * Implementations store the value and schedule a rebind; the views change when pending
     * bindings run, not inside this call.
     */
    public abstract void setResponse(@Nullable RedeemHistoryList redeemHistoryList);

    /**
     * Receives views already located in the inflated hierarchy; _localFieldCount is the number of
     * observed fields, and the subclass passes 0.
     */
    public LoyaltyHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCategoryImage, LinearLayout llView1, RelativeLayout relCategogy, RelativeLayout relItemClick, RelativeLayout relTopTrans, LinearLayout relView, RelativeLayout relView1, RobotoBoldTextView tvAmount, RobotoBoldTextView tvCategoryName, RobotoRegularTextView tvDateTime, RobotoBoldTextView tvPoints, RobotoRegularTextView tvStatus, RobotoRegularTextView tvmobileNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCategoryImage = ivCategoryImage;
        this.llView1 = llView1;
        this.relCategogy = relCategogy;
        this.relItemClick = relItemClick;
        this.relTopTrans = relTopTrans;
        this.relView = relView;
        this.relView1 = relView1;
        this.tvAmount = tvAmount;
        this.tvCategoryName = tvCategoryName;
        this.tvDateTime = tvDateTime;
        this.tvPoints = tvPoints;
        this.tvStatus = tvStatus;
        this.tvmobileNumber = tvmobileNumber;
    }

    @Nullable
    public RedeemHistoryList getResponse() {
        return this.mResponse;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the row is added to
     * viewGroup, otherwise viewGroup only supplies layout parameters.
     */
    @NonNull
    public static LoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (LoyaltyHistoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.loyalty_history_item, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static LoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes null as parent and false for attach, matching the parent-less overload above.
        return (LoyaltyHistoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.loyalty_history_item, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating one; the view must be the root of
     * R.layout.loyalty_history_item for the lookup to fit this binding.
     */
    public static LoyaltyHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoyaltyHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoyaltyHistoryItemBinding) ViewDataBinding.bind(component, view, R.layout.loyalty_history_item);
    }
}
