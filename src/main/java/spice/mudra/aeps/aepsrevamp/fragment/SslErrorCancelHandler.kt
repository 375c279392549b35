/*
 * Callback that InformatoryFusionWebViewClient gives to the SSL error dialog. Both true and false
 * call cancel() on the captured SslErrorHandler, so the page load is cancelled either way, and a
 * failing cancel is only logged to Crashlytics.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import android.webkit.SslErrorHandler
import com.crashlytics.android.Crashlytics

internal class SslErrorCancelHandler(val handler: SslErrorHandler) : (Boolean) -> Unit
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
