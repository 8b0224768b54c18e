package app.sdk.nativead;

import app.sdk.VideoOptions;

/** A native ad's options for its adapter, made by its {@link Builder}. */
public final class NativeAdOptions {
    public final boolean returnUrlsOnly;
    public final int imageOrientation;
    public final boolean multipleImages;
    public final int adChoicesPlacement;
    public final VideoOptions videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;

    NativeAdOptions(Builder builder) {
        returnUrlsOnly = builder.returnUrlsOnly;
        imageOrientation = builder.imageOrientation;
        multipleImages = builder.multipleImages;
        adChoicesPlacement = builder.adChoicesPlacement;
        videoOptions = builder.videoOptions;
        customMuteThisAd = builder.customMuteThisAd;
        mediaAspectRatio = builder.mediaAspectRatio;
    }

    public static final class Builder {
        boolean returnUrlsOnly;
        int imageOrientation;
        boolean multipleImages;
        int adChoicesPlacement = 1;
        VideoOptions videoOptions;
        boolean customMuteThisAd;
        int mediaAspectRatio;

        public Builder setReturnUrlsOnly(boolean value) {
            returnUrlsOnly = value;
            return this;
        }

        public Builder setImageOrientation(int value) {
            imageOrientation = value;
            return this;
        }

        public Builder setMultipleImages(boolean value) {
            multipleImages = value;
            return this;
        }

        public Builder setAdChoicesPlacement(int value) {
            adChoicesPlacement = value;
            return this;
        }

        public Builder setVideoOptions(VideoOptions value) {
            videoOptions = value;
            return this;
        }

        public Builder setCustomMuteThisAd(boolean value) {
            customMuteThisAd = value;
            return this;
        }

        public Builder setMediaAspectRatio(int value) {
            mediaAspectRatio = value;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
