/*
 * Declares the typed handle for the work-review layout. It has one public final field per view
 * that has an id, all set once in the constructor, plus the bindable Status kept in mResource.
 * Callers get an instance from the static inflate or bind factories, which give the layout id to
 * the data-binding runtime and cast what it returns. The concrete subclass reads the views from
 * the inflated tree and supplies setResource. The included loading layout is exposed as its own
 * nested binding, loadingView, not as a plain view, so its state is set through that binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentWorkreviewBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setResource, which may be null. getResource returns it as is,
     * and the subclass's executeBindings forwards it to loadingView.
     */
    @Bindable
    public Status mResource;
    /**
     * The view fields keep the spelling of the layout ids, so some names, such as FrontIV and
     * TimeLL, start with a capital. Each field is final and is set once in the constructor.
     */
    @NonNull
    public final ImageView FrontIV;
    @NonNull
    public final LinearLayout TimeLL;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final ImageView backIV;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final LinearLayout backbg;
    @NonNull
    public final ImageView backcam;
    @NonNull
    public final RobotoMediumTextView citystateTV;
    @NonNull
    public final CheckBox consentCheck;
    @NonNull
    public final LinearLayout consentLL;
    @NonNull
    public final RobotoRegularTextView consentText;
    @NonNull
    public final TextInputLayout district;
    @NonNull
    public final TextInputEditText districtET;
    @NonNull
    public final RecyclerView dsweekRV;
    @NonNull
    public final ImageView dtg;
    @NonNull
    public final TextInputEditText edPincode;
    @NonNull
    public final TextInputEditText edclose;
    @NonNull
    public final TextInputEditText edopen;
    @NonNull
    public final TextInputEditText edshopname;
    @NonNull
    public final LinearLayout frontbg;
    @NonNull
    public final ImageView frontcam;
    @NonNull
    public final TextInputLayout gramPanchyat;
    @NonNull
    public final TextInputEditText gramPanchyatET;
    @NonNull
    public final LinearLayout gramdistLL;
    @NonNull
    public final ImageView imgn;
    @NonNull
    public final ImageView imgpin;
    @NonNull
    public final ImageView imn;
    @NonNull
    public final ImageView impin;
    /**
     * This is a nested binding, not a view. Changes to the included layout are made through its
     * own setters, such as the setResource call the subclass makes on it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RelativeLayout maingramdistLL;
    @NonNull
    public final LinearLayout poaBack;
    @NonNull
    public final LinearLayout poaFront;
    @NonNull
    public final RobotoMediumTextView proceed;
    @NonNull
    public final LinearLayout proceedLL;
    @NonNull
    public final LinearLayout profll;
    @NonNull
    public final ImageView profmg;
    @NonNull
    public final TextInputEditText shopAddress;
    @NonNull
    public final LinearLayout signature;
    @NonNull
    public final RobotoRegularTextView signatureF;
    @NonNull
    public final ImageView signatureIV;
    @NonNull
    public final LinearLayout signaturebg;
    @NonNull
    public final ImageView signaturecam;
    @NonNull
    public final ImageView simg;
    @NonNull
    public final Toolbar tb;
    @NonNull
    public final TextInputLayout tiladdress;
    @NonNull
    public final TextInputLayout tileclose;
    @NonNull
    public final TextInputLayout tileopen;
    @NonNull
    public final TextInputLayout tilepin;
    @NonNull
    public final LinearLayout tileradio;
    @NonNull
    public final TextInputLayout tileshopname;
    @NonNull
    public final RobotoBoldTextView titleText;
    @NonNull
    public final RobotoRegularTextView uploadB;
    @NonNull
    public final RobotoRegularTextView uploadF;
    @NonNull
    public final LinearLayout workproofLL;

    /**
     * Parameters come in the same order as the fields, which is the names' character order with
     * capital letters first. The subclass must cast its slots in exactly this order; otherwise a
     * view ends up in the wrong field or the cast fails. _localFieldCount is the number of
     * observed sources the base reserves, and the subclass passes 1 here.
     */
    public FragmentWorkreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView FrontIV,
        LinearLayout TimeLL, ImageView backArrow, ImageView backIV, LinearLayout backLayout, LinearLayout backbg,
        ImageView backcam, RobotoMediumTextView citystateTV, CheckBox consentCheck, LinearLayout consentLL,
        RobotoRegularTextView consentText, TextInputLayout district, TextInputEditText districtET,
        RecyclerView dsweekRV, ImageView dtg, TextInputEditText edPincode, TextInputEditText edclose,
        TextInputEditText edopen, TextInputEditText edshopname, LinearLayout frontbg, ImageView frontcam,
        TextInputLayout gramPanchyat, TextInputEditText gramPanchyatET, LinearLayout gramdistLL, ImageView imgn,
        ImageView imgpin, ImageView imn, ImageView impin, LoadingStateBinding loadingView,
        RelativeLayout maingramdistLL, LinearLayout poaBack, LinearLayout poaFront, RobotoMediumTextView proceed,
        LinearLayout proceedLL, LinearLayout profll, ImageView profmg, TextInputEditText shopAddress,
        LinearLayout signature, RobotoRegularTextView signatureF, ImageView signatureIV, LinearLayout signaturebg,
        ImageView signaturecam, ImageView simg, Toolbar tb, TextInputLayout tiladdress, TextInputLayout tileclose,
        TextInputLayout tileopen, TextInputLayout tilepin, LinearLayout tileradio, TextInputLayout tileshopname,
        RobotoBoldTextView titleText, RobotoRegularTextView uploadB, RobotoRegularTextView uploadF,
        LinearLayout workproofLL) {
        // The base constructor must run first. The assignments that follow only copy references
        // and do no view lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.FrontIV = FrontIV;
        this.TimeLL = TimeLL;
        this.backArrow = backArrow;
        this.backIV = backIV;
        this.backLayout = backLayout;
        this.backbg = backbg;
        this.backcam = backcam;
        this.citystateTV = citystateTV;
        this.consentCheck = consentCheck;
        this.consentLL = consentLL;
        this.consentText = consentText;
        this.district = district;
        this.districtET = districtET;
        this.dsweekRV = dsweekRV;
        this.dtg = dtg;
        this.edPincode = edPincode;
        this.edclose = edclose;
        this.edopen = edopen;
        this.edshopname = edshopname;
        this.frontbg = frontbg;
        this.frontcam = frontcam;
        this.gramPanchyat = gramPanchyat;
        this.gramPanchyatET = gramPanchyatET;
        this.gramdistLL = gramdistLL;
        this.imgn = imgn;
        this.imgpin = imgpin;
        this.imn = imn;
        this.impin = impin;
        this.loadingView = loadingView;
        this.maingramdistLL = maingramdistLL;
        this.poaBack = poaBack;
        this.poaFront = poaFront;
        this.proceed = proceed;
        this.proceedLL = proceedLL;
        this.profll = profll;
        this.profmg = profmg;
        this.shopAddress = shopAddress;
        this.signature = signature;
        this.signatureF = signatureF;
        this.signatureIV = signatureIV;
        this.signaturebg = signaturebg;
        this.signaturecam = signaturecam;
        this.simg = simg;
        this.tb = tb;
        this.tiladdress = tiladdress;
        this.tileclose = tileclose;
        this.tileopen = tileopen;
        this.tilepin = tilepin;
        this.tileradio = tileradio;
        this.tileshopname = tileshopname;
        this.titleText = titleText;
        this.uploadB = uploadB;
        this.uploadF = uploadF;
        this.workproofLL = workproofLL;
    }

    /**
     * This is abstract because storing the value, marking it dirty and scheduling the rebind all
     * happen in the concrete subclass.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        // Returns the stored value directly. Views show it only after the rebind that setResource
        // schedules has run.
        return mResource;
    }

    @NonNull
    public static FragmentWorkreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. When attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so layout params that a container would
        // supply are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_workreview and returns the binding built for
        // that layout, which is cast to this type.
        return (FragmentWorkreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_workreview, null,
                false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWorkreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same path as the overload above, except that the caller supplies the parent, the attach
        // choice and the component.
        return (FragmentWorkreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_workreview, root,
                attachToRoot, component);
    }

    public static FragmentWorkreviewBinding bind(@NonNull View view) {
        // Use this for a root view that was already inflated from fragment_workreview without
        // binding, for example by a plain LayoutInflater.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorkreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed through to the runtime unchanged, together with this layout's
        // id.
        return (FragmentWorkreviewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_workreview);
    }
}
