/*
 * Concrete binding for generate_qr_fragment that only locates views. A static table maps 33 view
 * ids to slots 1 to 33, mapBindings fills a 34-slot array with the root in slot 0, and the private
 * constructor passes those slots to the base class. With no variables, executeBindings just clears
 * the dirty flag. hasPendingBindings therefore stays true from construction until that first run.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class GenerateQrFragmentBindingImpl extends GenerateQrFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot index. Every named view is found by id, so only the root is
     * found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Only one bit is used. Starting at -1 marks the binding dirty even before invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers follow the layout's view order. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.offerServices, 1);
        sViewsWithIds.put(R.id.serviceOfferOne, 2);
        sViewsWithIds.put(R.id.imgOfferOne, 3);
        sViewsWithIds.put(R.id.offerTxtOne, 4);
        sViewsWithIds.put(R.id.offerKnowMore, 5);
        sViewsWithIds.put(R.id.serviceOfferTwo, 6);
        sViewsWithIds.put(R.id.imgOfferTwo, 7);
        sViewsWithIds.put(R.id.offerTxtTwo, 8);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 9);
        sViewsWithIds.put(R.id.serviceOfferThree, 10);
        sViewsWithIds.put(R.id.imgOfferThree, 11);
        sViewsWithIds.put(R.id.offerTxtThree, 12);
        sViewsWithIds.put(R.id.offerKnowMoreThree, 13);
        sViewsWithIds.put(R.id.llRelative, 14);
        sViewsWithIds.put(R.id.agentName, 15);
        sViewsWithIds.put(R.id.videoWatch, 16);
        sViewsWithIds.put(R.id.tlMblNumber, 17);
        sViewsWithIds.put(R.id.edMblNumber, 18);
        sViewsWithIds.put(R.id.tlAmount, 19);
        sViewsWithIds.put(R.id.transaction_amt, 20);
        sViewsWithIds.put(R.id.llAmountTips, 21);
        sViewsWithIds.put(R.id.layout_1, 22);
        sViewsWithIds.put(R.id.plus_500, 23);
        sViewsWithIds.put(R.id.layout_2, 24);
        sViewsWithIds.put(R.id.plus_1000, 25);
        sViewsWithIds.put(R.id.layout_3, 26);
        sViewsWithIds.put(R.id.plus_2000, 27);
        sViewsWithIds.put(R.id.layout_4, 28);
        sViewsWithIds.put(R.id.plus_5000, 29);
        sViewsWithIds.put(R.id.btnProceed, 30);
        sViewsWithIds.put(R.id.ivPoweredBy, 31);
        sViewsWithIds.put(R.id.tvNotes, 32);
        sViewsWithIds.put(R.id.noteWebView, 33);
    }

    public GenerateQrFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is one more than the highest slot, 33, so the array holds the root plus every mapped
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private GenerateQrFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen to fit the base constructor's alphabetical order, not slot order. For
        // example, agentName is slot 15 but the first argument, and plus500 (slot 23) is passed
        // after plus2000 (slot 27).
        super(bindingComponent, root, 0, (RobotoBoldTextView)bindings[15], (AppCompatButton)bindings[30], (TextInputEditText)bindings[18], (LottieAnimationView)bindings[3], (LottieAnimationView)bindings[11], (LottieAnimationView)bindings[7], (ImageView)bindings[31], (LinearLayout)bindings[22], (LinearLayout)bindings[24], (LinearLayout)bindings[26], (LinearLayout)bindings[28], (LinearLayout)bindings[21], (RelativeLayout)bindings[14], (WebView)bindings[33], (RobotoBoldTextView)bindings[5], (RobotoBoldTextView)bindings[13], (RobotoBoldTextView)bindings[9], (LinearLayout)bindings[1], (RobotoRegularTextView)bindings[4], (RobotoRegularTextView)bindings[12], (RobotoRegularTextView)bindings[8], (TextView)bindings[25], (TextView)bindings[27], (TextView)bindings[23], (TextView)bindings[29], (RelativeLayout)bindings[2], (RelativeLayout)bindings[10], (RelativeLayout)bindings[6], (TextInputLayout)bindings[19], (TextInputLayout)bindings[17], (TextInputEditText)bindings[20], (RobotoBoldTextView)bindings[32], (RobotoRegularTextView)bindings[16]);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Only the root has a binding tag to clear, because all other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
