/*
 * Holds typed references to the views of the aeps_device_list layout, plus one bindable flag,
 * mIsNeedNewDevice. The static inflate and bind overloads create the binding or attach it to an
 * existing tree. The non-deprecated ones fill in DataBindingUtil's default component and forward
 * to the deprecated ones, which call inflateInternal or bind with the layout id and cast the
 * result. A concrete subclass hands each view to the constructor and implements
 * setIsNeedNewDevice. This class only stores the references and returns the flag.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AepsDeviceListBinding extends ViewDataBinding {

    /**
     * Most image fields here are plain ImageView, but imgViewDeviceL1 and ivAddDevice are not, so
     * check each declared type before calling type-specific methods.
     */
    @NonNull
    public final ImageView imgIrisDevice;

    @NonNull
    public final ImageView imgViewDevice;

    /**
     * AppCompatImageView extends ImageView, so the usual ImageView methods still apply to it.
     */
    @NonNull
    public final AppCompatImageView imgViewDeviceL1;

    /**
     * Declared as a FrameLayout rather than an image view, so image calls such as setImageResource
     * do not compile on it; treat it as a container.
     */
    @NonNull
    public final FrameLayout ivAddDevice;

    @NonNull
    public final ImageView ivAratek;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final ImageView ivEvolute;

    @NonNull
    public final ImageView ivFaceAuth;

    @NonNull
    public final ImageView ivKisanNew;

    @NonNull
    public final ImageView ivMorpho;

    @NonNull
    public final ImageView ivMorphoL1;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPercesion;

    @NonNull
    public final ImageView ivPercesionL1;

    @NonNull
    public final ImageView ivSecugen;

    @NonNull
    public final ImageView ivStartek;

    @NonNull
    public final ImageView ivStartekL1;

    @NonNull
    public final ImageView ivirisnew;

    @NonNull
    public final ImageView ivtatvik;

    /**
     * The only scrolling container among these fields; as a NestedScrollView it can take part in
     * nested scrolling with a parent that supports it.
     */
    @NonNull
    public final NestedScrollView nestedScrollBio;

    /**
     * The RelativeLayout fields from here through relTatvik are containers, so changing the
     * visibility of one affects its whole subtree, not a single view.
     */
    @NonNull
    public final RelativeLayout relAddNewDev;

    @NonNull
    public final RelativeLayout relAratek;

    @NonNull
    public final RelativeLayout relEvolute;

    @NonNull
    public final RelativeLayout relFaceAuth;

    @NonNull
    public final RelativeLayout relHeading;

    @NonNull
    public final RelativeLayout relIrisMantra;

    @NonNull
    public final RelativeLayout relMantra;

    @NonNull
    public final RelativeLayout relMantraL1;

    @NonNull
    public final RelativeLayout relMorpho;

    @NonNull
    public final RelativeLayout relMorphoL1;

    @NonNull
    public final RelativeLayout relNext;

    @NonNull
    public final RelativeLayout relPrecsion;

    @NonNull
    public final RelativeLayout relPrecsionL1;

    @NonNull
    public final RelativeLayout relSecugen;

    @NonNull
    public final RelativeLayout relStartek;

    @NonNull
    public final RelativeLayout relStartekL1;

    @NonNull
    public final RelativeLayout relTatvik;

    /**
     * Each field's type follows the view class it has in the layout: these are regular-weight text
     * views, while tvhtop and the txtHeading fields use the bold type.
     */
    @NonNull
    public final RobotoRegularTextView title;

    @NonNull
    public final RobotoRegularTextView titleL1;

    @NonNull
    public final RobotoRegularTextView tvh1;

    @NonNull
    public final RobotoRegularTextView tvhIris;

    @NonNull
    public final RobotoBoldTextView tvhtop;

    @NonNull
    public final RobotoRegularTextView tvsh1;

    /**
     * The bold heading fields share one type and sit next to each other in the constructor, so
     * only their argument order pairs each field with its view.
     */
    @NonNull
    public final RobotoBoldTextView txtHeadingAratek;

    @NonNull
    public final RobotoBoldTextView txtHeadingEvolute;

    @NonNull
    public final RobotoBoldTextView txtHeadingFaceScan;

    @NonNull
    public final RobotoBoldTextView txtHeadingMantra;

    @NonNull
    public final RobotoBoldTextView txtHeadingMorpho;

    @NonNull
    public final RobotoBoldTextView txtHeadingNext;

    @NonNull
    public final RobotoBoldTextView txtHeadingPrecision;

    @NonNull
    public final RobotoBoldTextView txtHeadingSecugen;

    @NonNull
    public final RobotoBoldTextView txtHeadingStartek;

    @NonNull
    public final RobotoBoldTextView txtHeadingTatvik;

    @NonNull
    public final RobotoRegularTextView txtMantraL1;

    @NonNull
    public final RobotoRegularTextView txtStartekL1;

    /**
     * Boxed Boolean, so it has three states: true, false, and null before anything is set.
     * Unboxing it into a boolean while it is null throws NullPointerException.
     */
    @Bindable
    public Boolean mIsNeedNewDevice;

    /**
     * Many neighbouring parameters share a type (long runs of ImageView and RelativeLayout), so
     * swapping two arguments in the subclass still compiles but binds the wrong view to a field.
     */
    public AepsDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIrisDevice,
        ImageView imgViewDevice, AppCompatImageView imgViewDeviceL1, FrameLayout ivAddDevice, ImageView ivAratek, ImageView ivCross,
        ImageView ivEvolute, ImageView ivFaceAuth, ImageView ivKisanNew, ImageView ivMorpho, ImageView ivMorphoL1, ImageView ivNext,
        ImageView ivPercesion, ImageView ivPercesionL1, ImageView ivSecugen, ImageView ivStartek, ImageView ivStartekL1, ImageView ivirisnew,
        ImageView ivtatvik, NestedScrollView nestedScrollBio, RelativeLayout relAddNewDev, RelativeLayout relAratek,
        RelativeLayout relEvolute, RelativeLayout relFaceAuth, RelativeLayout relHeading, RelativeLayout relIrisMantra,
        RelativeLayout relMantra, RelativeLayout relMantraL1, RelativeLayout relMorpho, RelativeLayout relMorphoL1, RelativeLayout relNext,
        RelativeLayout relPrecsion, RelativeLayout relPrecsionL1, RelativeLayout relSecugen, RelativeLayout relStartek,
        RelativeLayout relStartekL1, RelativeLayout relTatvik, RobotoRegularTextView title, RobotoRegularTextView titleL1,
        RobotoRegularTextView tvh1, RobotoRegularTextView tvhIris, RobotoBoldTextView tvhtop, RobotoRegularTextView tvsh1,
        RobotoBoldTextView txtHeadingAratek, RobotoBoldTextView txtHeadingEvolute, RobotoBoldTextView txtHeadingFaceScan,
        RobotoBoldTextView txtHeadingMantra, RobotoBoldTextView txtHeadingMorpho, RobotoBoldTextView txtHeadingNext,
        RobotoBoldTextView txtHeadingPrecision, RobotoBoldTextView txtHeadingSecugen, RobotoBoldTextView txtHeadingStartek,
        RobotoBoldTextView txtHeadingTatvik, RobotoRegularTextView txtMantraL1, RobotoRegularTextView txtStartekL1) {
        // Hands the component, root and observed local field count to ViewDataBinding before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIrisDevice = imgIrisDevice;
        this.imgViewDevice = imgViewDevice;
        this.imgViewDeviceL1 = imgViewDeviceL1;
        this.ivAddDevice = ivAddDevice;
        this.ivAratek = ivAratek;
        this.ivCross = ivCross;
        this.ivEvolute = ivEvolute;
        this.ivFaceAuth = ivFaceAuth;
        this.ivKisanNew = ivKisanNew;
        this.ivMorpho = ivMorpho;
        this.ivMorphoL1 = ivMorphoL1;
        this.ivNext = ivNext;
        this.ivPercesion = ivPercesion;
        this.ivPercesionL1 = ivPercesionL1;
        this.ivSecugen = ivSecugen;
        this.ivStartek = ivStartek;
        this.ivStartekL1 = ivStartekL1;
        this.ivirisnew = ivirisnew;
        this.ivtatvik = ivtatvik;
        this.nestedScrollBio = nestedScrollBio;
        this.relAddNewDev = relAddNewDev;
        this.relAratek = relAratek;
        this.relEvolute = relEvolute;
        this.relFaceAuth = relFaceAuth;
        this.relHeading = relHeading;
        this.relIrisMantra = relIrisMantra;
        this.relMantra = relMantra;
        this.relMantraL1 = relMantraL1;
        this.relMorpho = relMorpho;
        this.relMorphoL1 = relMorphoL1;
        this.relNext = relNext;
        this.relPrecsion = relPrecsion;
        this.relPrecsionL1 = relPrecsionL1;
        this.relSecugen = relSecugen;
        this.relStartek = relStartek;
        this.relStartekL1 = relStartekL1;
        this.relTatvik = relTatvik;
        this.title = title;
        this.titleL1 = titleL1;
        this.tvh1 = tvh1;
        this.tvhIris = tvhIris;
        this.tvhtop = tvhtop;
        this.tvsh1 = tvsh1;
        this.txtHeadingAratek = txtHeadingAratek;
        this.txtHeadingEvolute = txtHeadingEvolute;
        this.txtHeadingFaceScan = txtHeadingFaceScan;
        this.txtHeadingMantra = txtHeadingMantra;
        this.txtHeadingMorpho = txtHeadingMorpho;
        this.txtHeadingNext = txtHeadingNext;
        this.txtHeadingPrecision = txtHeadingPrecision;
        this.txtHeadingSecugen = txtHeadingSecugen;
        this.txtHeadingStartek = txtHeadingStartek;
        this.txtHeadingTatvik = txtHeadingTatvik;
        this.txtMantraL1 = txtMantraL1;
        this.txtStartekL1 = txtStartekL1;
    }

    /**
     * Declared abstract so the concrete subclass decides how to react to a new value; writing the
     * field directly skips that setter.
     */
    public abstract void setIsNeedNewDevice(@Nullable Boolean mIsNeedNewDevice);

    /**
     * Returns the last value set, or null if nothing has been set yet.
     */
    @Nullable
    public Boolean getIsNeedNewDevice() {
        return mIsNeedNewDevice;
    }

    /**
     * Forwards to the four-argument overload with the default component; with attachToRoot true
     * the inflated view is added to root.
     */
    @NonNull
    public static AepsDeviceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static AepsDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attachToRoot to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static AepsDeviceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (AepsDeviceListBinding)inflateInternal(inflater, in.calnoria.R.layout.aeps_device_list, null, false, bindingComponent);
    }
    /**
     * Every inflate overload ends here; inflateInternal inflates aeps_device_list and returns its
     * binding, which is cast to this type.
     */
    @Deprecated
    @NonNull
    public static AepsDeviceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AepsDeviceListBinding)inflateInternal(inflater, in.calnoria.R.layout.aeps_device_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view tree of this layout that is already inflated, using the default component.
     */
    public static AepsDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding's static bind with this layout's id and casts the result.
     */
    @Deprecated
    public static AepsDeviceListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AepsDeviceListBinding)bind(bindingComponent, view, in.calnoria.R.layout.aeps_device_list);
    }
}
