// Stand-in for the ad network SDK's entry point: no network, no real ad (see README).
package com.kwad.sdk.api;

import java.util.Collections;

public class KsAdSDK {
    /** Answers each full-screen load with one stand-in ad; a test may put its own manager here. */
    public static KsLoadManager loadManager = (scene, listener) ->
            listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
