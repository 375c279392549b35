/*
 * Lists PrinterModel entries as rows, each with an icon and a title, and hides the divider under
 * the last row. Each getView call inflates a new row and ignores any view passed in for reuse.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.model.PrinterModel;

public class PrinterModelAdapter extends BaseAdapter {

    private final ArrayList<PrinterModel> list;
    private final LayoutInflater inflater;
    Context mcontext;
    private Context mContext;

    /**
     * The inflater is created once from the context passed in and used for every row.
     */
    public PrinterModelAdapter(Context context, ArrayList<PrinterModel> list) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A fresh row is inflated with no parent on each call, so no state carries over between
        // positions.
        View rowView = inflater.inflate(R.layout.activity_popup_window_sms, null);
        ImageView icon = (ImageView) rowView.findViewById(R.id.smsListItemImage);
        TextView txtVw_device_name = (TextView) rowView.findViewById(R.id.smsListItemText);

        View divider = rowView.findViewById(R.id.divider);

        // Only the last position hides its divider. With three entries, position 2 hides it and
        // positions 0 and 1 show it.
        if (list.size() - 1 == position)
            divider.setVisibility(View.GONE);
        else
            divider.setVisibility(View.VISIBLE);

        icon.setImageResource(list.get(position).getImageResourse());
        txtVw_device_name.setText(list.get(position).getTitle());

        return rowView;
    }
}
