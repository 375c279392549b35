/*
 * Builds and caches a Retrofit client for ApiInterface, keyed by the last base URL requested. Both
 * getters share one cached instance and rebuild it only when the URL changes. In production the
 * rebuild pins certificates for the URL's host; otherwise it uses an empty pinner. Each request
 * passes through CommonParamsHeader, which sets a mode header from the identifier header. It also
 * lets the request's own headers override the connect, read and write timeouts.
 */
package spice.mudra.network

import android.text.TextUtils
import com.crashlytics.android.Crashlytics
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import spice.mudra.utils.Constants
import spice.mudra.utils.spiceApisCertificatePinner

class RetroUtils {

    companion object {

        /**
         * Shared by both getters; null means the next call builds a new client.
         */
        var mInstance: Retrofit? = null
        /**
         * Reassigned on every rebuild; as a lateinit property, reading it before the first build
         * throws.
         */
        lateinit var certificatePinner: CertificatePinner

        /**
         * Base URL that mInstance was built for; any different URL clears the cache.
         */
        var oldURL: String = ""

        fun getApiManager(url: String): ApiInterface {
            var mURL = url


            // Both getters share mInstance and oldURL, so one getter can hand back an instance
            // built by the other when the URL matches; both add the LiveData call adapter, which
            // applies only to LiveData return types.
            if (oldURL != url) {
                mInstance = null
                oldURL = url
            }
            var host: String
            try {
                host = url.substringAfter("https://").substringBefore("/")
            } catch (e: Exception) {
                Crashlytics.logException(e)
                host = url
            }
            if (mInstance == null) {
                val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
                // Logging is off in both branches, so only the pinner differs. Production pins the
                // parsed host, while the empty builder adds no pins.
                if (Constants.IS_PRODUCTION) {
                    interceptor.level = HttpLoggingInterceptor.Level.NONE
                    certificatePinner = host.spiceApisCertificatePinner("retrofit") as CertificatePinner
                } else {
                    interceptor.level = HttpLoggingInterceptor.Level.NONE
                    certificatePinner = CertificatePinner.Builder()
                        .build()
                }
                // Interceptors run in the order added, so logging sees the request after the mode
                // header is set. The two-minute values are defaults that CommonParamsHeader may
                // override per request.
                val okClient: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(CommonParamsHeader())
                    .addInterceptor(interceptor)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .certificatePinner(certificatePinner)
                    .build()

                // Retrofit's builder throws IllegalArgumentException unless the base URL ends with
                // a slash.
                mInstance = Retrofit.Builder()
                    .baseUrl(mURL)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .build()
            }

            return mInstance!!.create(ApiInterface::class.java)
        }
        /**
         * Repeats getApiManager step for step and shares its cache, so any change to the client
         * setup has to be made in both.
         */
        fun getHistoryApiManager(url: String): ApiInterface {
            var mURL = url
            if (oldURL != url) {
                mInstance = null
                oldURL = url
            }
            var host: String
            try {
                host = url.substringAfter("https://").substringBefore("/")
            } catch (e: Exception) {
                Crashlytics.logException(e)
                host = url
            }
            if (mInstance == null) {
                val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
                if (Constants.IS_PRODUCTION) {
                    interceptor.level = HttpLoggingInterceptor.Level.NONE
                    certificatePinner = host.spiceApisCertificatePinner("retrofit") as CertificatePinner
                } else {
                    interceptor.level = HttpLoggingInterceptor.Level.NONE
                    certificatePinner = CertificatePinner.Builder()
                        .build()
                }
                val okClient: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(CommonParamsHeader())
                    .addInterceptor(interceptor)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .certificatePinner(certificatePinner)
                    .build()

                mInstance = Retrofit.Builder()
                    .baseUrl(mURL)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .build()
            }

            return mInstance!!.create(ApiInterface::class.java)
        }

    }

    // Sets the "mode" header and applies per-request timeouts given in request headers
    internal class CommonParamsHeader : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {


            val original: Request = chain.request()
            var request: Request
            try {
                original.header("identifier").toString()
                // header returns null when the header is absent, and toString turns that into the
                // text "null". So only an identifier of RBL, in any case, gives RBLAPP; everything
                // else gives APP.
                if(original.header("identifier").toString().equals("RBL",true)){
                    // header replaces any mode value the call already carries rather than adding a
                    // second one.
                    request = original.newBuilder()
                        .header("mode", "RBLAPP")
                        .build()
                }else{
                    request = original.newBuilder()
                        .header("mode", "APP")
                        .build()
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
                request = original.newBuilder()
                    .header("mode", "APP")
                    .build()
            }



            // Starts from the chain's current timeouts, which stay in force when no override
            // header is present.
            var connectTimeout: Int = chain.connectTimeoutMillis()
            var readTimeout: Int = chain.readTimeoutMillis()
            var writeTimeout: Int = chain.writeTimeoutMillis()

            // A missing header becomes the text "null" and is skipped below.
            val newConnectTimeout: String = request.header("CONNECT_TIMEOUT").toString()
            val newreadTimeout: String = request.header("READ_TIMEOUT").toString()
            val newWriteTimeout: String = request.header("WRITE_TIMEOUT").toString()

            if (!newConnectTimeout.equals("null", true)
                && !TextUtils.isEmpty(newConnectTimeout)
            ) {
                // A non-numeric value makes toInt throw NumberFormatException out of intercept.
                connectTimeout = (newConnectTimeout).toInt()
            }
            if (!newreadTimeout.equals("null", true)
                && !TextUtils.isEmpty(newreadTimeout)
            ) {
                readTimeout = (newreadTimeout).toInt()
            }
            if (!newWriteTimeout.equals("null", true)
                && !TextUtils.isEmpty(newWriteTimeout)
            ) {
                writeTimeout = (newWriteTimeout).toInt()
            }

            // Values are milliseconds, so a READ_TIMEOUT of 30000 gives a 30-second read timeout
            // for this call only. The timeout headers are still sent with the request.
            return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS).proceed(request)
        }
    }
}
