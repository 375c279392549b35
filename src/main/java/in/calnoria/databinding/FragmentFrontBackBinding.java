/*
 * Holds typed references to the 26 views of the fragment_front_back layout and provides the static
 * factories that produce a binding for it. The views include image views, linear layouts, text
 * input fields with their TextInputLayout wrappers, text views in three font weights, a
 * FrameLayout, two RelativeLayouts and a NestedScrollView. Each view is a public final field set
 * once by the constructor. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_front_back. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentFrontBackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIV;
    @NonNull
    public final LinearLayout backRL;
    @NonNull
    public final LinearLayout backbg;
    @NonNull
    public final ImageView backcam;
    @NonNull
    public final TextInputEditText ed;
    @NonNull
    public final TextInputEditText edexp;
    @NonNull
    public final LinearLayout exLL;
    @NonNull
    public final ImageView frontIV;
    @NonNull
    public final LinearLayout frontRL;
    @NonNull
    public final LinearLayout frontbg;
    @NonNull
    public final ImageView frontcam;
    @NonNull
    public final ImageView ivCloseB;
    @NonNull
    public final ImageView ivClse;
    @NonNull
    public final RobotoMediumTextView loginbutton;
    @NonNull
    public final FrameLayout myContainer;
    @NonNull
    public final RelativeLayout newuserLoginLayout;
    @NonNull
    public final RobotoRegularTextView rangetext;
    @NonNull
    public final RelativeLayout relUpper;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final TextInputLayout tilEd;
    @NonNull
    public final TextInputLayout tilEx;
    @NonNull
    public final RobotoMediumTextView tittle;
    @NonNull
    public final LinearLayout u;
    @NonNull
    public final RobotoRegularTextView uploadB;
    @NonNull
    public final RobotoRegularTextView uploadF;
    @NonNull
    public final RobotoBoldTextView uploadtext;

    /**
     * Parameters follow the order of the field declarations, which is name order with capitals
     * before lowercase letters, so backIV comes before backbg. A subclass must pass all 26 views
     * positionally in exactly this sequence. Six parameters are ImageView and six are
     * LinearLayout, so swapping two of the same type still compiles but wires the wrong view to a
     * field. _localFieldCount goes straight to ViewDataBinding.
     */
    public FragmentFrontBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView backIV, LinearLayout backRL, LinearLayout backbg, ImageView backcam,
                                       TextInputEditText ed, TextInputEditText edexp, LinearLayout exLL,
                                       ImageView frontIV, LinearLayout frontRL, LinearLayout frontbg,
                                       ImageView frontcam, ImageView ivCloseB, ImageView ivClse,
                                       RobotoMediumTextView loginbutton, FrameLayout myContainer,
                                       RelativeLayout newuserLoginLayout, RobotoRegularTextView rangetext,
                                       RelativeLayout relUpper, NestedScrollView scroll, TextInputLayout tilEd,
                                       TextInputLayout tilEx, RobotoMediumTextView tittle, LinearLayout u,
                                       RobotoRegularTextView uploadB, RobotoRegularTextView uploadF,
                                       RobotoBoldTextView uploadtext) {
        // The superclass must be set up before any field is assigned, as Java requires of the
        // first constructor statement.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIV = backIV;
        this.backRL = backRL;
        this.backbg = backbg;
        this.backcam = backcam;
        this.ed = ed;
        this.edexp = edexp;
        this.exLL = exLL;
        this.frontIV = frontIV;
        this.frontRL = frontRL;
        this.frontbg = frontbg;
        this.frontcam = frontcam;
        this.ivCloseB = ivCloseB;
        this.ivClse = ivClse;
        this.loginbutton = loginbutton;
        this.myContainer = myContainer;
        this.newuserLoginLayout = newuserLoginLayout;
        this.rangetext = rangetext;
        this.relUpper = relUpper;
        this.scroll = scroll;
        this.tilEd = tilEd;
        this.tilEx = tilEx;
        this.tittle = tittle;
        this.u = u;
        this.uploadB = uploadB;
        this.uploadF = uploadF;
        this.uploadtext = uploadtext;
    }


    /**
     * Attaches to a view that already holds this layout, using the default component, by way of
     * the deprecated two-argument bind.
     */
    public static FragmentFrontBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters for the top view.
     */
    @NonNull
    public static FragmentFrontBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The cast expects the binding returned for this layout id to be of this class, so the view
     * must be the root of fragment_front_back.
     */
    @Deprecated
    public static FragmentFrontBackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFrontBackBinding) bind(component, view, R.layout.fragment_front_back);
    }


    /**
     * All inflate overloads with a parent end here; the component is passed on to inflateInternal
     * as given, and may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentFrontBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return (FragmentFrontBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_front_back, root, attachToRoot, component);
    }


    /**
     * Inflates without a parent, so the caller has to attach the returned root, and layout_
     * attributes on the top element are not applied against a container.
     */
    @NonNull
    public static FragmentFrontBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentFrontBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root fixed to null and attachToRoot false.
        return (FragmentFrontBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_front_back, null, false, component);
    }
}
