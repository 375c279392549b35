/*
 * Empty final class that declares no fields or methods.
 */
package com.zennetia.android.sdk.scanid.activities;

public final class ScanIdHelper {
}
