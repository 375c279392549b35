/*
 * Holds typed references to the views of the product list layout: a set of cards, each with its
 * icon image, arrow image, bold title and detail text, plus a plain placeholder view and the
 * bindings of two included layouts for the toolbar and the loading state. The constructor only
 * stores what a subclass passes in. The static inflate and bind methods get an instance from
 * ViewDataBinding, which inflates or binds R.layout.activity_product_list, and cast the result to
 * this type. The overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * overloads that take one are deprecated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityProductListBinding extends ViewDataBinding {

    /**
     * Each card goes with the images and texts that share its suffix. For example, cardOTPAuth
     * groups imgOTP, txtOTPTitle, txtOTPDetails and imgOTPArrow, and
     * ActivityProductListBindingImpl gives these consecutive slots, 4 through 8.
     */
    @NonNull
    public final CardView cardBFD;

    @NonNull
    public final CardView cardFaceDemo;

    @NonNull
    public final CardView cardFaceEkyc;

    @NonNull
    public final CardView cardFingerPrintAuth;

    @NonNull
    public final CardView cardFingerPrintDemo;

    @NonNull
    public final CardView cardIRISAuth;

    @NonNull
    public final CardView cardIRISDemo;

    @NonNull
    public final CardView cardOTPAuth;

    @NonNull
    public final CardView cardOTPDemo;

    /**
     * Typed as a plain View, so the cast in the subclass holds whatever view class carries this ID
     * in the layout.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final AppCompatImageView imgBFD;

    @NonNull
    public final AppCompatImageView imgBFDArrow;

    @NonNull
    public final AppCompatImageView imgFaceArrowDemo;

    @NonNull
    public final AppCompatImageView imgFaceArrowDemoEkyc;

    /**
     * The Demo and Ekyc variants keep the same pattern: one icon image and one arrow image per
     * card, matched to the card by suffix.
     */
    @NonNull
    public final AppCompatImageView imgFaceDemo;

    @NonNull
    public final AppCompatImageView imgFaceEkyc;

    @NonNull
    public final AppCompatImageView imgFingerPrint;

    @NonNull
    public final AppCompatImageView imgFingerPrintArrow;

    @NonNull
    public final AppCompatImageView imgFingerPrintArrowDemo;

    @NonNull
    public final AppCompatImageView imgFingerPrintDemo;

    @NonNull
    public final AppCompatImageView imgIRIS;

    @NonNull
    public final AppCompatImageView imgIRISArrow;

    @NonNull
    public final AppCompatImageView imgIRISArrowDemo;

    @NonNull
    public final AppCompatImageView imgIRISDemo;

    @NonNull
    public final AppCompatImageView imgOTP;

    @NonNull
    public final AppCompatImageView imgOTPArrow;

    @NonNull
    public final AppCompatImageView imgOTPArrowDemo;

    @NonNull
    public final AppCompatImageView imgOTPDemo;

    /**
     * This field holds the binding of the included loading_state layout, not a view.
     * ActivityProductListBindingImpl forwards invalidation, pending checks, binding passes and the
     * lifecycle owner to it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    /**
     * This is the included layout_toolbar binding, handled the same way as loadingView. Its
     * observed-field index is 0, while loadingView uses 1.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView txtBFDDetails;

    /**
     * Titles are RobotoBoldTextView while detail texts are plain TextView. If a view's class
     * changes in the layout, the field type here and the matching cast in the subclass must change
     * with it, or construction throws ClassCastException.
     */
    @NonNull
    public final RobotoBoldTextView txtBFDTitle;

    @NonNull
    public final RobotoBoldTextView txtFaceDemo;

    @NonNull
    public final TextView txtFaceDetailsDemo;

    @NonNull
    public final TextView txtFaceDetailsDemoEkyc;

    @NonNull
    public final RobotoBoldTextView txtFaceEkyc;

    @NonNull
    public final TextView txtFingerPrintDetails;

    @NonNull
    public final TextView txtFingerPrintDetailsDemo;

    @NonNull
    public final RobotoBoldTextView txtFingerPrintTitle;

    @NonNull
    public final RobotoBoldTextView txtFingerPrintTitleDemo;

    @NonNull
    public final TextView txtIRISDetails;

    @NonNull
    public final TextView txtIRISDetailsDemo;

    @NonNull
    public final RobotoBoldTextView txtIRISTitle;

    @NonNull
    public final RobotoBoldTextView txtIRISTitleDemo;

    @NonNull
    public final TextView txtOTPDetails;

    @NonNull
    public final TextView txtOTPDetailsDemo;

    @NonNull
    public final RobotoBoldTextView txtOTPTitle;

    @NonNull
    public final RobotoBoldTextView txtOTPTitleDemo;

    /**
     * Parameters follow field declaration order, not slot order, and the subclass casts each slot
     * into this order. Swapping two parameters of the same type would put the wrong view in a
     * field without any error. _localFieldCount is the number of observed fields the superclass
     * tracks, and the subclass passes 2, one for each included binding.
     */
    public ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardBFD, CardView cardFaceDemo, CardView cardFaceEkyc, CardView cardFingerPrintAuth,
        CardView cardFingerPrintDemo, CardView cardIRISAuth, CardView cardIRISDemo,
        CardView cardOTPAuth, CardView cardOTPDemo, View emptyView, AppCompatImageView imgBFD,
        AppCompatImageView imgBFDArrow, AppCompatImageView imgFaceArrowDemo,
        AppCompatImageView imgFaceArrowDemoEkyc, AppCompatImageView imgFaceDemo,
        AppCompatImageView imgFaceEkyc, AppCompatImageView imgFingerPrint,
        AppCompatImageView imgFingerPrintArrow, AppCompatImageView imgFingerPrintArrowDemo,
        AppCompatImageView imgFingerPrintDemo, AppCompatImageView imgIRIS,
        AppCompatImageView imgIRISArrow, AppCompatImageView imgIRISArrowDemo,
        AppCompatImageView imgIRISDemo, AppCompatImageView imgOTP, AppCompatImageView imgOTPArrow,
        AppCompatImageView imgOTPArrowDemo, AppCompatImageView imgOTPDemo, LoadingStateBinding loadingView,
        LayoutToolbarBinding toolbar, TextView txtBFDDetails, RobotoBoldTextView txtBFDTitle,
        RobotoBoldTextView txtFaceDemo, TextView txtFaceDetailsDemo, TextView txtFaceDetailsDemoEkyc,
        RobotoBoldTextView txtFaceEkyc, TextView txtFingerPrintDetails,
        TextView txtFingerPrintDetailsDemo, RobotoBoldTextView txtFingerPrintTitle,
        RobotoBoldTextView txtFingerPrintTitleDemo, TextView txtIRISDetails,
        TextView txtIRISDetailsDemo, RobotoBoldTextView txtIRISTitle,
        RobotoBoldTextView txtIRISTitleDemo, TextView txtOTPDetails, TextView txtOTPDetailsDemo,
        RobotoBoldTextView txtOTPTitle, RobotoBoldTextView txtOTPTitleDemo) {
        // The superclass constructor must run first. Each view is then stored once in a final
        // field, and no field is reassigned afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBFD = cardBFD;
        this.cardFaceDemo = cardFaceDemo;
        this.cardFaceEkyc = cardFaceEkyc;
        this.cardFingerPrintAuth = cardFingerPrintAuth;
        this.cardFingerPrintDemo = cardFingerPrintDemo;
        this.cardIRISAuth = cardIRISAuth;
        this.cardIRISDemo = cardIRISDemo;
        this.cardOTPAuth = cardOTPAuth;
        this.cardOTPDemo = cardOTPDemo;
        this.emptyView = emptyView;
        this.imgBFD = imgBFD;
        this.imgBFDArrow = imgBFDArrow;
        this.imgFaceArrowDemo = imgFaceArrowDemo;
        this.imgFaceArrowDemoEkyc = imgFaceArrowDemoEkyc;
        this.imgFaceDemo = imgFaceDemo;
        this.imgFaceEkyc = imgFaceEkyc;
        this.imgFingerPrint = imgFingerPrint;
        this.imgFingerPrintArrow = imgFingerPrintArrow;
        this.imgFingerPrintArrowDemo = imgFingerPrintArrowDemo;
        this.imgFingerPrintDemo = imgFingerPrintDemo;
        this.imgIRIS = imgIRIS;
        this.imgIRISArrow = imgIRISArrow;
        this.imgIRISArrowDemo = imgIRISArrowDemo;
        this.imgIRISDemo = imgIRISDemo;
        this.imgOTP = imgOTP;
        this.imgOTPArrow = imgOTPArrow;
        this.imgOTPArrowDemo = imgOTPArrowDemo;
        this.imgOTPDemo = imgOTPDemo;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.txtBFDDetails = txtBFDDetails;
        this.txtBFDTitle = txtBFDTitle;
        this.txtFaceDemo = txtFaceDemo;
        this.txtFaceDetailsDemo = txtFaceDetailsDemo;
        this.txtFaceDetailsDemoEkyc = txtFaceDetailsDemoEkyc;
        this.txtFaceEkyc = txtFaceEkyc;
        this.txtFingerPrintDetails = txtFingerPrintDetails;
        this.txtFingerPrintDetailsDemo = txtFingerPrintDetailsDemo;
        this.txtFingerPrintTitle = txtFingerPrintTitle;
        this.txtFingerPrintTitleDemo = txtFingerPrintTitleDemo;
        this.txtIRISDetails = txtIRISDetails;
        this.txtIRISDetailsDemo = txtIRISDetailsDemo;
        this.txtIRISTitle = txtIRISTitle;
        this.txtIRISTitleDemo = txtIRISTitleDemo;
        this.txtOTPDetails = txtOTPDetails;
        this.txtOTPDetailsDemo = txtOTPDetailsDemo;
        this.txtOTPTitle = txtOTPTitle;
        this.txtOTPTitleDemo = txtOTPTitleDemo;
    }

    /**
     * Same as the four-argument overload, using the default binding component.
     */
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout under root and attaches it only when attachToRoot is
     * true. It then returns the binding created for that layout, so the cast holds only while
     * activity_product_list maps to this class or a subclass.
     */
    @Deprecated
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ActivityProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container.
     */
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_list, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The view must be the root of activity_product_list,
     * or the cast inside fails.
     */
    public static ActivityProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument comes before the view here, unlike in the public signature, and
        // the layout ID tells ViewDataBinding which binding class to create.
        return (ActivityProductListBinding) ViewDataBinding.bind(component, view, R.layout.activity_product_list);
    }
}
