/*
 * Turns Android connectivity changes into two app-level hooks. networkRequest asks for networks
 * with internet capability over Wi-Fi or cellular. networkCallback forwards their events:
 * availability goes to availableCallback, and losing, loss or unavailability go to lostCallback.
 * Nothing here registers the callback, so events arrive only after a caller registers
 * networkCallback with a ConnectivityManager.
 */
package app.network

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log

object NetworkMonitor {
    var connectivityManager: ConnectivityManager? = null
    var lostCallback: (() -> Unit)? = null
    var availableCallback: (() -> Unit)? = null

    /**
     * Several transport types are alternatives, so either Wi-Fi or cellular satisfies the request.
     */
    val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableCallback?.invoke()

            Log.e("NETWORK-YYY", "onAvailable")
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            super.onBlockedStatusChanged(network, blocked)
        }

        // Only logs; capability changes reach neither hook.
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            Log.e("NETWORK-YYY", "onCapabilitiesChanged")
        }

        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties
        ) {
            super.onLinkPropertiesChanged(network, linkProperties)
        }

        // Fires lostCallback while the network is still up. A following onLost fires it again, so
        // the hook can run twice for one network.
        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            lostCallback?.invoke()
            Log.e("NETWORK-YYY", "onLosing")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            lostCallback?.invoke()
            Log.e("NETWORK-YYY", "onLost")
        }

        override fun onUnavailable() {
            super.onUnavailable()
            lostCallback?.invoke()
            Log.e("NETWORK-YYY", "onUnavailable")
        }
    }

}
