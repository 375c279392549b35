/*
 * Exposes the views of the fragment_basicreview layout as final typed fields, exposes the included
 * loading-state layout as its own LoadingStateBinding, and holds one bindable Status in mResource.
 * The class is abstract: a concrete subclass supplies setResource and the binding logic, while
 * this class only stores the references and reads mResource back. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_basicreview. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead. Each
 * view field is final and assigned once in the constructor, so callers may keep the references for
 * the life of the binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Construction is positional: each constructor argument is stored in the field at the same
 * position. Two views of the same type, such as two TextInputEditText arguments, could be swapped
 * and still compile, but each field would then refer to the other view.
 */
public abstract class FragmentBasicreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextInputEditText edbday;

    @NonNull
    public final TextInputEditText eddateOfCommencement;

    @NonNull
    public final TextInputEditText eddateOfIncorporation;

    @NonNull
    public final TextInputEditText edgstNumber;

    @NonNull
    public final TextInputEditText edname;

    @NonNull
    public final TextInputEditText ednameOfFirm;

    @NonNull
    public final TextInputEditText edpanOfEntity;

    @NonNull
    public final TextInputEditText edplaceOfIncorporation;

    @NonNull
    public final TextInputEditText edregistrationNumber;

    @NonNull
    public final TextInputEditText emailet;

    @NonNull
    public final RobotoRegularTextView entityTypeTittle;

    @NonNull
    public final TextInputEditText entityname;

    @NonNull
    public final RobotoBoldTextView genderTV;

    @NonNull
    public final ImageView ien;

    @NonNull
    public final ImageView imgn;

    @NonNull
    public final ImageView imgpin;

    @NonNull
    public final ImageView imgtick;

    @NonNull
    public final ImageView imn;

    @NonNull
    public final ImageView impin;

    /**
     * This is the binding of an included layout, not a view, and it has its own variables;
     * FragmentBasicreviewBindingImpl pushes mResource into it during executeBindings.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RobotoBoldTextView maxAmount;

    @NonNull
    public final LinearLayout newuserLoginLayout;

    @NonNull
    public final LinearLayout proceed;

    @NonNull
    public final RobotoMediumTextView proceedtv;

    @NonNull
    public final CircleImageView selfie;

    @NonNull
    public final CircleImageView selfienew;

    @NonNull
    public final Toolbar tb;

    @NonNull
    public final TextInputLayout tilbday;

    @NonNull
    public final TextInputLayout tildateOfCommencement;

    @NonNull
    public final TextInputLayout tildateOfIncorporation;

    @NonNull
    public final RelativeLayout tileen;

    @NonNull
    public final TextInputLayout tileentity;

    @NonNull
    public final TextInputLayout tilemail;

    @NonNull
    public final TextInputLayout tilename;

    @NonNull
    public final LinearLayout tileradio;

    @NonNull
    public final TextInputLayout tilgstNumber;

    @NonNull
    public final TextInputLayout tilnameOfFirm;

    @NonNull
    public final TextInputLayout tilpanOfEntity;

    @NonNull
    public final TextInputLayout tilplaceOfIncorporation;

    @NonNull
    public final TextInputLayout tilregistrationNumber;

    @NonNull
    public final RobotoBoldTextView titleText;

    @NonNull
    public final RelativeLayout tlstile;

    @NonNull
    public final ImageView tst;

    @NonNull
    public final LinearLayout uploadImage;

    @NonNull
    public final RobotoBoldTextView viewDocs;

    @Bindable
    public Status mResource;

    /**
     * Takes the binding component, the root view and the number of observed local fields, then one
     * argument per view field in declaration order.
     */
    public FragmentBasicreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backArrow, LinearLayout backLayout, TextInputEditText edbday,
            TextInputEditText eddateOfCommencement, TextInputEditText eddateOfIncorporation,
            TextInputEditText edgstNumber, TextInputEditText edname, TextInputEditText ednameOfFirm,
            TextInputEditText edpanOfEntity, TextInputEditText edplaceOfIncorporation,
            TextInputEditText edregistrationNumber, TextInputEditText emailet,
            RobotoRegularTextView entityTypeTittle, TextInputEditText entityname,
            RobotoBoldTextView genderTV, ImageView ien, ImageView imgn, ImageView imgpin,
            ImageView imgtick, ImageView imn, ImageView impin, LoadingStateBinding loadingView,
            RobotoBoldTextView maxAmount, LinearLayout newuserLoginLayout, LinearLayout proceed,
            RobotoMediumTextView proceedtv, CircleImageView selfie, CircleImageView selfienew,
            Toolbar tb, TextInputLayout tilbday, TextInputLayout tildateOfCommencement,
            TextInputLayout tildateOfIncorporation, RelativeLayout tileen, TextInputLayout tileentity,
            TextInputLayout tilemail, TextInputLayout tilename, LinearLayout tileradio,
            TextInputLayout tilgstNumber, TextInputLayout tilnameOfFirm, TextInputLayout tilpanOfEntity,
            TextInputLayout tilplaceOfIncorporation, TextInputLayout tilregistrationNumber,
            RobotoBoldTextView titleText, RelativeLayout tlstile, ImageView tst,
            LinearLayout uploadImage, RobotoBoldTextView viewDocs) {
        // Java requires the superclass call before any field assignment; it hands the component,
        // root and local field count to ViewDataBinding, which uses the count for the fields it
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.backLayout = backLayout;
        this.edbday = edbday;
        this.eddateOfCommencement = eddateOfCommencement;
        this.eddateOfIncorporation = eddateOfIncorporation;
        this.edgstNumber = edgstNumber;
        this.edname = edname;
        this.ednameOfFirm = ednameOfFirm;
        this.edpanOfEntity = edpanOfEntity;
        this.edplaceOfIncorporation = edplaceOfIncorporation;
        this.edregistrationNumber = edregistrationNumber;
        this.emailet = emailet;
        this.entityTypeTittle = entityTypeTittle;
        this.entityname = entityname;
        this.genderTV = genderTV;
        this.ien = ien;
        this.imgn = imgn;
        this.imgpin = imgpin;
        this.imgtick = imgtick;
        this.imn = imn;
        this.impin = impin;
        this.loadingView = loadingView;
        this.maxAmount = maxAmount;
        this.newuserLoginLayout = newuserLoginLayout;
        this.proceed = proceed;
        this.proceedtv = proceedtv;
        this.selfie = selfie;
        this.selfienew = selfienew;
        this.tb = tb;
        this.tilbday = tilbday;
        this.tildateOfCommencement = tildateOfCommencement;
        this.tildateOfIncorporation = tildateOfIncorporation;
        this.tileen = tileen;
        this.tileentity = tileentity;
        this.tilemail = tilemail;
        this.tilename = tilename;
        this.tileradio = tileradio;
        this.tilgstNumber = tilgstNumber;
        this.tilnameOfFirm = tilnameOfFirm;
        this.tilpanOfEntity = tilpanOfEntity;
        this.tilplaceOfIncorporation = tilplaceOfIncorporation;
        this.tilregistrationNumber = tilregistrationNumber;
        this.titleText = titleText;
        this.tlstile = tlstile;
        this.tst = tst;
        this.uploadImage = uploadImage;
        this.viewDocs = viewDocs;
    }

    /**
     * Callers should use this rather than assign mResource directly. In the subclass shown, only
     * this method sets the dirty flag and requests a rebind, so a direct field write would not
     * reach the included layout.
     */
    public abstract void setResource(@Nullable Status resource);

    /**
     * Returns whatever setResource last stored, or null if it has never been called.
     */
    @Nullable
    public Status getResource() {
        return mResource;
    }

    @NonNull
    public static FragmentBasicreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBasicreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBasicreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasicreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here; inflateInternal inflates R.layout.fragment_basicreview
        // and returns its binding, and the generic return type supplies the cast to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basicreview, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBasicreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basicreview, null, false, component);
    }

    @Deprecated
    public static FragmentBasicreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // An explicit cast is needed because ViewDataBinding.bind returns the base type; the
        // layout id tells the library which binding to build for the view.
        return (FragmentBasicreviewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_basicreview);
    }
}
