/*
 * Abstract binding for the generate_qr_fragment layout that keeps a final, typed reference to each
 * of its 33 views. These include text inputs, a button, three offer panels with Lottie animations,
 * four plus text views and a web view. It declares no bindable variables, so it only gives access
 * to views, and code using it reads and writes those views directly. The static bind and inflate
 * helpers pass the layout id to ViewDataBinding, which creates the concrete binding and fills
 * these fields through the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Carries no state beyond view references, so it has no setters, getters or dirty tracking of its
 * own.
 */
public abstract class GenerateQrFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RobotoBoldTextView agentName;

    @NonNull
    public final AppCompatButton btnProceed;

    /**
     * Editable field with no bound variable; its text must be read from the view itself.
     */
    @NonNull
    public final TextInputEditText edMblNumber;

    /**
     * The three offer animations are declared in alphabetical order (One, Three, Two), not in
     * display order. Match them by name, not by position.
     */
    @NonNull
    public final LottieAnimationView imgOfferOne;

    @NonNull
    public final LottieAnimationView imgOfferThree;

    @NonNull
    public final LottieAnimationView imgOfferTwo;

    @NonNull
    public final ImageView ivPoweredBy;

    /**
     * layout1 to layout4 stand for the ids layout_1 to layout_4; the field names drop the
     * underscore.
     */
    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final LinearLayout llAmountTips;

    @NonNull
    public final RelativeLayout llRelative;

    /**
     * A plain WebView. Anything it shows is loaded by code outside this binding.
     */
    @NonNull
    public final WebView noteWebView;

    @NonNull
    public final RobotoBoldTextView offerKnowMore;

    @NonNull
    public final RobotoBoldTextView offerKnowMoreThree;

    @NonNull
    public final RobotoBoldTextView offerKnowMoreTwo;

    @NonNull
    public final LinearLayout offerServices;

    @NonNull
    public final RobotoRegularTextView offerTxtOne;

    @NonNull
    public final RobotoRegularTextView offerTxtThree;

    @NonNull
    public final RobotoRegularTextView offerTxtTwo;

    /**
     * plus1000, plus2000, plus500 and plus5000 stand for the ids plus_1000, plus_2000, plus_500
     * and plus_5000. They are sorted as strings, which places 500 after 2000.
     */
    @NonNull
    public final TextView plus1000;

    @NonNull
    public final TextView plus2000;

    @NonNull
    public final TextView plus500;

    @NonNull
    public final TextView plus5000;

    @NonNull
    public final RelativeLayout serviceOfferOne;

    @NonNull
    public final RelativeLayout serviceOfferThree;

    @NonNull
    public final RelativeLayout serviceOfferTwo;

    @NonNull
    public final TextInputLayout tlAmount;

    @NonNull
    public final TextInputLayout tlMblNumber;

    /**
     * Field for the id transaction_amt, with the underscore dropped and camel case applied.
     */
    @NonNull
    public final TextInputEditText transactionAmt;

    @NonNull
    public final RobotoBoldTextView tvNotes;

    @NonNull
    public final RobotoRegularTextView videoWatch;

    /**
     * Takes every view in alphabetical field order. The subclass passes its mapped slots in
     * exactly this order, so adding or reordering a parameter must be matched there. Otherwise
     * views land in the wrong fields or a cast fails.
     */
    public GenerateQrFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoBoldTextView agentName, AppCompatButton btnProceed, TextInputEditText edMblNumber, LottieAnimationView imgOfferOne, LottieAnimationView imgOfferThree, LottieAnimationView imgOfferTwo, ImageView ivPoweredBy, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout llAmountTips, RelativeLayout llRelative, WebView noteWebView, RobotoBoldTextView offerKnowMore, RobotoBoldTextView offerKnowMoreThree, RobotoBoldTextView offerKnowMoreTwo, LinearLayout offerServices, RobotoRegularTextView offerTxtOne, RobotoRegularTextView offerTxtThree, RobotoRegularTextView offerTxtTwo, TextView plus1000, TextView plus2000, TextView plus500, TextView plus5000, RelativeLayout serviceOfferOne, RelativeLayout serviceOfferThree, RelativeLayout serviceOfferTwo, TextInputLayout tlAmount, TextInputLayout tlMblNumber, TextInputEditText transactionAmt, RobotoBoldTextView tvNotes, RobotoRegularTextView videoWatch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentName = agentName;
        this.btnProceed = btnProceed;
        this.edMblNumber = edMblNumber;
        this.imgOfferOne = imgOfferOne;
        this.imgOfferThree = imgOfferThree;
        this.imgOfferTwo = imgOfferTwo;
        this.ivPoweredBy = ivPoweredBy;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.llAmountTips = llAmountTips;
        this.llRelative = llRelative;
        this.noteWebView = noteWebView;
        this.offerKnowMore = offerKnowMore;
        this.offerKnowMoreThree = offerKnowMoreThree;
        this.offerKnowMoreTwo = offerKnowMoreTwo;
        this.offerServices = offerServices;
        this.offerTxtOne = offerTxtOne;
        this.offerTxtThree = offerTxtThree;
        this.offerTxtTwo = offerTxtTwo;
        this.plus1000 = plus1000;
        this.plus2000 = plus2000;
        this.plus500 = plus500;
        this.plus5000 = plus5000;
        this.serviceOfferOne = serviceOfferOne;
        this.serviceOfferThree = serviceOfferThree;
        this.serviceOfferTwo = serviceOfferTwo;
        this.tlAmount = tlAmount;
        this.tlMblNumber = tlMblNumber;
        this.transactionAmt = transactionAmt;
        this.tvNotes = tvNotes;
        this.videoWatch = videoWatch;
    }

    /**
     * Binds a generate_qr_fragment view that has already been inflated, using the default
     * component.
     */
    public static GenerateQrFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes the component as a plain Object and casts ViewDataBinding's result to
     * this type.
     */
    @Deprecated
    public static GenerateQrFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (GenerateQrFragmentBinding)ViewDataBinding.bind(component, view, R.layout.generate_qr_fragment);
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root, when given, only
     * supplies layout parameters.
     */
    @NonNull
    public static GenerateQrFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenerateQrFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GenerateQrFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.generate_qr_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no parent layout parameters are applied and the caller must
     * attach the root view.
     */
    @NonNull
    public static GenerateQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenerateQrFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (GenerateQrFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.generate_qr_fragment, null, false, component);
    }
}
