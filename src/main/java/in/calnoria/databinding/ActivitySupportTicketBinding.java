/*
 * Declares the typed view holder for the activity_support_ticket layout. Each identified view is
 * exposed as a final field, set once in the constructor. The static factories either inflate that
 * layout or wrap a view that was already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_support_ticket,
 * so the data binding runtime picks the concrete subclass from that layout id. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because the binding logic (invalidateAll, executeBindings, setVariable) lives in
 * ActivitySupportTicketBindingImpl. This class only holds the view references and the factory
 * methods.
 */
public abstract class ActivitySupportTicketBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final TextInputLayout cifTitle;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final ConstraintLayout constraintTop;

    /**
     * The three TextInputEditText fields hold the typed input; the TextInputLayout fields
     * cifTitle, subjectTitle and titleFirst are separate views. This binding declares no
     * variables, so any text in them is read and written by callers through these references.
     */
    @NonNull
    public final TextInputEditText ediTextCifNumberET;

    @NonNull
    public final TextInputEditText ediTextSubjectET;

    @NonNull
    public final TextInputEditText ediTextTitleET;

    @NonNull
    public final RobotoRegularTextView physicalTittle;

    @NonNull
    public final RobotoRegularTextView priorityTittle;

    @NonNull
    public final RobotoRegularTextView queueTittle;

    @NonNull
    public final RelativeLayout relativePriorityType;

    @NonNull
    public final RelativeLayout relativeQueueType;

    @NonNull
    public final RelativeLayout relativeSeriviceType;

    @NonNull
    public final RelativeLayout relativeTicketType;

    @NonNull
    public final ScrollView scrollMain;

    @NonNull
    public final RobotoRegularTextView serviceTittle;

    /**
     * The four spinners sit in the layout with their own RelativeLayout and title text view.
     * Nothing in this binding fills or reads them.
     */
    @NonNull
    public final Spinner spnPriority;

    @NonNull
    public final Spinner spnQueue;

    @NonNull
    public final Spinner spnService;

    @NonNull
    public final Spinner spnTicket;

    @NonNull
    public final TextInputLayout subjectTitle;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @NonNull
    public final TextInputLayout titleFirst;

    @NonNull
    public final RobotoMediumTextView titleText;

    /**
     * The parameter order must match the casts in the subclass constructor position by position.
     * Swapping two arguments of the same type, such as two Spinners, would compile but point the
     * fields at the wrong views. _localFieldCount is passed as 0 by the subclass, since it
     * observes no fields.
     */
    public ActivitySupportTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow, AppCompatButton btnSubmit, TextInputLayout cifTitle, ConstraintLayout constraintBottom, ConstraintLayout constraintMain, ConstraintLayout constraintTop, TextInputEditText ediTextCifNumberET, TextInputEditText ediTextSubjectET, TextInputEditText ediTextTitleET, RobotoRegularTextView physicalTittle, RobotoRegularTextView priorityTittle, RobotoRegularTextView queueTittle, RelativeLayout relativePriorityType, RelativeLayout relativeQueueType, RelativeLayout relativeSeriviceType, RelativeLayout relativeTicketType, ScrollView scrollMain, RobotoRegularTextView serviceTittle, Spinner spnPriority, Spinner spnQueue, Spinner spnService, Spinner spnTicket, TextInputLayout subjectTitle, RobotoBoldTextView textGetStarted, TextInputLayout titleFirst, RobotoMediumTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.btnSubmit = btnSubmit;
        this.cifTitle = cifTitle;
        this.constraintBottom = constraintBottom;
        this.constraintMain = constraintMain;
        this.constraintTop = constraintTop;
        this.ediTextCifNumberET = ediTextCifNumberET;
        this.ediTextSubjectET = ediTextSubjectET;
        this.ediTextTitleET = ediTextTitleET;
        this.physicalTittle = physicalTittle;
        this.priorityTittle = priorityTittle;
        this.queueTittle = queueTittle;
        this.relativePriorityType = relativePriorityType;
        this.relativeQueueType = relativeQueueType;
        this.relativeSeriviceType = relativeSeriviceType;
        this.relativeTicketType = relativeTicketType;
        this.scrollMain = scrollMain;
        this.serviceTittle = serviceTittle;
        this.spnPriority = spnPriority;
        this.spnQueue = spnQueue;
        this.spnService = spnService;
        this.spnTicket = spnTicket;
        this.subjectTitle = subjectTitle;
        this.textGetStarted = textGetStarted;
        this.titleFirst = titleFirst;
        this.titleText = titleText;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
     * supplies layout params for the top view. A null root with attachToRoot false gives a
     * detached tree.
     */
    @NonNull
    public static ActivitySupportTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the top view gets no parent layout params until the caller adds
     * it somewhere.
     */
    @NonNull
    public static ActivitySupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a tree inflated from activity_support_ticket. The runtime
     * resolves the binding class from that layout id, not from the view.
     */
    public static ActivitySupportTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySupportTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id,
        // which is a subclass of this type.
        return (ActivitySupportTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_support_ticket, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySupportTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (ActivitySupportTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_support_ticket, null, false, component);
    }
    @Deprecated
    public static ActivitySupportTicketBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument precedes the view here, unlike the public overload.
        return (ActivitySupportTicketBinding)ViewDataBinding.bind(component, view, R.layout.activity_support_ticket);
    }
}
