/*
 * Adapts request-event callbacks onto a SignalSink and a SignalListener. Request envelopes and
 * error info are stored in the sink. Load and failure callbacks instead add entries to the object
 * returned by the sink's getParams and then send that object to the listener.
 */
package app.ads.internal;

import obfuse.NPStringFog;

/**
 * Forwards request, error and load callbacks to the signal sink and listener.
 */
public final class SignalCallbackAdapter implements RequestEventListener {
    public final SignalSink sink;
    public final SignalListener listener;

    public SignalCallbackAdapter(SignalSink sink, SignalListener listener) {
        this.sink = sink;
        this.listener = listener;
    }

    @Override
    public final void onSignalReady(final AdRequestEnvelope data) {
        this.sink.putRequest(data);
    }

    @Override
    public final void onError(final ErrorInfo e) {
        sink.putErrorData(e.info);
    }

    @Override
    public final void onLoaded() {
        this.sink.getParams().put(NPStringFog.decode(""), "");
        listener.send(this.sink.getParams());
    }

    @Override
    public final void onFailure(final AdError adError) {
        // Three entries are put before sending: a fixed marker, the numeric error code rendered as
        // a decimal string, and the error message. Nothing here removes entries that earlier
        // callbacks left in the params.
        this.sink.getParams().put(NPStringFog.decode(""), "");
        this.sink.getParams().put("", String.valueOf(adError.code));
        this.sink.getParams().put(NPStringFog.decode(""), adError.message);
        listener.send(this.sink.getParams());
    }
}
