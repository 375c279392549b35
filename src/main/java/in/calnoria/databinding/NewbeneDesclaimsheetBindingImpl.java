/*
 * Implements the beneficiary sheet binding. The constructor maps the inflated tree into a 22-slot
 * array, hands the views to the parent and forces a first full bind. Changes are kept as bits in
 * mDirtyFlags under the object's lock: setNode ORs in 0x1 and invalidateAll replaces the flags
 * with 0x2, and both then ask the base class for a rebind. executeBindings later snapshots and
 * clears those bits. If either bit is set, it reads the node's getters and its bank detail object
 * and writes the results into nine views through binding adapters.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelDMTBankList;
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber;

public class NewbeneDesclaimsheetBindingImpl extends NewbeneDesclaimsheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but take no bound value get slots 10 to 21. Slots 0 to 9 go to the
        // views that receive values, and slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.relView1, 12);
        sViewsWithIds.put(R.id.relCategogy, 13);
        sViewsWithIds.put(R.id.relCategory, 14);
        sViewsWithIds.put(R.id.tvBody, 15);
        sViewsWithIds.put(R.id.text1, 16);
        sViewsWithIds.put(R.id.text2, 17);
        sViewsWithIds.put(R.id.text3, 18);
        sViewsWithIds.put(R.id.text4, 19);
        sViewsWithIds.put(R.id.btnCancel, 20);
        sViewsWithIds.put(R.id.btnConfirm, 21);
    }

    public NewbeneDesclaimsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the total slot count, indices 0 to 21, covering both groups of views. sIncludes is
        // null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NewbeneDesclaimsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Each slot is
        // cast to the view type of the matching parent parameter, so the index order must follow
        // the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the tags that mapping used to find the ten views in slots 0 to 9. The id-only
        // views need no clearing.
        this.acnoTv.setTag(null);
        this.amount.setTag(null);
        this.benenameTV.setTag(null);
        this.bottomSheetaob.setTag(null);
        this.chargesTv.setTag(null);
        this.descTv.setTag(null);
        this.headerTV.setTag(null);
        this.ifscTv.setTag(null);
        this.ivCategoryImage.setTag(null);
        this.tvDisclaimer.setTag(null);
        // setRootTag records this binding on the root so bind can find it later. invalidateAll
        // then marks everything dirty, so the first pass writes every view even if setNode is
        // never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags, setting only 0x2, the full-refresh bit. The initial
        // all-ones value never survives construction because the constructor calls this method.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from setNode or invalidateAll, means executeBindings has
            // not yet applied that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only variable id accepted. The value is cast to Bene, so an object of another
        // type throws ClassCastException. Any other id returns false and stores nothing.
        if (41 == variableId) {
            setNode((ModelSearchSenderByNumber.Payload.Bene) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable ModelSearchSenderByNumber.Payload.Bene Node) {
        // The node is stored before bit 0x1 is set under the lock, so a pass that sees the bit
        // also sees the new node. notifyPropertyChanged(41) informs listeners of the bindable
        // property.
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A setNode that lands after this point sets
        // its bit again and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nodeBnCharges = null;
        String nodeBnName = null;
        String nodeBnLu = null;
        // mNode is read once, so every value in this pass comes from the same object.
        ModelSearchSenderByNumber.Payload.Bene node = mNode;
        String nodeDescription = null;
        java.lang.String nodeAnt = null;
        String nodeName = null;
        String nodeAcc = null;
        java.lang.String nodeBnIfsc = null;
        ModelDMTBankList.Payload.BankList nodeBnBankDetailFromCode = null;

        // The mask 0x3 covers both flags. Example: setNode alone leaves flags 0x1, and 0x1 & 0x3 =
        // 0x1, which is nonzero, so all values are read. Flags of 0 skip the pass entirely.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null node every local stays null, and each adapter below receives null
                // for its view.
                if (node != null) {
                    nodeBnBankDetailFromCode = node.getBankDetailFromCode();
                    nodeDescription = node.getDisclaimerText();
                    nodeName = node.getName();
                    nodeAnt = node.getVerificationChargesText();
                    nodeBnIfsc = node.getIfsc();
                    nodeBnCharges = node.getCharges();
                    nodeAcc = node.getAcc();
                }

                // When getBankDetailFromCode returns null, only headerTV and ivCategoryImage get
                // null. The other views still show the node's values.
                if (nodeBnBankDetailFromCode != null) {
                    // bank logo url and bank name
                    nodeBnLu = nodeBnBankDetailFromCode.getLu();
                    nodeBnName = nodeBnBankDetailFromCode.getBn();
                }
        }
        // Writes all nine bound views together. nodeBnCharges feeds both amount and chargesTv.
        // setHtmlText handles the charges, the verification-charges text and the disclaimer text,
        // while plain setText handles the account, name, header and ifsc.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acnoTv, nodeAcc);
            spice.mudra.bindingadapters.WidgetViewBinding.setHtmlText(this.amount, nodeBnCharges);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benenameTV, nodeName);
            spice.mudra.bindingadapters.WidgetViewBinding.setHtmlText(this.chargesTv, nodeBnCharges);
            spice.mudra.bindingadapters.WidgetViewBinding.setHtmlText(this.descTv, nodeAnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTV, nodeBnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ifscTv, nodeBnIfsc);
            spice.mudra.bindingadapters.WidgetViewBinding.remoteBankImageUrl(this.ivCategoryImage, nodeBnLu);
            spice.mudra.bindingadapters.WidgetViewBinding.setHtmlText(this.tvDisclaimer, nodeDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
