package spice.mudra.EKYCModule;

import android.content.Context;

/**
 * The connection type the eKYC requests report as internetType; the same reading as
 * spice.mudra.utils.CommonUtility.isConected, which it hands on to.
 */
public class Connectivity {

    public static String isConected(Context mContext) {
        return spice.mudra.utils.CommonUtility.isConected(mContext);
    }
}
