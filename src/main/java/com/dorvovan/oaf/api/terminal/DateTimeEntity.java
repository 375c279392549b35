/*
 * Holds a date and a time as strings, given directly or cut from a byte stream as 8 date bytes
 * followed by 6 time bytes, both decoded as UTF-8.
 */
package com.dorvovan.oaf.api.terminal;

import java.io.UnsupportedEncodingException;

public class DateTimeEntity {
    private String date;
    private String time;

    public DateTimeEntity(String date, String time) {
        this.date = date;
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public DateTimeEntity(byte[] stream) {

        // A null or empty stream leaves both fields null; a non-empty one needs at least 14 bytes
        // or System.arraycopy throws.
        if (stream != null && stream.length > 0) {
            initView(stream);
        }

    }

    private void initView(byte[] stream) {
        byte[] dateByte = new byte[8];
        byte[] timeByte = new byte[6];
        System.arraycopy(stream,0,dateByte,0,8);
        System.arraycopy(stream,8,timeByte,0,6);
        try {
            date = new String(dateByte,"UTF-8");
            time = new String(timeByte,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
