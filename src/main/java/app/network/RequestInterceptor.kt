package app.network

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Passes the chain's request on, to the backend stand-in when one is set
        return chain.proceed(ApiClient.redirect(chain.request()))
    }
}
