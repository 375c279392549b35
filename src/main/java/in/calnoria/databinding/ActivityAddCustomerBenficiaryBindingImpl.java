/*
 * Concrete binding for activity_add_customer_benficiary. It locates the layout's views, wires four
 * click listeners to the bound AddCustomerBeneficiary, renders that object's bottom charges text
 * as HTML, and forwards the bound Status to the included loading binding. Setters and the included
 * binding set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock and updates only the views whose masks match. Clicks arrive
 * through _internalCallbackOnClick with a source id fixed at construction, and each handler reads
 * mCurRef at click time rather than a value captured during binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddCustomerBenficiaryBindingImpl extends ActivityAddCustomerBenficiaryBinding implements in.calnoria.generated.callback.OnClickListener.Listener {

    /**
     * The layout has 28 binding slots. The include named loading_state, inside the root in slot 0,
     * lands in slot 6, which is why loadingView is read from bindings[6].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {6},
            new int[] {in.calnoria.R.layout.loading_state});
        // Views found by id fill slots 7 through 27. Slots 1 to 5 are not listed here; the
        // constructor clears the tags of exactly those views (benebank, tvSelectBank, lladdwav,
        // llverifiyAcc and tvBtmText) after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.tb, 7);
        sViewsWithIds.put(in.calnoria.R.id.backLayout, 8);
        sViewsWithIds.put(in.calnoria.R.id.back_arrow, 9);
        sViewsWithIds.put(in.calnoria.R.id.title_text, 10);
        sViewsWithIds.put(in.calnoria.R.id.imgbbank, 11);
        sViewsWithIds.put(in.calnoria.R.id.tilbbank, 12);
        sViewsWithIds.put(in.calnoria.R.id.imgifsc, 13);
        sViewsWithIds.put(in.calnoria.R.id.tilbeneaccnum, 14);
        sViewsWithIds.put(in.calnoria.R.id.beneaccnumber, 15);
        sViewsWithIds.put(in.calnoria.R.id.imgpin, 16);
        sViewsWithIds.put(in.calnoria.R.id.tilifsc, 17);
        sViewsWithIds.put(in.calnoria.R.id.ifsccode, 18);
        sViewsWithIds.put(in.calnoria.R.id.imgcst, 19);
        sViewsWithIds.put(in.calnoria.R.id.tilbenename, 20);
        sViewsWithIds.put(in.calnoria.R.id.benename, 21);
        sViewsWithIds.put(in.calnoria.R.id.ifscLL, 22);
        sViewsWithIds.put(in.calnoria.R.id.branch, 23);
        sViewsWithIds.put(in.calnoria.R.id.citystate, 24);
        sViewsWithIds.put(in.calnoria.R.id.addres, 25);
        sViewsWithIds.put(in.calnoria.R.id.btn_awav, 26);
        sViewsWithIds.put(in.calnoria.R.id.addcustomer, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 0x1 loadingView, 0x2 curRef, 0x4 resource, 0x8 listener setup
    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor and attached to views only when bit 0x8 is set. The ids 1 to
     * 4 pick the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root once and returns 28 entries indexed by slot, which the private
     * constructor unpacks by fixed index.
     */
    public ActivityAddCustomerBenficiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomerBenficiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local id 0 is loadingView, matched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            );
        this.benebank.setTag(null);
        this.lladdwav.setTag(null);
        this.llverifiyAcc.setTag(null);
        // Registers the included binding with this one, so its changes reach onFieldChange under
        // local id 0.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtmText.setTag(null);
        this.tvSelectBank.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new in.calnoria.generated.callback.OnClickListener(this, 4);
        mCallback2 = new in.calnoria.generated.callback.OnClickListener(this, 2);
        mCallback3 = new in.calnoria.generated.callback.OnClickListener(this, 3);
        mCallback1 = new in.calnoria.generated.callback.OnClickListener(this, 1);
        // Comes after the callbacks exist, because the first rebind attaches them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because it also matches the 0xa and
                // 0xc masks in executeBindings: 0x8 & 0xa = 0x8 and 0x8 & 0xc = 0x8, both nonzero.
                // So a full invalidate refreshes the listeners, the bottom text and the loading
                // state.
                mDirtyFlags = 8L;
        }
        // The included binding is invalidated too. executeBindingsOn at the end of each pass runs
        // it.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the included binding has work. Both checks are
            // needed because the included binding's flags live in the other object.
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
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1; any other id returns false and
        // requests nothing. No mask in executeBindings tests 0x1, but every pass still ends with
        // executeBindingsOn(loadingView).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the included binding as well, so both use the same lifecycle owner.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These numeric ids are the same ones the setters pass to notifyPropertyChanged. An
        // unlisted id returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (16 == variableId) {
            setCurRef((spice.mudra.dmt2_0.AddCustomerBeneficiary) variable);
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
    public void setCurRef(@Nullable spice.mudra.dmt2_0.AddCustomerBeneficiary CurRef) {
        // Stores the value first, then sets 0x2 under the lock and requests a rebind, so the next
        // executeBindings sees the new value. The view itself is updated later, not here.
        this.mCurRef = CurRef;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // Same sequence with bit 0x4. The value reaches the views only through
        // loadingView.setResource in executeBindings.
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
        // The flags are read and cleared together under the lock. A setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String curRefBeneChargesTextBottom = null;
        spice.mudra.dmt2_0.AddCustomerBeneficiary curRef = mCurRef;
        spice.mudra.network.Status resource = mResource;

        // Mask 0xa matches a curRef change or a full invalidate. A null curRef leaves the text
        // null, and setHtmlText receives null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (curRef != null) {
                    // read curRef.getBeneChargesTextBottom()
                    curRefBeneChargesTextBottom = curRef.getBeneChargesTextBottom();
                }
        }
        // Listeners are attached only after a full invalidate, and setCurRef does not reattach
        // them. The handlers still see a new mCurRef because they read it on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.benebank.setOnClickListener(mCallback1);
            this.lladdwav.setOnClickListener(mCallback3);
            this.llverifiyAcc.setOnClickListener(mCallback4);
            this.tvSelectBank.setOnClickListener(mCallback2);
        }
        // Mask 0xc matches a resource change or a full invalidate. The resource may be null and is
        // passed on unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(resource);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            spice.mudra.bindingadapters.WidgetViewBinding.setHtmlText(this.tvBtmText, curRefBeneChargesTextBottom);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 and 2 (benebank and tvSelectBank) both call onChangeBank; source 3 is lladdwav
        // and source 4 is llverifiyAcc. In every case a null mCurRef makes the click a no-op.
        switch(sourceId) {
            case 1: {
                spice.mudra.dmt2_0.AddCustomerBeneficiary curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {
                    curRef.onChangeBank();
                }
                break;
            }
            case 2: {
                spice.mudra.dmt2_0.AddCustomerBeneficiary curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {
                    curRef.onChangeBank();
                }
                break;
            }
            case 3: {
                spice.mudra.dmt2_0.AddCustomerBeneficiary curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {
                    curRef.addWithoutAccVerification();
                }
                break;
            }
            case 4: {
                spice.mudra.dmt2_0.AddCustomerBeneficiary curRef = mCurRef;
                boolean curRefJavaLangObjectNull = false;
                curRefJavaLangObjectNull = (curRef) != (null);
                if (curRefJavaLangObjectNull) {
                    curRef.verifyAccountAndAdd();
                }
                break;
            }
        }
    }
}
