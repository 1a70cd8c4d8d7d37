/*
 * Common base for one ad at one position: subclasses supply loading, showing and the ad's facts,
 * while this class keeps the position id, the listener, a loading flag, the latest eCPM and the
 * media extra info. A load starts through runLoadTask, which does nothing while the flag is set,
 * so a subclass must call clearLoadingState when a load ends or every later load is skipped.
 * onLoadFailed passes failures on only when a listener was given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.Map;

/**
 * <p>广告基类: keeps its position, listener, loading state, media extra info and eCPM</p>
 **/
public abstract class BaseAd implements AdSource {
    protected final AdEventListener adListener;
    protected final String posId;
    /** 0 leaves the network's default sound, 1 mutes, anything else sounds. */
    protected int soundMode;
    protected boolean loading;
    protected Map<String, Object> mediaExtraInfo;
    protected Double ecpm;

    /**
     * Only the listener and posId are kept; the context, request params, position config and
     * reporter are accepted and dropped.
     */
    public BaseAd(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, AdReporter adReporter, String posId) {
        this.adListener = adListener;
        this.posId = posId;
    }

    public abstract void loadAd();

    public abstract boolean isSupported();

    public abstract void doShow(Activity activity);

    public abstract Object getAdInfo() throws Throwable;

    public abstract AdSourceType getAdSourceType();

    /** Starts the load unless one is under way. */
    protected void runLoadTask(Runnable task) {
        if (loading) {
            return;
        }
        // Set before the task runs, so a second call made while the load is pending returns at
        // once.
        loading = true;
        task.run();
    }

    protected void clearLoadingState() {
        loading = false;
    }

    protected KsScene.Builder createSceneBuilder() {
        return new KsScene.Builder(posId);
    }

    protected void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    protected void updateEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    protected void onLoadFailed(String msg) {
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
    }
}
