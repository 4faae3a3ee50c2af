package api

import clock.ServerClock
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one OkHttp client the sign-in and API clients share. While the system property
 * [STUB_PROPERTY] holds a base URL (e.g. `http://127.0.0.1:8123`), every request's scheme, host
 * and port are pointed there, its own host going along as `X-Forwarded-Host`; unset, requests go
 * where the code sends them.
 */
object HttpClients {
    const val STUB_PROPERTY = "lanmevia.stubs"

    val base: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor { chain ->
            val request = chain.request()
            val stub = System.getProperty(STUB_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
                ?: return@addInterceptor chain.proceed(request)
            val url = request.url.newBuilder().scheme(stub.scheme).host(stub.host).port(stub.port).build()
            chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", request.url.host).build())
        }
        // Each answer's Date header sets the server clock offset that token expiry is judged by.
        builder.addNetworkInterceptor { chain ->
            chain.proceed(chain.request()).also { response -> response.headers.getDate("Date")?.let { ServerClock.update(it.time) } }
        }
        builder.build()
    }
}
