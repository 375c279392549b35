package com.pritanor.android.utility.xiaomi

import android.util.Pair
import androidx.annotation.Keep

@Keep
class SMTXiaomiUtility {

    @Keep
    companion object {

        /**
         * Replaces the part after the last "-" of the trid with the Xiaomi topic suffix "XR"
         *
         * */
        fun convertToXiaomiTopicTrid(trid: String): String {

            val trimmedTrid = trid.substring(0, trid.lastIndexOf("-"))
            return "${trimmedTrid}-XR"
        }

        /**
         * To parse push notification trid and check if it contains xiaomi data and fetch the original trid
         * pair.first=isXiaomi
         * pair.second=Trid
         * */
        fun parseTrid(trid: String): Pair<Boolean, String> {
            var isXiaomiPushNotification: Boolean
            val currentTrid: String

            // Only the "XR" suffix is checked, so "12-XR" gives (true, "12") and any other trid is
            // returned unchanged with false.
            if (trid.endsWith("XR")) {   // xiaomi topic
                isXiaomiPushNotification = true
                //get the original trid
                val seperatorIndex = trid.lastIndexOf("-")
                // A trid ending in "XR" with no "-" makes lastIndexOf return -1 and substring
                // throw.
                currentTrid = trid.substring(0, seperatorIndex)
            } else {
                isXiaomiPushNotification = false
                currentTrid = trid
            }
            return Pair(isXiaomiPushNotification, currentTrid)
        }
    }
}
