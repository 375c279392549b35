/*
 * Fills BsAdharHolderDetailBinding's fields from an inflated bs_adhar_holder_detail view and
 * copies four strings from the node into four text views. setNode, also reached through
 * setVariable with id 41, stores the payload, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears both bits in one locked step. If either bit was
 * set, it reads dob, addr, gen and name from the node and writes them to the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelDoEkyc;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class BsAdharHolderDetailBindingImpl extends BsAdharHolderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are not in this table: they hold the four text views filled from node. Slot
        // 0 is the root.
        sViewsWithIds.put(R.id.relative, 5);
        sViewsWithIds.put(R.id.tv_heading, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.iv_bank_, 8);
        sViewsWithIds.put(R.id.relView1, 9);
        sViewsWithIds.put(R.id.vc_ll, 10);
        sViewsWithIds.put(R.id.tvAn, 11);
        sViewsWithIds.put(R.id.tvai, 12);
        sViewsWithIds.put(R.id.tvsa, 13);
        sViewsWithIds.put(R.id.tvrd, 14);
        sViewsWithIds.put(R.id.relViewBtm, 15);
        sViewsWithIds.put(R.id.btnCancel, 16);
        sViewsWithIds.put(R.id.vc, 17);
        sViewsWithIds.put(R.id.btnConfirm, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BsAdharHolderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are needed: the root, the four bound text views and the 14 IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BsAdharHolderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: slot 2 becomes tvAdhikariIdV and slot 1
        // becomes tvAdhikariNamev, the reverse of slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (AppCompatButton) bindings[18]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[5]
            , (RobotoMediumTextView) bindings[2]
            , (RobotoMediumTextView) bindings[1]
            , (RobotoRegularTextView) bindings[11]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoBoldTextView) bindings[6]
            , (RobotoMediumTextView) bindings[3]
            , (RobotoMediumTextView) bindings[4]
            , (RobotoRegularTextView) bindings[12]
            , (RobotoRegularTextView) bindings[14]
            , (RobotoRegularTextView) bindings[13]
            , (View) bindings[17]
            , (View) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four bound text views also have their tags cleared once they are mapped, like the
        // root.
        this.tvAdhikariIdV.setTag(null);
        this.tvAdhikariNamev.setTag(null);
        this.tvSettleAmountv.setTag(null);
        this.tvSettleDatev.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh with no variable. It lies inside the 0x3 mask, so
                // the first executeBindings writes the text views even before any node is set.
                mApplyDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mApplyDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the node variable's id; any other id is left unhandled and reported with false.
        if (41 == variableId) {
            setNode((ModelDoEkyc.Payload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable ModelDoEkyc.Payload Node) {
        this.mNode = Node;
        synchronized(this) {
            // ORed in rather than assigned, so a pending full refresh (0x2) is kept.
            mApplyDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the new node before the rebind is scheduled.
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
            // The snapshot and the reset happen in one locked step, so a setNode during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mApplyDirtyFlags;
            mApplyDirtyFlags = 0;
        }
        // Read once, so all four strings come from the same node even if mNode is replaced
        // meanwhile.
        ModelDoEkyc.Payload node = mNode;
        java.lang.String nodeDob = null;
        java.lang.String nodeAddr = null;
        java.lang.String nodeGen = null;
        java.lang.String nodeName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null node, all four strings stay null and the text views are set to null.
                if (node != null) {
                    // read node.dob
                    nodeDob = node.getDob();
                    // read node.addr
                    nodeAddr = node.getAddr();
                    // read node.gen
                    nodeGen = node.getGen();
                    // read node.name
                    nodeName = node.getName();
                }
        }
        // The 0x3 mask covers both bits: 0x1 after setNode or 0x2 after invalidateAll gives a
        // nonzero result, so either one rewrites all four views. Only 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            // The mapping goes by these calls: gen goes to tvAdhikariIdV, name to tvAdhikariNamev,
            // dob to tvSettleAmountv and addr to tvSettleDatev.
            TextViewBindingAdapter.setText(this.tvAdhikariIdV, nodeGen);
            TextViewBindingAdapter.setText(this.tvAdhikariNamev, nodeName);
            TextViewBindingAdapter.setText(this.tvSettleAmountv, nodeDob);
            TextViewBindingAdapter.setText(this.tvSettleDatev, nodeAddr);
        }
    }
    // dirty flag
    private  long mApplyDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
