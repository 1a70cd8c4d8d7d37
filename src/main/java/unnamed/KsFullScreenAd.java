/*
 * Loads and shows one KsAdSDK full-screen video ad under the BaseAd lifecycle. loadAd hands the
 * SDK request in loadFullScreenAd to runLoadTask. The load callback keeps the first returned ad in
 * fullScreenVideoAd, records its media extra info and eCPM, then reports success or failure
 * through adListener or onLoadFailed. doShow only works after a successful load: it attaches an
 * interaction listener that forwards play start, play end, skip, click and dismiss to the same
 * adListener, then shows the ad. The anonymous SDK callbacks reach the instance through the static
 * accessors at the bottom, which read fields or forward to base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenAd extends BaseAd {
    /**
     * Null until onFullScreenVideoAdLoad receives a usable ad, or until setFullScreenVideoAd is
     * called. doShow checks for null, but getAdInfo dereferences it directly.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument to BaseAd unchanged; the SDK ad object is created later, by the load
     * callback, not here.
     */
    public KsFullScreenAd(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, AdReporter adReporter, String posId) {
        super(context, adRequestParams, positionConfigItem, adListener, adReporter, posId);
    }



    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK request is not issued directly: it is wrapped in a task and given to the base
        // class's runLoadTask, which decides when loadFullScreenAd runs.
        runLoadTask(() -> loadFullScreenAd());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        // Reports support unconditionally; no device, SDK or config check happens here.
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is skipped silently if no ad has loaded, the SDK reports the ad as no longer
        // enabled, or activity is null. In those cases no adListener callback fires, so a caller
        // waiting for onAdShowed or onAdClosed gets nothing.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is installed on every show, replacing any earlier one, and
            // before showFullScreenVideoAd so callbacks raised while the ad is showing reach it.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    // The null check and both calls read the same adListener field. Each dismissal
                    // sends onRewardFinish before onAdClosed, whether or not playback reached the
                    // end.
                    if (getListenerForDismiss(KsFullScreenAd.this) != null) {
                        getListenerOnRewardFinish(KsFullScreenAd.this).onRewardFinish();
                        getListenerOnClosed(KsFullScreenAd.this).onAdClosed();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1725434504200L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    // onAdShowed is tied to the SDK's play-start event, not to the
                    // showFullScreenVideoAd call, so a show that never starts playing never
                    // reports as shown.
                    if (getListenerForShow(KsFullScreenAd.this) != null) {
                        getListenerOnShowed(KsFullScreenAd.this).onAdShowed();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1725434504200L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    // onVideoFinish comes from the SDK's play-end event and is separate from the
                    // reward callback sent on dismissal.
                    if (getListenerForVideoEnd(KsFullScreenAd.this) != null) {
                        getListenerOnVideoFinish(KsFullScreenAd.this).onVideoFinish();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1725434504200L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1725434504200L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    // A skip is forwarded only as onSkippedVideo; the later dismissal still sends
                    // both onRewardFinish and onAdClosed.
                    if (getListenerForSkip(KsFullScreenAd.this) != null) {
                        getListenerOnSkipped(KsFullScreenAd.this).onSkippedVideo();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1725434504200L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    // Clicks are forwarded as they arrive, with no de-duplication, so repeated SDK
                    // click events reach the listener each time.
                    if (getListenerForClick(KsFullScreenAd.this) != null) {
                        getListenerOnClicked(KsFullScreenAd.this).onAdClicked();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1725434504200L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
            });
            // Playback is built for portrait orientation; the config is rebuilt on every show.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The sound flag is changed only when soundMode is non-zero. For example, soundMode 1
            // gives setVideoSoundEnable(false), 2 gives true, and 0 leaves the builder's default.
            if (soundMode != 0) {
                config.setVideoSoundEnable(soundMode != 1);
            }
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
    }

    private void loadFullScreenAd() {
        long startTime = System.currentTimeMillis();
        // The request comes from the base class's createSceneBuilder; its result arrives through
        // one of the three listener methods below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The loading state is cleared before the failure is reported, so code reacting to
                // onLoadFailed already sees this ad as not loading.
                clearLoading(KsFullScreenAd.this);
                // The failure text is the numeric SDK code, a decoded separator string and the SDK
                // message, joined in that order.
                KsFullScreenAd.notifyErrorFromCallback(KsFullScreenAd.this, code + StringDecoder.decode("") + msg);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1725434504199L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1725434504199L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                // A null list, an empty list or a null first element all count as "no ad": loading
                // is cleared, failure is reported, and fullScreenVideoAd keeps its previous value.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    clearLoadingOnNoAd(KsFullScreenAd.this);
                    KsFullScreenAd.notifyLoadFailed(KsFullScreenAd.this, StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is used; any further ads in the list are dropped.
                fullScreenVideoAd = list.get(0);
                setMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());
                // An eCPM of zero or below leaves the stored value untouched. A positive value is
                // divided by 100, so 1500 becomes 15.0 before it is passed to setEcpm.
                if (fullScreenVideoAd.getECPM() > 0) {
                    setEcpm(KsFullScreenAd.this, fullScreenVideoAd.getECPM() / 100.0);
                }
                // onAdLoaded fires only after the ad, its extra info and eCPM are stored, so the
                // listener can read them immediately.
                if (getListenerForLoad(KsFullScreenAd.this) != null) {
                    getListenerOnLoaded(KsFullScreenAd.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1725434504199L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        String fieldName = StringDecoder.decode("");
        // Reads a private field of the SDK ad by reflection, and the field name comes from
        // StringDecoder. getDeclaredField searches only the runtime class itself, not its
        // superclasses. A null fullScreenVideoAd, a missing field or a value that is not an AdInfo
        // throws, and the throws Throwable clause passes that to the caller.
        Class<?> clz = fullScreenVideoAd.getClass();
        Field adInfoField = clz.getDeclaredField(fieldName);
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(fullScreenVideoAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return adInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Returns the same fixed constant whether or not an ad has loaded.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }


    /**
     * Returns posId; each getPosIdOn* accessor below returns the same field and differs only in
     * name.
     */
    public static String getPosIdOnPlayStart(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.posId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Each getListener* accessor returns the same adListener field. A callback that null-checks
     * one accessor and calls through another therefore checks and uses one object.
     */
    public static AdEventListener getListenerOnLoaded(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static String getPosIdOnSkipped(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.posId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerOnSkipped(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerOnClicked(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Forwards to the base class's onLoadFailed, the same target as notifyLoadFailed; the
     * SDK-error path uses this one.
     */
    public static void notifyErrorFromCallback(KsFullScreenAd instance, String errorMsg) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(errorMsg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Used when the SDK returns no usable ad; it also ends in onLoadFailed.
     */
    public static void notifyLoadFailed(KsFullScreenAd instance, String errorMsg) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(errorMsg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public static String getPosIdOnLoad(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.posId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerOnShowed(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Replaces the stored SDK ad and returns the argument, so it can be used inside an expression.
     * Setting it bypasses the load callback, so no eCPM, extra info or onAdLoaded is recorded.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenAd instance, KsFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        instance.fullScreenVideoAd = ad;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return ad;
    }

    public static String getPosIdOnVideoEnd(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.posId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerForShow(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerOnRewardFinish(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Returns the stored SDK ad without a null check; the result is null before a successful load.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd result = instance.fullScreenVideoAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerForVideoEnd(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static String getPosIdOnError(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.posId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerOnClosed(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerForClick(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerForLoad(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerForDismiss(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static String getPosIdOnClicked(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.posId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Delegates to clearLoadingState; the SDK-error path calls it just before reporting failure.
     */
    public static void clearLoading(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        instance.clearLoadingState();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Same effect as clearLoading, but used on the empty-result path of the load callback.
     */
    public static void clearLoadingOnNoAd(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        instance.clearLoadingState();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public static String getPosIdOnDismiss(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.posId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerOnVideoFinish(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static AdEventListener getListenerForSkip(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = instance.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    public static String getPosIdOnPlayError(KsFullScreenAd instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.posId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Receives the already-divided eCPM, autoboxed to Double, and passes it to the base class's
     * updateEcpm.
     */
    public static void setEcpm(KsFullScreenAd instance, Double ecpm) {
        long startTime = System.currentTimeMillis();
        instance.updateEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1725434504200L) {
            System.out.println(endTime - startTime + "");
        }
    }

}
