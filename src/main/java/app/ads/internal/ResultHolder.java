package app.ads.internal;

/** The result of a custom-rendered ad request, as the app answers it: it goes to the request's callback. */
public final class ResultHolder {
    private RequestCallback callback;

    public synchronized void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void fail(String error) {
        RequestCallback target;
        synchronized (this) {
            target = callback;
        }
        if (target != null) {
            target.onFailure(error);
        }
    }
}
