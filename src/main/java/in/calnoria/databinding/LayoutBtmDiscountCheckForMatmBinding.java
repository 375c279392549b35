/*
 * Holds typed references to the thirteen views of the layout_btm_discount_check_for_matm layout
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, so the layout
 * id appears only in the three lowest-level factories. The library maps that id to a concrete
 * subclass whose constructor fills the final fields, and no bindable variables are declared here.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract so that callers depend only on the view fields; the object the factories return is a
 * subclass that supplies the actual views.
 */
public abstract class LayoutBtmDiscountCheckForMatmBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnPay;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RelativeLayout relView1;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final RobotoMediumTextView tvDiscNote;

    @NonNull
    public final RobotoBoldTextView tvFilterHeading;

    @NonNull
    public final RobotoRegularTextView tvai;

    @NonNull
    public final RobotoRegularTextView tvhmrp;

    @NonNull
    public final RobotoBoldTextView tvlAmtPaid;

    @NonNull
    public final RobotoBoldTextView tvlExgDis;

    @NonNull
    public final RobotoBoldTextView tvlMrp;

    @NonNull
    public final RobotoRegularTextView tvra;

    @NonNull
    public final View view;

    /**
     * Stores each view exactly as passed, and _localFieldCount tells the base class how many
     * observable fields the subclass tracks; LayoutBtmDiscountCheckForMatmBindingImpl passes 0.
     */
    public LayoutBtmDiscountCheckForMatmBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   AppCompatButton btnPay, ImageView cancel, RelativeLayout relView1,
                                                   RelativeLayout relative, RobotoMediumTextView tvDiscNote, RobotoBoldTextView tvFilterHeading,
                                                   RobotoRegularTextView tvai, RobotoRegularTextView tvhmrp, RobotoBoldTextView tvlAmtPaid,
                                                   RobotoBoldTextView tvlExgDis, RobotoBoldTextView tvlMrp, RobotoRegularTextView tvra,
                                                   View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.cancel = cancel;
        this.relView1 = relView1;
        this.relative = relative;
        this.tvDiscNote = tvDiscNote;
        this.tvFilterHeading = tvFilterHeading;
        this.tvai = tvai;
        this.tvhmrp = tvhmrp;
        this.tvlAmtPaid = tvlAmtPaid;
        this.tvlExgDis = tvlExgDis;
        this.tvlMrp = tvlMrp;
        this.tvra = tvra;
        this.view = view;
    }

    @NonNull
    public static LayoutBtmDiscountCheckForMatmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps its LayoutInflater meaning: when true the inflated tree is added to
        // root, and when false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutBtmDiscountCheckForMatmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation ends here or in the parentless overload below, and the library casts the
        // binding it creates for this layout id to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_btm_discount_check_for_matm, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBtmDiscountCheckForMatmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutBtmDiscountCheckForMatmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container until the caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_btm_discount_check_for_matm, null, false, component);
    }

    public static LayoutBtmDiscountCheckForMatmBinding bind(@NonNull View view) {
        // Nothing is inflated; the view passed in must already be the root of a
        // layout_btm_discount_check_for_matm tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutBtmDiscountCheckForMatmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding created for this layout id, which
        // is a subclass of this type.
        return (LayoutBtmDiscountCheckForMatmBinding) ViewDataBinding.bind(component, view, R.layout.layout_btm_discount_check_for_matm);
    }
}
