/*
 * Declares the base binding for the fragment_panautommanual layout. It holds final references to
 * 26 views and has no bindable variables. The views include four EditText inputs, a
 * NestedScrollView, a ProgressBar and several custom Roboto text views. Each static inflate and
 * bind factory hands R.layout.fragment_panautommanual to ViewDataBinding, which builds or wraps
 * the tree. Callers then work with the views directly through the fields, since nothing in the
 * binding sets text, visibility or listeners.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because the subclass decides how the views are found. This class only stores them and
 * exposes the factories.
 */
public abstract class FragmentPanautommanualBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout LinerUpper;
    @NonNull
    public final LinearLayout dobLL;
    @NonNull
    public final EditText eddob;
    @NonNull
    public final EditText edfathername;
    @NonNull
    public final EditText edname;
    @NonNull
    public final EditText edpan;
    /**
     * A plain TextView, unlike most other text fields here, which use the custom Roboto view
     * types.
     */
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final LinearLayout fatherLL;
    @NonNull
    public final RelativeLayout impsBackground;
    @NonNull
    public final RobotoRegularTextView impsButton;
    @NonNull
    public final ImageView ivCloseB;
    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final RelativeLayout mainRL;
    @NonNull
    public final LinearLayout nameLL;
    @NonNull
    public final ImageView panIV;
    @NonNull
    public final ImageView panManualIV;
    @NonNull
    public final RobotoMediumTextView proceed;
    @NonNull
    public final LinearLayout proceedLL;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relUpper;
    @NonNull
    public final RobotoMediumTextView sacanAgain;
    @NonNull
    public final LinearLayout scanLL;
    @NonNull
    public final RobotoMediumTextView scanresul;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView selectImps;
    @NonNull
    public final RobotoMediumTextView tittle;

    /**
     * Parameters follow the ASCII order of the field names, not the layout order; for example,
     * LinerUpper comes first because capitals sort before lowercase. Swapping two arguments of the
     * same type, such as the four EditTexts, would still compile but wire the wrong view to a
     * field.
     */
    public FragmentPanautommanualBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout LinerUpper, LinearLayout dobLL, EditText eddob, EditText edfathername, EditText edname, EditText edpan, TextView errorMsg, LinearLayout fatherLL, RelativeLayout impsBackground, RobotoRegularTextView impsButton, ImageView ivCloseB, LinearLayout loader, RelativeLayout mainRL, LinearLayout nameLL, ImageView panIV, ImageView panManualIV, RobotoMediumTextView proceed, LinearLayout proceedLL, ProgressBar progressBar, RelativeLayout relUpper, RobotoMediumTextView sacanAgain, LinearLayout scanLL, RobotoMediumTextView scanresul, NestedScrollView scrollView, ImageView selectImps, RobotoMediumTextView tittle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LinerUpper = LinerUpper;
        this.dobLL = dobLL;
        this.eddob = eddob;
        this.edfathername = edfathername;
        this.edname = edname;
        this.edpan = edpan;
        this.errorMsg = errorMsg;
        this.fatherLL = fatherLL;
        this.impsBackground = impsBackground;
        this.impsButton = impsButton;
        this.ivCloseB = ivCloseB;
        this.loader = loader;
        this.mainRL = mainRL;
        this.nameLL = nameLL;
        this.panIV = panIV;
        this.panManualIV = panManualIV;
        this.proceed = proceed;
        this.proceedLL = proceedLL;
        this.progressBar = progressBar;
        this.relUpper = relUpper;
        this.sacanAgain = sacanAgain;
        this.scanLL = scanLL;
        this.scanresul = scanresul;
        this.scrollView = scrollView;
        this.selectImps = selectImps;
        this.tittle = tittle;
    }

    @NonNull
    public static FragmentPanautommanualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPanautommanualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_panautommanual, null, false, (Object) component);
    }

    @NonNull
    public static FragmentPanautommanualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPanautommanualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_panautommanual, root, attachToRoot, (Object) component);
    }

    /**
     * Wraps a tree that is already inflated instead of creating one. The cast assumes the view
     * came from this layout.
     */
    public static FragmentPanautommanualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPanautommanualBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPanautommanualBinding) ViewDataBinding.bind(component, view, R.layout.fragment_panautommanual);
    }
}
