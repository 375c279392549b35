// Stand-in for com.ralvario.finosdk.models.ErrorSingletone: the micro-ATM card-reader SDK classes absent from com.ralvario.finosdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.ralvario.finosdk.models;

public class ErrorSingletone {
    public ErrorSingletone() {}
    public static void getFreshInstance() { }
    public static com.ralvario.finosdk.models.ErrorSingletone getInstance() { return Holder.INSTANCE; }
    public void setErrorDtlsMessage(java.lang.String detailsMessage) { }
    public void setErrorMessage(java.lang.String message) { }
    private static final class Holder {
        static final com.ralvario.finosdk.models.ErrorSingletone INSTANCE = new com.ralvario.finosdk.models.ErrorSingletone();
    }
}
