/*
 * Concrete binding for the receiver success layout: it maps the inflated tree into 40 slots, hands
 * the typed views to the abstract parent, and moves two variables into views. Each setter records
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and applies only what changed: the adapter goes to recyclerView, and the Status
 * goes to the included loading_state binding. That included binding shares this one's
 * invalidation, pending-binding check, lifecycle owner and binding pass.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReciverSucessBindingImpl extends ActivityReciverSucessBinding {

    /**
     * Sized 40 to match the slot count given to mapBindings. Slot 0, the root, includes the
     * loading_state layout, and that layout's binding is placed in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.loading_state});
        // Maps each view id to its slot, from 3 to 39. Slot 1, recyclerView, is not listed here
        // because it carries a binding expression and is found through its binding tag instead;
        // slot 2 comes from the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relUpper, 3);
        sViewsWithIds.put(in.calnoria.R.id.ivCloseB, 4);
        sViewsWithIds.put(in.calnoria.R.id.parent, 5);
        sViewsWithIds.put(in.calnoria.R.id.llTop, 6);
        sViewsWithIds.put(in.calnoria.R.id.title_text, 7);
        sViewsWithIds.put(in.calnoria.R.id.txtDesc, 8);
        sViewsWithIds.put(in.calnoria.R.id.successImg, 9);
        sViewsWithIds.put(in.calnoria.R.id.llNewArc, 10);
        sViewsWithIds.put(in.calnoria.R.id.recieverletteBckImage, 11);
        sViewsWithIds.put(in.calnoria.R.id.recievertext_frst, 12);
        sViewsWithIds.put(in.calnoria.R.id.txtRecName, 13);
        sViewsWithIds.put(in.calnoria.R.id.txtRecPlace, 14);
        sViewsWithIds.put(in.calnoria.R.id.txtSearchTitle, 15);
        sViewsWithIds.put(in.calnoria.R.id.txtSearchDesc, 16);
        sViewsWithIds.put(in.calnoria.R.id.llFindAgents, 17);
        sViewsWithIds.put(in.calnoria.R.id.rlSearchAgents, 18);
        sViewsWithIds.put(in.calnoria.R.id.orLayout, 19);
        sViewsWithIds.put(in.calnoria.R.id.llBottom, 20);
        sViewsWithIds.put(in.calnoria.R.id.rlSendMoney, 21);
        sViewsWithIds.put(in.calnoria.R.id.heading, 22);
        sViewsWithIds.put(in.calnoria.R.id.llDetls, 23);
        sViewsWithIds.put(in.calnoria.R.id.senderletterBckImage, 24);
        sViewsWithIds.put(in.calnoria.R.id.sendertext_frst, 25);
        sViewsWithIds.put(in.calnoria.R.id.senderName, 26);
        sViewsWithIds.put(in.calnoria.R.id.senderMob, 27);
        sViewsWithIds.put(in.calnoria.R.id.recieverName, 28);
        sViewsWithIds.put(in.calnoria.R.id.recieverMob, 29);
        sViewsWithIds.put(in.calnoria.R.id.rlDetails, 30);
        sViewsWithIds.put(in.calnoria.R.id.rlInfo, 31);
        sViewsWithIds.put(in.calnoria.R.id.txtAgentCount, 32);
        sViewsWithIds.put(in.calnoria.R.id.locationIcon, 33);
        sViewsWithIds.put(in.calnoria.R.id.txtAddress, 34);
        sViewsWithIds.put(in.calnoria.R.id.txtLimits, 35);
        sViewsWithIds.put(in.calnoria.R.id.rlShareReceipt, 36);
        sViewsWithIds.put(in.calnoria.R.id.llTip, 37);
        sViewsWithIds.put(in.calnoria.R.id.imgNote, 38);
        sViewsWithIds.put(in.calnoria.R.id.txtTip, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included loading_state layout. Every method below calls it without a null
     * check, so the include must exist in the layout.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    /**
     * mapBindings walks the root once and uses the include and id tables to fill a 40-element
     * array indexed by slot.
     */
    public ActivityReciverSucessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed fields, then casts each slot in the parent constructor's parameter order.
     * Changing an index silently assigns the wrong view; for example, ivCloseB must be slot 4 and
     * txtTip slot 39.
     */
    private ActivityReciverSucessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ScrollView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[36]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[34]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[35]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and recyclerView carried binding tags only so mapBindings could find them, and
        // those tags are cleared once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // Registers the included binding as a child so that it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.mboundView01);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        // Starts with a full-refresh bit, so the first pass also sets the adapter and the Status
        // while they are still null.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: only the full-refresh bit 0x4 is set, and both
                // masks in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        // The included binding must be invalidated as well, or its views would keep their old
        // values after a full refresh.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one, so a caller that
        // waits on this binding also covers the loading view.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 39 and 58 are the same ones the setters pass to notifyPropertyChanged. Any other
        // id returns false, so a caller can tell that this layout has no such variable. A value of
        // the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (39 == variableId) {
            setMyAdapter((spice.mudra.cico.adapter.AgentsDetailsAdapter) variable);
        }
        else if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAdapter(@Nullable spice.mudra.cico.adapter.AgentsDetailsAdapter MyAdapter) {
        // The field is written before the dirty bit is set, so the pass triggered by that bit
        // reads the new adapter.
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first, and then a rebind is scheduled; the adapter is not applied
        // within this call.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // Same order as setMyAdapter, but using bit 0x2.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a setter that runs during the pass
        // sets its bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.cico.adapter.AgentsDetailsAdapter myAdapter = mMyAdapter;
        spice.mudra.network.Status resource = mResource;

        // Mask 0x6 is resource or full refresh. After only setResource, dirtyFlags is 0x2: 0x2 &
        // 0x6 is nonzero, so the Status is pushed, while 0x2 & 0x5 is 0, so the adapter is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView01.setResource(resource);
        }
        // Mask 0x5 is adapter or full refresh. Both values are read before these checks, so a null
        // adapter is passed to setAdapter unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(myAdapter);
        }
        // Runs the included binding's pending work after it has received the resource, so the
        // loading view shows the new Status in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myAdapter
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
