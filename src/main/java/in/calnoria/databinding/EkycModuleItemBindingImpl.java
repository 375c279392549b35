/*
 * Fills one ekyc module item's icon and three text views from its EkycDashboardDtls model.
 * setEkycModel stores the model, raises bit 0x1 and requests a rebind, while invalidateAll raises
 * 0x2. executeBindings takes both bits under the lock, reads the subtitle, name, icon and remarks
 * from the model, and writes them through binding adapters. relView and ivStatus are only located,
 * never written.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.yblekyc.models.EkycDashboardDtls;

public class EkycModuleItemBindingImpl extends EkycModuleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the views reached by id are listed. The four views written by binding sit in slots
        // 1 to 4 through their binding tags, and slot 0 is the root, so 7 slots are needed.
        sViewsWithIds.put(R.id.relView, 5);
        sViewsWithIds.put(R.id.ivStatus, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EkycModuleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EkycModuleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so a change inside the model shows only after
        // setEkycModel is called again or the binding is invalidated.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            );
        // The tags that marked these views for mapping are cleared once the views are held in
        // fields.
        this.ivModuleImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvModuleDesc.setTag(null);
        this.tvModuleName.setTag(null);
        this.tvRemarks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and it is covered by the 0x3 mask in
                // executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 21 is the model variable, and any other id returns false.
            if (21 == variableId) {
                setEkycModel((EkycDashboardDtls) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEkycModel(@Nullable EkycDashboardDtls EkycModel) {
        this.ekycModel = EkycModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before the model is read, so a model set during
            // this pass raises a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ekycModelModuleSubtitle = null;
        java.lang.String ekycModelModuleName = null;
        java.lang.String ekycModelModuleIcon = null;
        java.lang.String ekycModelModuleRemarks = null;
        EkycDashboardDtls ekycModel = this.ekycModel;

        // Mask 0x3 covers both the model bit 0x1 and the invalidation bit 0x2, so either one
        // rereads all four values. For example, flags of 0x2 give 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals stay null, so the views below are given null
                // values.
                if (ekycModel != null) {
                    // read ekycModel.moduleSubTitle
                    ekycModelModuleSubtitle = ekycModel.getModuleSubTitle();
                    // read ekycModel.moduleName
                    ekycModelModuleName = ekycModel.getModuleName();
                    // read ekycModel.moduleIcon
                    ekycModelModuleIcon = ekycModel.getModuleIcon();
                    // read ekycModel.moduleRemarks
                    ekycModelModuleRemarks = ekycModel.getModuleRemarks();
                }
        }
        // Every pass that gets here writes all four views at once, even if only one value in the
        // model changed.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setHistoryIcons(this.ivModuleImage, ekycModelModuleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModuleDesc, ekycModelModuleSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModuleName, ekycModelModuleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarks, ekycModelModuleRemarks);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
