/*
 * Exposes typed references to the views of the aeps_all_bank_fragment layout. These are a back
 * button, a searchBank EditText, six numbered sets each made of a bankLayout, an ivFavIcon, an
 * imgBank and a txtBankname, plus a bankList RecyclerView and two headings. It declares no binding
 * variables, so callers only read the public final fields once they have an instance. Instances
 * come from the inflate overloads, which create new views, or from bind, which wraps an existing
 * root. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AepsAllBankFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    /**
     * The numbered sets are declared in alphabetical order, so Five comes before Four, One, Six,
     * Three and Two. The constructor's parameters follow this same order.
     */
    @NonNull
    public final LinearLayout bankLayoutFive;
    @NonNull
    public final LinearLayout bankLayoutFour;
    @NonNull
    public final LinearLayout bankLayoutOne;
    @NonNull
    public final LinearLayout bankLayoutSix;
    @NonNull
    public final LinearLayout bankLayoutThree;
    @NonNull
    public final LinearLayout bankLayoutTwo;
    /**
     * Only the reference is kept here. This class sets no adapter or items on it.
     */
    @NonNull
    public final RecyclerView bankList;
    @NonNull
    public final ImageView imgBankFive;
    @NonNull
    public final ImageView imgBankFour;
    @NonNull
    public final ImageView imgBankOne;
    @NonNull
    public final ImageView imgBankSix;
    @NonNull
    public final ImageView imgBankThree;
    @NonNull
    public final ImageView imgBankTwo;
    /**
     * ivFavIcon has no number suffix but belongs to the first set; the others are ivFavIcon2 to
     * ivFavIcon6.
     */
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final ImageView ivFavIcon2;
    @NonNull
    public final ImageView ivFavIcon3;
    @NonNull
    public final ImageView ivFavIcon4;
    @NonNull
    public final ImageView ivFavIcon5;
    @NonNull
    public final ImageView ivFavIcon6;
    @NonNull
    public final LinearLayout popularBankLayout;
    /**
     * A plain EditText. No listener or text watcher is attached to it here.
     */
    @NonNull
    public final EditText searchBank;
    @NonNull
    public final RobotoMediumTextView tvPopular;
    @NonNull
    public final RobotoRegularTextView txtBanknameFive;
    @NonNull
    public final RobotoRegularTextView txtBanknameFour;
    @NonNull
    public final RobotoRegularTextView txtBanknameOne;
    @NonNull
    public final RobotoRegularTextView txtBanknameSix;
    @NonNull
    public final RobotoRegularTextView txtBanknameThree;
    @NonNull
    public final RobotoRegularTextView txtBanknameTwo;
    @NonNull
    public final RobotoMediumTextView txtOtherBanks;

    /**
     * Stores each view the subclass passes in. Parameter order is alphabetical by field name, so a
     * subclass must pass views in that order, not in layout order. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public AepsAllBankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, LinearLayout bankLayoutFive, LinearLayout bankLayoutFour,
            LinearLayout bankLayoutOne, LinearLayout bankLayoutSix, LinearLayout bankLayoutThree,
            LinearLayout bankLayoutTwo, RecyclerView bankList, ImageView imgBankFive,
            ImageView imgBankFour, ImageView imgBankOne, ImageView imgBankSix,
            ImageView imgBankThree, ImageView imgBankTwo, ImageView ivFavIcon,
            ImageView ivFavIcon2, ImageView ivFavIcon3, ImageView ivFavIcon4,
            ImageView ivFavIcon5, ImageView ivFavIcon6, LinearLayout popularBankLayout,
            EditText searchBank, RobotoMediumTextView tvPopular,
            RobotoRegularTextView txtBanknameFive, RobotoRegularTextView txtBanknameFour,
            RobotoRegularTextView txtBanknameOne, RobotoRegularTextView txtBanknameSix,
            RobotoRegularTextView txtBanknameThree, RobotoRegularTextView txtBanknameTwo,
            RobotoMediumTextView txtOtherBanks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bankLayoutFive = bankLayoutFive;
        this.bankLayoutFour = bankLayoutFour;
        this.bankLayoutOne = bankLayoutOne;
        this.bankLayoutSix = bankLayoutSix;
        this.bankLayoutThree = bankLayoutThree;
        this.bankLayoutTwo = bankLayoutTwo;
        this.bankList = bankList;
        this.imgBankFive = imgBankFive;
        this.imgBankFour = imgBankFour;
        this.imgBankOne = imgBankOne;
        this.imgBankSix = imgBankSix;
        this.imgBankThree = imgBankThree;
        this.imgBankTwo = imgBankTwo;
        this.ivFavIcon = ivFavIcon;
        this.ivFavIcon2 = ivFavIcon2;
        this.ivFavIcon3 = ivFavIcon3;
        this.ivFavIcon4 = ivFavIcon4;
        this.ivFavIcon5 = ivFavIcon5;
        this.ivFavIcon6 = ivFavIcon6;
        this.popularBankLayout = popularBankLayout;
        this.searchBank = searchBank;
        this.tvPopular = tvPopular;
        this.txtBanknameFive = txtBanknameFive;
        this.txtBanknameFour = txtBanknameFour;
        this.txtBanknameOne = txtBanknameOne;
        this.txtBanknameSix = txtBanknameSix;
        this.txtBanknameThree = txtBanknameThree;
        this.txtBanknameTwo = txtBanknameTwo;
        this.txtOtherBanks = txtOtherBanks;
    }

    @NonNull
    public static AepsAllBankFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root at once. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AepsAllBankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view starts out detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AepsAllBankFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates with a null parent and false, whatever the caller wants. The cast
        // expects the binding made for R.layout.aeps_all_bank_fragment to be of this type.
        return (AepsAllBankFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.aeps_all_bank_fragment, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AepsAllBankFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot as given, together with this layout's id.
        return (AepsAllBankFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.aeps_all_bank_fragment, root, attachToRoot, component);
    }

    public static AepsAllBankFragmentBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AepsAllBankFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding to build the binding for this layout id on the view and casts the
        // result.
        return (AepsAllBankFragmentBinding)ViewDataBinding.bind(component, view, R.layout.aeps_all_bank_fragment);
    }
}
