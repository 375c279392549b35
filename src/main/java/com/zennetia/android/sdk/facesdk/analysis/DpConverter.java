package com.zennetia.android.sdk.facesdk.analysis;

import android.content.Context;

public final class DpConverter {

    /**
     * Converts dp to the corresponding pixels
     * @return pixels
     */
    public static float dpToPx(float dp, Context context){
        // densityDpi / 160 gives the scale, e.g. 10 dp at 480 dpi is 10 * 3 = 30 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160.0F);
    }

    public interface Marker {}

}
