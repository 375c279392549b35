package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

/**
 * Binding for the item_birthday_story layout: one birthday story card.
 */
public abstract class ItemBirthdayStoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayDesc;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final ConstraintLayout constraintBottomBirthday;

  @NonNull
  public final ConstraintLayout constraintNewBirthday;

  @NonNull
  public final ConstraintLayout constraintShareBirthday;

  @NonNull
  public final ConstraintLayout containerMainBirthday;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final CircleImageView imageCircleBirthday;

  @NonNull
  public final TextView textViewsBirthay;

  protected ItemBirthdayStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView birthdayDesc, TextView birthdayTitle, ConstraintLayout constraintBottomBirthday, ConstraintLayout constraintNewBirthday, ConstraintLayout constraintShareBirthday, ConstraintLayout containerMainBirthday, AppCompatImageView imageBackground, CircleImageView imageCircleBirthday, TextView textViewsBirthay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayDesc = birthdayDesc;
    this.birthdayTitle = birthdayTitle;
    this.constraintBottomBirthday = constraintBottomBirthday;
    this.constraintNewBirthday = constraintNewBirthday;
    this.constraintShareBirthday = constraintShareBirthday;
    this.containerMainBirthday = containerMainBirthday;
    this.imageBackground = imageBackground;
    this.imageCircleBirthday = imageCircleBirthday;
    this.textViewsBirthay = textViewsBirthay;
  }

  @NonNull
  public static ItemBirthdayStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ItemBirthdayStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBirthdayStoryBinding>inflateInternal(inflater, R.layout.item_birthday_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBirthdayStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBirthdayStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBirthdayStoryBinding>inflateInternal(inflater, R.layout.item_birthday_story, null, false, component);
  }

  public static ItemBirthdayStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBirthdayStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBirthdayStoryBinding)bind(component, view, R.layout.item_birthday_story);
  }
}
