/*
 * A concrete binding for download_qr_code_fragment that only locates views, with no variables and
 * no expressions. mapBindings walks the root and fills a 33-slot array: slot 0 is the root
 * RelativeLayout and slots 1 to 32 come from sViewsWithIds. The private constructor casts each
 * slot into the superclass constructor. The dirty-flag methods keep the ViewDataBinding contract:
 * invalidateAll sets a flag and requests a rebind, and executeBindings only clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadQrCodeFragmentBindingImpl extends DownloadQrCodeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id's value is its index in the bindings array, so the size 33 passed to mapBindings
        // must stay above the largest index, 32.
        sViewsWithIds.put(in.calnoria.R.id.offerServices, 1);
        sViewsWithIds.put(in.calnoria.R.id.serviceOfferOne, 2);
        sViewsWithIds.put(in.calnoria.R.id.imgOfferOne, 3);
        sViewsWithIds.put(in.calnoria.R.id.offerTxtOne, 4);
        sViewsWithIds.put(in.calnoria.R.id.offerKnowMore, 5);
        sViewsWithIds.put(in.calnoria.R.id.serviceOfferTwo, 6);
        sViewsWithIds.put(in.calnoria.R.id.imgOfferTwo, 7);
        sViewsWithIds.put(in.calnoria.R.id.offerTxtTwo, 8);
        sViewsWithIds.put(in.calnoria.R.id.offerKnowMoreTwo, 9);
        sViewsWithIds.put(in.calnoria.R.id.serviceOfferThree, 10);
        sViewsWithIds.put(in.calnoria.R.id.imgOfferThree, 11);
        sViewsWithIds.put(in.calnoria.R.id.offerTxtThree, 12);
        sViewsWithIds.put(in.calnoria.R.id.offerKnowMoreThree, 13);
        sViewsWithIds.put(in.calnoria.R.id.relView, 14);
        sViewsWithIds.put(in.calnoria.R.id.imgDeposit, 15);
        sViewsWithIds.put(in.calnoria.R.id.lltext, 16);
        sViewsWithIds.put(in.calnoria.R.id.tvToPay, 17);
        sViewsWithIds.put(in.calnoria.R.id.agentName, 18);
        sViewsWithIds.put(in.calnoria.R.id.videoWatch, 19);
        sViewsWithIds.put(in.calnoria.R.id.scnaInstruction, 20);
        sViewsWithIds.put(in.calnoria.R.id.imgQrCode, 21);
        sViewsWithIds.put(in.calnoria.R.id.tvUpiHandle, 22);
        sViewsWithIds.put(in.calnoria.R.id.llCallMail, 23);
        sViewsWithIds.put(in.calnoria.R.id.tvDownloadQr, 24);
        sViewsWithIds.put(in.calnoria.R.id.tvShareQr, 25);
        sViewsWithIds.put(in.calnoria.R.id.ivUpiHandle, 26);
        sViewsWithIds.put(in.calnoria.R.id.view1, 27);
        sViewsWithIds.put(in.calnoria.R.id.rell, 28);
        sViewsWithIds.put(in.calnoria.R.id.tvDoes, 29);
        sViewsWithIds.put(in.calnoria.R.id.noteWebView, 30);
        sViewsWithIds.put(in.calnoria.R.id.view2, 31);
        sViewsWithIds.put(in.calnoria.R.id.doWebView, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DownloadQrCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor builds the array once and forwards it, because many super
        // arguments are read from that one array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DownloadQrCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, which is alphabetical by field
        // rather than by slot. For example, agentName is slot 18 and doWebView is slot 32. A view
        // whose class differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (android.webkit.WebView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.webkit.WebView) bindings[30]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            );
        // The root sits in slot 0 and has no superclass field; only its tag is cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind, so
        // hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // no field change causes a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id without storing anything, since this binding declares no
            // variables.
            return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass; with no expressions, nothing is
        // written to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
