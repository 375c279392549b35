// Stand-in for com.raltevan.sdk.vo.response.Response: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.response;

public class Response implements java.io.Serializable {
    public Response() {}
    public java.util.Date getDateTime() { return null; }
    public java.lang.String getResponseCode() { return ""; }
    public java.lang.CharSequence getResponseMessage() { return null; }
}
