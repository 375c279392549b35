// Stand-in for com.pritanor.android.smartechpush.workmanager.models.SMTPushAmpResponse, a class of
// the push SDK absent from com.pritanor (push is a service not rebuilt): the parsed push-amp
// settings and notifications that the app's parser fills in.
package com.pritanor.android.smartechpush.workmanager.models;

import java.util.ArrayList;

public class SMTPushAmpResponse {
    public String smtApiTypeID;
    public PushAmpData pushAmpData;

    public static class PushAmpData {
        public boolean paEnabled;
        public int paInterval;
        public ArrayList<String> notificationString;
        public ArrayList<String> scheduledNotification;
        public ArrayList<String> removeScheduledNotification;
    }
}
