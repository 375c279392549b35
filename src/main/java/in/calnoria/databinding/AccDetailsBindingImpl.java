/*
 * Resolves the acc_details views, including a toolbar layout included inside it, and keeps this
 * binding and the toolbar binding in step. The public constructor walks the tree once through
 * mapBindings, using sIncludes for the include and sViewsWithIds for the views with ids, and
 * passes the slots to AccDetailsBinding. The toolbar binding is watched as local field 0: a change
 * in it sets bit 0x1 of mDirtyFlags, while invalidateAll sets 0x2. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the toolbar binding.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class AccDetailsBindingImpl extends AccDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 28 slots. setIncludes records that the view in slot 1 contains the
        // csp_toolbar include, whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1
            , new String[] {"csp_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.csp_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLL, 3);
        sViewsWithIds.put(R.id.accdetail, 4);
        sViewsWithIds.put(R.id.banklogo, 5);
        sViewsWithIds.put(R.id.bankname, 6);
        sViewsWithIds.put(R.id.changebank, 7);
        sViewsWithIds.put(R.id.radioLL, 8);
        sViewsWithIds.put(R.id.radioviewone, 9);
        sViewsWithIds.put(R.id.radioone, 10);
        sViewsWithIds.put(R.id.tittleone, 11);
        sViewsWithIds.put(R.id.descone, 12);
        sViewsWithIds.put(R.id.radioviewtwo, 13);
        sViewsWithIds.put(R.id.radiotwo, 14);
        sViewsWithIds.put(R.id.tittletwo, 15);
        sViewsWithIds.put(R.id.desctwo, 16);
        sViewsWithIds.put(R.id.details_layout, 17);
        sViewsWithIds.put(R.id.acc_no, 18);
        sViewsWithIds.put(R.id.ifsc, 19);
        sViewsWithIds.put(R.id.nameTextLayout, 20);
        sViewsWithIds.put(R.id.acc_name, 21);
        sViewsWithIds.put(R.id.primaryacc, 22);
        sViewsWithIds.put(R.id.button, 23);
        sViewsWithIds.put(R.id.note, 24);
        sViewsWithIds.put(R.id.notelayout, 25);
        sViewsWithIds.put(R.id.note1, 26);
        sViewsWithIds.put(R.id.note2, 27);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;

    public AccDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0, the RelativeLayout at 1, the toolbar binding at 2, and the ids
        // listed above at 3 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AccDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; the toolbar binding is the only one.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (in.calnoria.databinding.CspToolbarBinding) bindings[2]
            );
        this.mainframe.setTag(null);
        // Slot 1 is not in sViewsWithIds, so this view is held privately instead of as a public
        // field.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the toolbar binding's container, so a rebind the toolbar
        // requests is routed through this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is the invalidate-all bit; 0x1L is reserved for toolbar changes.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also counts, even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and value without storing either, and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Flags are cleared first, then any pending toolbar bindings run now, in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding; any other id is ignored and returns false.
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.CspToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means all properties changed. For example, flags of 0x0 become 0x1,
            // hasPendingBindings then returns true, and returning true tells the base class to
            // request a rebind. Other field ids return false and leave the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
