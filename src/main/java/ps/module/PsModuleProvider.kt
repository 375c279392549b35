/*
 * Keeps process-wide references to the Application and to optional CleverTap and Firebase
 * Analytics instances, so module code can reach them without passing them around. initialize must
 * run before getApplication, which throws otherwise. The analytics setters return the object for
 * chaining, and their internal getters return null until something is set.
 */
package ps.module

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.Keep
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.JvmStatic

@Keep
object PsModuleProvider {
    private const val TAG = "PsModuleProvider"
    private var application: Application? = null

    /**
     * The lint warning is silenced because this singleton holds the CleverTap instance for the
     * whole process lifetime.
     */
    @SuppressLint("StaticFieldLeak")
    private var cleverTapAPI: CleverTapAPI? = null

    private var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    fun getApplication(): Application {
        return if (application != null) application!!
        else throw RuntimeException(
            "PsModuleProvider not initialized: " +
                    "Please call PSRepository.initialize(application) " +
                    "before invoking getApplication"
        )
    }

    @JvmStatic
    internal fun getCleverTapAPI(): CleverTapAPI? {
        return cleverTapAPI
    }

    @JvmStatic
    internal fun getFirebaseAnalytics(): FirebaseAnalytics? {
        return firebaseAnalytics
    }

    /**
     * Passing null clears any instance stored earlier.
     */
    fun addCleverTap(cleverTapAPI: CleverTapAPI?) = apply {
        this.cleverTapAPI = cleverTapAPI
    }

    fun addFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics?) = apply {
        this.firebaseAnalytics = firebaseAnalytics
    }

    /**
     * Stores the application instance returned by [getApplication].
     *
     * @param application The application instance.
     */
    fun initialize(application: Application) {
        this.application = application
    }
}
