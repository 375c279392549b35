/*
 * Turns a network response body into an SMTPushAmpResponse by copying the API type id and filling
 * a PushAmpData with an enable flag, an interval and three lists of notification strings. Each
 * field is read in its own try block, so a missing or malformed field is logged and leaves only
 * that field unset while the rest are still filled. A null body, or text that is not a JSON
 * object, returns the response without any of these fields set.
 */
package com.pritanor.android.smartechpush.workmanager

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.smartechpush.workmanager.models.SMTPushAmpResponse
import org.json.JSONArray
import org.json.JSONObject

class SMTPushAmpParser {

    private val TAG = SMTPushAmpParser::class.java.simpleName
    private val KEY_PUSH_AMP_DATA = "pushAmpData"
    private val KEY_PUSH_AMP_ENABLED = "pa_enable"
    private val KEY_PUSH_AMP_INTERVAL = "pa_freq"
    private val KEY_PUSH_AMP_NOTIFICAIONS = "notifications"
    private val KEY_PUSH_AMP_SCHEDULED_NOTIFICAIONS = "schPn" // Scheduled notifications response key
    private val KEY_PUSH_AMP_REMOVE_SCH_NOTIFICATIONS = "rmSchPn"


    /**
     * Always returns a response object; every exception is logged here and none reaches the
     * caller.
     */
    internal fun parse(networkResponse: SMTResponse): SMTPushAmpResponse {
        val smtPushAmpResponse = SMTPushAmpResponse()

        val rawResponse = networkResponse.response

        // A null body returns before the API type id is copied, so the caller gets an empty
        // response.
        if (rawResponse == null) {
            SMTLogger.v(TAG, "PushAmp response is null")
            return smtPushAmpResponse
        }
        try {
            smtPushAmpResponse.smtApiTypeID = networkResponse.smtApiTypeID

            // Throws on text that is not a JSON object, and the outer catch then returns the
            // response with the type id set but pushAmpData not assigned here.
            val jsonData = JSONObject(rawResponse)

            smtPushAmpResponse.pushAmpData = SMTPushAmpResponse.PushAmpData()

            try {
                // A missing key gives 0, and only 1 maps to true, so a value such as 2 is treated
                // as disabled.
                val enabled = jsonData.optInt(KEY_PUSH_AMP_ENABLED, 0)
                smtPushAmpResponse.pushAmpData?.paEnabled =
                        when(enabled){
                            0 -> false
                            1 -> true
                            else -> false
                        }

            } catch (ignore: Throwable) {
                SMTLogger.printStackTrace(ignore)
            }
            try {
                // A missing or non-numeric interval becomes 0 rather than an error.
                smtPushAmpResponse.pushAmpData?.paInterval =
                        jsonData.optInt(KEY_PUSH_AMP_INTERVAL)
            } catch (ignore: Throwable) {
                SMTLogger.printStackTrace(ignore)
            }

            /*Parse Push Amp Notifications Start*/
            try {
                // Unlike the two lists below, this key is not checked with has first, so a missing
                // key throws, is logged, and leaves notificationString unset.
                val pushAmpNotificationResponseArray = jsonData.getJSONArray(KEY_PUSH_AMP_NOTIFICAIONS)

                val pushAmpNotificationsArrayList = arrayListOf<String>()

                if (pushAmpNotificationResponseArray.length() > 0) {

                    for (index in 0 until pushAmpNotificationResponseArray.length()) {
                        val stringNotififcation = pushAmpNotificationResponseArray[index]

                        // Each element is stored as its string form, so an entry that is a JSON
                        // object is kept as its JSON text.
                        pushAmpNotificationsArrayList.add(stringNotififcation.toString())
                    }
                }
                smtPushAmpResponse.pushAmpData?.notificationString = pushAmpNotificationsArrayList
            } catch (ignore: Throwable) {
                SMTLogger.printStackTrace(ignore)
            }
            /*Parse Push Amp Notifications End*/

            /*Parse Push Amp Scheduled Notifications Start*/
            try {
                // When the key is absent, the scheduled list is left untouched rather than set to
                // an empty list.
                if (jsonData.has(KEY_PUSH_AMP_SCHEDULED_NOTIFICAIONS)) {
                    val pushAmpScheduledNotificationResponseArray = jsonData.getJSONArray(KEY_PUSH_AMP_SCHEDULED_NOTIFICAIONS)

                    val pushAmpScheduledNotificationsArrayList = arrayListOf<String>()

                    if (pushAmpScheduledNotificationResponseArray.length() > 0) {

                        for (index in 0 until pushAmpScheduledNotificationResponseArray.length()) {
                            val stringNotififcation = pushAmpScheduledNotificationResponseArray[index]

                            pushAmpScheduledNotificationsArrayList.add(stringNotififcation.toString())
                        }
                    }

                    smtPushAmpResponse.pushAmpData?.scheduledNotification = pushAmpScheduledNotificationsArrayList
                }
            } catch (i: Throwable) {
                SMTLogger.printStackTrace(i)
            }
            /*Parse Push Amp Scheduled Notification End*/

            try {
                // Follows the same pattern as the scheduled list: entries become strings and are
                // kept as ids of scheduled notifications to remove.
                if (jsonData.has(KEY_PUSH_AMP_REMOVE_SCH_NOTIFICATIONS)) {
                    val removeSchNotificationResponseArray =
                            jsonData.getJSONArray(KEY_PUSH_AMP_REMOVE_SCH_NOTIFICATIONS)

                    val removeSchNotificationArray = arrayListOf<String>()

                    if (removeSchNotificationResponseArray.length() > 0) {
                        for (j in 0 until removeSchNotificationResponseArray.length()) {
                            val removeScheduledNotificationId =
                                    removeSchNotificationResponseArray.get(j).toString()

                            removeSchNotificationArray.add(removeScheduledNotificationId)
                        }
                    }
                    smtPushAmpResponse.pushAmpData?.removeScheduledNotification =
                            removeSchNotificationArray
                }
            } catch (i: Throwable) {
                SMTLogger.printStackTrace(i)
            }
        } catch (ignore: Throwable) {
            SMTLogger.printStackTrace(ignore)
        }

        return smtPushAmpResponse
    }
}
