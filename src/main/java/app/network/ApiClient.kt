/*
 * A singleton builds one shared OkHttpClient and one Retrofit instance the first time it is used,
 * and exposes apiService for the rest of the code. Each call first passes through
 * RequestInterceptor. It then passes through a network-level CurlInterceptor, which logs each
 * request as a curl command at Timber's error level. Responses are cached in the app's files
 * directory. redirect points a request at the host and port given by the hk.server property, if
 * that property is set.
 */
package app.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Loggable
import com.torderix.hk_android.MyApplication
import app.race.api.ApiService
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

object ApiClient {
    /** The backend stand-in, -Dhk.server=http://127.0.0.1:PORT: every request goes to its host and port. */
    @JvmField
    val server: HttpUrl? = System.getProperty("hk.server")?.let { HttpUrl.parse(it) }

    /**
     * This is read once, during object initialization, and it also holds the HTTP cache below.
     */
    @JvmField
    val cacheDirectory: File = MyApplication.context.filesDir
    /**
     * The cache is capped at 10485760 bytes.
     */
    private val httpCache = Cache(cacheDirectory, 10L * 1024 * 1024) // 10 x 1MB

    //adapter
    private val adapter = CoroutineCallAdapterFactory()

    //converter
    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create()

    //client
    private val httpClient = try {
        // Use the platform's default trust manager to validate certificate chains
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory use the platform's default trust store.
        trustManagerFactory.init(null as KeyStore?)
        // The first entry is used as the X509TrustManager that OkHttp needs alongside the socket
        // factory.
        val trustManagers = trustManagerFactory.trustManagers

        // Any exception from here to build() is rethrown below, so ApiClient fails to initialize.
        val sslContext = SSLContext.getInstance("TLS")
        // Passing null key managers means the client presents no client certificate.
        sslContext.init(null, trustManagers, SecureRandom())

        // Create an ssl socket factory with the default trust manager
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        // RequestInterceptor is an application interceptor, so it runs once per call.
        // CurlInterceptor only sees requests that actually go to the network, so responses served
        // from the cache are not logged.
        OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            .addNetworkInterceptor(CurlInterceptor(Loggable { message -> Timber.e(message) }))
            .addInterceptor(RequestInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .cache(httpCache).build()

    } catch (e: Exception) {
        // This wraps the checked failure, so it surfaces from the first access to ApiClient.
        throw RuntimeException(e)
    }

    //Retrofit
    private val retrofit = Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(adapter).baseUrl("https://203.0.113.10:81/api/")
        .client(httpClient).build()

    //Services
    val apiService: ApiService = retrofit.create(ApiService::class.java)

    fun redirect(request: Request): Request {
        // The same request is returned when the property is unset or HttpUrl.parse rejected it.
        val server = server ?: return request
        val url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        return request.newBuilder().url(url).build()
    }
}
