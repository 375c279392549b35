/*
 * Holds typed references to the views of the activity_device_repair_pending_request layout. There
 * is one final field per view with an id, two nested bindings for included layouts, and two
 * bindable properties, resource and viewModelRepair, whose setters are left to a subclass. Callers
 * get an instance through the static bind and inflate methods. Each of these resolves to the
 * library's bind or inflateInternal with the fixed layout resource and casts the result to this
 * type. The overloads without a component argument pass DataBindingUtil's default component, and
 * those taking a component are marked deprecated. The constructor only stores the views it is
 * given, so the object is ready once construction returns.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityDeviceRepairPendingRequestBinding extends ViewDataBinding {
    /**
     * Each final field below is filled once by the constructor and never reassigned. It refers to
     * the view the library found for that id in the inflated layout.
     */
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final TextInputEditText edAvaiservcenters;
    @NonNull
    public final TextInputEditText edDaMob;
    @NonNull
    public final TextInputEditText edDdDate;
    @NonNull
    public final TextInputEditText edDdPartner;
    @NonNull
    public final TextInputEditText edDdTrNum;
    @NonNull
    public final TextInputEditText edDispatchAddress;
    @NonNull
    public final TextInputEditText edInvDate;
    @NonNull
    public final TextInputEditText edInvNum;
    @NonNull
    public final TextInputEditText edIssue;
    @NonNull
    public final TextInputEditText edIssueWithDevice;
    @NonNull
    public final TextInputEditText edRemarks;
    @NonNull
    public final TextInputEditText edSerNum;
    @NonNull
    public final TextInputEditText edTrackingPartner;
    /**
     * gl and gr are ConstraintLayout guidelines, which position other views but draw nothing
     * themselves.
     */
    @NonNull
    public final Guideline gl;
    /**
     * A ConstraintLayout Group: setting its visibility applies the same visibility to every view
     * it references, so several views can be shown or hidden with one call.
     */
    @NonNull
    public final Group gpServiceCenter;
    @NonNull
    public final Guideline gr;
    @NonNull
    public final ImageView ivBimg;
    @NonNull
    public final ImageView ivFimg;
    @NonNull
    public final ImageView ivnf;
    /**
     * A nested binding for an included layout rather than a plain view; its own fields reach the
     * views inside that include.
     */
    @NonNull
    public final LayoutPendingRequestForRmaBinding layoutRmaConsent;
    @NonNull
    public final RelativeLayout llRma;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final RelativeLayout relRma;
    /**
     * A Material TextInputLayout shows the floating hint and any error text for the text field it
     * contains, so validation errors are set here rather than on the edit field.
     */
    @NonNull
    public final TextInputLayout tilAvaiservcenters;
    @NonNull
    public final TextInputLayout tilComment;
    @NonNull
    public final TextInputLayout tilDaMob;
    @NonNull
    public final TextInputLayout tilDdDate;
    @NonNull
    public final TextInputLayout tilDdPartner;
    @NonNull
    public final TextInputLayout tilDdTrNum;
    @NonNull
    public final TextInputLayout tilDispatchAddress;
    @NonNull
    public final TextInputLayout tilInvDate;
    @NonNull
    public final TextInputLayout tilInvNum;
    @NonNull
    public final TextInputLayout tilIssueWithDevice;
    @NonNull
    public final TextInputLayout tilRemarks;
    @NonNull
    public final TextInputLayout tilSerNum;
    @NonNull
    public final TextInputLayout tilTrackingPartner;
    /**
     * Also a nested binding, here for the included toolbar layout; its views are reached through
     * this object's fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final RobotoRegularTextView tvBimg;
    @NonNull
    public final RobotoMediumTextView tvDpHead;
    @NonNull
    public final RobotoRegularTextView tvFimg;
    @NonNull
    public final RobotoMediumTextView tvName;
    @NonNull
    public final RobotoMediumTextView tvRmaCompWise;
    @NonNull
    public final RobotoMediumTextView tvRmaNumber;
    @NonNull
    public final RobotoRegularTextView tvRmaStep;
    @NonNull
    public final RobotoMediumTextView tvhAvaiservcenters;
    @NonNull
    public final RobotoMediumTextView tvhDispatchAddress;
    @NonNull
    public final RobotoMediumTextView tvhDispatchDetails;
    @NonNull
    public final RobotoRegularTextView tvhNote;
    @NonNull
    public final RobotoMediumTextView tvhRma;
    @NonNull
    public final RobotoMediumTextView tvhViewdownload;
    @Bindable
    public Status resource;

    /**
     * Follows the same pattern as resource: it holds the view model last passed to
     * setViewModelRepair and is null before the first call.
     */
    @Bindable
    public DeviceRepairViewModel viewModelRepair;

    public ActivityDeviceRepairPendingRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSubmit, TextInputEditText edAvaiservcenters, TextInputEditText edDaMob,
        TextInputEditText edDdDate, TextInputEditText edDdPartner, TextInputEditText edDdTrNum,
        TextInputEditText edDispatchAddress, TextInputEditText edInvDate, TextInputEditText edInvNum,
        TextInputEditText edIssue, TextInputEditText edIssueWithDevice, TextInputEditText edRemarks,
        TextInputEditText edSerNum, TextInputEditText edTrackingPartner, Guideline gl, Group gpServiceCenter,
        Guideline gr, ImageView ivBimg, ImageView ivFimg, ImageView ivnf,
        LayoutPendingRequestForRmaBinding layoutRmaConsent, RelativeLayout llRma, NestedScrollView nsv,
        RelativeLayout relRma, TextInputLayout tilAvaiservcenters, TextInputLayout tilComment,
        TextInputLayout tilDaMob, TextInputLayout tilDdDate, TextInputLayout tilDdPartner,
        TextInputLayout tilDdTrNum, TextInputLayout tilDispatchAddress, TextInputLayout tilInvDate,
        TextInputLayout tilInvNum, TextInputLayout tilIssueWithDevice, TextInputLayout tilRemarks,
        TextInputLayout tilSerNum, TextInputLayout tilTrackingPartner, ToolbarBinding toolbar,
        RobotoRegularTextView tvBimg, RobotoMediumTextView tvDpHead, RobotoRegularTextView tvFimg,
        RobotoMediumTextView tvName, RobotoMediumTextView tvRmaCompWise, RobotoMediumTextView tvRmaNumber,
        RobotoRegularTextView tvRmaStep, RobotoMediumTextView tvhAvaiservcenters,
        RobotoMediumTextView tvhDispatchAddress, RobotoMediumTextView tvhDispatchDetails,
        RobotoRegularTextView tvhNote, RobotoMediumTextView tvhRma, RobotoMediumTextView tvhViewdownload) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks,
        // which sizes its listener slots. The other arguments are stored as given, so the subclass
        // must pass views in exactly this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edAvaiservcenters = edAvaiservcenters;
        this.edDaMob = edDaMob;
        this.edDdDate = edDdDate;
        this.edDdPartner = edDdPartner;
        this.edDdTrNum = edDdTrNum;
        this.edDispatchAddress = edDispatchAddress;
        this.edInvDate = edInvDate;
        this.edInvNum = edInvNum;
        this.edIssue = edIssue;
        this.edIssueWithDevice = edIssueWithDevice;
        this.edRemarks = edRemarks;
        this.edSerNum = edSerNum;
        this.edTrackingPartner = edTrackingPartner;
        this.gl = gl;
        this.gpServiceCenter = gpServiceCenter;
        this.gr = gr;
        this.ivBimg = ivBimg;
        this.ivFimg = ivFimg;
        this.ivnf = ivnf;
        this.layoutRmaConsent = layoutRmaConsent;
        this.llRma = llRma;
        this.nsv = nsv;
        this.relRma = relRma;
        this.tilAvaiservcenters = tilAvaiservcenters;
        this.tilComment = tilComment;
        this.tilDaMob = tilDaMob;
        this.tilDdDate = tilDdDate;
        this.tilDdPartner = tilDdPartner;
        this.tilDdTrNum = tilDdTrNum;
        this.tilDispatchAddress = tilDispatchAddress;
        this.tilInvDate = tilInvDate;
        this.tilInvNum = tilInvNum;
        this.tilIssueWithDevice = tilIssueWithDevice;
        this.tilRemarks = tilRemarks;
        this.tilSerNum = tilSerNum;
        this.tilTrackingPartner = tilTrackingPartner;
        this.toolbar = toolbar;
        this.tvBimg = tvBimg;
        this.tvDpHead = tvDpHead;
        this.tvFimg = tvFimg;
        this.tvName = tvName;
        this.tvRmaCompWise = tvRmaCompWise;
        this.tvRmaNumber = tvRmaNumber;
        this.tvRmaStep = tvRmaStep;
        this.tvhAvaiservcenters = tvhAvaiservcenters;
        this.tvhDispatchAddress = tvhDispatchAddress;
        this.tvhDispatchDetails = tvhDispatchDetails;
        this.tvhNote = tvhNote;
        this.tvhRma = tvhRma;
        this.tvhViewdownload = tvhViewdownload;
    }

    public static ActivityDeviceRepairPendingRequestBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component; that
        // component is null unless the app has set one through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceRepairPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view; with attachToRoot false the view is
        // not added to root, and the caller must add it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Status getResource() {
        // Returns the field directly, with no observation and no copy, so it reflects only what
        // the setter last stored.
        return resource;
    }

    /**
     * Abstract, so the value is stored by whichever concrete subclass is created; the getter above
     * only reads the field.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public DeviceRepairViewModel getViewModelRepair() {
        return viewModelRepair;
    }

    /**
     * Abstract like setResource, and getViewModelRepair returns whatever the subclass stores here.
     */
    public abstract void setViewModelRepair(@Nullable DeviceRepairViewModel viewModelRepair);

    @Deprecated
    public static ActivityDeviceRepairPendingRequestBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The fixed layout id tells the library which binding class to build for view; the cast
        // relies on that id mapping to a subclass of this type.
        return (ActivityDeviceRepairPendingRequestBinding)bind(component, view, R.layout.activity_device_repair_pending_request);
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceRepairPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding in one step, passing
        // component on to the new binding.
        return (ActivityDeviceRepairPendingRequestBinding)inflateInternal(inflater, R.layout.activity_device_repair_pending_request, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeviceRepairPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent until the caller adds it, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceRepairPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves like the four-argument inflate with root null and attachToRoot false, but with
        // the caller's component.
        return (ActivityDeviceRepairPendingRequestBinding)inflateInternal(inflater, R.layout.activity_device_repair_pending_request, null, false, component);
    }
}
