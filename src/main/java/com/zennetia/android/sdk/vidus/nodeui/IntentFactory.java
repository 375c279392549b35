/*
 * Builds an empty Intent carrying a single int extra under the given key.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.content.Intent;

public final class IntentFactory {
    public static Intent createIntentWithExtra(String paramString, int paramInt) { return new Intent().putExtra(paramString, paramInt); }
}
