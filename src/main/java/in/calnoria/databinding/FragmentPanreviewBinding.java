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
 * Holds one final reference per view with an id in fragment_panreview, so callers reach views
 * without calling findViewById.
 */
@SuppressWarnings("ConstantConditions")
public abstract class FragmentPanreviewBinding extends ViewDataBinding {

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

    @NonNull
    public final TextView errorMsg;

    @NonNull
    public final LinearLayout fatherLL;

    @NonNull
    public final LinearLayout genderLL;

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
     * The parameter order must match the order the subclass passes its views in. The fields are
     * final, so each one is set once, at construction.
     */
    public FragmentPanreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout LinerUpper, LinearLayout dobLL, EditText eddob, EditText edfathername, EditText edname, EditText edpan, TextView errorMsg, LinearLayout fatherLL, LinearLayout genderLL, RelativeLayout impsBackground, RobotoRegularTextView impsButton, ImageView ivCloseB, LinearLayout loader, RelativeLayout mainRL, LinearLayout nameLL, ImageView panIV, ImageView panManualIV, RobotoMediumTextView proceed, LinearLayout proceedLL, ProgressBar progressBar, RelativeLayout relUpper, RobotoMediumTextView sacanAgain, LinearLayout scanLL, RobotoMediumTextView scanresul, NestedScrollView scrollView, ImageView selectImps, RobotoMediumTextView tittle) {
        // A local field count of 0 means this binding observes no observable fields. Only the view
        // references follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.LinerUpper = LinerUpper;
        this.dobLL = dobLL;
        this.eddob = eddob;
        this.edfathername = edfathername;
        this.edname = edname;
        this.edpan = edpan;
        this.errorMsg = errorMsg;
        this.fatherLL = fatherLL;
        this.genderLL = genderLL;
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


    /**
     * Uses the default binding component. The view must be the root of an inflated
     * fragment_panreview layout, or binding fails.
     */
    public static FragmentPanreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout params.
     */
    @NonNull
    public static FragmentPanreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @param view               The view to bind.
     * @param _bindingComponent  The binding component (or null).
     * @return The bound view.
     */
    @Deprecated
    public static FragmentPanreviewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Passing the layout id lets the binding check that the view was inflated from
        // fragment_panreview before casting the result.
        return (FragmentPanreviewBinding)bind(_bindingComponent, view, R.layout.fragment_panreview);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @param inflater           The LayoutInflater used to inflate the binding.
     * @param root               The root view for inflating the binding. Can be null.
     * @param attachToRoot       True to attach the inflated binding to the root view.
     * @param _bindingComponent  The binding component (or null).
     * @return The binding for the given view.
     */
    @NonNull
    @Deprecated
    public static FragmentPanreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates fragment_panreview and creates its binding in one step, so the returned object
        // already holds every view.
        return (FragmentPanreviewBinding)inflateInternal(inflater, R.layout.fragment_panreview, root, attachToRoot, _bindingComponent);
    }


    /**
     * Inflates with no parent. The root view gets no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static FragmentPanreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @param inflater           The LayoutInflater used to inflate the binding.
     * @param _bindingComponent  The binding component (or null).
     * @return The binding for the given view.
     */
    @Deprecated
    @NonNull
    public static FragmentPanreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false leaves the root view detached. The caller must add
        // it to a hierarchy.
        return (FragmentPanreviewBinding)inflateInternal(inflater, R.layout.fragment_panreview,
                null, false, _bindingComponent);
    }
}
