/*
 * Dialog callback for an SSL error that cancels the pending load through the captured
 * SslErrorHandler. Both branches call cancel(), so the boolean choice does not change the result,
 * and any exception is only logged to Crashlytics.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import android.webkit.SslErrorHandler
import com.crashlytics.android.Crashlytics

internal class MultiFingerSslCancelHandler(val handler: SslErrorHandler) : (Boolean) -> Unit
{
    override fun invoke(p1: Boolean)
    {
        if(p1){
            try
            {
                handler.cancel()
            }catch (e:Exception)
            {
                Crashlytics.logException(e)
            }
        } else {
            try
            {
                handler.cancel()
            }catch (e:Exception)
            {
                Crashlytics.logException(e)
            }
        }
    }
}
