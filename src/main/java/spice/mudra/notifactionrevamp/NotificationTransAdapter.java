/*
 * Binds a list of notification rows, each a string map, to an inflated row layout and tracks a
 * multi-selection over row positions. getView reuses a ViewHolderItem kept in the row tag and
 * fills the text fields from fixed keys. It also tints the footer by its content, splits the
 * remarks field into visibility flags and HTML text, and loads the icon through Glide with a
 * default image. Selection lives in two parallel structures: mSelectedItemsIds for callers, and
 * the isElementDelected array for the highlight drawn in getView. toggleSelection changes both,
 * while removeSelection and updateboolean each reset only one of them.
 */
package spice.mudra.notifactionrevamp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import spice.mudra.utils.CommonUtility;

public class NotificationTransAdapter extends BaseAdapter  {

    private final Context context;
    private final ArrayList<HashMap<String, String>> arrayList;
    /**
     * Selected positions; only true entries are stored, so size() equals the number of selected
     * rows.
     */
    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Per-position highlight flags read by getView, sized from the list at construction and again
     * in updateboolean; a position beyond that size throws inside getView's try and is logged.
     */
    boolean[] isElementDelected;
    /**
     * Hour-minute formatter with AM/PM marker applied to row timestamps.
     */
    Format formatter;
    Calendar cl;
    /**
     * Glide options shared by every row: the bank default drawable shows while loading, on error
     * and for a null URL; stays null if building it throws.
     */
    RequestOptions options;
    public NotificationTransAdapter(Context c, ArrayList<HashMap<String, String>> list){
        this.context=c;
        this.arrayList=list;
        mSelectedItemsIds = new SparseBooleanArray();
         this.isElementDelected= new boolean[list.size()];
        cl =  Calendar.getInstance();
        formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        try
        {
            options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.bank_default)
                    .fallback(R.drawable.bank_default)
                    .placeholder(R.drawable.bank_default);

        }
        catch (Exception e)
        {
            Crashlytics.logException(e);

        }

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row map; callers that need the data read it through
        // getMyList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolderItem holder = null;

        // A new row is inflated once and its child views are cached in a holder stored as the
        // view's tag, so recycled rows skip the findViewById lookups.
        if(convertView == null){
            // The context must be an Activity, because the inflater is obtained through this cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.notification_translist, parent, false);

            holder = new ViewHolderItem();

            holder.rightheaderTV =  convertView.findViewById(R.id.rightheader1);
            holder.rightHeader2 =  convertView.findViewById(R.id.rightheader2);

            holder.bodyTV =  convertView.findViewById(R.id.tvBody);
            holder.headTV =  convertView.findViewById(R.id.headerTV);
            holder.footerTv =  convertView.findViewById(R.id.footer);
            // Keeps the layout's own footer colors so a recycled row can be reset after an earlier
            // row tinted it.
            holder.footerColors = holder.footerTv.getTextColors();


            holder.listItem =  convertView.findViewById(R.id.list_item);
            holder.relStatus =  convertView.findViewById(R.id.relStatus);

            holder.ivCategoryImage =  convertView.findViewById(R.id.ivCategoryImage);
            holder.ivArrow1 =  convertView.findViewById(R.id.ivArrow1);
            holder.copyIV =  convertView.findViewById(R.id.copyIV);


            holder.leftheader1TV =  convertView.findViewById(R.id.leftHeader1);
            holder.leftheader2TV =  convertView.findViewById(R.id.leftHeader2);

            holder.remarks=  convertView.findViewById(R.id.remarks);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        // A missing key makes toString throw, which skips the remaining text fields of this row
        // and leaves a recycled view's old text in them.
        try{
            holder.rightheaderTV.setText(arrayList.get(position).get("rightHeader1").toString());

            holder.rightheaderTV.setText(arrayList.get(position).get("rightHeader1").toString());
            holder.rightHeader2.setText(arrayList.get(position).get("rightHeader2").toString());

            holder.bodyTV.setText(arrayList.get(position).get("body").toString());
            holder.headTV.setText(arrayList.get(position).get("header").toString());
            holder.footerTv.setText(arrayList.get(position).get("footer").toString());
            holder.leftheader1TV.setText(arrayList.get(position).get("leftHeader1").toString());
            holder.leftheader2TV.setText(arrayList.get(position).get("leftHeader2").toString());


        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

        try
        {

            // UNKNOWN is tested before FAIL, so a footer containing both words gets the first
            // color; upper-casing makes both tests case-insensitive.
            if(arrayList.get(position).get("footer").toUpperCase().contains("UNKNOWN"))
            {
                holder.footerTv.setTextColor(Color.parseColor("#EB9B02"));
            }
            else if(arrayList.get(position).get("footer").toUpperCase().contains("FAIL"))
            {
                holder.footerTv.setTextColor(Color.parseColor("#E91C27"));
            }
            else
            {
                // Restoring the saved colors is needed because a recycled row would otherwise keep
                // the previous row's tint.
                holder.footerTv.setTextColor(holder.footerColors);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try
        {

            // The copy icon appears only for copyOrNot equal to Y in any case; a missing key
            // throws and leaves the icon as the recycled view had it.
            if(arrayList.get(position).get("copyOrNot").equalsIgnoreCase("Y"))
            {
                holder.copyIV.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.copyIV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Every row map must hold remarks, because it is read outside any try and a missing value
        // throws out of getView.
        String remarks = arrayList.get(position).get("remarks").toString();
        try
        {
            // Piped remarks are read as show|arrow|html; for example Y|N|<b>Done</b> shows the
            // status row with that text and hides the arrow, while a first part other than Y hides
            // the status row.
            if(remarks.contains("|"))
            {
                String[] remarksListValue = remarks.split("\\|");
                String doShow = remarksListValue[0];
                if(doShow.equalsIgnoreCase("Y"))
                {
                    holder.remarks.setVisibility(View.VISIBLE);
                    String showArrow = remarksListValue[1];

                    if(showArrow.equalsIgnoreCase("Y"))
                    {
                        holder.ivArrow1.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.ivArrow1.setVisibility(View.GONE);
                    }
                    // With fewer than three parts this index throws, and the catch below falls
                    // back to showing the whole raw string as HTML.
                    String value2 = remarksListValue[2];
                    holder.remarks.setText(Html.fromHtml(value2));
                    holder.relStatus.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.relStatus.setVisibility(View.GONE);
                }
            }
            else
            {
                // Unpiped remarks still set the remarks text, but relStatus is hidden.
                holder.remarks.setText(Html.fromHtml(remarks));
                holder.relStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            holder.remarks.setText(Html.fromHtml(remarks));

        }

        // The listener is replaced on every bind because the captured position changes when a view
        // is recycled.
        holder.copyIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //clipboard copy
                try{

                    // Copies the second colon-separated part of leftHeader1, trimmed; for example
                    // Txn ID: 12345 copies 12345. Without a colon split[1] throws, the error is
                    // logged and the method returns before the toast.
                    String transId = arrayList.get(position).get("leftHeader1");
                    final String[] split = transId.split("\\:");
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(split[1].trim());
                }
                catch (Exception e)
                {
                    try {

                        Crashlytics.logException(e);
                    }
                    catch (Exception e1)
                    {

                        Crashlytics.logException(e1);
                    }
                    return;
                }

                try {

                    Toast.makeText(context, R.string.trans_copied, Toast.LENGTH_LONG).show();
                }
                catch (Exception e1)
                {

                    Crashlytics.logException(e1);
                }

            }
        });

        try
        {
            // Only month and day are compared, so the same date in another year also matches
            // today; time_stamp must be decimal epoch milliseconds, otherwise parsing throws and
            // is logged.
            SimpleDateFormat dateformatToShow = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
            final String todayDate = dateformatToShow.format(new Date());
            final String compareDate = dateformatToShow.format(Long.parseLong(arrayList.get(position).get("time_stamp")));


            if(compareDate.equalsIgnoreCase(todayDate))
            {
                final String time=formatter.format(Long.parseLong(arrayList.get(position).get("time_stamp")));

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // Loads the icon URL with the shared options; a missing icon key throws before the
            // call and is logged.
            CommonUtility.setGlideImage(context, arrayList.get(position).get("icon").toString(), holder.ivCategoryImage, options);
        } catch (Exception e) {

            try {

                Crashlytics.logException(e);
            } catch (Exception e1) {

                Crashlytics.logException(e1);
            }
        }

        try{
            // Both branches paint white, which clears a selection drawable left on a recycled row;
            // a missing flag key skips this reset.
            if(arrayList.get(position).get("flag").equalsIgnoreCase("true"))
            {
                try {
                    holder.listItem.setBackgroundColor(context.getResources().getColor(R.color.white));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            else
            {
                try {
                    holder.listItem.setBackgroundColor(context.getResources().getColor(R.color.white));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        try{
            // Highlighted positions get the selector drawable on top of the white reset above.
            if(isElementDelected[position])
            {
                try {
                    holder.listItem.setBackground(context.getResources().getDrawable(R.drawable.blue_item_selector));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        notifyDataSetChanged();
        return convertView;
    }



    /**
     * Row views found once at inflation and reused through the view tag; footerColors holds the
     * footer's initial color list.
     */
    public static class ViewHolderItem{
        TextView leftheader1TV, leftheader2TV;
        TextView rightHeader2,rightheaderTV,timeTV;
        TextView remarksTv,bodyTV,headTV,headerTV,footerTv,amountTV,remarks;
        ImageView tvCreditDebit, notificationImage,ivCategoryImage,ivArrow1,copyIV;
        LinearLayout listItem;
        RelativeLayout relStatus;
        ColorStateList footerColors;
    }

    public void remove(String object){
        arrayList.remove(object);
        notifyDataSetChanged();
    }

    /** Return the selected flags*/
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /** Item checked on selection*/
    public void toggleSelection(int position) {
        // Flips the position in both selection structures, so two calls on the same position
        // restore its original state.
        selectView(position, !mSelectedItemsIds.get(position));
        // XOR with true inverts the highlight flag.
        isElementDelected[position]^=true;
        notifyDataSetChanged();
    }

    public ArrayList<HashMap<String, String>> getMyList(){
        return this.arrayList;
    }

    /** Count Selected Items*/
    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /** Clear the selection*/
    public void removeSelection() {
        // Clears only mSelectedItemsIds; the highlight array is reset separately through
        // updateboolean.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /** Mark or unmark an item as selected*/
    public void selectView(int position, boolean value) {
        // False deletes the key instead of storing it, which keeps getSelectedCount equal to the
        // number of selected positions.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public void updateboolean(ArrayList<HashMap<String,String>> array)
    {
        // Only the size of the given list is used: every highlight becomes false, and getView
        // keeps reading the list passed to the constructor.
        this.isElementDelected= new boolean[array.size()];
    }

}
