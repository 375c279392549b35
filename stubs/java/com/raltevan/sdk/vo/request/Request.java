// Stand-in for com.raltevan.sdk.vo.request.Request: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class Request {
    public Request() {}
    public void setData(java.lang.Object data) { }
    public void setToken(java.lang.String token) { }
    public void setUserRefNo(long userRefNo) { }
}
