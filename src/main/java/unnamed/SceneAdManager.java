package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * <p>Requests the full-screen video ad of the position that the manifest's
 * {@code scene_ad_position_id} meta-data names, and keeps the newest as that position's current ad.</p>
 **/
public class SceneAdManager {
    public final String posId;
    public KsFullScreenAd currentAd;
    private final Context context;

    public SceneAdManager(Context context) {
        this.context = context;
        try {
            posId = String.valueOf(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.get("scene_ad_position_id"));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void requestAds(boolean flag1, Object extra1, boolean flag2, Object extra2,
                           boolean flag3, boolean flag4, Object extra3, Object extra4) {
        currentAd = new KsFullScreenAd(context, null, null, null, null, posId);
        currentAd.loadAd();
    }
}
