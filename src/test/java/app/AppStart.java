package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SceneAdManager;
import unnamed.SceneAdPrefs;

/**
 * Starts the app in Robolectric (README: mvn -B test -Dtest=AppStart): the manifest's Application starts, then
 * this does the system's part, one CONNECTIVITY_ACTION broadcast, and prints what the app made of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Sends one CONNECTIVITY_ACTION broadcast and waits for the address lookup; returns the stored address. */
    static String broadcastAndWait() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SceneAdPrefs prefs = new SceneAdPrefs(app, "SceneAdExt_SP");
        for (int i = 0; i < 500 && prefs.getString("ext_ip_address") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return prefs.getString("ext_ip_address");
    }

    @Test
    public void start() throws InterruptedException {
        String ipAddress = broadcastAndWait();
        SceneAdManager manager = ((App) RuntimeEnvironment.getApplication())
                .networkChangeReceiver.getManagerLazy().getValue();
        boolean loaded = manager.currentAd != null && manager.currentAd.fullScreenVideoAd != null;
        System.out.println("ext_ip_address: " + ipAddress);
        System.out.println("ad position " + manager.posId + ": " + (loaded ? "loaded" : "not loaded"));
    }
}
