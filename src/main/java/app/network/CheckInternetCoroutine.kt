/*
 * A one-shot reachability probe opens a TCP connection to the hk.server host and port, or to a
 * fixed fallback host on port 53 when that property is unset. It then reports the result on the
 * Main dispatcher through callback. On success it also fires NetworkMonitor.availableCallback.
 */
package app.network

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Because an instance is a suspend (CoroutineScope) -> Unit, it can be passed straight to a
 * coroutine builder such as launch.
 */
class CheckInternetCoroutine(private val callback: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkInternet()

    suspend fun checkInternet() {
        val isConnected = try {
            // use closes the socket whether connect succeeds or throws. Only the connection is
            // tested, and no data is sent.
            Socket().use { socket ->
                socket.connect(InetSocketAddress(ApiClient.server?.host() ?: "8.8.8.8", ApiClient.server?.port() ?: 53))
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as a refused or unreachable connection, counts as offline.
            false
        }

        if (isConnected) {
            // Return to the main thread and execute the callback
            withContext(Dispatchers.Main) {
                callback(true)
                // This runs only after a successful connection, and after callback(true).
                NetworkMonitor.availableCallback?.invoke()
            }
        } else {
            withContext(Dispatchers.Main) {
                callback(false)
            }
        }
    }
}
