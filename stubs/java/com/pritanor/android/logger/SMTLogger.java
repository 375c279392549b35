// Stand-in for com.pritanor.android.logger.SMTLogger, a class of the push SDK absent from
// com.pritanor (push is a service not rebuilt): the SDK's log, written to the local log.
package com.pritanor.android.logger;

import android.util.Log;

public final class SMTLogger {

    private SMTLogger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void printStackTrace(Throwable throwable) {
        Log.w("SMTLogger", throwable);
    }
}
