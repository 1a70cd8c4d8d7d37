/*
 * Robolectric tests of the NetworkChangeReceiver that App registers. A real broadcast should store
 * an external address and load the configured ad. Direct address callbacks decide when the stored
 * address changes and ads are re-requested. A broadcast without the action, or one too soon after
 * a check, starts no lookup.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import app.network.NetworkChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.KsFullScreenAd;
import unnamed.SceneAdManager;
import unnamed.SceneAdPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final NetworkChangeReceiver receiver = app.networkChangeReceiver;
    private final SceneAdPrefs prefs = new SceneAdPrefs(app, "SceneAdExt_SP");

    private SceneAdManager manager() {
        return receiver.getManagerLazy().getValue();
    }

    /**
     * Feeds an address straight to the receiver's callback, skipping the broadcast and the lookup,
     * and returns the manager's current ad.
     */
    private KsFullScreenAd receive(String ipAddress) {
        NetworkChangeReceiver.Companion.onIpAddressReceived(app, receiver, ipAddress);
        return manager().currentAd;
    }

    @Test
    public void connectivityBroadcastStoresTheAddressAndLoadsTheConfiguredAd() throws InterruptedException {
        String ipAddress = AppStart.broadcastAndWait();

        assertFalse(TextUtils.isEmpty(ipAddress));
        assertTrue(receiver.getLastCheckTime() > 0);
        // posId is read from the manifest's scene_ad_position_id meta-data, so this checks that
        // value.
        assertEquals("8000001", manager().posId);
        assertNotNull(manager().currentAd.fullScreenVideoAd);
    }

    @Test
    public void addressIsStoredAndAdsRequestedOnlyWhenNoneIsStoredOrANonEmptyOneDiffers() {
        KsFullScreenAd first = receive("198.51.100.1");
        assertEquals("198.51.100.1", prefs.getString("ext_ip_address"));
        assertNotNull(first);

        KsFullScreenAd second = receive("198.51.100.2");
        assertEquals("198.51.100.2", prefs.getString("ext_ip_address"));
        assertNotSame(first, second);

        // The same address again, and an empty one, keep the current ad: no new request and no
        // overwrite.
        assertSame(second, receive("198.51.100.2"));
        assertSame(second, receive(""));
        assertEquals("198.51.100.2", prefs.getString("ext_ip_address"));
    }

    @Test
    public void broadcastWithoutActionOrInsideTheIntervalStartsNoLookup() {
        receiver.onReceive(app, new Intent());
        // Without CONNECTIVITY_ACTION no check is recorded, so the time stays 0.
        assertEquals(0, receiver.getLastCheckTime());

        // A check one second ago is inside the interval, so the broadcast is ignored and the time
        // stays unchanged.
        long lastCheckTime = System.currentTimeMillis() - 1000;
        receiver.setLastCheckTime(lastCheckTime);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(lastCheckTime, receiver.getLastCheckTime());
    }
}
