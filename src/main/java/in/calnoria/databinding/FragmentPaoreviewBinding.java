/*
 * Holds typed references to the views of the fragment_paoreview layout and offers static ways to
 * get them, either by inflating that layout or by binding a view already inflated from it. Each
 * public final field is set once by the constructor from views that FragmentPaoreviewBindingImpl
 * finds by id, so a field is only as right as that subclass's slot mapping. The bind and inflate
 * overloads without a component pass DataBindingUtil's default component to the Object-typed
 * overloads. Those overloads cast the result of ViewDataBinding's bind or inflateInternal to this
 * type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

@SuppressWarnings("ConstantConditions")
public abstract class FragmentPaoreviewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout LinerUpper;

    @NonNull
    public final LinearLayout adhraview;

    /**
     * FrameLayout that FragmentPaoreviewBindingImpl takes from slot 10; fronFL comes from slot 5.
     */
    @NonNull
    public final FrameLayout backFL;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RobotoMediumTextView cardtitle;

    @NonNull
    public final LinearLayout docLL;

    @NonNull
    public final RobotoRegularTextView docfullname;

    @NonNull
    public final RobotoRegularTextView docname;

    @NonNull
    public final LinearLayout docnameLL;

    @NonNull
    public final RobotoRegularTextView docnu;

    @NonNull
    public final EditText edaddress;

    /**
     * Declared as a RobotoRegularTextView, not an EditText, so it takes no text input the way
     * eddocname or edexp do.
     */
    @NonNull
    public final RobotoRegularTextView eddobexp;

    @NonNull
    public final EditText eddocname;

    @NonNull
    public final EditText eddocnum;

    @NonNull
    public final EditText edexp;

    @NonNull
    public final LinearLayout expLL;

    @NonNull
    public final FrameLayout fronFL;

    @NonNull
    public final ImageView frontIMage;

    @NonNull
    public final LinearLayout genderLL;

    /**
     * Separate view from impsButton: the Impl fills this from slot 8 and impsButton from slot 13.
     */
    @NonNull
    public final RobotoRegularTextView impButton;

    @NonNull
    public final RelativeLayout impsBackground;

    @NonNull
    public final RobotoRegularTextView impsButton;

    /**
     * Separate RelativeLayout from impsBackground: slot 6 here, slot 11 for impsBackground.
     */
    @NonNull
    public final RelativeLayout impsackground;

    @NonNull
    public final ImageView ivCloseB;

    /**
     * Found under the layout id otp_view, whose spelling differs from this field name.
     */
    @NonNull
    public final OtpView otpView;

    @NonNull
    public final RobotoMediumTextView proceed;

    @NonNull
    public final LinearLayout proceedLL;

    /**
     * RadioButton from slot 32; rdm comes from slot 31 and the RadioGroup rdgrup from slot 30.
     */
    @NonNull
    public final RadioButton rdf;

    @NonNull
    public final RadioGroup rdgrup;

    @NonNull
    public final RadioButton rdm;

    @NonNull
    public final RelativeLayout relUpper;

    @NonNull
    public final LinearLayout scanagainbottom;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView selectImps;

    /**
     * Separate ImageView from selectImps: slot 7 here, slot 12 for selectImps.
     */
    @NonNull
    public final ImageView selectmps;

    @NonNull
    public final RobotoMediumTextView tittle;

    /**
     * Takes views in sorted field-name order, not layout order. _localFieldCount is the number of
     * observable fields the binding tracks, and FragmentPaoreviewBindingImpl passes 0.
     */
    public FragmentPaoreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout LinerUpper, LinearLayout adhraview, FrameLayout backFL, ImageView backImage, RobotoMediumTextView cardtitle, LinearLayout docLL, RobotoRegularTextView docfullname, RobotoRegularTextView docname, LinearLayout docnameLL, RobotoRegularTextView docnu, EditText edaddress, RobotoRegularTextView eddobexp, EditText eddocname, EditText eddocnum, EditText edexp, LinearLayout expLL, FrameLayout fronFL, ImageView frontIMage, LinearLayout genderLL, RobotoRegularTextView impButton, RelativeLayout impsBackground, RobotoRegularTextView impsButton, RelativeLayout impsackground, ImageView ivCloseB, OtpView otpView, RobotoMediumTextView proceed, LinearLayout proceedLL, RadioButton rdf, RadioGroup rdgrup, RadioButton rdm, RelativeLayout relUpper, LinearLayout scanagainbottom, NestedScrollView scrollView, ImageView selectImps, ImageView selectmps, RobotoMediumTextView tittle) {
        // The superclass keeps the component and root. The assignments that follow set each final
        // field exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.LinerUpper = LinerUpper;
        this.adhraview = adhraview;
        this.backFL = backFL;
        this.backImage = backImage;
        this.cardtitle = cardtitle;
        this.docLL = docLL;
        this.docfullname = docfullname;
        this.docname = docname;
        this.docnameLL = docnameLL;
        this.docnu = docnu;
        this.edaddress = edaddress;
        this.eddobexp = eddobexp;
        this.eddocname = eddocname;
        this.eddocnum = eddocnum;
        this.edexp = edexp;
        this.expLL = expLL;
        this.fronFL = fronFL;
        this.frontIMage = frontIMage;
        this.genderLL = genderLL;
        this.impButton = impButton;
        this.impsBackground = impsBackground;
        this.impsButton = impsButton;
        this.impsackground = impsackground;
        this.ivCloseB = ivCloseB;
        this.otpView = otpView;
        this.proceed = proceed;
        this.proceedLL = proceedLL;
        this.rdf = rdf;
        this.rdgrup = rdgrup;
        this.rdm = rdm;
        this.relUpper = relUpper;
        this.scanagainbottom = scanagainbottom;
        this.scrollView = scrollView;
        this.selectImps = selectImps;
        this.selectmps = selectmps;
        this.tittle = tittle;
    }


    /**
     * Uses the default component. This works only on a view whose layout is fragment_paoreview.
     */
    public static FragmentPaoreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaoreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's choice of parent and attachment and adds the default component.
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
    public static FragmentPaoreviewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Passes the fragment_paoreview layout id so ViewDataBinding can build the matching
        // binding for view. The cast relies on that layout id.
        return (FragmentPaoreviewBinding)bind(_bindingComponent, view, R.layout.fragment_paoreview);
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
    public static FragmentPaoreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates fragment_paoreview under root, which also supplies layout
        // params, and attaches it only when attachToRoot is true.
        return (FragmentPaoreviewBinding)inflateInternal(inflater, R.layout.fragment_paoreview, root, attachToRoot, _bindingComponent);
    }


    @NonNull
    public static FragmentPaoreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and uses the default component.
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
    public static FragmentPaoreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object _bindingComponent) {
        // With a null parent and false attach, the caller must add getRoot() to a view hierarchy.
        return (FragmentPaoreviewBinding)inflateInternal(inflater, R.layout.fragment_paoreview,
                null, false, _bindingComponent);
    }
}
