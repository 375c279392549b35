/*
 * Binds a scan-result screen. An RblBioPayload supplies a photo plus name, date-of-birth, gender
 * and address text, and a Status is handed to an included loading_state binding. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under a lock and updates only the views that the set bits select.
 * invalidateAll sets the one bit that selects every update, and the constructor calls it so that
 * the first pass fills all views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoRegularTextView;

public class RblEkycAdhaarScanBindingImpl extends RblEkycAdhaarScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 16 matches the slot array that mapBindings builds. The loading_state layout
        // is included inside the view at slot 0 (the root), and its binding is stored at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {6},
            new int[] {in.calnoria.R.layout.loading_state});
        // Slots 7 to 15 are views found only by id. None of them carries a binding expression, so
        // executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relUpper, 7);
        sViewsWithIds.put(in.calnoria.R.id.ivCloseB, 8);
        sViewsWithIds.put(in.calnoria.R.id.parent, 9);
        sViewsWithIds.put(in.calnoria.R.id.scanned, 10);
        sViewsWithIds.put(in.calnoria.R.id.llName, 11);
        sViewsWithIds.put(in.calnoria.R.id.llDOB, 12);
        sViewsWithIds.put(in.calnoria.R.id.llGender, 13);
        sViewsWithIds.put(in.calnoria.R.id.llAddress, 14);
        sViewsWithIds.put(in.calnoria.R.id.btnProceed, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RobotoRegularTextView mboundView1;
    @NonNull
    private final RobotoRegularTextView mboundView2;
    @NonNull
    private final RobotoRegularTextView mboundView3;
    @NonNull
    private final RobotoRegularTextView mboundView4;
    /**
     * Filled from slot 6. The methods below call it without a null check, so mapBindings must
     * always place the included binding in that slot.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    public RblEkycAdhaarScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 16-slot array, where each index holds
        // the view or included binding assigned to it above or by the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RblEkycAdhaarScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are tracked. The other arguments hand
        // slots to the base class in the order its constructor declares, for example slot 5, the
        // CircleImageView, becomes imageView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            );
        // Clears the layout tag that mapBindings used to find this view. Only the root and slots 1
        // to 5 were located by tag.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (spice.mudra.utils.RobotoRegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (spice.mudra.utils.RobotoRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (spice.mudra.utils.RobotoRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (spice.mudra.utils.RobotoRegularTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last because invalidateAll dereferences mboundView01, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone passes both update masks in
                // executeBindings (0x6 and 0x5), so any bits it overwrites, including the initial
                // all-ones value, would add nothing.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the child, so the loading_state views are redrawn in the same full
        // refresh.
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
        // Work is pending if either this binding or the included one has unprocessed bits.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the ones the setters pass to notifyPropertyChanged. An unknown id returns
        // false and changes nothing. A value of the wrong type fails the cast with
        // ClassCastException.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else if (59 == variableId) {
            setResponse((spice.mudra.rblekyc.response.RblBioPayload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields were registered.
        return false;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        // Stores the field before setting the bit, so the next pass reads the new value. Example:
        // bit 0x1 gives 0x1 & 0x5 = 1, so setResource runs, while 0x1 & 0x6 = 0 leaves the text
        // and image untouched.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setResponse(@Nullable spice.mudra.rblekyc.response.RblBioPayload Response) {
        // Example: bit 0x2 gives 0x2 & 0x6 = 2, so all five payload views update, while 0x2 & 0x5
        // = 0 skips the loading state.
        this.response = Response;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A setter that runs during this pass
            // then sets a fresh bit for another pass instead of having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent pair of
        // values.
        spice.mudra.network.Status mStatus = this.mStatus;
        spice.mudra.rblekyc.response.RblBioPayload response = this.response;
        java.lang.String responsePhoto = null;
        java.lang.String responseAddress = null;
        java.lang.String responseGender = null;
        java.lang.String responseDob = null;
        java.lang.String responseName = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null response all five strings stay null, and those nulls are still
                // pushed to the views below.
                if (response != null) {
                    // read response.photo
                    responsePhoto = response.getPhoto();
                    // read response.address
                    responseAddress = response.getAddress();
                    // read response.gender
                    responseGender = response.getGender();
                    // read response.dob
                    responseDob = response.getDob();
                    // read response.name
                    responseName = response.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The photo string goes to showAdharImage even when it is null.
            spice.mudra.loginmodule.BindingAdapters.showAdharImage(this.imageView, responsePhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, responseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, responseDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, responseGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, responseAddress);
        }
        // 0x5 selects either the status bit or the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        // Runs the child's pending bindings now, so the status set just above appears in this same
        // pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStatus
        flag 1 (0x2L): response
        flag 2 (0x4L): null
    flag mapping end*/
}
