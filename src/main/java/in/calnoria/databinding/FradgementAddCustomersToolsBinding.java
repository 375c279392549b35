/*
 * Exposes typed handles to the views with ids in the fradgement_add_customers_tools layout, plus
 * one bindable Status value, and provides the static factories that create an instance from that
 * layout. The inflate and bind overloads without a component pick DataBindingUtil's default
 * component and delegate to deprecated variants. Those variants call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fradgement_add_customers_tools. The Status is held here, but its setter is abstract, so
 * the concrete subclass decides how a new value reaches the views. getMStatus reads the value
 * back.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FradgementAddCustomersToolsBinding extends ViewDataBinding {
    @Bindable
    public Status mMStatus;

    @NonNull
    public final ConstraintLayout badgeContainer;
    @NonNull
    public final AppCompatImageView badgeImage;
    /**
     * Barrier and Guideline are ConstraintLayout helpers that draw nothing, so they are exposed
     * here only as references for positioning code.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton buttonCreate;
    @NonNull
    public final MaterialButton buttonProceed;
    @NonNull
    public final ConstraintLayout constraintEdit;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayoutTop;
    @NonNull
    public final RecyclerView recyclerMain;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ChipGroup tagGroup;
    @NonNull
    public final RobotoBoldTextView textAmount;
    @NonNull
    public final RobotoRegularTextView textAmountMain;
    @NonNull
    public final RobotoRegularTextView textCount;
    @NonNull
    public final RobotoBoldTextView textMessageCreate;
    @NonNull
    public final RobotoBoldTextView textMessagePreview;
    @NonNull
    public final RobotoBoldTextView textTitleService;
    @NonNull
    public final RobotoMediumTextView textbadgeDescription;
    @NonNull
    public final View viewShadow;
    /**
     * The views are taken strictly by position, and several share a type: two ConstraintLayout,
     * two MaterialButton, two LinearLayout, four RobotoBoldTextView and two RobotoRegularTextView.
     * A subclass that passes them in the wrong order still compiles but attaches the wrong view to
     * a field.
     */
    public FradgementAddCustomersToolsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout badgeContainer, AppCompatImageView badgeImage,
            Barrier barrier, MaterialButton buttonCreate, MaterialButton buttonProceed,
            ConstraintLayout constraintEdit, Guideline guideline, LinearLayout linearLayout,
            LinearLayout linearLayoutTop, RecyclerView recyclerMain, ScrollView scrollView,
            ChipGroup tagGroup, RobotoBoldTextView textAmount,
            RobotoRegularTextView textAmountMain, RobotoRegularTextView textCount,
            RobotoBoldTextView textMessageCreate, RobotoBoldTextView textMessagePreview,
            RobotoBoldTextView textTitleService, RobotoMediumTextView textbadgeDescription,
            View viewShadow) {
        // The local field count is the number of observed fields the subclass tracks, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeContainer = badgeContainer;
        this.badgeImage = badgeImage;
        this.barrier = barrier;
        this.buttonCreate = buttonCreate;
        this.buttonProceed = buttonProceed;
        this.constraintEdit = constraintEdit;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
        this.linearLayoutTop = linearLayoutTop;
        this.recyclerMain = recyclerMain;
        this.scrollView = scrollView;
        this.tagGroup = tagGroup;
        this.textAmount = textAmount;
        this.textAmountMain = textAmountMain;
        this.textCount = textCount;
        this.textMessageCreate = textMessageCreate;
        this.textMessagePreview = textMessagePreview;
        this.textTitleService = textTitleService;
        this.textbadgeDescription = textbadgeDescription;
        this.viewShadow = viewShadow;
    }

    /**
     * The implementing subclass must also write mMStatus, because getMStatus only ever returns
     * that field.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    @Nullable
    public Status getMStatus() {
        // Returns the field directly, with no lock and no copy, so callers get the same Status
        // reference that was set.
        return mMStatus;
    }

    @NonNull
    public static FradgementAddCustomersToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FradgementAddCustomersToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FradgementAddCustomersToolsBinding>inflateInternal(inflater, R.layout.fradgement_add_customers_tools, root, attachToRoot, component);
    }

    @NonNull
    public static FradgementAddCustomersToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FradgementAddCustomersToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // With no parent, the returned root view is detached and has no container layout
        // parameters until it is added.
        return ViewDataBinding.<FradgementAddCustomersToolsBinding>inflateInternal(inflater, R.layout.fradgement_add_customers_tools, null, false, component);
    }

    public static FradgementAddCustomersToolsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FradgementAddCustomersToolsBinding bind(@NonNull View view,
      @Nullable Object component) {
        // The view must be the root of this layout, because the cast relies on the binding found
        // for R.layout.fradgement_add_customers_tools being of this type.
        return (FradgementAddCustomersToolsBinding)bind(component, view, R.layout.fradgement_add_customers_tools);
    }
}
