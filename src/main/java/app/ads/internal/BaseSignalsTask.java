package app.ads.internal;

import org.json.JSONObject;

/** The signals of one ad request, as the SDK's service makes them for it (see {@link SignalsProvider}). */
public abstract class BaseSignalsTask {
    /** The request's signal sources, made now; their parts are gathered into a JSON object. */
    public abstract SignalResult<JSONObject> buildSignals();

    /** The same sources, each made only when the signals are gathered. */
    public abstract SignalResult<JSONObject> buildLazySignals();

    public abstract SignalState getState();
}
