/*
 * Implements the self-declaration binding for a layout whose root RelativeLayout includes the
 * aob_toolbar layout, which has its own nested binding. Construction maps the tree into thirty
 * slots, registers the toolbar as a contained binding and requests a full rebind. The toolbar is
 * kept in step by forwarding invalidateAll, the pending check, the lifecycle owner and
 * executeBindings to it. Changes the toolbar reports arrive through onFieldChange as local field
 * 0. Bit 0 of mDirtyFlags marks a toolbar change and bit 1 marks a full invalidation.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentSelfDeclarationBindingImpl extends FragmentSelfDeclarationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count matches mapBindings below. setIncludes records that the view in slot 0
        // holds one include, aob_toolbar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"aob_toolbar"},
            new int[] {1},
            new int[] {R.layout.aob_toolbar});
        // The other views with ids take slots 2 to 29, after the root and toolbar slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSteps, 2);
        sViewsWithIds.put(R.id.videoll, 3);
        sViewsWithIds.put(R.id.rel2, 4);
        sViewsWithIds.put(R.id.tvh2, 5);
        sViewsWithIds.put(R.id.vidtick, 6);
        sViewsWithIds.put(R.id.tvsh2, 7);
        sViewsWithIds.put(R.id.tv_record, 8);
        sViewsWithIds.put(R.id.llFront, 9);
        sViewsWithIds.put(R.id.rel3, 10);
        sViewsWithIds.put(R.id.tvh3, 11);
        sViewsWithIds.put(R.id.fronttick, 12);
        sViewsWithIds.put(R.id.tvsh3, 13);
        sViewsWithIds.put(R.id.boxFront, 14);
        sViewsWithIds.put(R.id.FrontIV, 15);
        sViewsWithIds.put(R.id.tvFront, 16);
        sViewsWithIds.put(R.id.frontcam, 17);
        sViewsWithIds.put(R.id.llInside, 18);
        sViewsWithIds.put(R.id.rel4, 19);
        sViewsWithIds.put(R.id.tvh4, 20);
        sViewsWithIds.put(R.id.insidetic, 21);
        sViewsWithIds.put(R.id.tvsh4, 22);
        sViewsWithIds.put(R.id.boxInside, 23);
        sViewsWithIds.put(R.id.insideIV, 24);
        sViewsWithIds.put(R.id.signature_f, 25);
        sViewsWithIds.put(R.id.signaturecam, 26);
        sViewsWithIds.put(R.id.frameProceed, 27);
        sViewsWithIds.put(R.id.llSubmit, 28);
        sViewsWithIds.put(R.id.proceedtv, 29);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentSelfDeclarationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: 0 is the root, 1 is the toolbar binding, and 2 to 29 are views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentSelfDeclarationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the toolbar binding, so its changes can be observed.
        // bindings[1] is cast to AobToolbarBinding rather than to a View.
        super(bindingComponent, root, 1
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[23]
            , (FrameLayout) bindings[27]
            , (ImageView) bindings[17]
            , (ImageView) bindings[12]
            , (ImageView) bindings[24]
            , (ImageView) bindings[21]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[18]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[28]
            , (RobotoMediumTextView) bindings[29]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[19]
            , (RobotoRegularTextView) bindings[25]
            , (ImageView) bindings[26]
            , (AobToolbarBinding) bindings[1]
            , (RobotoRegularTextView) bindings[16]
            , (RobotoMediumTextView) bindings[8]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoRegularTextView) bindings[11]
            , (RobotoRegularTextView) bindings[20]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoRegularTextView) bindings[13]
            , (RobotoRegularTextView) bindings[22]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Bit 0x1 is left for onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // The nested toolbar has to be invalidated as well, otherwise its own views would not
        // rebind.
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
        // Pending work is reported if either this binding or the toolbar has any.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both bindings share the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar binding registered at construction.
                return onChangeToolbar((AobToolbarBinding) variable, variableId);
        }
        return false;
    }
    private boolean onChangeToolbar(AobToolbarBinding Toolbar, int variableId) {
        // Only id 0 counts as a change, which sets bit 0 and returns true. Any other id returns
        // false and leaves the flags unchanged.
        if (variableId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after clearing this binding's own flags, so
        // executing this binding also flushes the included layout.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
