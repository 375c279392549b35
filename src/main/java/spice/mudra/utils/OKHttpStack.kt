package spice.mudra.utils

import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Volley stack that sends requests through OkHttp with the certificates of the given host pinned,
 * the same pins RetroUtils uses for Retrofit. Callers build it only in production builds.
 */
class OKHttpStack(host: String) : BaseHttpStack() {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .certificatePinner(host.spiceApisCertificatePinner("volley"))
        .build()

    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        val timeoutMs = request.timeoutMs.toLong()
        val callClient = client.newBuilder()
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .build()

        val builder = okhttp3.Request.Builder().url(request.url)
        for ((name, value) in request.headers) {
            builder.header(name, value)
        }
        for ((name, value) in additionalHeaders) {
            builder.header(name, value)
        }
        setMethodAndBody(builder, request)

        val response = callClient.newCall(builder.build()).execute()

        val headers = ArrayList<Header>()
        for ((name, value) in response.headers) {
            headers.add(Header(name, value))
        }
        val body = response.body
        if (body == null || !hasResponseBody(request.method, response.code)) {
            response.close()
            return HttpResponse(response.code, headers)
        }
        return HttpResponse(response.code, headers, body.contentLength().toInt(), body.byteStream())
    }

    @Throws(AuthFailureError::class)
    private fun setMethodAndBody(builder: okhttp3.Request.Builder, request: Request<*>) {
        when (request.method) {
            Request.Method.DEPRECATED_GET_OR_POST -> {
                @Suppress("DEPRECATION")
                val postBody = request.postBody
                if (postBody != null) {
                    @Suppress("DEPRECATION")
                    builder.post(postBody.toRequestBody(request.postBodyContentType.toMediaTypeOrNull()))
                } else {
                    builder.get()
                }
            }
            Request.Method.GET -> builder.get()
            Request.Method.DELETE -> builder.delete(bodyOf(request))
            Request.Method.POST -> builder.post(bodyOf(request) ?: ByteArray(0).toRequestBody(null))
            Request.Method.PUT -> builder.put(bodyOf(request) ?: ByteArray(0).toRequestBody(null))
            Request.Method.HEAD -> builder.head()
            Request.Method.OPTIONS -> builder.method("OPTIONS", null)
            Request.Method.TRACE -> builder.method("TRACE", null)
            Request.Method.PATCH -> builder.patch(bodyOf(request) ?: ByteArray(0).toRequestBody(null))
            else -> throw IllegalStateException("Unknown method type.")
        }
    }

    @Throws(AuthFailureError::class)
    private fun bodyOf(request: Request<*>): RequestBody? {
        val body = request.body ?: return null
        return body.toRequestBody(request.bodyContentType.toMediaTypeOrNull())
    }

    private fun hasResponseBody(method: Int, code: Int): Boolean =
        method != Request.Method.HEAD && !(code in 100..199) && code != 204 && code != 304
}
