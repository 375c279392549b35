/*
 * Shows notification rows, each a map read through the keys "long_desc", "title", "time_stamp",
 * "message" (an image URL) and "flag". A row shows a time or a date, an optional image from
 * Universal Image Loader, text dimmed when "flag" is "true", and a highlight when the row is
 * marked. Selection is kept in two places that toggleSelection changes together. mSelectedItemsIds
 * holds selected positions for getSelectedCount and getSelectedIds. isElementDelected holds
 * per-position flags that drive the highlight. isElementDelected is sized when the adapter is
 * built and resized only by updateboolean, so it must be resized whenever the list grows.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class NotificationInboxAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<HashMap<String, String>> arrayList;
    /**
     * Indexed by list position. Its length is fixed at construction and at each updateboolean
     * call, not by later changes to the list.
     */
    boolean[] isElementDelected;
    Calendar cl;
    DisplayImageOptions options;
    boolean isUpdate;
    Format formatter;
    SimpleDateFormat daySdf;
    private SparseBooleanArray mSelectedItemsIds;
    public static class ViewHolderItem {

        TextView notifyMessage;
        TextView notifyShortDesc;
        TextView notifyTitle;
        LinearLayout listItem;
        ImageView notificationImage;
        ImageView serviceicon;
        Drawable defaultBackground;
    }

    public NotificationInboxAdapter(Context context,
                                    ArrayList<HashMap<String, String>> listData, boolean isUpdate) {
        this.context = context;
        this.arrayList = listData;
        this.isUpdate = isUpdate;
        mSelectedItemsIds = new SparseBooleanArray();
        // Sized from the list passed in, so every flag starts unmarked.
        isElementDelected = new boolean[listData.size()];
        cl = Calendar.getInstance();
        formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        daySdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        try {
            // Images are decoded as ARGB_8888 and cached both in memory and on disk.
            options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }catch (Exception ex){
            com.crashlytics.android.Crashlytics.logException(ex);
        }

    }

    //Returns the count of the items in the adapter
    @Override
    public int getCount() {
        return arrayList.size();
    }

    /**
     * Returns the position itself, not the row's map. Row data is read through getMyList.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public ArrayList<HashMap<String, String>> getMyList() {
        return arrayList;
    }

    /**
     * Counts only selected positions, because deselecting deletes the key instead of storing
     * false.
     */
    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    public View getView(final int position, View vi, ViewGroup parent) {
        ViewHolderItem item;
        if (vi == null) {
            vi = ((Activity) (context)).getLayoutInflater().
                    inflate(R.layout.notification_list, parent, false);

            item = new ViewHolderItem();

            item.notifyMessage = (TextView) vi.findViewById(R.id.notify_message);
            item.notifyTitle = (TextView) vi.findViewById(R.id.notify_title);
            item.notifyShortDesc = (TextView) vi.findViewById(R.id.notify_short_desc);
            item.listItem = (LinearLayout) vi.findViewById(R.id.list_item);
            // The layout's own background is saved once at inflation, before any highlight is
            // applied.
            item.defaultBackground = item.listItem.getBackground();
            item.notificationImage = (ImageView) vi.findViewById(R.id.notificationImage);
            item.serviceicon = (ImageView) vi.findViewById(R.id.serviceicon);
            vi.setTag(item);

        } else
            item = (ViewHolderItem) vi.getTag();


        item.notifyMessage.setText(arrayList.get(position).get("long_desc"));
        item.notifyTitle.setText(arrayList.get(position).get("title"));

        try {
            // Compares the full calendar date, so only a notification from today is shown as a
            // time.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
            String currentDate = daySdf.format(new Date());

            // The "time_stamp" value must be epoch milliseconds as a decimal string; otherwise the
            // error is logged and the date text is cleared.
            long timeStamp = Long.parseLong(arrayList.get(position).get("time_stamp"));
            // A long argument is formatted as epoch milliseconds by both SimpleDateFormat
            // instances.
            String notifyDate = sdf.format(timeStamp);
            String formatedDate = "";
            // Both dates are reduced to yyyyMMdd before they are compared. A timestamp from
            // earlier today shows as a time like "09:15 AM", and any other day shows as the month
            // abbreviation and day.
            if (daySdf.format(timeStamp).equals(currentDate)) {

                formatedDate = formatter.format(timeStamp);

            } else
                formatedDate = notifyDate;

            item.notifyShortDesc.setText(formatedDate);
        }catch (Exception ex){
            item.notifyShortDesc.setText("");
            com.crashlytics.android.Crashlytics.logException(ex);
        }
        try {
            // An empty "message" hides the image. A missing "message" throws, and that error is
            // logged, leaving the image's visibility as the recycled view last had it.
            if (arrayList.get(position).get("message").length() > 0){

                try {
                    ImageLoader.getInstance().displayImage(arrayList.get(position).get("message"), item.notificationImage,options);
                    try{
                        // In update mode the image load still starts, but the image view is hidden
                        // and the service icon shows the update default drawable. Outside update
                        // mode the service icon is not set here.
                        if(isUpdate){
                            item.notificationImage.setVisibility(View.GONE);
                            item.serviceicon.setImageDrawable(context.getResources().getDrawable(R.drawable.updatedeafult));
                        }else {
                            item.notificationImage.setVisibility(View.VISIBLE);
                        }

                    }catch (Exception ex){
                        com.crashlytics.android.Crashlytics.logException(ex);
                    }
                }catch (Exception ex){
                    com.crashlytics.android.Crashlytics.logException(ex);
                }


            }else
                item.notificationImage.setVisibility(View.GONE);
        }catch (Exception ex){
            com.crashlytics.android.Crashlytics.logException(ex);
        }


        // Every row map must contain "flag", since this call is outside any try. "true" in any
        // case gives 0.54 alpha, and any other value gives 0.87.
        if (arrayList.get(position).get("flag").equalsIgnoreCase("true")) {
            try {
                item.notifyMessage.setAlpha(0.54f);
                item.notifyTitle.setAlpha(0.54f);
            }catch (Exception ex){
                com.crashlytics.android.Crashlytics.logException(ex);
            }
        } else {
            try {
                item.notifyMessage.setAlpha(0.87f);
                item.notifyTitle.setAlpha(0.87f);
            }catch (Exception ex){
                com.crashlytics.android.Crashlytics.logException(ex);
            }
        }
        // Marked rows get the highlight; other rows get back the layout's own background.
        if (isElementDelected[position]) {
            try {
                item.listItem.setBackground(context.getResources().getDrawable(R.drawable.blue_item_selector));
            }catch (Exception ex){
                com.crashlytics.android.Crashlytics.logException(ex);
            }
        } else {
            item.listItem.setBackground(item.defaultBackground);
        }
        notifyDataSetChanged();
        return vi;
    }

    // Remove a row
    public void remove(String object) {
        arrayList.remove(object);
        notifyDataSetChanged();
    }

    // Remove selection after unregistered the row.
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    // Item checked on selection
    public void selectView(int position, boolean value) {
        // true stores the position and false deletes it, so the sparse array never holds a false
        // entry.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // get returns false for an absent key, so the first toggle of a position selects it.
        // Toggling position 3 twice selects and then deselects it, and the highlight flag flips in
        // step each time.
        selectView(position, !mSelectedItemsIds.get(position));
        isElementDelected[position] = !isElementDelected[position];
        notifyDataSetChanged();

    }

    /**
     * Only the size of the argument is used. All highlight flags are reset to unmarked, while
     * mSelectedItemsIds is left as it is.
     */
    public void updateboolean(ArrayList<HashMap<String, String>> arrayList) {

        isElementDelected = new boolean[arrayList.size()];

    }
}
