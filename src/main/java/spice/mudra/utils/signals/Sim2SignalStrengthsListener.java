/*
 * Tracks signal strength for one subscription and publishes the level as shared text. The
 * constructor hands the subscription id to ReflectUtil under the field name mSubId. Each change
 * callback reads the level through reflection and stores its string form in KotlinCommonUtility.
 */
package spice.mudra.utils.signals;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import java.lang.reflect.Method;

import spice.mudra.utils.KotlinCommonUtility;

public class Sim2SignalStrengthsListener extends PhoneStateListener {

    public Sim2SignalStrengthsListener(int subId) {
            ReflectUtil.setFieldValue(this, "mSubId", subId);
    }

    private int getSignalStrengthsLevel(SignalStrength signalStrength) {
        int level = -1;
        try {
            // getLevel is looked up by reflection, so any lookup or invocation failure returns -1
            // and never propagates.
            final Method method = SignalStrength.class.getDeclaredMethod("getLevel");
            level = (Integer) method.invoke(signalStrength);
        } catch (Exception e) {
            // Level stays -1 when it cannot be read
            level = -1;
        }

        return level;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        int level= getSignalStrengthsLevel(signalStrength);
        // The level is stored as decimal text, e.g. 3 becomes "3" and a failed read becomes "-1".
        KotlinCommonUtility.INSTANCE.setSim2SignalStrength(String.valueOf(level));
    }
}
