package app.ads.internal;

/** Chooses the tracks that the player's renderers play; a renderer that is not active plays none. */
public interface TrackChooser {
    void setRendererActive(int index, boolean active);
}
