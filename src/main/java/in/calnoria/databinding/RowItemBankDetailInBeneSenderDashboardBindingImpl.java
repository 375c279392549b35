/*
 * Binds one beneficiary row. The constructor maps the row's 28 views into the base-class fields,
 * creates two click listeners and marks everything for a first bind. Setters store the callback,
 * position and node and set bits in mDirtyFlags. executeBindings later takes a snapshot of those
 * bits, reads the node's fields once and pushes them into the views through binding adapters.
 * Clicks come back through _internalCallbackOnClick, which routes by listener id to the callback,
 * using the node and position stored at click time.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;
import in.calnoria.generated.callback.OnClickListener;

public class RowItemBankDetailInBeneSenderDashboardBindingImpl extends RowItemBankDetailInBeneSenderDashboardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Listener with source id 1, attached to tvVerifyAccount. It is created once in the
     * constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Listener with source id 2, attached to btPaymentMode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    static {
        sViewsWithIds.put(R.id.relImage, 19);
        sViewsWithIds.put(R.id.rel_right, 20);
        sViewsWithIds.put(R.id.v1_seperator, 21);
        sViewsWithIds.put(R.id.llAmount, 22);
        sViewsWithIds.put(R.id.tvAmount, 23);
        sViewsWithIds.put(R.id.tvCreditDebit, 24);
        sViewsWithIds.put(R.id.relAmount, 25);
        sViewsWithIds.put(R.id.tvAmountImage, 26);
        sViewsWithIds.put(R.id.tlAmount, 27);
    }

    public RowItemBankDetailInBeneSenderDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, one slot per mapped view, matching indexes 0 to 27
        // read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private RowItemBankDetailInBeneSenderDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, which onFieldChange uses for
        // the view model. The casts hand each slot to the base class in its constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (android.view.View) bindings[21]
            );
        // Clears the tag on each of the 19 views at slots 0 to 18 now that mapBindings has located
        // them.
        this.btPaymentMode.setTag(null);
        this.btnSend.setTag(null);
        this.edAmount.setTag(null);
        this.edt2knotes.setTag(null);
        this.ivArrow.setTag(null);
        this.ivCategoryImage.setTag(null);
        this.ivDel.setTag(null);
        this.ivshield.setTag(null);
        this.llVerified.setTag(null);
        this.rel2knotes.setTag(null);
        this.relView1.setTag(null);
        this.relview2.setTag(null);
        this.tvAccNumber.setTag(null);
        this.tvBankDownInfo.setTag(null);
        this.tvBankName.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvNotesHeading.setTag(null);
        this.tvVerifyAccount.setTag(null);
        this.tvifsc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback31 = new OnClickListener(this, 2);
        // invalidate target instances
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 passes both tests in executeBindings (0x10 and
                // 0x18), so a full rebind reattaches the listeners and rereads the node. Called
                // from the constructor, it also replaces the all-ones initial value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts here, including 0x1, 0x2 and 0x4, even though executeBindings
            // acts only on 0x8 and 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel ViewModel, int fieldId) {
        // Only property id 0 marks the view model dirty (0x1); other property changes are ignored.
        // Bit 0x1 alone updates no views, since executeBindings tests only 0x10 and 0x18.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each setter passes the same id to notifyPropertyChanged: 11 callback, 53 position, 41
        // node, 74 view model. An unknown id changes nothing and returns false.
        if (11 == variableId) {
            setCallback((spice.mudra.dmt2_0.interfaces.OnItemClickBeneficiaries) variable);
        }
        else if (53 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (41 == variableId) {
            setNode((spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Bene) variable);
        }
        else if (74 == variableId) {
            setViewModel((spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable spice.mudra.dmt2_0.interfaces.OnItemClickBeneficiaries Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // executeBindings does not test bit 0x2. The callback is read only when a click
            // arrives, so a new callback takes effect from the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings either. The position is read only at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setNode(@Nullable spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Bene Node) {
        this.mNode = Node;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x18 mask. After setNode alone, dirtyFlags is 0x8, and 0x8 &
            // 0x18 is nonzero, so every view is rebound from the new node. 0x8 & 0x10 is zero, so
            // the listeners are not set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel ViewModel) {
        // Only stores the reference. No dirty bit, notifyPropertyChanged or rebind request
        // follows, and executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during binding sets its
            // bit for the next pass, and the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false, and these defaults are what the views receive
        // when node is null.
        java.lang.String nodeName = null;
        spice.mudra.dmt2_0.modelclass.ModelDMTBankList.Payload.BankList nodeBankDetailFromCode = null;
        java.lang.String nodeFormatterAcc = null;
        java.lang.String nodeFormatterIFSC = null;
        java.lang.String nodeIm = null;
        java.lang.String nodeNf = null;
        java.lang.String nodeVerSts = null;
        java.lang.String nodeIsActivatedBene = null;
        java.lang.Boolean nodeExpandedOrNot = null;
        int nodeShowBankDownInfo = 0;
        java.lang.String nodeBankDownOutageText = null;
        java.lang.String node2kNotesText = null;
        boolean boolean3kNotesVisibility = false;
        spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Bene node = this.mNode;
        java.lang.String nodeLu = null;
        boolean booleanExpandedOrNot = false;
        java.lang.String nodeBn = null;

        // This block runs on a new node (0x8) or a full invalidate (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null node all these reads are skipped and the defaults above are bound.
                if (node != null) {
                    // read node.formatterAcc
                    nodeFormatterAcc = node.getFormatterAcc();
                    // read node.im
                    nodeIm = node.getIm();
                    // read node.get2kNotesVisibility()
                    boolean3kNotesVisibility = node.get2kNotesVisibility();
                    // read node.nf
                    nodeNf = node.getNf();
                    // read node.isActivatedBene()
                    nodeIsActivatedBene = node.isActivatedBene();
                    // read node.name
                    nodeName = node.getName();
                    // read node.expandedOrNot
                    nodeExpandedOrNot = node.getExpandedOrNot();
                    // read node.formatterIFSC
                    nodeFormatterIFSC = node.getFormatterIFSC();
                    // read node.bankDetailFromCode
                    nodeBankDetailFromCode = node.getBankDetailFromCode();
                    // read node.get2kNotesText()
                    node2kNotesText = node.get2kNotesText();
                    // read node.verSts
                    nodeVerSts = node.getVerSts();
                    // read node.getBankDownOutageText(node)
                    node.getBankDownOutageText(node);
                    nodeBankDownOutageText = node.getBankDownOutageText(node);
                    // read node.showBankDownInfo(node)
                    node.showBankDownInfo(node);
                    nodeShowBankDownInfo = node.showBankDownInfo(node);
                }

                // read ViewDataBinding.safeUnbox(node.getExpandedOrNot())
                booleanExpandedOrNot = ViewDataBinding.safeUnbox(nodeExpandedOrNot);

                // The logo URL and bank name come from the bank record. If the node or its record
                // is null, both stay null.
                if (nodeBankDetailFromCode != null) {
                    // read node.bankDetailFromCode.lu
                    nodeLu = nodeBankDetailFromCode.getLu();
                    // read node.bankDetailFromCode.bn
                    nodeBn = nodeBankDetailFromCode.getBn();
                }
        }
        // Listeners are set only on a full invalidate. Later node updates leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btPaymentMode.setOnClickListener(mCallback31);
            this.tvVerifyAccount.setOnClickListener(mCallback30);
        }
        // Applies every node-derived value in one pass. Order matters only where two calls touch
        // one view: btPaymentMode gets setClickableView then setPaymentMode, and tvVerifyAccount
        // gets setClickableView then visbilityForY.
        if ((dirtyFlags & 0x18L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.setClickableView(this.btPaymentMode, nodeIsActivatedBene);
            spice.mudra.bindingadapters.WidgetViewBinding.setPaymentMode(this.btPaymentMode, nodeIm, nodeNf);
            spice.mudra.bindingadapters.WidgetViewBinding.setClickableViewsWithBackGray(this.btnSend, nodeIsActivatedBene);
            spice.mudra.bindingadapters.WidgetViewBinding.setClickableView(this.edAmount, nodeIsActivatedBene);
            spice.mudra.bindingadapters.WidgetViewBinding.setClickableView(this.edt2knotes, nodeIsActivatedBene);
            spice.mudra.bindingadapters.WidgetViewBinding.dynamicRotation(this.ivArrow, nodeExpandedOrNot);
            spice.mudra.bindingadapters.WidgetViewBinding.remoteBankImageUrl(this.ivCategoryImage, nodeLu);
            spice.mudra.bindingadapters.WidgetViewBinding.activateDeactivateBene(this.ivDel, nodeIsActivatedBene);
            spice.mudra.bindingadapters.WidgetViewBinding.verifyBadge(this.ivshield, nodeVerSts);
            spice.mudra.bindingadapters.WidgetViewBinding.visbilityForY(this.llVerified, nodeVerSts, false);
            spice.mudra.loginmodule.BindingAdapters.showHide(this.rel2knotes, boolean3kNotesVisibility);

            spice.mudra.loginmodule.BindingAdapters.showHide(this.relview2, booleanExpandedOrNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccNumber, nodeFormatterAcc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankDownInfo, nodeBankDownOutageText);
            // Passes the int from showBankDownInfo through unchanged. With a null node that int is
            // 0, which is View.VISIBLE.
            this.tvBankDownInfo.setVisibility(nodeShowBankDownInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, nodeBn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, nodeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotesHeading, node2kNotesText);
            spice.mudra.bindingadapters.WidgetViewBinding.setClickableView(this.tvVerifyAccount, nodeIsActivatedBene);
            spice.mudra.bindingadapters.WidgetViewBinding.visbilityForY(this.tvVerifyAccount, nodeVerSts, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvifsc, nodeFormatterIFSC);
        }
    }

    /**
     * Both listeners call this with their source id. It reads position, node and callback at click
     * time, so it uses the values the setters stored last, even if executeBindings has not run
     * since.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = this.mPosition;
        // node
        spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Bene node = this.mNode;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        spice.mudra.dmt2_0.interfaces.OnItemClickBeneficiaries callback = this.mCallback;

        // Id 1 (tvVerifyAccount) passes node and position to onVerifyAccount. Id 2 (btPaymentMode)
        // passes the clicked view to paymentModeClick. A null callback, or any other id, does
        // nothing.
        switch(sourceId) {
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onVerifyAccount(node, position);
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.paymentModeClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): position
        flag 3 (0x8L): node
        flag 4 (0x10L): null
    flag mapping end*/
}
