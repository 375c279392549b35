// Stand-in for com.brirara.apiservice.aidl.BaseError: the POS terminal service SDK classes absent from com.brirara; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.brirara.apiservice.aidl;

public class BaseError {
    public BaseError() {}
}
