/*
 * Supplies rows for a ListView from a list of device-name strings. Each row is inflated from the
 * device_name layout on first use. Its text and icon views are then cached in a tag holder, so
 * recycled rows skip the lookups. A name containing "printer" in any case gets the printer icon,
 * and every other name gets the bluetooth icon.
 */
package spice.mudra.printer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.calnoria.R;

import java.util.ArrayList;

public class bluetoothviewAdapter extends ArrayAdapter<String> {
    private final Context context;
    ArrayList<String> bluetoothsList;

    public bluetoothviewAdapter(Context context, ArrayList<String> Bluetooths) {
        // The -1 resource id is never inflated by the superclass because getView is overridden and
        // inflates its own layout.
        super(context, -1, Bluetooths);
        this.context = context;
        // getView reads this field directly, and it is the same list object given to the
        // superclass.
        this.bluetoothsList = Bluetooths;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A null convertView means a fresh row. Otherwise the holder stored in its tag at creation
        // is reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.device_name, null);
            // Create a ViewHolder and store references to the two children
            // views
            holder = new ViewHolder();
            holder.text = (TextView) convertView
                    .findViewById(R.id.bluetoothName);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.imagelogoprin);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String s = bluetoothsList.get(position);

        // Set the name text field
        holder.text.setText(s);

        // The icon is set in both branches because a recycled row still shows the icon of the name
        // it held before.
        if (bluetoothsList.get(position).toLowerCase().contains("printer")) {
            holder.image.setImageResource(R.drawable.printer);
        } else {
            holder.image.setImageResource(R.drawable.bluetooth);
        }
        return convertView;
    }

    public static class ViewHolder {

        public TextView text;
        public ImageView image;
    }

}
