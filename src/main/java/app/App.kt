/*
 * At start-up, creates a NetworkChangeReceiver and gives it the app context, the connectivity
 * service and a lazily built SceneAdManager, then registers it for connectivity broadcasts.
 */
package app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.network.NetworkChangeReceiver
import app.network.SceneAdManagerFactory

class App : Application() {

    lateinit var networkChangeReceiver: NetworkChangeReceiver

    override fun onCreate() {
        super.onCreate()
        networkChangeReceiver = NetworkChangeReceiver()
        networkChangeReceiver.context = this
        networkChangeReceiver.connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkChangeReceiver.managerLazy = lazy(SceneAdManagerFactory(networkChangeReceiver))
        // Registered last, so every field is set before the first broadcast can arrive.
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
