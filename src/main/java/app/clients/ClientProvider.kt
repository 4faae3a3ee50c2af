package app.clients

import app.crm.CodeCreateRetry
import app.crm.CrmBaseUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Registers generated codes with the CRM backend, one `POST /codes/create` each. */
class ClientProvider {
    /** Built on first use; every request goes to [CrmBaseUrl.target] of its URL. */
    val httpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().url(CrmBaseUrl.target(request.url.toString())).build())
            }
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Registers [codes] in order, each with up to three retries while the backend is starting; the
     * answer is how many were registered and how many were refused or failed.
     */
    suspend fun execute(codes: List<String>): Pair<Int, Int> {
        var registered = 0
        var failed = 0
        for (code in codes) {
            val ok = withContext(Dispatchers.IO) { CodeCreateRetry(this@ClientProvider, 3).run(code) }
            if (ok) registered++ else failed++
        }
        return registered to failed
    }
}
