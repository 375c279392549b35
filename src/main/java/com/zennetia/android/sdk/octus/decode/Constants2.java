/*
 * Declares a final class that has no fields or methods.
 */
package com.zennetia.android.sdk.octus.decode;

public final class Constants2 {
}
