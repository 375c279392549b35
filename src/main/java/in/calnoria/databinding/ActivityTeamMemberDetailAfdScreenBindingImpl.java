/*
 * Concrete binding for the team member detail screen. It maps 28 slots of views, wires in the
 * loading_state include, and copies fields of the employee payload into two proof images, the user
 * photo and two text views. It also passes the status into the loading view. Setters set dirty
 * bits (0x2 for the payload, 0x4 for the status), a change in the loading view sets 0x1, and
 * invalidateAll sets 0x8. executeBindings snapshots and clears these bits under a lock, then
 * applies only the groups whose mask matches.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.aob_for_distributor.models.ModelAobEmployeeDetails;
import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityTeamMemberDetailAfdScreenBindingImpl extends ActivityTeamMemberDetailAfdScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // The 28 slots are: the root at 0, five expression-bound views at 1 to 5, the include at 6
        // and 21 id-only views at 7 to 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The loading_state include sits inside the root and is stored in slot 6.
        sIncludes.setIncludes(0, new String[] {"loading_state"},new int[] {6}, new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.ivback, 8);
        sViewsWithIds.put(R.id.tvH1, 9);
        sViewsWithIds.put(R.id.llSteps, 10);
        sViewsWithIds.put(R.id.rel_image_frame, 11);
        sViewsWithIds.put(R.id.iv_call, 12);
        sViewsWithIds.put(R.id.iv_msg, 13);
        sViewsWithIds.put(R.id.rel3, 14);
        sViewsWithIds.put(R.id.tvh_pan_details, 15);
        sViewsWithIds.put(R.id.relpr1, 16);
        sViewsWithIds.put(R.id.upload_f, 17);
        sViewsWithIds.put(R.id.frontcam, 18);
        sViewsWithIds.put(R.id.rel4, 19);
        sViewsWithIds.put(R.id.tvh_pan_details2, 20);
        sViewsWithIds.put(R.id.relpr2, 21);
        sViewsWithIds.put(R.id.upload_f2, 22);
        sViewsWithIds.put(R.id.frontcam2, 23);
        sViewsWithIds.put(R.id.ivlock, 24);
        sViewsWithIds.put(R.id.tvh4, 25);
        sViewsWithIds.put(R.id.tvsh4, 26);
        sViewsWithIds.put(R.id.tvdeactivate, 27);
    }

    public ActivityTeamMemberDetailAfdScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityTeamMemberDetailAfdScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 (ivuser, tvusername, tvMobnumber, ivProof1, ivProof2) are the views
        // executeBindings writes to; their tags are cleared below.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[7]
            , (ImageView) bindings[18]
            , (ImageView) bindings[23]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[24]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (LoadingStateBinding) bindings[6]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[21]
            , (RobotoMediumTextView) bindings[9]
            , (RobotoRegularTextView) bindings[3]
            , (RobotoMediumTextView) bindings[27]
            , (RobotoBoldTextView) bindings[25]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoRegularTextView) bindings[20]
            , (RobotoRegularTextView) bindings[26]
            , (RobotoMediumTextView) bindings[2]
            , (RobotoRegularTextView) bindings[17]
            , (RobotoRegularTextView) bindings[22]
            );
        this.ivProof1.setTag(null);
        this.ivProof2.setTag(null);
        this.ivuser.setTag(null);
        // Makes the loading view a child so its changes reach onFieldChange and its bindings run
        // within this pass.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMobnumber.setTag(null);
        this.tvusername.setTag(null);
        // Ties the root view to this binding so a later bind call on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks, 0xa and 0xc, so the first pass after invalidation
                // runs every block.
                mDirtyFlags = 0x8L;
        }
        // The include must be invalidated as well, or its first pass would be skipped.
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include, which does not receive it otherwise.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child keeps separate flags, so it is checked after this binding's own flags.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once into a local so the whole pass uses one consistent value.
        ModelAobEmployeeDetails.PayLoad dataNode = mDataNode;
        Status resource = mResource;
        java.lang.String dataNodePic = null;
        java.lang.String dataNodePhoneNumber = null;
        java.lang.String dataNodeProof2 = null;
        java.lang.String dataNodeProof1 = null;
        java.lang.String dataNodeName = null;

        // 0xa is 0x2 (payload) combined with 0x8 (all). After setDataNode alone, 0x2 & 0xa = 0x2,
        // so this block runs; after setResource alone, 0x4 & 0xa = 0, so it is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null payload, all five strings stay null, and the views below receive
                // null.
                if (dataNode != null) {
                    // read dataNode.pic
                    dataNodePic = dataNode.getPic();
                    // read dataNode.phoneNumber
                    dataNodePhoneNumber = dataNode.getPhoneNumber();
                    // read dataNode.proof2
                    dataNodeProof2 = dataNode.getProof2();
                    // read dataNode.proof1
                    dataNodeProof1 = dataNode.getProof1();
                    // read dataNode.name
                    dataNodeName = dataNode.getName();
                }
        }
        // This check sits outside the null test, so a null payload still pushes nulls into the
        // views and resets them.
        if ((dirtyFlags & 0xaL) != 0) {

            WidgetViewBinding.setDeviceRepairRemoteImage(this.ivProof1, dataNodeProof1);
            WidgetViewBinding.setDeviceRepairRemoteImage(this.ivProof2, dataNodeProof2);
            WidgetViewBinding.remoteUrlAob(this.ivuser, dataNodePic);
            TextViewBindingAdapter.setText(this.tvMobnumber, dataNodePhoneNumber);
            TextViewBindingAdapter.setText(this.tvusername, dataNodeName);
        }
        // 0xc is 0x4 (status) combined with 0x8 (all).
        if ((dirtyFlags & 0xcL) != 0) {

            // The include's own setter marks it dirty; the call below then applies the change.
            this.loadingView.setResource(resource);
        }
        // Runs unconditionally so that changes to the include, flagged 0x1 and matched by neither
        // mask, still reach its views.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // Property setters
    @Override
    public void setDataNode(@Nullable ModelAobEmployeeDetails.PayLoad DataNode) {
        // The field is written before the flag is set, so the next pass reads the new value.
        this.mDataNode = DataNode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 18 is the same id that setVariable routes to setDataNode; observers of this binding are
        // told the property changed.
        notifyPropertyChanged(18);
        // Schedules executeBindings rather than running it immediately, so several setter calls
        // merge into one pass.
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 58 is the id that setVariable routes to setResource.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    // Event Handler Functions
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed child: the loading view.
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means all properties changed. Bit 0x1 only triggers a pass in which the
            // include's bindings run.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 18 and 58 are known; any other id returns false, meaning the variable does not
        // belong to this layout.
        switch (variableId) {
            case 18 :
                setDataNode((ModelAobEmployeeDetails.PayLoad) variable);
                break;
            case 58 :
                setResource((Status) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
