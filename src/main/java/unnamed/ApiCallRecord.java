package unnamed;

/**
 * Plain holder of one API call's details. Fields are public and the setters do no checks, so any
 * field may stay null.
 */
public class ApiCallRecord {
    public String serialNumber;
    public String eventName;
    public String eventAction;
    public String url;
    public String methodName;
    public String lineNumber;
    /**
     * Request and response are kept as given, with no copying or conversion.
     */
    public Object request;
    public Object response;

    public void setRequest(Object request) {
        this.request = request;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
