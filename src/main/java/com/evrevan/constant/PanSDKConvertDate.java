package com.evrevan.constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Splits an order's "createdOn" time stamp (yyyy-MM-dd'T'HH:mm:ss) into the date and the time the
 * history rows show; a stamp in another form is shown as it came.
 */
public class PanSDKConvertDate {

    private static Date parse(String stamp) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(stamp);
    }

    public static String getDate(String stamp) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(parse(stamp));
        } catch (Exception e) {
            return stamp == null ? "" : stamp;
        }
    }

    public static String getTime(String stamp) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parse(stamp));
        } catch (Exception e) {
            return "";
        }
    }
}
