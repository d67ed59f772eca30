/*
 * Tracks whether the device has a network connection and exposes it as a state flow. On start a
 * coroutine checks the active network's transports once to set the value. It then registers a
 * callback that sets the value true when a matching network becomes available and false when one
 * is lost.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NetworkConnectionManager(
    context: Context,
    private val applicationScope: CoroutineScope
) {
    /**
     * Asks for internet capability over Wi-Fi or cellular, so ethernet and Bluetooth count only in
     * the one-time check below.
     */
    private val networkRequest =
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    /**
     * Starts true, so readers see a connected state until the launched check has run.
     */
    private val connected = MutableStateFlow(true)
    val connectedFlow: StateFlow<Boolean> = connected

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            connected.value = true
        }

        // Each network reports its own loss, so whichever callback fires last decides the value.
        override fun onLost(network: Network) {
            super.onLost(network)
            connected.value = false
        }
    }
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(ConnectivityManager::class.java)!!

    init {
        applicationScope.launch {
            var isConnected = false
            val activeNetwork: Network? = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    // An active network whose capabilities list none of these four transports
                    // counts as disconnected, as does a missing network or missing capabilities.
                    isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                }
            }
            // The snapshot is written before the callback is registered, so later callback updates
            // overwrite it and not the other way round.
            connected.value = isConnected
            connectivityManager.requestNetwork(networkRequest, networkCallback)
        }
    }
}
