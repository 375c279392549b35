/*
 * Binds a feedback screen's views to a FeedbackViewModel and a loading Status in both directions.
 * Setting either variable, or a change in one of the view model's observed LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the values whose bits are set
 * and pushes them into text views, rating bars, radio groups, lists and the loading include.
 * Listeners on the comment field, the five rating bars and the two radio groups write user input
 * back into LiveData, and the submit button calls submitFeedback.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.bindingadapters.WidgetViewBinding;

/**
 * Implements the click Listener interface so that mCallback21 can route button clicks back to
 * _internalCallbackOnClick. All rebinding state lives in mDirtyFlags, which is read and cleared
 * under this object's lock. The flag mapping at the end of the class gives the meaning of each
 * bit.
 */
public class ActivityFeedbackNewBindingImpl extends ActivityFeedbackNewBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included into the root. mapBindings uses it to inflate-bind them into
     * their slots of the bindings array instead of treating them as plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 48 must equal the count passed to mapBindings in the public constructor,
        // because slots run from 0 for the root up to 47 for the last view with an id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        // Index 0 is the root layout that holds the includes. The three arrays pair up by
        // position: the include tagged toolbar goes into slot 35 as an R.layout.toolbar binding,
        // and loading_state goes into slot 36.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "loading_state"},
            new int[] {35, 36},
            new int[] {R.layout.toolbar, R.layout.loading_state});
        // Maps view ids that have no binding expressions to fixed slots 37 to 47, so mapBindings
        // can place them in the array and the superclass can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes cast in the private constructor, for example
        // nsv at 37 is cast to NestedScrollView and viewBg at 40 to a plain View.
        sViewsWithIds.put(R.id.nsv, 37);
        sViewsWithIds.put(R.id.gl, 38);
        sViewsWithIds.put(R.id.gr, 39);
        sViewsWithIds.put(R.id.viewBg, 40);
        sViewsWithIds.put(R.id.ivCategoryImage, 41);
        sViewsWithIds.put(R.id.tvCategoryName, 42);
        sViewsWithIds.put(R.id.tv_datetime, 43);
        sViewsWithIds.put(R.id.tvTransRemarks, 44);
        sViewsWithIds.put(R.id.tv_edv, 45);
        sViewsWithIds.put(R.id.til_comment, 46);
        sViewsWithIds.put(R.id.llupp, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the loading_state include taken from slot 36. It receives the resource value in
     * executeBindings and shares invalidation, pending checks and the lifecycle owner with this
     * binding.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;
    /**
     * Text view in slot 12 that shows viewModel.getRating applied to ratingDistributor, next to
     * the rtbDis bar. Fields 15, 18, 6 and 9 do the same for call center, SMProduct, feedback and
     * sales representative.
     */
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView mboundView12;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView mboundView15;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView mboundView18;
    /**
     * Text views in slots 27 to 29 show getProductTitleTexts(0), (1) and (2) in that order. They
     * refresh only on passes carrying flag 12 or 14.
     */
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView mboundView27;
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView mboundView28;
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView mboundView29;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView mboundView6;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView mboundView9;
    /**
     * Click listener created in the constructor with source id 1 and attached to btnSubmit on a
     * full rebind. Its clicks arrive in _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edIssueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after edIssue's text changes, via the text watcher that executeBindings installs.
        // It copies the current text into viewModel.varComments, so the LiveData holds what the
        // user typed.
        @Override
        public void onChange() {
            // Inverse of viewModel.varComments.getValue()
            //         is viewModel.varComments.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edIssue);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.varComments != null
            boolean viewModelVarCommentsJavaLangObjectNull = false;
            // viewModel
            spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;
            // viewModel.varComments
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVarComments = null;



            // When no view model has been set, or it was set to null, typed text is not stored
            // anywhere and the listener does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVarComments = viewModel.getVarComments();

                // A view model whose getVarComments returns null also drops the input silently
                // rather than throwing.
                viewModelVarCommentsJavaLangObjectNull = (viewModelVarComments) != (null);
                if (viewModelVarCommentsJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds here because text watchers
                    // fire on the UI thread. The update comes back through observer id 8 as flag
                    // 0x100, and the next pass calls setText with equal text, which the adapter
                    // ignores, so the loop stops after one round.
                    viewModelVarComments.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires when the checked button in rgProdPlan changes. The adapter installed in
     * executeBindings supplies the change event. The checked view id is turned into a String by
     * WidgetViewBinding.idToProductPlanFeed before it is stored.
     */
    private androidx.databinding.InverseBindingListener rgProdPlanandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rbProductPlan.getValue()
            //         is viewModel.rbProductPlan.setValue(spice.mudra.bindingadapters.WidgetViewBinding.idToProductPlanFeed(callbackArg_0))
            int callbackArg_0 = rgProdPlan.getCheckedRadioButtonId();
            // localize variables for thread safety
            // viewModel.rbProductPlan
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRbProductPlan = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;
            // viewModel.rbProductPlan != null
            boolean viewModelRbProductPlanJavaLangObjectNull = false;



            // A null view model or a null rbProductPlan LiveData means the selection is not
            // recorded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRbProductPlan = viewModel.getRbProductPlan();

                viewModelRbProductPlanJavaLangObjectNull = (viewModelRbProductPlan) != (null);
                if (viewModelRbProductPlanJavaLangObjectNull) {




                    WidgetViewBinding.idToProductPlanFeed(callbackArg_0);
                    // The stored string returns to the group through productPlanFeedToId and
                    // setCheckedButton on flag 0x40. That adapter calls check only when the id
                    // differs from the current one, so echoing the user's own choice does not
                    // retrigger this listener.
                    viewModelRbProductPlan.setValue(WidgetViewBinding.idToProductPlanFeed(callbackArg_0));
                }
            }
        }
    };
    /**
     * Same round trip as the product-plan group, for rgRecFeed. idToRecommendationFeed converts
     * the checked id into the String kept in rbRcommentaionFeed, and recommendationFeedToId
     * converts it back when flag 0x8 is rebound.
     */
    private androidx.databinding.InverseBindingListener rgRecFeedandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rbRcommentaionFeed.getValue()
            //         is viewModel.rbRcommentaionFeed.setValue(spice.mudra.bindingadapters.WidgetViewBinding.idToRecommendationFeed(callbackArg_0))
            int callbackArg_0 = rgRecFeed.getCheckedRadioButtonId();
            // localize variables for thread safety
            // viewModel
            spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;
            // viewModel.rbRcommentaionFeed != null
            boolean viewModelRbRcommentaionFeedJavaLangObjectNull = false;
            // viewModel.rbRcommentaionFeed
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRbRcommentaionFeed = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRbRcommentaionFeed = viewModel.getRbRcommentaionFeed();

                viewModelRbRcommentaionFeedJavaLangObjectNull = (viewModelRbRcommentaionFeed) != (null);
                // If either the view model or its rbRcommentaionFeed LiveData is null, the new
                // selection is discarded.
                if (viewModelRbRcommentaionFeedJavaLangObjectNull) {




                    WidgetViewBinding.idToRecommendationFeed(callbackArg_0);
                    // The write raises flag 0x8 through observer id 3. The next pass maps the
                    // string back to an id, and setCheckedButton does nothing when that id is
                    // already checked.
                    viewModelRbRcommentaionFeed.setValue(WidgetViewBinding.idToRecommendationFeed(callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the rtbCc bar's rating into ratingCallCenter whenever the user moves it. Every rating
     * listener below follows the same pattern with its own bar and LiveData.
     */
    private androidx.databinding.InverseBindingListener rtbCcandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ratingCallCenter.getValue()
            //         is viewModel.ratingCallCenter.setValue((java.lang.Float) callbackArg_0)
            float callbackArg_0 = rtbCc.getRating();
            // localize variables for thread safety
            // viewModel.ratingCallCenter
            androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRatingCallCenter = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;
            // viewModel.ratingCallCenter != null
            boolean viewModelRatingCallCenterJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRatingCallCenter = viewModel.getRatingCallCenter();

                viewModelRatingCallCenterJavaLangObjectNull = (viewModelRatingCallCenter) != (null);
                if (viewModelRatingCallCenterJavaLangObjectNull) {




                    // The primitive float is boxed into a Float for the LiveData. On the echo
                    // pass, flag 0x200 leads to setRating with the same value, which the adapter
                    // skips because the bar already shows it.
                    viewModelRatingCallCenter.setValue(((java.lang.Float) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the rtbDis rating into ratingDistributor. The rebind comes back through observer id 5
     * and flag 0x20.
     */
    private androidx.databinding.InverseBindingListener rtbDisandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ratingDistributor.getValue()
            //         is viewModel.ratingDistributor.setValue((java.lang.Float) callbackArg_0)
            float callbackArg_0 = rtbDis.getRating();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ratingDistributor
            androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRatingDistributor = null;
            // viewModel.ratingDistributor != null
            boolean viewModelRatingDistributorJavaLangObjectNull = false;
            // viewModel
            spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRatingDistributor = viewModel.getRatingDistributor();

                viewModelRatingDistributorJavaLangObjectNull = (viewModelRatingDistributor) != (null);
                if (viewModelRatingDistributorJavaLangObjectNull) {




                    viewModelRatingDistributor.setValue(((java.lang.Float) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the rtbFeedback rating into ratingFeedback. The rebind comes back through observer id
     * 7 and flag 0x80.
     */
    private androidx.databinding.InverseBindingListener rtbFeedbackandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ratingFeedback.getValue()
            //         is viewModel.ratingFeedback.setValue((java.lang.Float) callbackArg_0)
            float callbackArg_0 = rtbFeedback.getRating();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ratingFeedback
            androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRatingFeedback = null;
            // viewModel.ratingFeedback != null
            boolean viewModelRatingFeedbackJavaLangObjectNull = false;
            // viewModel
            spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRatingFeedback = viewModel.getRatingFeedback();

                viewModelRatingFeedbackJavaLangObjectNull = (viewModelRatingFeedback) != (null);
                if (viewModelRatingFeedbackJavaLangObjectNull) {




                    viewModelRatingFeedback.setValue(((java.lang.Float) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the rtbSmp rating into ratingSMProduct. The rebind comes back through observer id 11
     * and flag 0x800.
     */
    private androidx.databinding.InverseBindingListener rtbSmpandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ratingSMProduct.getValue()
            //         is viewModel.ratingSMProduct.setValue((java.lang.Float) callbackArg_0)
            float callbackArg_0 = rtbSmp.getRating();
            // localize variables for thread safety
            // viewModel.ratingSMProduct
            androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRatingSMProduct = null;
            // viewModel
            spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;
            // viewModel.ratingSMProduct != null
            boolean viewModelRatingSMProductJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRatingSMProduct = viewModel.getRatingSMProduct();

                viewModelRatingSMProductJavaLangObjectNull = (viewModelRatingSMProduct) != (null);
                if (viewModelRatingSMProductJavaLangObjectNull) {




                    viewModelRatingSMProduct.setValue(((java.lang.Float) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the rtbSr rating into ratingSalesRepresentative. The rebind comes back through
     * observer id 0 and flag 0x1.
     */
    private androidx.databinding.InverseBindingListener rtbSrandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ratingSalesRepresentative.getValue()
            //         is viewModel.ratingSalesRepresentative.setValue((java.lang.Float) callbackArg_0)
            float callbackArg_0 = rtbSr.getRating();
            // localize variables for thread safety
            // viewModel
            spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;
            // viewModel.ratingSalesRepresentative != null
            boolean viewModelRatingSalesRepresentativeJavaLangObjectNull = false;
            // viewModel.ratingSalesRepresentative
            androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRatingSalesRepresentative = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRatingSalesRepresentative = viewModel.getRatingSalesRepresentative();

                viewModelRatingSalesRepresentativeJavaLangObjectNull = (viewModelRatingSalesRepresentative) != (null);
                if (viewModelRatingSalesRepresentativeJavaLangObjectNull) {




                    viewModelRatingSalesRepresentative.setValue(((java.lang.Float) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 48-slot array with every tagged view,
     * included binding and id-mapped view. The private constructor then unpacks that array.
     */
    public ActivityFeedbackNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The value 12 tells the superclass how many observable slots to reserve, matching local ids 0
     * through 11 used by updateLiveDataRegistration and onFieldChange. The casts and their order
     * must match the superclass constructor's parameter list, or views land in the wrong fields.
     */
    private ActivityFeedbackNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.RatingBar) bindings[14]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.RatingBar) bindings[17]
            , (android.widget.RatingBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (in.calnoria.databinding.ToolbarBinding) bindings[35]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[42]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[43]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[45]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[44]
            , (android.view.View) bindings[40]
            );
        // Clears the tags that mapBindings used to find each bound view, so they no longer carry
        // binding markers once the views sit in fields.
        this.btnSubmit.setTag(null);
        this.edIssue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[36];
        // Registers the loading include as a child of this binding so it is tied to this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.mboundView01);
        this.mboundView12 = (spice.mudra.utils.RobotoRegularTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (spice.mudra.utils.RobotoRegularTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (spice.mudra.utils.RobotoRegularTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView27 = (spice.mudra.utils.RobotoMediumTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (spice.mudra.utils.RobotoMediumTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (spice.mudra.utils.RobotoMediumTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView6 = (spice.mudra.utils.RobotoRegularTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (spice.mudra.utils.RobotoRegularTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rbAccepted.setTag(null);
        this.rbIrrrelevant.setTag(null);
        this.rbNotAccepted.setTag(null);
        this.rbRelevant.setTag(null);
        this.rgProdPlan.setTag(null);
        this.rgRecFeed.setTag(null);
        this.rtbCc.setTag(null);
        this.rtbDis.setTag(null);
        this.rtbFeedback.setTag(null);
        this.rtbSmp.setTag(null);
        this.rtbSr.setTag(null);
        this.rvPp.setTag(null);
        // The toolbar include, which the superclass holds from slot 35, is registered as a child
        // the same way.
        setContainedBinding(this.toolbar);
        this.trcf.setTag(null);
        this.tupp.setTag(null);
        this.tvCommentHead.setTag(null);
        this.tvDmtCashbackPlan.setTag(null);
        this.tvEd.setTag(null);
        this.tvName.setTag(null);
        this.tvRateCallCenter.setTag(null);
        this.tvRateDist.setTag(null);
        this.tvRateFeedback.setTag(null);
        this.tvRateRepresent.setTag(null);
        this.tvRateSmp.setTag(null);
        this.tvRatingHeading.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback21 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Called last so that every field and mCallback21 is set before the first pass is
        // scheduled. It also replaces the all-ones initial value of mDirtyFlags with flag 14.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and both includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, because flag 14 overlaps every mask that
                // executeBindings tests. For example, 0x4000 AND 0x5001 is nonzero, so the
                // sales-representative block runs, and 0x4000 AND 0x6000 is nonzero, so the
                // resource is pushed too.
                mDirtyFlags = 0x4000L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either include does. It checks its
     * own flags first, under the lock that guards mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when an observed object changes. localFieldId is the id given to
     * updateLiveDataRegistration in executeBindings, for example 8 for varComments, and each case
     * forwards to a handler that sets the matching dirty bit. Unknown ids return false, meaning no
     * rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedbackRatingSalesRepresentative((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedbackRecommendationFeed((androidx.lifecycle.MutableLiveData<java.util.List<spice.mudra.activity.feedbackinventa.ModelRecommendationFeedback.RecomFeedData>>) object, fieldId);
            case 2 :
                return onChangeViewModelFeedbackProductPlanFeed((androidx.lifecycle.MutableLiveData<java.util.List<spice.mudra.activity.feedbackinventa.ModelProductPlan.ProductPlans>>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackRbRcommentaionFeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFeedbackHeadTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFeedbackRatingDistributor((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeViewModelFeedbackRbProductPlan((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFeedbackRatingFeedback((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeViewModelFeedbackVarComments((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFeedbackRatingCallCenter((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            // Local id 10 belongs to the toolbar include rather than a LiveData, and its handler
            // sets bit 0x400.
            case 10 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
            case 11 :
                return onChangeViewModelFeedbackRatingSMProduct((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only when fieldId is 0 and returns true so the superclass
     * schedules a rebind. Any other fieldId returns false and leaves the flags unchanged. The same
     * pattern applies to every handler below, each with its own bit.
     */
    private boolean onChangeViewModelFeedbackRatingSalesRepresentative(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelFeedbackRatingSalesRepresentative, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which makes the next pass re-read recommendationFeed and pass the list to
     * setRecommFeedData.
     */
    private boolean onChangeViewModelFeedbackRecommendationFeed(androidx.lifecycle.MutableLiveData<java.util.List<spice.mudra.activity.feedbackinventa.ModelRecommendationFeedback.RecomFeedData>> ViewModelFeedbackRecommendationFeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which makes the next pass re-read productPlanFeed and pass the list to
     * setPPFeedData for rvPp.
     */
    private boolean onChangeViewModelFeedbackProductPlanFeed(androidx.lifecycle.MutableLiveData<java.util.List<spice.mudra.activity.feedbackinventa.ModelProductPlan.ProductPlans>> ViewModelFeedbackProductPlanFeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackRbRcommentaionFeed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackRbRcommentaionFeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which makes the next pass refresh tvName from headTitle.
     */
    private boolean onChangeViewModelFeedbackHeadTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackHeadTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackRatingDistributor(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelFeedbackRatingDistributor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackRbProductPlan(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackRbProductPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackRatingFeedback(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelFeedbackRatingFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100, which makes the next pass push varComments back into edIssue.
     */
    private boolean onChangeViewModelFeedbackVarComments(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackVarComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackRatingCallCenter(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelFeedbackRatingCallCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400 for a change reported by the toolbar include.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackRatingSMProduct(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelFeedbackRatingSMProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The lifecycle owner is passed to both includes as well as to this binding. Without an owner,
     * LiveData registrations are not observed, so model changes would not trigger rebinds.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts a variable by numeric id: 75 sets the view model and 58 sets the resource. Any other
     * id returns false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModelFeedback((spice.mudra.activity.viewmodel.FeedbackViewModel) variable);
        }
        else if (58 == variableId) {
            // The cast fails with ClassCastException if a non-Status object is passed under id 58.
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets flag 12, which appears in every 0x5xxx mask. The next pass
     * therefore re-reads all LiveData from the new model, moves each observer registration onto
     * it, and refreshes the static texts.
     */
    @Override
    public void setViewModelFeedback(@Nullable spice.mudra.activity.viewmodel.FeedbackViewModel ViewModelFeedback) {
        this.mViewModelFeedback = ViewModelFeedback;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies property observers of this binding under id 75, then requests the rebind.
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Setting the resource sets flag 13. Only the 0x6000 block tests that bit, so only the loading
     * include is updated.
     */
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Reads the dirty bits, computes each needed value from the view model, then writes to views,
     * so every view is touched only when a bit it depends on is set. Local values default to null,
     * 0 or 0f and keep those defaults when their block is skipped, but they are then only written
     * by blocks that are also skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;
        // resource
        spice.mudra.network.Status resource = mResource;
        // viewModel.recommendationFeed.getValue()
        java.util.List<spice.mudra.activity.feedbackinventa.ModelRecommendationFeedback.RecomFeedData> viewModelFeedbackRecommendationFeedGetValue = null;
        // viewModel.productPlanFeed.getValue()
        java.util.List<spice.mudra.activity.feedbackinventa.ModelProductPlan.ProductPlans> viewModelFeedbackProductPlanFeedGetValue = null;
        // viewModel.headTitle.getValue()
        java.lang.String viewModelFeedbackHeadTitleGetValue = null;
        // viewModel.varComments.getValue()
        java.lang.String viewModelFeedbackVarCommentsGetValue = null;
        // WidgetViewBinding.recommendationFeedToId(viewModel.rbRcommentaionFeed.getValue())
        int viewModelFeedbackRbRcommentaionFeedToId = 0;
        // WidgetViewBinding.productPlanFeedToId(viewModel.rbProductPlan.getValue())
        int viewModelFeedbackRbProductPlanToId = 0;
        // viewModel.getRating(...) and the unboxed rating of each rating bar
        java.lang.String viewModelFeedbackGetRatingSalesRepresentative = null;
        // Each rating is read twice: once unboxed for the rating bar and once through getRating as
        // the text beside it.
        float viewModelFeedbackRatingSalesRepresentativeSafeUnbox = 0f;
        java.lang.String viewModelFeedbackGetRatingDistributor = null;
        float viewModelFeedbackRatingDistributorSafeUnbox = 0f;
        java.lang.String viewModelFeedbackGetRatingFeedback = null;
        float viewModelFeedbackRatingFeedbackSafeUnbox = 0f;
        java.lang.String viewModelFeedbackGetRatingCallCenter = null;
        float viewModelFeedbackRatingCallCenterSafeUnbox = 0f;
        java.lang.String viewModelFeedbackGetRatingSMProduct = null;
        float viewModelFeedbackRatingSMProductSafeUnbox = 0f;
        // viewModel.productTitleTexts(n)
        java.lang.String viewModelFeedbackProductTitleTexts0 = null;
        java.lang.String viewModelFeedbackProductTitleTexts1 = null;
        java.lang.String viewModelFeedbackProductTitleTexts2 = null;
        // viewModel.subTexts(n)
        java.lang.String viewModelFeedbackSubTexts1 = null;
        java.lang.String viewModelFeedbackSubTexts2 = null;
        java.lang.String viewModelFeedbackSubTexts3 = null;
        java.lang.String viewModelFeedbackSubTexts4 = null;
        java.lang.String viewModelFeedbackSubTexts5 = null;
        java.lang.String viewModelFeedbackSubTexts6 = null;
        java.lang.String viewModelFeedbackSubTexts7 = null;
        java.lang.String viewModelFeedbackSubTexts8 = null;
        java.lang.String viewModelFeedbackSubTexts9 = null;
        java.lang.String viewModelFeedbackSubTexts10 = null;
        java.lang.String viewModelFeedbackSubTexts11 = null;
        java.lang.String viewModelFeedbackSubTexts12 = null;
        java.lang.String viewModelFeedbackSubTexts13 = null;
        // (viewModel.subTexts(0) + ":")
        java.lang.String value1 = null;
        // The mask covers bits 0 to 9, 11, 12 and 14. A pass carrying only bit 10 or bit 13 skips
        // all view-model reads.
        if ((dirtyFlags & 0x5bffL) != 0) {
            // The mask 0x5001 combines the sales-representative bit with flag 12 (view model
            // replaced) and flag 14 (full invalidation). Every LiveData block follows this
            // pattern.
            if ((dirtyFlags & 0x5001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelFeedbackRatingSalesRepresentative = null;
                java.lang.Float viewModelFeedbackRatingSalesRepresentativeGetValue = null;
                if (viewModel != null) {
                    // read viewModel.ratingSalesRepresentative
                    viewModelFeedbackRatingSalesRepresentative = viewModel.getRatingSalesRepresentative();
                }
                // Called even when the LiveData is null so that an observer left on a previous
                // view model's LiveData under id 0 is dropped or moved to the new one.
                updateLiveDataRegistration(0, viewModelFeedbackRatingSalesRepresentative);
                if (viewModelFeedbackRatingSalesRepresentative != null) {
                    // read viewModel.ratingSalesRepresentative.getValue()
                    viewModelFeedbackRatingSalesRepresentativeGetValue = viewModelFeedbackRatingSalesRepresentative.getValue();
                }
                // safeUnbox turns a null Float into 0f, so an unset rating shows an empty bar
                // instead of throwing.
                viewModelFeedbackRatingSalesRepresentativeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedbackRatingSalesRepresentativeGetValue);
                // getRating receives the raw Float, which may be null, and returns the text shown
                // in mboundView9.
                if (viewModel != null) {
                    // read viewModel.getRating(viewModel.ratingSalesRepresentative.getValue())
                    viewModelFeedbackGetRatingSalesRepresentative = viewModel.getRating(viewModelFeedbackRatingSalesRepresentativeGetValue);
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<spice.mudra.activity.feedbackinventa.ModelRecommendationFeedback.RecomFeedData>> viewModelFeedbackRecommendationFeed = null;
                if (viewModel != null) {
                    // read viewModel.recommendationFeed
                    viewModelFeedbackRecommendationFeed = viewModel.getRecommendationFeed();
                }
                updateLiveDataRegistration(1, viewModelFeedbackRecommendationFeed);
                if (viewModelFeedbackRecommendationFeed != null) {
                    // read viewModel.recommendationFeed.getValue()
                    viewModelFeedbackRecommendationFeedGetValue = viewModelFeedbackRecommendationFeed.getValue();
                }
            }
            // These texts come from plain getter calls, not LiveData, so nothing observes them.
            // They refresh only when flag 12 or 14 is set.
            if ((dirtyFlags & 0x5000L) != 0) {
                if (viewModel != null) {
                    viewModelFeedbackSubTexts8 = viewModel.getSubTexts(8);
                    viewModelFeedbackSubTexts1 = viewModel.getSubTexts(1);
                    viewModelFeedbackSubTexts13 = viewModel.getSubTexts(13);
                    viewModelFeedbackSubTexts5 = viewModel.getSubTexts(5);
                    viewModelFeedbackProductTitleTexts0 = viewModel.getProductTitleTexts(0);
                    viewModelFeedbackSubTexts10 = viewModel.getSubTexts(10);
                    viewModelFeedbackProductTitleTexts2 = viewModel.getProductTitleTexts(2);
                    viewModelFeedbackSubTexts3 = viewModel.getSubTexts(3);
                    viewModelFeedbackSubTexts7 = viewModel.getSubTexts(7);
                    // subTexts(0) is kept in value1 so that a colon can be appended after the null
                    // check; for example, a value of Date would display as Date:.
                    value1 = viewModel.getSubTexts(0);
                    viewModelFeedbackSubTexts2 = viewModel.getSubTexts(2);
                    viewModelFeedbackSubTexts12 = viewModel.getSubTexts(12);
                    viewModelFeedbackSubTexts9 = viewModel.getSubTexts(9);
                    viewModelFeedbackSubTexts11 = viewModel.getSubTexts(11);
                    viewModelFeedbackProductTitleTexts1 = viewModel.getProductTitleTexts(1);
                    viewModelFeedbackSubTexts6 = viewModel.getSubTexts(6);
                    viewModelFeedbackSubTexts4 = viewModel.getSubTexts(4);
                }
                // read (viewModel.subTexts(0) + ":")
                value1 = (value1) + (":");
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<spice.mudra.activity.feedbackinventa.ModelProductPlan.ProductPlans>> viewModelFeedbackProductPlanFeed = null;
                if (viewModel != null) {
                    // read viewModel.productPlanFeed
                    viewModelFeedbackProductPlanFeed = viewModel.getProductPlanFeed();
                }
                updateLiveDataRegistration(2, viewModelFeedbackProductPlanFeed);
                if (viewModelFeedbackProductPlanFeed != null) {
                    // read viewModel.productPlanFeed.getValue()
                    viewModelFeedbackProductPlanFeedGetValue = viewModelFeedbackProductPlanFeed.getValue();
                }
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackRbRcommentaionFeed = null;
                if (viewModel != null) {
                    // read viewModel.rbRcommentaionFeed
                    viewModelFeedbackRbRcommentaionFeed = viewModel.getRbRcommentaionFeed();
                }
                // The registration happens before the conversion. When the LiveData is null, null
                // is passed to recommendationFeedToId, which decides which id that maps to.
                updateLiveDataRegistration(3, viewModelFeedbackRbRcommentaionFeed);
                // read spice.mudra.bindingadapters.WidgetViewBinding.recommendationFeedToId(viewModel.rbRcommentaionFeed.getValue())
                viewModelFeedbackRbRcommentaionFeedToId = spice.mudra.bindingadapters.WidgetViewBinding.recommendationFeedToId(viewModelFeedbackRbRcommentaionFeed != null
                        ? viewModelFeedbackRbRcommentaionFeed.getValue() : null);
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackHeadTitle = null;
                if (viewModel != null) {
                    // read viewModel.headTitle
                    viewModelFeedbackHeadTitle = viewModel.getHeadTitle();
                }
                updateLiveDataRegistration(4, viewModelFeedbackHeadTitle);
                if (viewModelFeedbackHeadTitle != null) {
                    // read viewModel.headTitle.getValue()
                    viewModelFeedbackHeadTitleGetValue = viewModelFeedbackHeadTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelFeedbackRatingDistributor = null;
                java.lang.Float viewModelFeedbackRatingDistributorGetValue = null;
                if (viewModel != null) {
                    // read viewModel.ratingDistributor
                    viewModelFeedbackRatingDistributor = viewModel.getRatingDistributor();
                }
                updateLiveDataRegistration(5, viewModelFeedbackRatingDistributor);
                if (viewModelFeedbackRatingDistributor != null) {
                    // read viewModel.ratingDistributor.getValue()
                    viewModelFeedbackRatingDistributorGetValue = viewModelFeedbackRatingDistributor.getValue();
                }
                if (viewModel != null) {
                    // read viewModel.getRating(viewModel.ratingDistributor.getValue())
                    viewModelFeedbackGetRatingDistributor = viewModel.getRating(viewModelFeedbackRatingDistributorGetValue);
                }
                // The order of the getRating call and safeUnbox does not matter here, because both
                // read the same local value.
                viewModelFeedbackRatingDistributorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedbackRatingDistributorGetValue);
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackRbProductPlan = null;
                if (viewModel != null) {
                    // read viewModel.rbProductPlan
                    viewModelFeedbackRbProductPlan = viewModel.getRbProductPlan();
                }
                // Observer id 6 links later rbProductPlan changes back to flag 0x40 through
                // onFieldChange.
                updateLiveDataRegistration(6, viewModelFeedbackRbProductPlan);
                // read spice.mudra.bindingadapters.WidgetViewBinding.productPlanFeedToId(viewModel.rbProductPlan.getValue())
                viewModelFeedbackRbProductPlanToId = spice.mudra.bindingadapters.WidgetViewBinding.productPlanFeedToId(viewModelFeedbackRbProductPlan != null
                        ? viewModelFeedbackRbProductPlan.getValue() : null);
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelFeedbackRatingFeedback = null;
                java.lang.Float viewModelFeedbackRatingFeedbackGetValue = null;
                if (viewModel != null) {
                    // read viewModel.ratingFeedback
                    viewModelFeedbackRatingFeedback = viewModel.getRatingFeedback();
                }
                updateLiveDataRegistration(7, viewModelFeedbackRatingFeedback);
                if (viewModelFeedbackRatingFeedback != null) {
                    // read viewModel.ratingFeedback.getValue()
                    viewModelFeedbackRatingFeedbackGetValue = viewModelFeedbackRatingFeedback.getValue();
                }
                if (viewModel != null) {
                    // read viewModel.getRating(viewModel.ratingFeedback.getValue())
                    viewModelFeedbackGetRatingFeedback = viewModel.getRating(viewModelFeedbackRatingFeedbackGetValue);
                }
                viewModelFeedbackRatingFeedbackSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedbackRatingFeedbackGetValue);
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackVarComments = null;
                if (viewModel != null) {
                    // read viewModel.varComments
                    viewModelFeedbackVarComments = viewModel.getVarComments();
                }
                // Observer id 8 is how the comment text written by the inverse listener comes back
                // as flag 0x100.
                updateLiveDataRegistration(8, viewModelFeedbackVarComments);
                if (viewModelFeedbackVarComments != null) {
                    // read viewModel.varComments.getValue()
                    viewModelFeedbackVarCommentsGetValue = viewModelFeedbackVarComments.getValue();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelFeedbackRatingCallCenter = null;
                java.lang.Float viewModelFeedbackRatingCallCenterGetValue = null;
                if (viewModel != null) {
                    // read viewModel.ratingCallCenter
                    viewModelFeedbackRatingCallCenter = viewModel.getRatingCallCenter();
                }
                // Registered under id 9, so a call-center change raises flag 0x200.
                updateLiveDataRegistration(9, viewModelFeedbackRatingCallCenter);
                if (viewModelFeedbackRatingCallCenter != null) {
                    // read viewModel.ratingCallCenter.getValue()
                    viewModelFeedbackRatingCallCenterGetValue = viewModelFeedbackRatingCallCenter.getValue();
                }
                if (viewModel != null) {
                    // read viewModel.getRating(viewModel.ratingCallCenter.getValue())
                    viewModelFeedbackGetRatingCallCenter = viewModel.getRating(viewModelFeedbackRatingCallCenterGetValue);
                }
                viewModelFeedbackRatingCallCenterSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedbackRatingCallCenterGetValue);
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelFeedbackRatingSMProduct = null;
                java.lang.Float viewModelFeedbackRatingSMProductGetValue = null;
                if (viewModel != null) {
                    // read viewModel.ratingSMProduct
                    viewModelFeedbackRatingSMProduct = viewModel.getRatingSMProduct();
                }
                // Local id 11 is used because id 10 belongs to the toolbar include.
                updateLiveDataRegistration(11, viewModelFeedbackRatingSMProduct);
                if (viewModelFeedbackRatingSMProduct != null) {
                    // read viewModel.ratingSMProduct.getValue()
                    viewModelFeedbackRatingSMProductGetValue = viewModelFeedbackRatingSMProduct.getValue();
                }
                if (viewModel != null) {
                    // read viewModel.getRating(viewModel.ratingSMProduct.getValue())
                    viewModelFeedbackGetRatingSMProduct = viewModel.getRating(viewModelFeedbackRatingSMProductGetValue);
                }
                viewModelFeedbackRatingSMProductSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedbackRatingSMProductGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

                this.btnSubmit.setOnClickListener(mCallback21);
                // Listeners are installed only on a pass carrying flag 14, as set by
                // invalidateAll, so they are attached once per full invalidation rather than on
                // every change. The null before/on/after callbacks leave only the inverse listener
                // active on edIssue.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edIssue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edIssueandroidTextAttrChanged);
                // RadioGroup changes go only to the inverse listener, since no other change
                // listener is passed.
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgProdPlan, (android.widget.RadioGroup.OnCheckedChangeListener)null, rgProdPlanandroidCheckedButtonAttrChanged);
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgRecFeed, (android.widget.RadioGroup.OnCheckedChangeListener)null, rgRecFeedandroidCheckedButtonAttrChanged);
                // Each rating bar gets its own inverse listener and no separate change listener. A
                // user move therefore writes straight into the matching LiveData.
                androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.rtbCc, (android.widget.RatingBar.OnRatingBarChangeListener)null, rtbCcandroidRatingAttrChanged);
                androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.rtbDis, (android.widget.RatingBar.OnRatingBarChangeListener)null, rtbDisandroidRatingAttrChanged);
                androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.rtbFeedback, (android.widget.RatingBar.OnRatingBarChangeListener)null, rtbFeedbackandroidRatingAttrChanged);
                androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.rtbSmp, (android.widget.RatingBar.OnRatingBarChangeListener)null, rtbSmpandroidRatingAttrChanged);
                androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.rtbSr, (android.widget.RatingBar.OnRatingBarChangeListener)null, rtbSrandroidRatingAttrChanged);
        }
        // Pushes the model's comment into edIssue. The adapter leaves the field alone when the
        // text is unchanged, which keeps the text and cursor stable while the user types.
        if ((dirtyFlags & 0x5100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edIssue, viewModelFeedbackVarCommentsGetValue);
        }
        // The resource is handed to the loading include, whose own pass at the end of this method
        // applies it.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

                this.mboundView01.setResource(resource);
        }
        // Distributor rating text and bar are refreshed together, so the two always come from the
        // same value read.
        if ((dirtyFlags & 0x5020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelFeedbackGetRatingDistributor);
            // setRating skips the call when the bar already shows this value, which stops an echo
            // from a user drag.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rtbDis, viewModelFeedbackRatingDistributorSafeUnbox);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelFeedbackGetRatingCallCenter);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rtbCc, viewModelFeedbackRatingCallCenterSafeUnbox);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelFeedbackGetRatingSMProduct);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rtbSmp, viewModelFeedbackRatingSMProductSafeUnbox);
        }
        // All static labels are set in one block because they share the 0x5000 condition and come
        // from the same getter calls.
        if ((dirtyFlags & 0x5000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, viewModelFeedbackProductTitleTexts0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, viewModelFeedbackProductTitleTexts1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelFeedbackProductTitleTexts2);
            // The radio buttons get their labels from subTexts 10 to 13, while trcf and tupp take
            // 8 and 9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbAccepted, viewModelFeedbackSubTexts12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbIrrrelevant, viewModelFeedbackSubTexts11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbNotAccepted, viewModelFeedbackSubTexts13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbRelevant, viewModelFeedbackSubTexts10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trcf, viewModelFeedbackSubTexts8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tupp, viewModelFeedbackSubTexts9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentHead, viewModelFeedbackSubTexts7);
            // tvEd shows subTexts(0) with the colon appended earlier.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEd, value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRateCallCenter, viewModelFeedbackSubTexts5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRateDist, viewModelFeedbackSubTexts4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRateFeedback, viewModelFeedbackSubTexts2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRateRepresent, viewModelFeedbackSubTexts3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRateSmp, viewModelFeedbackSubTexts6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingHeading, viewModelFeedbackSubTexts1);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelFeedbackGetRatingFeedback);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rtbFeedback, viewModelFeedbackRatingFeedbackSafeUnbox);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelFeedbackGetRatingSalesRepresentative);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rtbSr, viewModelFeedbackRatingSalesRepresentativeSafeUnbox);
        }
        // Selects the button whose id came from productPlanFeedToId. The adapter does nothing if
        // that id is already checked.
        if ((dirtyFlags & 0x5040L) != 0) {
            // api target 1

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgProdPlan, viewModelFeedbackRbProductPlanToId);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            // api target 1

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgRecFeed, viewModelFeedbackRbRcommentaionFeedToId);
        }
        // The product-plan list, which may be null when unset or when there is no view model, is
        // passed as read to the custom adapter for rvPp.
        if ((dirtyFlags & 0x5004L) != 0) {
            // api target 1

            spice.mudra.bindingadapters.WidgetViewBinding.setPPFeedData(this.rvPp, viewModelFeedbackProductPlanFeedGetValue);
        }
        // The recommendation list is applied to tvDmtCashbackPlan by the custom adapter in
        // WidgetViewBinding.
        if ((dirtyFlags & 0x5002L) != 0) {
            // api target 1

            spice.mudra.bindingadapters.WidgetViewBinding.setRecommFeedData(this.tvDmtCashbackPlan, viewModelFeedbackRecommendationFeedGetValue);
        }
        // tvName shows headTitle. It is refreshed on flag 0x10 or when the view model changes.
        if ((dirtyFlags & 0x5010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelFeedbackHeadTitleGetValue);
        }
        // The includes run their own pending bindings after this binding has handed them new
        // values, such as the resource, so they draw the current state in the same frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        spice.mudra.activity.viewmodel.FeedbackViewModel viewModel = mViewModelFeedback;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback21, with id 1, is the only callback that routes
        // here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // With no view model set, a click on the submit button does nothing.
            viewModel.submitFeedback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ratingSalesRepresentative
        flag 1 (0x2L): viewModel.recommendationFeed
        flag 2 (0x4L): viewModel.productPlanFeed
        flag 3 (0x8L): viewModel.rbRcommentaionFeed
        flag 4 (0x10L): viewModel.headTitle
        flag 5 (0x20L): viewModel.ratingDistributor
        flag 6 (0x40L): viewModel.rbProductPlan
        flag 7 (0x80L): viewModel.ratingFeedback
        flag 8 (0x100L): viewModel.varComments
        flag 9 (0x200L): viewModel.ratingCallCenter
        flag 10 (0x400L): toolbar
        flag 11 (0x800L): viewModel.ratingSMProduct
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): resource
        flag 14 (0x4000L): null
    flag mapping end*/
}
