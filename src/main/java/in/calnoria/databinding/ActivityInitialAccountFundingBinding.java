/*
 * Declares the view handles of the initial account funding layout and the static entry points that
 * inflate or attach that layout and return a typed binding. Each public field is final and is set
 * once by the constructor from views that a concrete subclass has located. toolbar is the binding
 * of an included header layout rather than a view. The inflate and bind overloads without a
 * component fetch the default one from DataBindingUtil and pass it to the overloads that take it.
 * Those overloads call ViewDataBinding with R.layout.activity_initial_account_funding and cast the
 * result.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityInitialAccountFundingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnDone;
    @NonNull
    public final RobotoRegularTextView knowMore;
    @NonNull
    public final LinearLayout llPayFromWallet;
    @NonNull
    public final LinearLayout termsLayout;
    @NonNull
    public final RobotoRegularTextView textWallet;
    /**
     * Held as a child binding, so callers reach the header's views through this field's own
     * fields.
     */
    @NonNull
    public final AxisHeaderApplicantBinding toolbar;
    @NonNull
    public final RobotoRegularTextView tvAadharConcent;
    @NonNull
    public final RobotoBoldTextView tvAmount;
    @NonNull
    public final RobotoRegularTextView tvInitialFundingDesc;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; each
     * view argument must already belong to this layout.
     */
    public ActivityInitialAccountFundingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnDone, RobotoRegularTextView knowMore, LinearLayout llPayFromWallet,
        LinearLayout termsLayout, RobotoRegularTextView textWallet, AxisHeaderApplicantBinding toolbar,
        RobotoRegularTextView tvAadharConcent, RobotoBoldTextView tvAmount,
        RobotoRegularTextView tvInitialFundingDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.knowMore = knowMore;
        this.llPayFromWallet = llPayFromWallet;
        this.termsLayout = termsLayout;
        this.textWallet = textWallet;
        this.toolbar = toolbar;
        this.tvAadharConcent = tvAadharConcent;
        this.tvAmount = tvAmount;
        this.tvInitialFundingDesc = tvInitialFundingDesc;
    }

    @NonNull
    public static ActivityInitialAccountFundingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInitialAccountFundingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, because the component overload below
        // passes null and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInitialAccountFundingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for this layout being this type or a subclass of
        // it.
        return (ActivityInitialAccountFundingBinding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_initial_account_funding, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityInitialAccountFundingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInitialAccountFundingBinding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_initial_account_funding, null, false, component);
    }

    public static ActivityInitialAccountFundingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInitialAccountFundingBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (ActivityInitialAccountFundingBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.activity_initial_account_funding);
    }
}
