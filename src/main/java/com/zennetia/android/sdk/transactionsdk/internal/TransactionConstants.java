/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero when the class loads.
 */
package com.zennetia.android.sdk.transactionsdk.internal;

import java.security.SecureRandom;

public class TransactionConstants {


    public final static int DEFAULT_VALUE;

    static {
        SecureRandom random = new SecureRandom();
        DEFAULT_VALUE = 0;

    }

}
