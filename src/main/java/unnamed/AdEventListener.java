/*
 * Callbacks for one ad's life, from load or failure through show, reward and close.
 */
package unnamed;

/**
 * <p>广告事件回调</p>
 **/
public interface AdEventListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdClicked();

    void onVideoFinish();

    void onSkippedVideo();

    void onRewardFinish();

    void onAdClosed();
}
