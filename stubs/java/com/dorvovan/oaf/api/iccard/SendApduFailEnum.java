// Stand-in for com.dorvovan.oaf.api.iccard.SendApduFailEnum: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.iccard;

public class SendApduFailEnum {
    public static final java.lang.Object OTHER_ERROR = null;
    public static final java.lang.Object PARAMETER_ERROR = null;
    public static final java.lang.Object RESPONSE_CANCEL = null;
    public SendApduFailEnum() {}
}
