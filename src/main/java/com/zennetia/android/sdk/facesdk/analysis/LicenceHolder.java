/*
 * Mutable holder for a single ForusLicenceCheck reference, null until assigned.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import com.zennetia.android.sdk.forus.internal.support.ForusLicenceCheck;

public class LicenceHolder {
    public ForusLicenceCheck licenceCheck;
}
