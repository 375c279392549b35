/*
 * Supplies spinner rows from a list of strings, inflating the aob_spinner layout for each position
 * and showing the string at that index. getItem returns null and getItemId returns 0, so a
 * selection can only be read by its position in the string list.
 */
package spice.mudra.aob4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.calnoria.R;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> Names;
    LayoutInflater inflter;

    public CustomAdapter(Context applicationContext, ArrayList<String> anames) {
        this.context = applicationContext;
        this.Names = anames;

        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return Names.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
                 // A new view is inflated on every call instead of reusing the one passed in; any
                 // exception makes getView return null.
                 view = inflter.inflate(R.layout.aob_spinner, null);
                TextView textView = (TextView) view.findViewById(R.id.textView);
                View divider = view.findViewById(R.id.divider);
                textView.setText(Names.get(i));
        }catch (Exception e){
            return null;
        }
        return view;
    }
}
