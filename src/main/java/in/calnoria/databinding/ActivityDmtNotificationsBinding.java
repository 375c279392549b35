/*
 * Holds the seven typed views of the activity_dmt_notifications layout and two bindable variables:
 * a DmtNotifications reference and a Status. It also provides static helpers that inflate or bind
 * that layout. The setters are abstract, so an implementing class decides how each new value is
 * stored and rebound, while the getters here just return the fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import spice.mudra.dmt2_0.DmtNotifications;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityDmtNotificationsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * getCurRef reads this field. It is null until an implementation of setCurRef assigns it.
     */
    @Bindable
    public DmtNotifications mCurRef;

    @Bindable
    public Status mResource;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final RelativeLayout mainContent;

    @NonNull
    public final RecyclerView recTransaction;

    @NonNull
    public final Toolbar tb;

    @NonNull
    public final RobotoBoldTextView tvH1;

    @NonNull
    public final RobotoRegularTextView tvNorecord;

    @NonNull
    public final RobotoMediumTextView tvSenderName;

    /**
     * Each view is assigned once, by position. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    public ActivityDmtNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backArrow, RelativeLayout mainContent, RecyclerView recTransaction, Toolbar tb, RobotoBoldTextView tvH1,
        RobotoRegularTextView tvNorecord, RobotoMediumTextView tvSenderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.mainContent = mainContent;
        this.recTransaction = recTransaction;
        this.tb = tb;
        this.tvH1 = tvH1;
        this.tvNorecord = tvNorecord;
        this.tvSenderName = tvSenderName;
    }

    /**
     * This class only declares the setter. The implementation stores the value in mCurRef and
     * schedules the rebind.
     */
    public abstract void setCurRef(@Nullable DmtNotifications CurRef);

    @Nullable
    public DmtNotifications getCurRef() {
        return mCurRef;
    }

    /**
     * This class only declares the setter. The implementation stores the value in mResource and
     * schedules the rebind.
     */
    public abstract void setResource(@Nullable Status Resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }

    @NonNull
    public static ActivityDmtNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDmtNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDmtNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_dmt_notifications and casts the result, so the layout id and this
        // class must stay paired.
        return (ActivityDmtNotificationsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_dmt_notifications, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDmtNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Works like the four-argument form with no parent and no attaching.
        return (ActivityDmtNotificationsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_dmt_notifications, null, false, component);
    }

    public static ActivityDmtNotificationsBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDmtNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is created for the given view.
        return (ActivityDmtNotificationsBinding)bind(component, view, in.calnoria.R.layout.activity_dmt_notifications);
    }
}
