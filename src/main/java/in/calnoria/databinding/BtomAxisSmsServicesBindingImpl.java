/*
 * Binds one NetworkAxisSmsService.Data node onto a layout of 22 views. An icon and four text views
 * are filled from the node, and the remaining views are only exposed as references. setNode stores
 * the node, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the object's lock and, if either bit was
 * set, pushes the node's values into the views. mDirtyFlags is the state shared between callers of
 * the setters and the binding pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.axis.model.NetworkAxisSmsService;
import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class BtomAxisSmsServicesBindingImpl extends BtomAxisSmsServicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 5 are not listed here; they
        // hold the root and the five views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootcns, 6);
        sViewsWithIds.put(R.id.iv_header_top_img, 7);
        sViewsWithIds.put(R.id.imgBack, 8);
        sViewsWithIds.put(R.id.iv_close_survey, 9);
        sViewsWithIds.put(R.id.quesShow, 10);
        sViewsWithIds.put(R.id.tvhReasonHead, 11);
        sViewsWithIds.put(R.id.rvReasonCodes, 12);
        sViewsWithIds.put(R.id.ivcopy, 13);
        sViewsWithIds.put(R.id.tvsmplesms, 14);
        sViewsWithIds.put(R.id.vcseprator, 15);
        sViewsWithIds.put(R.id.relMobile, 16);
        sViewsWithIds.put(R.id.imgMobileNumber, 17);
        sViewsWithIds.put(R.id.tilMobileNumber, 18);
        sViewsWithIds.put(R.id.mobileNo, 19);
        sViewsWithIds.put(R.id.relViewBtm, 20);
        sViewsWithIds.put(R.id.btnApply, 21);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public BtomAxisSmsServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 22 slots (indices 0 to 21),
        // which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BtomAxisSmsServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot by index, so every index must agree with sViewsWithIds and the
        // layout. A wrong index hands the base class the wrong view or fails the cast. A local
        // field count of 0 means no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (RobotoMediumTextView) bindings[21]
            , (ImageView) bindings[8]
            , (ImageView) bindings[17]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[13]
            , (TextInputEditText) bindings[19]
            , (RobotoRegularTextView) bindings[3]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[20]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[12]
            , (TextInputLayout) bindings[18]
            , (RobotoBoldTextView) bindings[11]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoBoldTextView) bindings[5]
            , (RobotoBoldTextView) bindings[14]
            , (RobotoRegularTextView) bindings[4]
            , (View) bindings[15]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The tags that let mapBindings find these views are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.ques.setTag(null);
        this.tvhSurvey.setTag(null);
        this.tvhshare.setTag(null);
        this.tvsmplesmsdesc.setTag(null);
        setRootTag(root);
        // Schedules the first full bind even before any node is set. With a null node, the four
        // text views receive null and the icon receives a null service id.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is overwritten. The result is
                // unchanged because executeBindings tests both bits together with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the variable id for node. Any other id returns false, so the caller knows the
        // value was not taken. A non-Data value passed with id 41 fails the cast.
        if (41 == variableId) {
            setNode((NetworkAxisSmsService.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable NetworkAxisSmsService.Data Node) {
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 41 before the rebind request, so observers see the change
        // even if the views update later.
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
            // Copying and clearing under the lock means a setNode that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer nodeServiceId = null;
        String nodeDisplayServiceName = null;
        String nodeDisplaySms = null;
        String nodeDisplayShareText = null;
        // Reads mNode once into a local, so all five values come from the same object even if
        // setNode runs meanwhile.
        NetworkAxisSmsService.Data node = mNode;
        String nodeDisplaySampleSms = null;

        // 0x3 covers the node bit (0x1) and the full-refresh bit (0x2). After only setNode, the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the node is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // If node is null, all five locals stay null, and the block below still applies
                // them, blanking the views.
                if (node != null) {
                    // read node.service_id
                    nodeServiceId = node.getService_id();
                    // read node.displayServiceName()
                    nodeDisplayServiceName = node.displayServiceName();
                    // read node.displaySms()
                    nodeDisplaySms = node.displaySms();
                    // read node.displayShareText()
                    nodeDisplayShareText = node.displayShareText();
                    // read node.displaySampleSms()
                    nodeDisplaySampleSms = node.displaySampleSms();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Three text views go through WidgetViewBinding.setHtmlText, while tvhSurvey uses the
            // standard TextViewBindingAdapter.setText.
            WidgetViewBinding.setAxisSmsServicesIcons(this.mboundView1, nodeServiceId);
            WidgetViewBinding.setHtmlText(this.ques, nodeDisplaySms);
            TextViewBindingAdapter.setText(this.tvhSurvey, nodeDisplayServiceName);
            WidgetViewBinding.setHtmlText(this.tvhshare, nodeDisplayShareText);
            WidgetViewBinding.setHtmlText(this.tvsmplesmsdesc, nodeDisplaySampleSms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
