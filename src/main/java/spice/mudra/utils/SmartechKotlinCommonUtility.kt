/*
 * Initialises the Smartech SDK off the main thread, then hands the ready instance to a callback on
 * the main thread.
 */
package spice.mudra.utils

import android.app.Application
import com.pritanor.android.Smartech
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

object SmartechKotlinCommonUtility {

    /**
     * The callback's return value is ignored.
     */
    fun initialiseSmartechSdkInBackground(application: Application,callback: (Smartech) -> Smartech?){

        // A new scope is created on each call and is not tied to any lifecycle, so nothing cancels
        // the work once it has been launched.
        CoroutineScope(Dispatchers.IO).launch {

            val smartech = initialiseSmartechSdk(application)

            withContext(Dispatchers.Main) {
                callback.invoke(smartech)
            }


        }


    }

    /**
     * Runs on an IO thread. The SDK is handed the application through a WeakReference, and app
     * install or update tracking is started before the instance is returned.
     */
    private fun initialiseSmartechSdk(application: Application): Smartech {

        var weakReference =  WeakReference<Application>(application)
        var instance = Smartech.getInstance(weakReference)
        instance.initializeSdk(application);
        instance.trackAppInstallUpdateBySmartech()
        return instance

    }
}
