/*
 * Declares the typed holder for the revamped survey questionnaire layout. It exposes thirteen
 * views of that layout as final public fields and offers static factories that either wrap an
 * already inflated view or inflate the layout. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the layout_spice_survey_questionaire_revamped resource. The
 * data binding library then creates the concrete subclass, which fills the fields through the
 * constructor. Callers reach the views through these fields instead of calling findViewById.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class LayoutSpiceSurveyQuestionaireRevampedBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView btnApply;

    @NonNull
    public final RobotoMediumTextView btnCancel;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references, so one call here can show or hide several views of the questionnaire at once.
     */
    @NonNull
    public final Group grpQuestionaire;

    @NonNull
    public final ImageView ivCloseSurvey;

    @NonNull
    public final FrameLayout ivHeaderTopImg;

    @NonNull
    public final RobotoBoldTextView ques;

    @NonNull
    public final RelativeLayout quesShow;

    @NonNull
    public final RelativeLayout relViewBtm;

    /**
     * The root ConstraintLayout of the layout, the same view that getRoot() returns, because the
     * subclass fills it from slot 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout rootcns;

    @NonNull
    public final RecyclerView rvQuesOptions;

    /**
     * Held only as a plain View, so anything beyond View methods needs a cast by the caller.
     */
    @NonNull
    public final View smaSurveyVc;

    @NonNull
    public final RobotoRegularTextView tvThank;

    @NonNull
    public final RobotoBoldTextView tvhSurvey;

    /**
     * Stores each view in its field. _localFieldCount is the number of observable fields the
     * binding tracks; the subclass in this package passes zero because the layout observes
     * nothing.
     */
    public LayoutSpiceSurveyQuestionaireRevampedBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, RobotoMediumTextView btnApply, RobotoMediumTextView btnCancel, Group grpQuestionaire,
                                                           ImageView ivCloseSurvey, FrameLayout ivHeaderTopImg, RobotoBoldTextView ques,
                                                           RelativeLayout quesShow, RelativeLayout relViewBtm, ConstraintLayout rootcns,
                                                           RecyclerView rvQuesOptions, View smaSurveyVc, RobotoRegularTextView tvThank,
                                                           RobotoBoldTextView tvhSurvey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.grpQuestionaire = grpQuestionaire;
        this.ivCloseSurvey = ivCloseSurvey;
        this.ivHeaderTopImg = ivHeaderTopImg;
        this.ques = ques;
        this.quesShow = quesShow;
        this.relViewBtm = relViewBtm;
        this.rootcns = rootcns;
        this.rvQuesOptions = rvQuesOptions;
        this.smaSurveyVc = smaSurveyVc;
        this.tvThank = tvThank;
        this.tvhSurvey = tvhSurvey;
    }

    public static LayoutSpiceSurveyQuestionaireRevampedBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component, which stays null unless
        // setDefaultComponent was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSpiceSurveyQuestionaireRevampedBinding bind(@NonNull View view,
                                                                    @Nullable Object component) {
        // The library looks up the binding class registered for this layout id and builds it
        // around the given view. The view should therefore be the root of this layout, and the
        // cast assumes the library returns this layout's binding.
        return (LayoutSpiceSurveyQuestionaireRevampedBinding)ViewDataBinding.bind(component, view, R.layout.layout_spice_survey_questionaire_revamped);
    }

    @NonNull
    public static LayoutSpiceSurveyQuestionaireRevampedBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload below, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpiceSurveyQuestionaireRevampedBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and then binds the new view tree. The returned fields already point at the
        // inflated views.
        return (LayoutSpiceSurveyQuestionaireRevampedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_spice_survey_questionaire_revamped, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSpiceSurveyQuestionaireRevampedBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for callers that have no parent view: it uses the default component and
        // delegates below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpiceSurveyQuestionaireRevampedBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object component) {
        // Passes a null parent and false, so the XML layout parameters of the root are not
        // resolved against any parent. The caller must add the returned root view to a container
        // itself.
        return (LayoutSpiceSurveyQuestionaireRevampedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_spice_survey_questionaire_revamped, null, false, component);
    }
}
