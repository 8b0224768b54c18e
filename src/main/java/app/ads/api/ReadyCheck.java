package app.ads.api;

/** An ad's media content, as the app asks it whether it has video. */
public interface ReadyCheck {
    boolean isReady();
}
