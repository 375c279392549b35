/*
 * Declares the view references and the bindable Status resource for the fragment_fb_basic layout,
 * plus static factories that inflate or bind that layout and return its binding. The constructor
 * only stores each passed view in the field of the same name; the concrete subclass decides which
 * mapped view goes into which argument. The resource is read through getResource, while writing it
 * is left to subclasses so they can mark it dirty and request a rebind. The factories without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated
 * overloads.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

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
 * This class is abstract: instances come from inflate or bind, which obtain the layout's concrete
 * binding through ViewDataBinding.
 */
public abstract class FragmentFbBasicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RelativeLayout clickRL;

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
  public final Spinner entityType;

  @NonNull
  public final RobotoRegularTextView entityTypeTittle;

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
   * Unlike the other fields, this is the binding of the included loading_state layout rather than
   * a View, and the subclass feeds it the resource.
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
  public final RadioButton radioF;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final RadioButton radioM;

  @NonNull
  public final RadioButton radioT;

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

  /**
   * The subclass's setResource writes this field, sets the dirty bit and requests a rebind.
   * Assigning the public field directly skips all of that, so loadingView would not receive the
   * new value.
   */
  @Bindable
  public Status mResource;

  /**
   * Parameters are sorted by field name rather than by position in the layout, and the subclass
   * passes views in exactly this sequence. Adding a view therefore means changing this signature,
   * the field list and the subclass's call together.
   */
  public FragmentFbBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, LinearLayout backLayout, RelativeLayout clickRL, TextInputEditText edbday,
      TextInputEditText eddateOfCommencement, TextInputEditText eddateOfIncorporation,
      TextInputEditText edgstNumber, TextInputEditText edname, TextInputEditText ednameOfFirm,
      TextInputEditText edpanOfEntity, TextInputEditText edplaceOfIncorporation,
      TextInputEditText edregistrationNumber, TextInputEditText emailet, Spinner entityType,
      RobotoRegularTextView entityTypeTittle, ImageView ien, ImageView imgn, ImageView imgpin,
      ImageView imgtick, ImageView imn, ImageView impin, LoadingStateBinding loadingView,
      RobotoBoldTextView maxAmount, LinearLayout newuserLoginLayout, LinearLayout proceed,
      RobotoMediumTextView proceedtv, RadioButton radioF, RadioGroup radioGrp, RadioButton radioM,
      RadioButton radioT, CircleImageView selfie, CircleImageView selfienew, Toolbar tb,
      TextInputLayout tilbday, TextInputLayout tildateOfCommencement,
      TextInputLayout tildateOfIncorporation, RelativeLayout tileen, TextInputLayout tilemail,
      TextInputLayout tilename, LinearLayout tileradio, TextInputLayout tilgstNumber,
      TextInputLayout tilnameOfFirm, TextInputLayout tilpanOfEntity,
      TextInputLayout tilplaceOfIncorporation, TextInputLayout tilregistrationNumber,
      RobotoBoldTextView titleText, RelativeLayout tlstile, ImageView tst, LinearLayout uploadImage) {
    // _localFieldCount is passed up unchanged; the subclass gives 1, for its single observed
    // field, loadingView.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.clickRL = clickRL;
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
    this.entityType = entityType;
    this.entityTypeTittle = entityTypeTittle;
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
    this.radioF = radioF;
    this.radioGrp = radioGrp;
    this.radioM = radioM;
    this.radioT = radioT;
    this.selfie = selfie;
    this.selfienew = selfienew;
    this.tb = tb;
    this.tilbday = tilbday;
    this.tildateOfCommencement = tildateOfCommencement;
    this.tildateOfIncorporation = tildateOfIncorporation;
    this.tileen = tileen;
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
  }

  /**
   * This is abstract so the implementation can set a dirty bit, notify property listeners and
   * request a rebind in addition to storing the value.
   */
  public abstract void setResource(@Nullable Status Resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentFbBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFbBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated fragment_fb_basic layout, and uses the default
   * component.
   */
  public static FragmentFbBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFbBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding for that
    // layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fb_basic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFbBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fb_basic, null, false, component);
  }

  @Deprecated
  public static FragmentFbBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view; the result is cast
    // to this type.
    return (FragmentFbBasicBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fb_basic);
  }
}
