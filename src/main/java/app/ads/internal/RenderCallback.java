package app.ads.internal;

/** Hears that a new frame should be drawn; the rotation sensor calls it when the rotation changes. */
public interface RenderCallback {
    void onRequestRender();

    default void onRotationUpdated() {
        onRequestRender();
    }
}
