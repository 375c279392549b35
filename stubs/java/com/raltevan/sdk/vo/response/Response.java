// Stand-in for com.raltevan.sdk.vo.response.Response, the card-reader payment SDK's base reply
// (absent from com.raltevan): the host's response code and message and its time. A plain value
// object the SDK fills and the app reads.
package com.raltevan.sdk.vo.response;

public class Response implements java.io.Serializable {
    private String responseCode = "";
    private String responseMessage = "";
    private java.util.Date dateTime;

    public Response() {}
    public java.util.Date getDateTime() { return dateTime; }
    public void setDateTime(java.util.Date dateTime) { this.dateTime = dateTime; }
    public String getResponseCode() { return responseCode; }
    public void setResponseCode(String responseCode) { this.responseCode = responseCode; }
    public String getResponseMessage() { return responseMessage; }
    public void setResponseMessage(String responseMessage) { this.responseMessage = responseMessage; }
}
