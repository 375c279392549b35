/*
 * Holds typed references to the nine views of the fragment_geo_fencing layout and offers factories
 * that inflate that layout or bind to an existing tree. The views are a button, two
 * ConstraintLayouts, two image views, a LinearLayout and three text views. Each is a public final
 * field assigned once by the constructor. The plain overloads fill in DataBindingUtil's default
 * component and delegate to deprecated overloads, which call ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_geo_fencing.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentGeoFencingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnOkay;
    @NonNull
    public final ConstraintLayout clMilestoneAchieve;
    @NonNull
    public final ConstraintLayout constraintDetails;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgSuccess;
    @NonNull
    public final LinearLayout llSolutionList;
    @NonNull
    public final RobotoRegularTextView txtMsg;
    @NonNull
    public final RobotoBoldTextView txtSolution;
    @NonNull
    public final RobotoBoldTextView txtTitle;

    /**
     * Parameters follow the field order, sorted by name, and must be passed in that sequence.
     * Three pairs share a type: clMilestoneAchieve and constraintDetails, imgClose and imgSuccess,
     * txtSolution and txtTitle. Swapping either member of a pair compiles but points the field at
     * the other view.
     */
    public FragmentGeoFencingBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, AppCompatButton btnOkay,
                                        ConstraintLayout clMilestoneAchieve, ConstraintLayout constraintDetails,
                                        AppCompatImageView imgClose, AppCompatImageView imgSuccess,
                                        LinearLayout llSolutionList, RobotoRegularTextView txtMsg,
                                        RobotoBoldTextView txtSolution, RobotoBoldTextView txtTitle) {
        // Passes _localFieldCount to ViewDataBinding, which uses it to size its observed-field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOkay = btnOkay;
        this.clMilestoneAchieve = clMilestoneAchieve;
        this.constraintDetails = constraintDetails;
        this.imgClose = imgClose;
        this.imgSuccess = imgSuccess;
        this.llSolutionList = llSolutionList;
        this.txtMsg = txtMsg;
        this.txtSolution = txtSolution;
        this.txtTitle = txtTitle;
    }


    /**
     * Uses the default component and ends in the deprecated two-argument bind.
     */
    public static FragmentGeoFencingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * attachToRoot true adds the new tree to root; false uses root only to resolve the top view's
     * layout parameters.
     */
    @NonNull
    public static FragmentGeoFencingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The cast assumes the view is the root of fragment_geo_fencing, so the binding built for it
     * is of this class.
     */
    @Deprecated
    public static FragmentGeoFencingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGeoFencingBinding) bind(component, view, R.layout.fragment_geo_fencing);
    }


    @Deprecated
    @NonNull
    public static FragmentGeoFencingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // Every inflate path with a parent reaches this call, passing the component through
        // unchanged, possibly null.
        return (FragmentGeoFencingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_geo_fencing, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static FragmentGeoFencingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentGeoFencingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
        return (FragmentGeoFencingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_geo_fencing, null, false, component);
    }
}
