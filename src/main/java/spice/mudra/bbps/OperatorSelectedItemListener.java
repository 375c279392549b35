/*
 * Callbacks for a picked biller item with its position and row views, and for reporting an empty
 * result by status and search flag.
 */
package spice.mudra.bbps;

import android.widget.ImageView;
import android.widget.TextView;

import spice.mudra.bbps.bbpsnew.BillerMdmItem;

public interface OperatorSelectedItemListener {
    void operatorSelectedItem(BillerMdmItem item,int position, ImageView operator_item,TextView txt_bbps);
    void showEmptyView(int status,Boolean mSearch);
}
