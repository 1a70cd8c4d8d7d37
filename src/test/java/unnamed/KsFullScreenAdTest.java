/*
 * Robolectric tests of KsFullScreenAd. Each test swaps KsAdSDK's static loadManager for a lambda
 * that answers a load with chosen ads, an empty list, an error or no answer, while the listener
 * records each callback as a string in events. They cover callback order, fixed facts, the loading
 * flag, eCPM, extra info, what doShow needs and the sound settings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KsFullScreenAdTest {
    /**
     * loadManager is static, so the default is saved here and put back after each test; otherwise
     * one test's lambda would answer the next test's loads.
     */
    private static final KsLoadManager STAND_IN = KsAdSDK.loadManager;
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final KsFullScreenAd ad = new KsFullScreenAd(RuntimeEnvironment.getApplication(), null, null,
            new AdEventListener() {
                public void onAdLoaded() { events.add("loaded"); }
                public void onAdFailed(String msg) { events.add("failed " + msg); }
                public void onAdShowed() { events.add("showed"); }
                public void onAdClicked() { events.add("clicked"); }
                public void onVideoFinish() { events.add("video finish"); }
                public void onSkippedVideo() { events.add("skipped"); }
                public void onRewardFinish() { events.add("reward finish"); }
                public void onAdClosed() { events.add("closed"); }
            }, null, "8000001");

    @After
    public void restoreStandIn() {
        KsAdSDK.loadManager = STAND_IN;
    }

    /** Has the network answer each load with the given ad. */
    private static void answerWith(KsFullScreenVideoAd networkAd) {
        // Calls back synchronously, so the listener has heard of the load before loadAd returns.
        KsAdSDK.loadManager = (scene, listener) -> listener.onFullScreenVideoAdLoad(Collections.singletonList(networkAd));
    }

    @Test
    public void loadThenShowTellsTheListenerEachStep() {
        ad.loadAd();
        ad.doShow(activity);

        // The default ad's show reports play start, play end and dismiss, which reach the listener
        // as showed, then video finish with reward finish, then closed.
        assertEquals(Arrays.asList("loaded", "showed", "video finish", "reward finish", "closed"), events);
    }

    @Test
    public void adFacts() {
        ad.loadAd();

        assertTrue(ad.isSupported());
        assertEquals(AdSourceType.REWARD_VIDEO, ad.getAdSourceType());
        // getAdInfo ends in NoSuchFieldException for this ad, even after a successful load.
        assertThrows(NoSuchFieldException.class, ad::getAdInfo);
    }

    @Test
    public void failedLoadsClearTheLoadingStateAndReportAndNoSecondLoadStartsWhileOneIsUnderWay() {
        // An empty result is a failure with an empty message, hence the event "failed " with
        // nothing after it.
        KsAdSDK.loadManager = (scene, listener) -> listener.onFullScreenVideoAdLoad(Collections.emptyList());
        ad.loadAd();
        assertFalse(ad.loading);

        // Code and message are joined without a separator: 40003 and "no fill" give "40003no
        // fill".
        KsAdSDK.loadManager = (scene, listener) -> listener.onError(40003, "no fill");
        ad.loadAd();
        assertFalse(ad.loading);
        assertEquals(Arrays.asList("failed ", "failed 40003no fill"), events);

        int[] loads = {0};
        // This manager never answers, so the first load leaves loading set and runLoadTask drops
        // the second.
        KsAdSDK.loadManager = (scene, listener) -> loads[0]++;
        ad.loadAd();
        ad.loadAd();
        assertEquals(1, loads[0]);
    }

    @Test
    public void loadedAdKeepsItsMediaExtraInfoAndECPMInHundredths() {
        Map<String, Object> extraInfo = Collections.singletonMap("llsid", "1");
        answerWith(new KsFullScreenVideoAd() {
            public int getECPM() { return 250; }
            public Map<String, Object> getMediaExtraInfo() { return extraInfo; }
        });
        ad.loadAd();

        // An eCPM of 250 from the network is divided by 100, giving 2.5.
        assertEquals(2.5, ad.ecpm, 0);
        assertSame(extraInfo, ad.mediaExtraInfo);
    }

    @Test
    public void doShowNeedsALoadedAdAndAnActivity() {
        // Nothing is loaded yet, so this show reports nothing.
        ad.doShow(activity);
        ad.loadAd();
        // A null activity also shows nothing, leaving "loaded" as the only event.
        ad.doShow(null);

        assertEquals(Collections.singletonList("loaded"), events);
    }

    @Test
    public void soundModeZeroLeavesTheDefaultOneMutesAndOthersSound() {
        List<KsVideoPlayConfig> configs = new ArrayList<>();
        answerWith(new KsFullScreenVideoAd() {
            public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) { configs.add(config); }
        });
        ad.loadAd();
        for (int soundMode : new int[] {0, 1, 2}) {
            ad.soundMode = soundMode;
            ad.doShow(activity);
        }

        // soundMode 0 leaves videoSoundEnable null, 1 sets it false and 2 sets it true.
        assertNull(configs.get(0).videoSoundEnable);
        assertEquals(false, configs.get(1).videoSoundEnable);
        assertEquals(true, configs.get(2).videoSoundEnable);
        assertFalse(configs.get(0).showLandscape);
    }
}
