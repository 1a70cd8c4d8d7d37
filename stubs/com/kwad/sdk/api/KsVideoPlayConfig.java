// Stand-in for the ad network SDK's video play settings (see README).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public boolean showLandscape;
    /** Null leaves the network's default sound. */
    public Boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean showLandscape) {
            config.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
