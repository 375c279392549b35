// Stand-in for com.clevertap.android.sdk.CleverTapAPI (the CleverTap analytics and push SDK, not
// served). A service this build does not rebuild; the app only holds a reference of this type.
package com.clevertap.android.sdk;

public class CleverTapAPI {
}
