/*
 * Declares the view holder for the fragment_otherreview layout. Final fields expose a toolbar with
 * back and title views, a scroll view, five TextInputEditText fields with five TextInputLayout
 * fields, two further text views, two radio groups and four radio buttons, the proceed views, and
 * the included loading_state layout as a LoadingStateBinding. The constructor fills every field
 * once from views the subclass has already located. After that, only the Status in mResource
 * changes, through setResource in the subclass. The static bind and inflate factories pass the
 * fragment_otherreview layout resource to ViewDataBinding and cast the binding it returns to this
 * type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentOtherreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final RobotoRegularTextView capitalSpTittle;

    @NonNull
    public final TextInputEditText edcapital;

    @NonNull
    public final TextInputEditText ednature;

    @NonNull
    public final TextInputEditText edqual;

    @NonNull
    public final TextInputEditText edrela;

    @NonNull
    public final TextInputEditText entrnoi;

    @Bindable
    public Status mResource;

    /**
     * This field is a nested binding for the included loading_state layout rather than a view. It
     * is the only part of this layout that receives the Status.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RobotoRegularTextView natureSpTittle;

    @NonNull
    public final LinearLayout newuserLoginLayout;

    @NonNull
    public final RadioButton pno;

    @NonNull
    public final LinearLayout proceed;

    @NonNull
    public final RobotoMediumTextView proceedtv;

    @NonNull
    public final RadioButton pyes;

    @NonNull
    public final RadioGroup radiGrp;

    @NonNull
    public final RadioButton radioMar;

    @NonNull
    public final RadioGroup radioPgrp;

    @NonNull
    public final RadioButton radioUnm;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final Toolbar tb;

    @NonNull
    public final TextInputLayout tilecap;

    @NonNull
    public final TextInputLayout tileenteromin;

    @NonNull
    public final TextInputLayout tilenat;

    @NonNull
    public final TextInputLayout tilequal;

    @NonNull
    public final TextInputLayout tilrel;

    @NonNull
    public final RobotoBoldTextView titleText;

    /**
     * All 27 view arguments arrive in alphabetical order by field name, from backArrow to
     * titleText, not in layout order. A subclass must therefore cast each array slot to the
     * parameter in the same position, or a view of the wrong type will fail the cast at
     * construction. _localFieldCount tells the base class how many observed fields to track.
     */
    public FragmentOtherreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow,
                                         LinearLayout backLayout, RobotoRegularTextView capitalSpTittle,
                                         TextInputEditText edcapital, TextInputEditText ednature,
                                         TextInputEditText edqual, TextInputEditText edrela,
                                         TextInputEditText entrnoi, LoadingStateBinding loadingView,
                                         RobotoRegularTextView natureSpTittle, LinearLayout newuserLoginLayout,
                                         RadioButton pno, LinearLayout proceed, RobotoMediumTextView proceedtv,
                                         RadioButton pyes, RadioGroup radiGrp, RadioButton radioMar,
                                         RadioGroup radioPgrp, RadioButton radioUnm, ScrollView scrollview,
                                         Toolbar tb, TextInputLayout tilecap, TextInputLayout tileenteromin,
                                         TextInputLayout tilenat, TextInputLayout tilequal, TextInputLayout tilrel,
                                         RobotoBoldTextView titleText) {
        // The base class must be set up before any field is assigned. Every field is final, so
        // each one is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.backLayout = backLayout;
        this.capitalSpTittle = capitalSpTittle;
        this.edcapital = edcapital;
        this.ednature = ednature;
        this.edqual = edqual;
        this.edrela = edrela;
        this.entrnoi = entrnoi;
        this.loadingView = loadingView;
        this.natureSpTittle = natureSpTittle;
        this.newuserLoginLayout = newuserLoginLayout;
        this.pno = pno;
        this.proceed = proceed;
        this.proceedtv = proceedtv;
        this.pyes = pyes;
        this.radiGrp = radiGrp;
        this.radioMar = radioMar;
        this.radioPgrp = radioPgrp;
        this.radioUnm = radioUnm;
        this.scrollview = scrollview;
        this.tb = tb;
        this.tilecap = tilecap;
        this.tileenteromin = tileenteromin;
        this.tilenat = tilenat;
        this.tilequal = tilequal;
        this.tilrel = tilrel;
        this.titleText = titleText;
    }

    /**
     * The subclass implementation stores the value, marks the binding dirty and requests a rebind.
     * Writing mResource directly skips all of that, so the loading view would not see the change.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Wraps a view that was already inflated from fragment_otherreview, using the default binding
     * component.
     */
    public static FragmentOtherreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtherreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding resolves the binding for this view and layout id. The cast assumes that
        // the layout is fragment_otherreview.
        return (FragmentOtherreviewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_otherreview);
    }

    /**
     * Inflates fragment_otherreview, optionally inside root. When attachToRoot is false, the
     * caller is responsible for adding the returned root view.
     */
    @NonNull
    public static FragmentOtherreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so parent-supplied layout parameters are not applied to the root.
     */
    @NonNull
    public static FragmentOtherreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOtherreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOtherreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otherreview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentOtherreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This calls the same static inflateInternal inherited from ViewDataBinding, with a null
        // parent and no attach.
        return (FragmentOtherreviewBinding)inflateInternal(inflater, R.layout.fragment_otherreview, null, false, component);
    }
}
