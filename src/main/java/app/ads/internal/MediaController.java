package app.ads.internal;

/** The media of an ad's web view, whose aspect ratio a relative size keeps. */
public interface MediaController {
    float getAspectRatio();
}
