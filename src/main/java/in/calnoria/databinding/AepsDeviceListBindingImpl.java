/*
 * Binds the device-list layout's views into the typed fields of its abstract parent and shows or
 * hides one view, relAddNewDev, from a single Boolean variable. The static table maps view ids to
 * slots in the array that mapBindings fills from the root, and the private constructor casts each
 * slot into the parent's fields. setIsNeedNewDevice sets dirty bit 0x1 and invalidateAll sets bit
 * 0x2. Both then request a rebind. executeBindings copies and clears the flags under the instance
 * lock and runs showHide when either bit is set. Every read and write of mDirtyFlags is
 * synchronized on the instance.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class AepsDeviceListBindingImpl extends AepsDeviceListBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Slot 0 (the root) and slot 1
        // (relAddNewDev) have no entry here, so they are filled from their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relHeading, 2);
        sViewsWithIds.put(R.id.tvhtop, 3);
        sViewsWithIds.put(R.id.ivCross, 4);
        sViewsWithIds.put(R.id.nestedScrollBio, 5);
        sViewsWithIds.put(R.id.txtHeadingMantra, 6);
        sViewsWithIds.put(R.id.relMantra, 7);
        sViewsWithIds.put(R.id.img_view_device, 8);
        sViewsWithIds.put(R.id.relMantraL1, 9);
        sViewsWithIds.put(R.id.imgViewDeviceL1, 10);
        sViewsWithIds.put(R.id.txtMantraL1, 11);
        sViewsWithIds.put(R.id.relIrisMantra, 12);
        sViewsWithIds.put(R.id.imgIrisDevice, 13);
        sViewsWithIds.put(R.id.tvh_iris, 14);
        sViewsWithIds.put(R.id.ivirisnew, 15);
        sViewsWithIds.put(R.id.txtHeadingMorpho, 16);
        sViewsWithIds.put(R.id.relMorpho, 17);
        sViewsWithIds.put(R.id.ivMorpho, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.relMorphoL1, 20);
        sViewsWithIds.put(R.id.ivMorphoL1, 21);
        sViewsWithIds.put(R.id.titleL1, 22);
        sViewsWithIds.put(R.id.txtHeadingSecugen, 23);
        sViewsWithIds.put(R.id.relSecugen, 24);
        sViewsWithIds.put(R.id.iv_secugen, 25);
        sViewsWithIds.put(R.id.txtHeadingPrecision, 26);
        sViewsWithIds.put(R.id.relPrecsion, 27);
        sViewsWithIds.put(R.id.iv_percesion, 28);
        sViewsWithIds.put(R.id.relPrecsionL1, 29);
        sViewsWithIds.put(R.id.iv_percesionL1, 30);
        sViewsWithIds.put(R.id.txtHeadingEvolute, 31);
        sViewsWithIds.put(R.id.relEvolute, 32);
        sViewsWithIds.put(R.id.ivEvolute, 33);
        sViewsWithIds.put(R.id.txtHeadingStartek, 34);
        sViewsWithIds.put(R.id.relStartek, 35);
        sViewsWithIds.put(R.id.ivStartek, 36);
        sViewsWithIds.put(R.id.relStartekL1, 37);
        sViewsWithIds.put(R.id.ivStartekL1, 38);
        sViewsWithIds.put(R.id.txtStartekL1, 39);
        sViewsWithIds.put(R.id.txtHeadingTatvik, 40);
        sViewsWithIds.put(R.id.relTatvik, 41);
        sViewsWithIds.put(R.id.ivtatvik, 42);
        sViewsWithIds.put(R.id.txtHeadingNext, 43);
        sViewsWithIds.put(R.id.relNext, 44);
        sViewsWithIds.put(R.id.ivNext, 45);
        sViewsWithIds.put(R.id.txtHeadingAratek, 46);
        sViewsWithIds.put(R.id.relAratek, 47);
        sViewsWithIds.put(R.id.ivAratek, 48);
        sViewsWithIds.put(R.id.txtHeadingFaceScan, 49);
        sViewsWithIds.put(R.id.relFaceAuth, 50);
        sViewsWithIds.put(R.id.ivFaceAuth, 51);
        sViewsWithIds.put(R.id.tvh1, 52);
        sViewsWithIds.put(R.id.ivKisanNew, 53);
        sViewsWithIds.put(R.id.tvsh1, 54);
        sViewsWithIds.put(R.id.ivAddDevice, 55);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AepsDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array length, one more than the highest slot, 55. Adding a view with a higher
        // index means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private AepsDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange below always returns false. The argument order must match the parent
        // constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[42]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[41]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[52]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[54]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[46]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[31]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[49]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[43]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[23]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[34]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[40]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags on the two tag-mapped views keeps them from being matched
        // again if the tree is scanned later.
        this.mboundView0.setTag(null);
        this.relAddNewDev.setTag(null);
        setRootTag(root);
        // Sets a dirty flag, so the first executeBindings pushes the current variable value
        // (initially null, so hidden) onto relAddNewDev.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x1 is dropped, but 0x2 alone still passes the 0x3
                // test in executeBindings, so the view is refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only variable this binding knows. Any other id returns false and leaves the
        // state unchanged.
        if (28 == variableId) {
            // A non-Boolean value throws ClassCastException here. Null is accepted and later
            // unboxes to false.
            setIsNeedNewDevice((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNeedNewDevice(@Nullable java.lang.Boolean IsNeedNewDevice) {
        this.mIsNeedNewDevice = IsNeedNewDevice;
        synchronized(this) {
            // Marks only the variable's bit, so flags already set by invalidateAll are kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 28 as setVariable, so listeners on this binding hear about the change
        // before the rebind is queued.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter running during the
        // update sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNeedNewDevice = this.mIsNeedNewDevice;
        // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // view is updated. After only a setter call they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable hides the view
            // instead of throwing.
            spice.mudra.loginmodule.BindingAdapters.showHide(this.relAddNewDev, ViewDataBinding.safeUnbox(isNeedNewDevice));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNeedNewDevice
        flag 1 (0x2L): null
    flag mapping end*/
}
