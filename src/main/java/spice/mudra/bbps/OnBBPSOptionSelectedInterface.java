/*
 * Callbacks for a BBPS option picked by position and type, and for passing a layout.
 */
package spice.mudra.bbps;

import android.widget.LinearLayout;

public interface OnBBPSOptionSelectedInterface {
    void onBBPSOptionSelectedListener(int position, String type);
    void onViewSetRelative(LinearLayout linearLayout);
}
