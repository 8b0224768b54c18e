package app.ads.internal;

/** The task that gathers the signals of a request. */
public class BaseSignalsTask {
    public final SignalsRequest request;

    public BaseSignalsTask(SignalsRequest request) {
        this.request = request;
    }
}
