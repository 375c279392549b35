/*
 * Binds one dashboard category row. The five variables are set through setVariable or the typed
 * setters and stored in fields; each setter raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits once, then pushes the category data into the
 * heading, branding and background views and into the child tile RecyclerView. Clicks on the
 * passbook and complaint views go through two OnClickListener wrappers carrying source ids 1 and 2
 * back into _internalCallbackOnClick, which hands a one-letter code to the passbook/complaint
 * callback. mDirtyFlags is state shared between setters and the rebind pass, and every access to
 * it is guarded by synchronized(this).
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

/**
 * Implements the callback Listener interface so that the click wrappers built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class RowItemDynamicDashboradParentViewBindingImpl extends RowItemDynamicDashboradParentViewBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintIncludedPrimeMember, 12);
        sViewsWithIds.put(R.id.smasurveyincluded, 13);
        sViewsWithIds.put(R.id.relInCardPromotion, 14);
        sViewsWithIds.put(R.id.inCardIcon, 15);
        sViewsWithIds.put(R.id.inCardTxt, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener complaintCallback;
    @Nullable
    private final android.view.View.OnClickListener passbookCallback;

    public RowItemDynamicDashboradParentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers indexes 0 through 16, the highest slot being 16 for inCardTxt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowItemDynamicDashboradParentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count handed to ViewDataBinding; no observable fields are
        // tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            );
        // Each view located by its binding tag has that tag reset to null once it sits in a field;
        // the root then gets its own tag from setRootTag.
        this.complaint.setTag(null);
        this.ivAxisBranding.setTag(null);
        this.ivCatNew.setTag(null);
        this.llBBpsPassComp.setTag(null);
        this.llsmasurvey.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passbook.setTag(null);
        this.recycleChildTiles.setTag(null);
        this.relHeading.setTag(null);
        this.relHeadingInner.setTag(null);
        this.rlBackground.setTag(null);
        this.tvHeading.setTag(null);
        setRootTag(root);
        // listeners
        complaintCallback = new in.calnoria.generated.callback.OnClickListener(this, 2);
        passbookCallback = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Called last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only the invalidateAll bit rather than OR-ing it in;
                // that bit lies in both masks 0x22 and 0x3e, so one pass refreshes every view and
                // also attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter, which casts the object; an
        // unlisted id returns false so the caller learns this layout has no such variable, and an
        // object of the wrong type for a matched id fails the cast.
        if (32 == variableId) {
            setMCallbackPassComp((spice.mudra.dynamicDash.OnDDashPassbookComplaint) variable);
        }
        else if (27 == variableId) {
            setGroupNode((spice.mudra.dynamicDash.dynamodels.DynamicCategories) variable);
        }
        else if (33 == variableId) {
            setMCallbackShowMore((spice.mudra.dynamicDash.OnShowMoreLess) variable);
        }
        else if (37 == variableId) {
            setMViewPool((androidx.recyclerview.widget.RecyclerView.RecycledViewPool) variable);
        }
        else if (31 == variableId) {
            setMCallback((spice.mudra.dynamicDash.OnDDashCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings includes, so this value takes effect only
     * when a click handler reads mMCallbackPassComp at click time.
     */
    public void setMCallbackPassComp(@Nullable spice.mudra.dynamicDash.OnDDashPassbookComplaint MCallbackPassComp) {
        this.mMCallbackPassComp = MCallbackPassComp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies in both 0x22 and 0x3e, so a new category refreshes the heading views and the
     * tile list on the next pass.
     */
    public void setGroupNode(@Nullable spice.mudra.dynamicDash.dynamodels.DynamicCategories GroupNode) {
        this.mGroupNode = GroupNode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bits 0x4, 0x8 and 0x10 fall only inside mask 0x3e, so a new show-more callback, view pool or
     * tile callback rebinds only the RecyclerView.
     */
    public void setMCallbackShowMore(@Nullable spice.mudra.dynamicDash.OnShowMoreLess MCallbackShowMore) {
        this.mMCallbackShowMore = MCallbackShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setMViewPool(@Nullable androidx.recyclerview.widget.RecyclerView.RecycledViewPool MViewPool) {
        this.mMViewPool = MViewPool;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setMCallback(@Nullable spice.mudra.dynamicDash.OnDDashCallback MCallback) {
        this.mMCallback = MCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets its bit in the fresh value and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // groupNode
        spice.mudra.dynamicDash.dynamodels.DynamicCategories groupNode = mGroupNode;
        // mCallbackShowMore
        spice.mudra.dynamicDash.OnShowMoreLess mCallbackShowMore = mMCallbackShowMore;
        // groupNode.showMore
        boolean groupNodeShowMore = false;
        // groupNode.services
        java.util.ArrayList<spice.mudra.dynamicDash.dynamodels.DynamicCategories.DynamicServices> groupNodeServices = null;
        // mViewPool
        androidx.recyclerview.widget.RecyclerView.RecycledViewPool mViewPool = mMViewPool;
        // groupNode.name
        java.lang.String groupNodeName = null;
        // mCallback
        spice.mudra.dynamicDash.OnDDashCallback mCallback = mMCallback;
        // groupNode.catId
        java.lang.String groupNodeCatId = null;

        // 0x3e is 0x2 | 0x4 | 0x8 | 0x10 | 0x20, so any change except the passbook callback reads
        // showMore and services; with a null groupNode they stay false and null.
        if ((dirtyFlags & 0x3eL) != 0) {

                    if (groupNode != null) {
                        // read groupNode.showMore
                        groupNodeShowMore = groupNode.getShowMore();
                        // read groupNode.services
                        groupNodeServices = groupNode.getServices();
                    }

                // Name and catId feed only the views under mask 0x22, a groupNode change or full
                // invalidation; for example, a view pool change alone (0x8) skips these reads.
                if ((dirtyFlags & 0x22L) != 0) {
            if (groupNode != null) {
                // read groupNode.name
                groupNodeName = groupNode.getName();
                // read groupNode.catId
                groupNodeCatId = groupNode.getCatId();
            }
                }
        }
        // Only a full invalidation attaches the listeners; the constructor triggers one, so they
        // are set on the first pass and left in place afterwards.
        if ((dirtyFlags & 0x20L) != 0) {
            this.complaint.setOnClickListener(complaintCallback);
            this.passbook.setOnClickListener(passbookCallback);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Every catId-driven helper below receives null when groupNode is null.
            spice.mudra.bindingadapters.WidgetViewBinding.visibilityForBankingService(this.ivAxisBranding, groupNodeCatId);
            spice.mudra.bindingadapters.WidgetViewBinding.visibilityForAxisNewCategory(this.ivCatNew, groupNodeCatId);
            spice.mudra.bindingadapters.WidgetViewBinding.visibilityForBbpsComplaintSection(this.llBBpsPassComp, groupNodeCatId);
            spice.mudra.bindingadapters.WidgetViewBinding.setDynamicDashBack(this.relHeading, groupNodeCatId);
            spice.mudra.bindingadapters.WidgetViewBinding.setDynamicPadding(this.relHeadingInner, groupNodeCatId);
            spice.mudra.bindingadapters.WidgetViewBinding.setQuickLaunchBack(this.rlBackground, groupNodeCatId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading, groupNodeName);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Receives the category, its services, all three callbacks-or-pool values and the
            // showMore flag together, so the tile list is rebound whenever any one of them
            // changes.
            spice.mudra.bindingadapters.WidgetViewBinding.setDataDynaDash(this.recycleChildTiles, groupNode, groupNodeServices, mCallback, mViewPool, mCallbackShowMore, groupNodeShowMore);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the id given to each listener wrapper in the constructor; an unmatched
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mCallbackPassComp
                spice.mudra.dynamicDash.OnDDashPassbookComplaint mCallbackPassComp = mMCallbackPassComp;
                // mCallbackPassComp != null
                boolean mCallbackPassCompJavaLangObjectNull = false;



                // The callback is read once into a local and tested, so a passbook click with no
                // callback set is a no-op; otherwise it sends "P".
                mCallbackPassCompJavaLangObjectNull = (mCallbackPassComp) != (null);
                if (mCallbackPassCompJavaLangObjectNull) {


                    mCallbackPassComp.onPassComplaint("P");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mCallbackPassComp
                spice.mudra.dynamicDash.OnDDashPassbookComplaint mCallbackPassComp = mMCallbackPassComp;
                // mCallbackPassComp != null
                boolean mCallbackPassCompJavaLangObjectNull = false;



                // Same null check as the passbook case, but a complaint click sends "C".
                mCallbackPassCompJavaLangObjectNull = (mCallbackPassComp) != (null);
                if (mCallbackPassCompJavaLangObjectNull) {


                    mCallbackPassComp.onPassComplaint("C");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCallbackPassComp
        flag 1 (0x2L): groupNode
        flag 2 (0x4L): mCallbackShowMore
        flag 3 (0x8L): mViewPool
        flag 4 (0x10L): mCallback
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
