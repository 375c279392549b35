package in.calnoria.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.calnoria.R;

/**
 * Every data-binding layout the mappers know inflates through DataBindingUtil into its binding
 * class, and every view field of that binding is filled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

  private static Context themed() {
    return new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
  }

  /** Inflates one layout and returns what is wrong with it, or null. */
  private static String inflate(Context context, String tag, int layoutId, boolean allFields) {
    try {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId,
          new FrameLayout(context), false);
      if (binding == null) {
        return tag + ": no binding";
      }
      if (!allFields) {
        return null;
      }
      for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
        for (Field f : c.getDeclaredFields()) {
          int m = f.getModifiers();
          if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m)
              && (View.class.isAssignableFrom(f.getType())
                  || ViewDataBinding.class.isAssignableFrom(f.getType()))
              && f.get(binding) == null) {
            return tag + ": field " + f.getName() + " is null";
          }
        }
      }
      return null;
    } catch (Throwable t) {
      Throwable root = t;
      while (root.getCause() != null) {
        root = root.getCause();
      }
      return tag + ": " + root;
    }
  }

  @Test
  public void everyBindingLayoutInflatesWithAllItsViews() {
    Context context = themed();
    Map<String, Integer> layouts = new TreeMap<>(in.calnoria.DataBinderMapperImpl.InnerLayoutIdLookup.layoutIdMap);
    layouts.putAll(com.normevik.umangwebview.DataBinderMapperImpl.InnerLayoutIdLookup.sKeys);
    List<String> failures = new ArrayList<>();
    for (Map.Entry<String, Integer> e : layouts.entrySet()) {
      if (e.getKey().startsWith("layout-land/")) {
        continue;
      }
      String failure = inflate(context, e.getKey(), e.getValue(), true);
      if (failure != null) {
        failures.add(failure);
      }
    }
    assertTrue(failures.size() + " of " + layouts.size() + " layouts fail:\n"
        + String.join("\n", failures), failures.isEmpty());
  }

  @Test
  @Config(qualifiers = "land")
  public void landscapeInflatesTheLandscapeBinding() {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themed()),
        R.layout.fragment_dialog_increase_limit, null, false);
    assertTrue(String.valueOf(binding), binding instanceof FragmentDialogIncreaseLimitBindingLandImpl);
  }
}
