package app.ads.internal;

/** The ad listener of a view ad manager; a listener implements the callbacks it forwards. */
public interface AdListener extends AdEventListener {
    default void setLevel(int level) {
    }
    default void start() {
    }
    default void stop() {
    }
    default void pause() {
    }
    default void resume() {
    }
    default void release() {
    }
    default void destroy() {
    }
    default void setResultListener(ValueHolder value) {
    }
}
