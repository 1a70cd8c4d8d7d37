/*
 * Watches connectivity broadcasts and, when a network is available, looks up the device's IP
 * address asynchronously, at most once per interval. The callback compares it with the saved
 * address, then stores it and requests ads when it differs. connectivityManager and managerLazy
 * must be set before the first broadcast.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.SceneAdManager
import unnamed.SceneAdPrefs

/**
 * @Description 广播接收者
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    companion object {
        //判断服务器的IP有无发生变化
        fun onIpAddressReceived(
            context: Context?,
            networkChangeReceiver: NetworkChangeReceiver,
            ipAddress: String?,
        ) {
            val sp = SceneAdPrefs(context, "SceneAdExt_SP")
            val key = "ext_ip_address"
            val spIpAddress = sp.getString(key)
            // Updates when nothing is stored yet, even if the new address is null or empty;
            // otherwise only a non-empty, different address counts, so a stored "a" followed by an
            // empty result changes nothing.
            if (TextUtils.isEmpty(spIpAddress)
                || !TextUtils.isEmpty(ipAddress) && spIpAddress != ipAddress
            ) {
                sp.putString(
                    key, ipAddress
                )
                // Reading value creates the manager on first use.
                networkChangeReceiver.managerLazy.value.requestAds(
                    false, null, true, null, false, false, null, null
                )
            }
        }
    }

    lateinit var connectivityManager: ConnectivityManager

    lateinit var managerLazy: Lazy<SceneAdManager>

    lateinit var context: Context

    //两次查询IP之间的最小时间间隔
    var minIntervalMillis = 60 * 60 * 1000
    var lastCheckTime: Long = 0

    override fun onReceive(context: Context?, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action == null) {
            return
        }
        val action = intent.action
        if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val activeNetInfo = connectivityManager.activeNetworkInfo
            if (activeNetInfo != null && activeNetInfo.isAvailable) {
                val currentTime = System.currentTimeMillis()
                // With the default 3,600,000 ms, an event 30 minutes after the last check returns
                // early; lastCheckTime starting at 0 lets the first event through.
                if (currentTime - lastCheckTime < minIntervalMillis) {
                    return
                }
                //有网络,开始查询IP，看是否有变化
                // below method will return Internet Protocol address
                NetworkUtils.getIPAddressAsync(true) { ipAddress: String? ->
                    onIpAddressReceived(
                        context, this, ipAddress
                    )
                }
                // Recorded when the lookup starts, not when its result arrives, so the interval
                // counts from the request.
                lastCheckTime = currentTime
            }

        }
    }

}
