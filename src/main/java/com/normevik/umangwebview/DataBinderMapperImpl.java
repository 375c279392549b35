/*
 * Turns an inflated layout's root view into its generated binding object, choosing the binding
 * class from the layout resource id and checking the view's tag. A static SparseIntArray first
 * maps each of eight R.layout ids to a local constant from 1 to 8. A switch on that constant then
 * compares the root tag with the one string expected for that layout. InnerLayoutIdLookup holds
 * the same pairs the other way round, from tag string to layout id, and InnerBrLookup maps
 * variable ids to names.
 */
package com.normevik.umangwebview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.databinding.ActivityBarCodeScannerBindingImpl;
import com.normevik.umangwebview.databinding.ActivityDeviceInfoBindingImpl;
import com.normevik.umangwebview.databinding.ActivityJPDeviceSelectBindingImpl;
import com.normevik.umangwebview.databinding.ActivityOtherDeviceBindingImpl;
import com.normevik.umangwebview.databinding.ActivityUmangWebBindingImpl;
import com.normevik.umangwebview.databinding.AppbarDigilockerViewBindingImpl;
import com.normevik.umangwebview.databinding.CustomDialogViewBindingImpl;
import com.normevik.umangwebview.databinding.JpDeviceItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key.
   * Keeping 0 free lets it mean that a layout id is not one of these eight.
   */
  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 1;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 2;

  private static final int LAYOUT_ACTIVITYJPDEVICESELECT = 3;

  private static final int LAYOUT_ACTIVITYOTHERDEVICE = 4;

  private static final int LAYOUT_ACTIVITYUMANGWEB = 5;

  private static final int LAYOUT_APPBARDIGILOCKERVIEW = 6;

  private static final int LAYOUT_CUSTOMDIALOGVIEW = 7;

  private static final int LAYOUT_JPDEVICEITEMVIEW = 8;

  /**
   * Sized for the eight layouts registered below. It is filled once when the class loads and is
   * only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bar_code_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_j_p_device_select, LAYOUT_ACTIVITYJPDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_device, LAYOUT_ACTIVITYOTHERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_umang_web, LAYOUT_ACTIVITYUMANGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_digilocker_view, LAYOUT_APPBARDIGILOCKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_view, LAYOUT_CUSTOMDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jp_device_item_view, LAYOUT_JPDEVICEITEMVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call returns a new list holding a single new base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never registered yields 0 here, skips every case and falls through to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root is rejected before the switch, so no case below needs its own null check on
      // the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODESCANNER: {
          // Example: R.layout.activity_bar_code_scanner looks up to local id 1. The binding is
          // built only if the tag equals exactly this string; any other tag throws, with the
          // received value in the message.
          if ("layout/activity_bar_code_scanner_0".equals(tag)) {
            return new ActivityBarCodeScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bar_code_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJPDEVICESELECT: {
          if ("layout/activity_j_p_device_select_0".equals(tag)) {
            return new ActivityJPDeviceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_j_p_device_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERDEVICE: {
          if ("layout/activity_other_device_0".equals(tag)) {
            return new ActivityOtherDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUMANGWEB: {
          if ("layout/activity_umang_web_0".equals(tag)) {
            return new ActivityUmangWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_umang_web is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARDIGILOCKERVIEW: {
          if ("layout/appbar_digilocker_view_0".equals(tag)) {
            return new AppbarDigilockerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar_digilocker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGVIEW: {
          if ("layout/custom_dialog_view_0".equals(tag)) {
            return new CustomDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JPDEVICEITEMVIEW: {
          if ("layout/jp_device_item_view_0".equals(tag)) {
            return new JpDeviceItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_device_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every registered
    // case either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value this class uses elsewhere for a
    // layout that is not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly for an absent tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id, including 1 to 83 from BR, gives null, because
    // SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup. Otherwise only the first view's tag is
    // examined: the method throws if that tag is null and returns null in every other case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only key 0 is filled, although BR defines ids up to 83.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must match, character for character, the tag strings tested in getDataBinder. Changing
     * one table without the other makes getLayoutId and getDataBinder disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_bar_code_scanner_0", R.layout.activity_bar_code_scanner);
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
      sKeys.put("layout/activity_j_p_device_select_0", R.layout.activity_j_p_device_select);
      sKeys.put("layout/activity_other_device_0", R.layout.activity_other_device);
      sKeys.put("layout/activity_umang_web_0", R.layout.activity_umang_web);
      sKeys.put("layout/appbar_digilocker_view_0", R.layout.appbar_digilocker_view);
      sKeys.put("layout/custom_dialog_view_0", R.layout.custom_dialog_view);
      sKeys.put("layout/jp_device_item_view_0", R.layout.jp_device_item_view);
    }

    private InnerLayoutIdLookup() {}
  }
}
