/*
 * Builds one shared ReKycService from a Retrofit instance that uses Gson conversion and an OkHttp
 * client with basic request logging and 15-second connect and read timeouts.
 */
package spice.mudra.ekycsdk.data.remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import spice.mudra.ekycsdk.utils.Constants

object RetrofitBuilder {

    /**
     * Created when the object is first accessed, and Retrofit throws at that point if
     * Constants.BASE_URL does not end with a slash.
     */
    val apiService: ReKycService = getRetrofit().create(
        ReKycService::class.java
    )

    private fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(provideHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun provideHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // Request/response bodies carry OTPs and KYC data, so only the request line is logged
        logging.level = HttpLoggingInterceptor.Level.BASIC
          return OkHttpClient.Builder()
            .addInterceptor(logging)
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
