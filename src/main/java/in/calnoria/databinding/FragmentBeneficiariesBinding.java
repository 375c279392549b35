/*
 * Holds typed references to views of the fragment_beneficiaries layout, two included layouts held
 * as their own bindings (benefitsLayout and loadingView), and three bindable variables. These are
 * a FragmentBeneficiaries in mCurRef, a Status in mResource and a DMTSenderDashboardViewModel in
 * mViewModel. The class is abstract: setting each variable is left to a subclass, and the getters
 * here only read the fields back. The static factories inflate or bind
 * R.layout.fragment_beneficiaries, using DataBindingUtil.getDefaultComponent() unless a component
 * is passed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.dmt2_0.fragments.CustomProgressBar;
import spice.mudra.dmt2_0.fragments.FragmentBeneficiaries;
import spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentBeneficiariesBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a view, and it carries its own variables.
     */
    @NonNull
    public final CommonLayoutBenefitsOfEkycBinding benefitsLayout;

    @NonNull
    public final RobotoMediumTextView btnDoEkyc;

    @NonNull
    public final RobotoMediumTextView fabFrame;

    @NonNull
    public final ImageView imgProg;

    @NonNull
    public final LinearLayout llSearchBene;

    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final ConstraintLayout mainRL;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final RobotoRegularTextView norecTV;

    @NonNull
    public final CustomProgressBar progBar;

    @NonNull
    public final RecyclerView rvBene;

    @NonNull
    public final EditText searchBene;

    @NonNull
    public final RobotoRegularTextView tvProgLimts;

    @NonNull
    public final RobotoBoldTextView tvopt;

    @NonNull
    public final RobotoRegularTextView tvsenderBal;

    /**
     * Declared only as View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View viewProg;

    @Bindable
    public FragmentBeneficiaries mCurRef;

    @Bindable
    public Status mResource;

    @Bindable
    public DMTSenderDashboardViewModel mViewModel;

    /**
     * Parameters follow field order, and each argument is stored unchanged in the field of the
     * same name.
     */
    public FragmentBeneficiariesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonLayoutBenefitsOfEkycBinding benefitsLayout, RobotoMediumTextView btnDoEkyc,
            RobotoMediumTextView fabFrame, ImageView imgProg, LinearLayout llSearchBene,
            LoadingStateBinding loadingView, ConstraintLayout mainRL, NestedScrollView nestedScroll,
            RobotoRegularTextView norecTV, CustomProgressBar progBar, RecyclerView rvBene,
            EditText searchBene, RobotoRegularTextView tvProgLimts, RobotoBoldTextView tvopt,
            RobotoRegularTextView tvsenderBal, View viewProg) {
        // Java requires the superclass call before the field assignments; it passes the component,
        // root and local field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsLayout = benefitsLayout;
        this.btnDoEkyc = btnDoEkyc;
        this.fabFrame = fabFrame;
        this.imgProg = imgProg;
        this.llSearchBene = llSearchBene;
        this.loadingView = loadingView;
        this.mainRL = mainRL;
        this.nestedScroll = nestedScroll;
        this.norecTV = norecTV;
        this.progBar = progBar;
        this.rvBene = rvBene;
        this.searchBene = searchBene;
        this.tvProgLimts = tvProgLimts;
        this.tvopt = tvopt;
        this.tvsenderBal = tvsenderBal;
        this.viewProg = viewProg;
    }

    /**
     * The three variable setters are abstract, so this class declares them but implements none of
     * them.
     */
    public abstract void setCurRef(@Nullable FragmentBeneficiaries curRef);

    public abstract void setResource(@Nullable Status resource);

    public abstract void setViewModel(@Nullable DMTSenderDashboardViewModel viewModel);

    /**
     * Each getter returns its field as last written, or null if the matching setter has not run.
     */
    @Nullable
    public FragmentBeneficiaries getCurRef() {
        return mCurRef;
    }

    @Nullable
    public Status getResource() {
        return mResource;
    }

    @Nullable
    public DMTSenderDashboardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; root supplies layout parameters and, when
        // attachToRoot is true, also becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout parameters from
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBeneficiariesBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_beneficiaries, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, and inflateInternal's generic return supplies the cast
        // to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beneficiaries, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beneficiaries, null, false, component);
    }

    @Deprecated
    public static FragmentBeneficiariesBinding bind(@NonNull View view, @Nullable Object component) {
        // An explicit cast is needed because ViewDataBinding.bind returns the base type; the
        // layout id selects the binding built for the view.
        return (FragmentBeneficiariesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_beneficiaries);
    }
}
