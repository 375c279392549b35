// Stand-in for com.raltevan.sdk.auth.AccountValidator: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.auth;

public class AccountValidator {
    public AccountValidator() {}
    public AccountValidator(android.content.Context context) {}
    public void accountActivation(android.os.Handler handler, java.lang.String appKey, java.lang.String pin) { }
}
