/*
 * Declares the typed view fields and the factory methods for the NSDL ticket history layout, and
 * leaves status handling to a subclass. Every inflate and bind overload goes through
 * ViewDataBinding with R.layout.activity_nsdl_ticket_history, and the shorter overloads fill in
 * the default binding component. The constructor only stores views that the subclass has already
 * located. mStatus is read through a getter, while setMStatus stays abstract.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityNsdlTicketHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final ConstraintLayout constraintTop;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final EditText edSearchCustomer;
    @NonNull
    public final LinearLayout edcontainer;
    @NonNull
    public final RelativeLayout empty;
    @NonNull
    public final ImageView noRecord;
    @NonNull
    public final ProgressBar progressLoadmore;
    @NonNull
    public final RecyclerView recTransaction;
    @NonNull
    public final ImageView sicon;
    @NonNull
    public final RobotoBoldTextView titleMain;
    @NonNull
    public final RobotoBoldTextView titleSecond;
    @NonNull
    public final RobotoMediumTextView titleText;
    @NonNull
    public final View viewTop;

    /**
     * Marked bindable so a subclass can notify observers when it changes; the getter reads this
     * field directly.
     */
    @Bindable
    public Status mStatus;

    /**
     * Each view must already be resolved. _localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    public ActivityNsdlTicketHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow, ConstraintLayout constraintTop, ImageView deleteIcon, EditText edSearchCustomer, LinearLayout edcontainer, RelativeLayout empty, ImageView noRecord, ProgressBar progressLoadmore, RecyclerView recTransaction, ImageView sicon, RobotoBoldTextView titleMain, RobotoBoldTextView titleSecond, RobotoMediumTextView titleText, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.constraintTop = constraintTop;
        this.deleteIcon = deleteIcon;
        this.edSearchCustomer = edSearchCustomer;
        this.edcontainer = edcontainer;
        this.empty = empty;
        this.noRecord = noRecord;
        this.progressLoadmore = progressLoadmore;
        this.recTransaction = recTransaction;
        this.sicon = sicon;
        this.titleMain = titleMain;
        this.titleSecond = titleSecond;
        this.titleText = titleText;
        this.viewTop = viewTop;
    }

    /**
     * The subclass decides whether a new status leads to a rebind.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    @NonNull
    public static ActivityNsdlTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNsdlTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNsdlTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_nsdl_ticket_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNsdlTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_nsdl_ticket_history, null, false, component);
    }

    public static ActivityNsdlTicketHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNsdlTicketHistoryBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // The cast holds only when view is the root of activity_nsdl_ticket_history.
        return (ActivityNsdlTicketHistoryBinding)bind(component, view, R.layout.activity_nsdl_ticket_history);
    }
}
