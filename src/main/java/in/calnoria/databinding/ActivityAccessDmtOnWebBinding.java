/*
 * Holds typed references to the twenty-three views of the activity_access_dmt_on_web layout plus
 * one bindable Status value, and provides static factories that inflate that layout or bind to a
 * view already inflated from it. Every factory ends in ViewDataBinding's bind or inflateInternal
 * with R.layout.activity_access_dmt_on_web and casts the result to this type. Status is read
 * through getMStatus, while writing goes through the abstract setMStatus that a concrete subclass
 * must supply; this class never assigns the field, so it is null until something else does.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoItalicTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAccessDmtOnWebBinding extends ViewDataBinding {

    /**
     * Public and not final, so code can assign it directly and skip whatever setMStatus does;
     * getMStatus returns whatever is stored.
     */
    @Bindable
    public Status mStatus;
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final ImageView errorOutline;

    @NonNull
    public final FrameLayout frameLayout6;

    @NonNull
    public final FrameLayout frameLayout7;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final RobotoBoldTextView passcode;

    @NonNull
    public final LinearLayout passcodeView;

    @NonNull
    public final LinearLayout refreshCodeView;

    @NonNull
    public final RobotoBoldTextView textView10;

    @NonNull
    public final RobotoMediumTextView textView11;

    @NonNull
    public final RobotoRegularTextView textView12;

    @NonNull
    public final RobotoBoldTextView textView13;

    @NonNull
    public final RobotoMediumTextView textView14;

    @NonNull
    public final RobotoRegularTextView textView15;

    @NonNull
    public final RobotoBoldTextView textView16;

    @NonNull
    public final RobotoMediumTextView textView17;

    @NonNull
    public final RobotoBoldTextView textView3;

    @NonNull
    public final RobotoItalicTextView textView6;

    @NonNull
    public final RobotoMediumTextView textView7;

    @NonNull
    public final RobotoMediumTextView textView8;

    @NonNull
    public final RobotoRegularTextView textView9;

    @NonNull
    public final RobotoBoldTextView timer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments follow the fields' alphabetical order as strings, so textView10 to textView17 come
     * before textView3, because 1 sorts below 3 at the first differing character. Many arguments
     * share a type, such as the RobotoBoldTextView views passcode, textView10, textView13,
     * textView16, textView3 and timer, so a swapped argument compiles but binds the wrong view.
     */
    public ActivityAccessDmtOnWebBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backArrow, ImageView errorOutline,
            FrameLayout frameLayout6, FrameLayout frameLayout7, ImageView imageView3,
            RobotoBoldTextView passcode, LinearLayout passcodeView, LinearLayout refreshCodeView,
            RobotoBoldTextView textView10, RobotoMediumTextView textView11,
            RobotoRegularTextView textView12, RobotoBoldTextView textView13,
            RobotoMediumTextView textView14, RobotoRegularTextView textView15,
            RobotoBoldTextView textView16, RobotoMediumTextView textView17,
            RobotoBoldTextView textView3, RobotoItalicTextView textView6,
            RobotoMediumTextView textView7, RobotoMediumTextView textView8,
            RobotoRegularTextView textView9, RobotoBoldTextView timer, Toolbar toolbar) {
        // The base class uses _localFieldCount as the number of observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.errorOutline = errorOutline;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.imageView3 = imageView3;
        this.passcode = passcode;
        this.passcodeView = passcodeView;
        this.refreshCodeView = refreshCodeView;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView3 = textView3;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.timer = timer;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so each concrete subclass decides how a new Status is stored and pushed to the
     * views; null is allowed.
     */
    public abstract void setMStatus(@Nullable Status status);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    public static ActivityAccessDmtOnWebBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil; the view should be the root of an
        // inflated activity_access_dmt_on_web layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccessDmtOnWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Marked deprecated; the non-deprecated bind reaches it with the default component.
        return (ActivityAccessDmtOnWebBinding)bind(component, view, R.layout.activity_access_dmt_on_web);
    }

    @NonNull
    public static ActivityAccessDmtOnWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged along with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccessDmtOnWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new view is added to root only when attachToRoot is true; root may be null.
        return (ActivityAccessDmtOnWebBinding)inflateInternal(inflater, R.layout.activity_access_dmt_on_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccessDmtOnWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant that forwards the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccessDmtOnWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root stays detached until the
        // caller adds it to a hierarchy.
        return (ActivityAccessDmtOnWebBinding)inflateInternal(inflater, R.layout.activity_access_dmt_on_web, null, false, component);
    }
}
