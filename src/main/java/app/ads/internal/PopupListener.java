package app.ads.internal;

/** Hears an ad view's popup (a resize out of its place): shown, closed, and the page's ask to go back. */
public interface PopupListener {
    void onPopupShown(int x, int y, int width, int height);

    void onPopupClosed();

    void navigateBack();
}
