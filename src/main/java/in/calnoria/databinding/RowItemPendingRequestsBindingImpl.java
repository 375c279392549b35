/*
 * Binds one pending-request row: a ModelPendingRequests.HistoryDetails item, set through setNode
 * or setVariable, supplies the icon URL, remarks, product name, status, creation date, ticket id
 * and serial number for the row's image and text views. The constructor maps the inflated views
 * into an 18-slot array and hands them to the superclass, then calls invalidateAll so the first
 * pass binds everything. setNode sets a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits under the object lock and pushes the item's values to the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.devicerepair.model.ModelPendingRequests;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class RowItemPendingRequestsBindingImpl extends RowItemPendingRequestsBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 17 of the bindings array; slots 0 to 7 are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relTopTrans, 8);
        sViewsWithIds.put(R.id.relView1, 9);
        sViewsWithIds.put(R.id.relCategogy, 10);
        sViewsWithIds.put(R.id.relCategory, 11);
        sViewsWithIds.put(R.id.rel_serial, 12);
        sViewsWithIds.put(R.id.ivArrow, 13);
        sViewsWithIds.put(R.id.relStatus, 14);
        sViewsWithIds.put(R.id.tvComplaintTitle, 15);
        sViewsWithIds.put(R.id.relRemarsk, 16);
        sViewsWithIds.put(R.id.tvRemHead, 17);
    }
    /**
     * Slot 7 of the bindings array has no public field in the superclass, so it is kept here; it
     * receives the fetched remarks.
     */
    @NonNull
    private final RobotoRegularTextView mboundView7;

    public RowItemPendingRequestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the table's highest index is 17, and slot 0 is the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RowItemPendingRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false. Each cast picks a slot by index, so the argument order
        // must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RobotoBoldTextView) bindings[4]
            , (RobotoMediumTextView) bindings[6]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoRegularTextView) bindings[2]
            , (RobotoRegularTextView) bindings[17]
            , (RobotoBoldTextView) bindings[1]
            , (RobotoRegularTextView) bindings[5]
            );
        // Clears the tags left on the root and on each bound view once they have been mapped.
        this.ivCategoryImage.setTag(null);
        this.mboundView7 = (RobotoRegularTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.relItemClick.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvComplaintStatus.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvTransID.setTag(null);
        this.tvTransRemarks.setTag(null);
        setRootTag(root);
        // Runs last so the first bind sees every field assigned; it replaces the all-ones initial
        // flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty; executeBindings treats it like a node change
                // because it tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only id this binding accepts. Any other id leaves the row unchanged and
        // returns false. A value for id 41 that is not a HistoryDetails throws ClassCastException.
        if (41 == variableId) {
            setNode((ModelPendingRequests.HistoryDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable ModelPendingRequests.HistoryDetails Node) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 41 first; the views change only when executeBindings
        // later runs.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setNode call made during this pass sets
            // fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // node
        ModelPendingRequests.HistoryDetails node = mNode;
        // node.ticketId
        java.lang.String nodeTicketId = null;
        // node.creationDate
        java.lang.String nodeCreationDate = null;
        // node.iconUrl
        java.lang.String nodeIconUrl = null;
        // node.status
        java.lang.String nodeStatus = null;
        // node.fetchRemarks
        java.lang.String nodeFetchRemarks = null;
        // node.productName
        java.lang.String nodeProductName = null;
        // node.fetchDeviceSerialNumber
        java.lang.String nodeFetchDeviceSerialNumber = null;
        // "Ticket ID: " + (node.ticketId)
        java.lang.String nodeTicketIdJavaLangStringStringNodeTicketId = null;

        // When bit 0x1 (node set) or 0x2 (invalidateAll) is present, the values are read; a null
        // node leaves every string null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (node != null) {
                nodeTicketId = node.getTicketId();
                nodeCreationDate = node.getCreationDate();
                nodeIconUrl = node.getIconUrl();
                nodeStatus = node.getStatus();
                nodeFetchRemarks = node.fetchRemarks();
                nodeProductName = node.getProductName();
                nodeFetchDeviceSerialNumber = node.fetchDeviceSerialNumber();
            }
            // The concatenation runs even when node is null, so the ID view shows "Ticket ID:
            // null"; with a ticketId of "4521" it shows "Ticket ID: 4521".
            nodeTicketIdJavaLangStringStringNodeTicketId = "Ticket ID: " + (nodeTicketId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes through the app's own adapter, which receives the raw URL and may
            // receive null.
            WidgetViewBinding.setDeviceRepairRemoteImage(this.ivCategoryImage, nodeIconUrl);
            // Remarks and serial number come from fetchRemarks and fetchDeviceSerialNumber rather
            // than getters. mboundView7 shows the remarks, and tvTransRemarks shows the serial
            // number.
            TextViewBindingAdapter.setText(this.mboundView7, nodeFetchRemarks);
            TextViewBindingAdapter.setText(this.tvCategoryName, nodeProductName);
            TextViewBindingAdapter.setText(this.tvComplaintStatus, nodeStatus);
            TextViewBindingAdapter.setText(this.tvDateTime, nodeCreationDate);
            TextViewBindingAdapter.setText(this.tvTransID, nodeTicketIdJavaLangStringStringNodeTicketId);
            TextViewBindingAdapter.setText(this.tvTransRemarks, nodeFetchDeviceSerialNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
