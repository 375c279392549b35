/*
 * Binds a details screen layout to a ModelAOBMyAdhikariDetails.Details record and a network
 * Status. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. A later
 * executeBindings reads the flags once, copies the record's getters into the text views and the
 * image adapter, and forwards the Status to the included loading_state binding. That included
 * binding is tracked as local field 0, so its changes, invalidation, pending state and lifecycle
 * owner all pass through this class. Flag bits are 0x1 for the included binding, 0x2 for the
 * record, 0x4 for the Status and 0x8 for a full invalidate.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikariDetails;
import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.network.Status;

public class ActivityAOBAdhikariDetailsScreenBindingImpl extends ActivityAOBAdhikariDetailsScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 slots cover every view mapBindings collects: the root at 0, the tagged bound
        // views at 1 to 9, the included loading_state layout at 10, and the views that only carry
        // an ID at 11 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
                new String[] {"loading_state"},
                new int[] {10},
                new int[] {R.layout.loading_state});
        // Views with an ID but no binding expression; each ID maps to a slot in the bindings
        // array, so the constructor can hand the view to a superclass field such as appBar or vc1
        // to vc5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 11);
        sViewsWithIds.put(R.id.ivback, 12);
        sViewsWithIds.put(R.id.tvH1, 13);
        sViewsWithIds.put(R.id.llSteps, 14);
        sViewsWithIds.put(R.id.rel_image_frame, 15);
        sViewsWithIds.put(R.id.iv_call, 16);
        sViewsWithIds.put(R.id.iv_msg, 17);
        sViewsWithIds.put(R.id.vc1, 18);
        sViewsWithIds.put(R.id.vc2, 19);
        sViewsWithIds.put(R.id.vc3, 20);
        sViewsWithIds.put(R.id.vc4, 21);
        sViewsWithIds.put(R.id.vc5, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView5 to mboundView9 have no public field and only receive text in executeBindings,
     * from getId, getCd, getMno, getState and getAddress in that order.
     */
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView mboundView5;
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView mboundView6;
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView mboundView7;
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView mboundView8;
    @NonNull
    private final spice.mudra.utils.RobotoMediumTextView mboundView9;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills a 23-slot array, which the private
     * constructor then unpacks by index.
     */
    public ActivityAOBAdhikariDetailsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields, which is only loadingView.
     * Each cast must match the view type at that index, or construction fails with
     * ClassCastException.
     */
    private ActivityAOBAdhikariDetailsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[14]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[10]
                , (android.widget.RelativeLayout) bindings[15]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                );
        // Clears the tags that marked these views for lookup during mapBindings.
        this.ivuser.setTag(null);
        // Registers loadingView as a child binding contained in this one.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (spice.mudra.utils.RobotoMediumTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (spice.mudra.utils.RobotoMediumTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (spice.mudra.utils.RobotoMediumTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (spice.mudra.utils.RobotoMediumTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (spice.mudra.utils.RobotoMediumTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAboutNm.setTag(null);
        this.tvMobnumber.setTag(null);
        this.tvusername.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate, so the first pass writes every view, including ones whose
        // value is still null.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8, which both update masks (0xa and 0xc) include, so the next pass
     * rewrites every bound view. The included binding is invalidated as well before a rebind is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any own flag is set or when the included loading binding still has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the included binding sets bit 0x1; any other id returns false. Bit 0x1 is
     * in neither update mask, so it only makes hasPendingBindings true until the next pass.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included binding gets the same owner, so it observes under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 18 routes to setDataNode and id 58 to setResource; these are the same ids each setter
     * passes to notifyPropertyChanged. Any other id returns false, telling the caller this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setDataNode((ModelAOBMyAdhikariDetails.Details) variable);
        }
        else if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The record is stored before bit 0x2 is set, so the pass that reads mDataNode sees the new
     * value. A null record leaves every getter result null before the values reach the views.
     */
    @Override
    public void setDataNode(@Nullable ModelAOBMyAdhikariDetails.Details DataNode) {
        this.mDataNode = DataNode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Same pattern as setDataNode, using bit 0x4; only the included loading binding consumes this
     * value.
     */
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags in one locked step means a setter that runs during
        // this pass sets its bit again and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvAboutNmSublingGetAboutPrefixNmCds = null;
        java.lang.String dataNodeGetNm = null;
        java.lang.String dataNodeGetCd = null;
        java.lang.String dataNodeGetState = null;
        // Reading the fields into locals once makes the whole pass use one record and one Status,
        // even if a setter replaces them meanwhile.
        ModelAOBMyAdhikariDetails.Details dataNode = this.mDataNode;
        java.lang.String dataNodeGetMno = null;
        java.lang.String dataNodeGetAddress = null;
        java.lang.String dataNodeGetId = null;
        String dataNodeGetPic = null;
        spice.mudra.network.Status resource = this.mResource;

        // Mask 0xa is record bit 0x2 plus invalidate bit 0x8. With flags 0x4 alone, meaning only
        // the Status changed, the record is not read and no text view is touched. Example: a getNm
        // value N gives the about text "About N".
        if ((dirtyFlags & 0xaL) != 0) {
                if (dataNode != null) {
                    // read dataNode.getNm()
                    dataNodeGetNm = dataNode.getNm();
                    // read dataNode.getCd()
                    dataNodeGetCd = dataNode.getCd();
                    // read dataNode.getState()
                    dataNodeGetState = dataNode.getState();
                    // read dataNode.getMno()
                    dataNodeGetMno = dataNode.getMno();
                    // read dataNode.getAddress()
                    dataNodeGetAddress = dataNode.getAddress();
                    // read dataNode.getId()
                    dataNodeGetId = dataNode.getId();
                    // read dataNode.getPic()
                    dataNodeGetPic = dataNode.getPic();
                }


                // "About " + dataNode.getNm()
                tvAboutNmSublingGetAboutPrefixNmCds = "About " + dataNodeGetNm;
        }
        // The mobile number from getMno goes to both mboundView7 and tvMobnumber, and the getPic
        // string goes to ivuser through WidgetViewBinding.remoteUrlAob.
        if ((dirtyFlags & 0xaL) != 0) {

            WidgetViewBinding.remoteUrlAob(this.ivuser, dataNodeGetPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataNodeGetId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataNodeGetCd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataNodeGetMno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataNodeGetState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataNodeGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutNm, tvAboutNmSublingGetAboutPrefixNmCds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobnumber, dataNodeGetMno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvusername, dataNodeGetNm);
        }
        // Mask 0xc is Status bit 0x4 plus invalidate bit 0x8, so a change to the record alone
        // (0x2) does not resend the Status.
        if ((dirtyFlags & 0xcL) != 0) {

            this.loadingView.setResource(resource);
        }
        // Runs whatever the flags are, so the included loading binding applies its own pending
        // changes, including a Status just passed, in this same pass.
        executeBindingsOn(loadingView);
    }

}
