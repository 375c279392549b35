/*
 * Binds four inputs onto the confirm-address screen: a discounted amount, an actual amount, a
 * DeviceAddress and a VipProductDetails. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * text views that read a changed input. The flags are shared between the setters and
 * executeBindings and are read and written under the object's lock. Views with no bound value are
 * found by id through sViewsWithIds; the rest are found through their tags by mapBindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.vip.model.DeviceAddress;
import spice.mudra.vip.model.VipPlanDetailsResponseKt;
import spice.mudra.vip.model.VipProductDetails;

public class FragmentConfirmAddressBindingImpl extends FragmentConfirmAddressBinding {

    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, using slots 12 to 25. Slots 1 to 11
        // have no entry here because those views carry binding expressions and mapBindings finds
        // them by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 12);
        sViewsWithIds.put(R.id.txtTitle, 13);
        sViewsWithIds.put(R.id.imgDevice, 14);
        sViewsWithIds.put(R.id.llDeviceDetails, 15);
        sViewsWithIds.put(R.id.space1, 16);
        sViewsWithIds.put(R.id.txtAddressTitle, 17);
        sViewsWithIds.put(R.id.txtAddressMobile, 18);
        sViewsWithIds.put(R.id.txtChangeAddress, 19);
        sViewsWithIds.put(R.id.space2, 20);
        sViewsWithIds.put(R.id.txtTotalPrice, 21);
        sViewsWithIds.put(R.id.txtPrimeMembership, 22);
        sViewsWithIds.put(R.id.txtProductPrice, 23);
        sViewsWithIds.put(R.id.txtDeliveryFee, 24);
        sViewsWithIds.put(R.id.guildLineFirst, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConfirmAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the length of the bindings array, one slot for each index from 0 (the root
        // LinearLayout) to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. The casts must follow the superclass constructor's
        // parameter order, not slot order; for example, slot 11 comes first because it is passed
        // as btnConfirm.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the view's tag is
        // free again once binding has been set up.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAddress.setTag(null);
        this.txtAddressMobileValue.setTag(null);
        this.txtDeliveryFeeValue.setTag(null);
        this.txtDeviceAmount.setTag(null);
        this.txtDeviceBrand.setTag(null);
        this.txtDeviceName.setTag(null);
        this.txtPrimeMembershipActual.setTag(null);
        this.txtPrimeMembershipDiscount.setTag(null);
        this.txtProductPriceActual.setTag(null);
        this.txtProductPriceDiscount.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind can write to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, and every mask tested in executeBindings (0x11, 0x12, 0x14
                // and 0x18) includes that bit. As a result, the next pass refreshes every bound
                // view, even those whose input is still null.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set, from a setter or from invalidateAll, means executeBindings has not yet
        // consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setDiscountedAmount((String) variable);
        }
        else if (73 == variableId) {
            setUserAddress((DeviceAddress) variable);
        }
        else if (2 == variableId) {
            setActualAmount((String) variable);
        }
        else if (79 == variableId) {
            setVipProductDetails((VipProductDetails) variable);
        }
        else {
            // An unknown id stores nothing, and returning false tells the caller that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountedAmount(@Nullable String DiscountedAmount) {
        // The value is written before the flag is set, so a rebind that sees bit 0x1 reads the new
        // string. Only the flag update is done inside the lock.
        this.mDiscountedAmount = DiscountedAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // Rebinds are scheduled rather than run at once, so several setters called in a row merge
        // into a single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setUserAddress(@Nullable DeviceAddress UserAddress) {
        this.mUserAddress = UserAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setActualAmount(@Nullable String ActualAmount) {
        this.mActualAmount = ActualAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVipProductDetails(@Nullable VipProductDetails VipProductDetails) {
        // Sets bit 0x8. Bindings that read this object's fields are refreshed only when the whole
        // object is set again, because changes inside the object raise no flag.
        this.mVipProductDetails = VipProductDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and zeroes them under the lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so each block works from one consistent snapshot even
        // if a setter replaces a field midway.
        String discountedAmount = mDiscountedAmount;
        DeviceAddress userAddress = mUserAddress;
        String actualAmount = mActualAmount;
        VipProductDetails vipProductDetails = mVipProductDetails;
        String userAddressMobileNo = null;
        String userAddressDeliveryAddress = null;
        String vipProductDetailsDiscountedAmount = null;
        String vipProductDetailsDeliveryFee = null;
        String vipProductDetailsActualAmount = null;
        String vipProductDetailsDesc = null;
        String vipProductDetailsName = null;

        // Worked example: after setUserAddress alone, dirtyFlags is 0x2, so 0x2 & 0x12 is non-zero
        // and the address is read. Because 0x2 & 0x18 is 0, the product fields are left alone.
        if ((dirtyFlags & 0x12L) != 0) {
                // A null address leaves both strings null, and they are still passed to the
                // address views below.
                if (userAddress != null) {
                    userAddressMobileNo = userAddress.getMobileNo();
                    userAddressDeliveryAddress = userAddress.getDeliveryAddress();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null VipProductDetails, all five product strings stay null and are bound
                // as null.
                if (vipProductDetails != null) {
                    vipProductDetailsDiscountedAmount = vipProductDetails.getDiscountedAmount();
                    vipProductDetailsDeliveryFee = vipProductDetails.getDeliveryFee();
                    vipProductDetailsActualAmount = vipProductDetails.getActualAmount();
                    vipProductDetailsDesc = vipProductDetails.getDesc();
                    vipProductDetailsName = vipProductDetails.getName();
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The button and txtPrimeMembershipActual both take discountedAmount, so they change
            // only on bit 0x1 or a full invalidate.
            VipPlanDetailsResponseKt.payAmount(this.btnConfirm, discountedAmount);
            VipPlanDetailsResponseKt.addActualAmount(this.txtPrimeMembershipActual, discountedAmount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.txtAddress, userAddressDeliveryAddress);
            VipPlanDetailsResponseKt.addMobileNo(this.txtAddressMobileValue, userAddressMobileNo);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // txtDeviceAmount and txtProductPriceActual both get the product's discounted amount.
            // The product's actual amount goes to txtProductPriceDiscount through two helper calls
            // on the same view.
            VipPlanDetailsResponseKt.addActualAmount(this.txtDeliveryFeeValue, vipProductDetailsDeliveryFee);
            VipPlanDetailsResponseKt.addActualAmount(this.txtDeviceAmount, vipProductDetailsDiscountedAmount);
            TextViewBindingAdapter.setText(this.txtDeviceBrand, vipProductDetailsDesc);
            TextViewBindingAdapter.setText(this.txtDeviceName, vipProductDetailsName);
            VipPlanDetailsResponseKt.addActualAmount(this.txtProductPriceActual, vipProductDetailsDiscountedAmount);
            VipPlanDetailsResponseKt.addPlanAmount(this.txtProductPriceDiscount, vipProductDetailsActualAmount);
            VipPlanDetailsResponseKt.addStrike(this.txtProductPriceDiscount, vipProductDetailsActualAmount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Bit 0x4 (actualAmount) only affects txtPrimeMembershipDiscount. As with the product
            // price, the same value is passed to both addPlanAmount and addStrike.
            VipPlanDetailsResponseKt.addPlanAmount(this.txtPrimeMembershipDiscount, actualAmount);
            VipPlanDetailsResponseKt.addStrike(this.txtPrimeMembershipDiscount, actualAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountedAmount
        flag 1 (0x2L): userAddress
        flag 2 (0x4L): actualAmount
        flag 3 (0x8L): vipProductDetails
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
