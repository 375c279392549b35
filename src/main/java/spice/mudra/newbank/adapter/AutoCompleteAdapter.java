/*
 * Suggests entries from a fixed list of strings whose beginning matches the typed text, ignoring
 * case. Android runs performFiltering off the UI thread and then publishResults on it. The matches
 * go to a registered listener rather than into the adapter's own items, so nothing is shown unless
 * setFilterListeners was called first.
 */
package spice.mudra.newbank.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.csp_cred.Interfaces.FilterListeners;

public class AutoCompleteAdapter extends ArrayAdapter {

    private List<String> tempItems;
    private FilterListeners filterListeners;


    public AutoCompleteAdapter(Context context, int textViewResourceId, List<String> items) {
        super(context, textViewResourceId, 0, items);
        // Copied at construction, so later changes to the caller's list never reach the
        // suggestions.
        tempItems = new ArrayList<>(items);
    }

    public void setFilterListeners(FilterListeners filterFinishedListener) {
        filterListeners = filterFinishedListener;
    }

    Filter nameFilter = new Filter() {
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {

            Filter.FilterResults filterResults = new Filter.FilterResults();
            List<String> suggestions = new ArrayList<>();
            // A null constraint gives an empty suggestion list with count 0.
            if (constraint != null) {
                // Prefix match in lower case: "del" matches "Delhi" but not "New Delhi".
                for (String data : tempItems)
                    if (data.toLowerCase().startsWith(constraint.toString().toLowerCase()))
                        suggestions.add(data);
            }
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();
            return filterResults;
        }


        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The cast matches the ArrayList built in performFiltering.
            ArrayList<String> resultList = (ArrayList) results.values;
            if (filterListeners != null && resultList != null) {
                filterListeners.filteringFinished(resultList);
            }
        }
    };

    @Override
    public Filter getFilter() {
        return nameFilter;
    }
}
