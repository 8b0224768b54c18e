/*
 * Feeds one request's lifecycle into a single ReportEvent and sends it to the sink when the
 * request ends. Request and error details are attached to the event as their callbacks arrive.
 * onLoaded or onFailed then adds outcome parameters and reports the event, so attach calls must
 * come first for their data to be in place at report time.
 */
package app.ads.internal;

public final class EventForwarder implements RequestEventListener {
  public final ReportEvent event;
  public final app.ads.internal.AdInfo sink;
  public final AdLoadContext loadContext;

  public EventForwarder(
          ReportEvent ev,
          AdInfo adIndex,
          AdLoadContext eventSink
  ) {
    event = ev;
    sink = adIndex;
    loadContext = eventSink;
  }

  @Override
  public final void onRequestReceived(AdRequestEnvelope request) {
    event.attachRequest(request, loadContext);
  }

  @Override
  public final void onErrorInfo(ErrorInfo err) {
    event.attachError(err.info);
  }

  @Override
  public final void onLoaded() {
    AdInfo sink = this.sink;
    ReportEvent event = this.event;
    event.addParam(
            obfuse.NPStringFog.decode(""),
            ""
    );

    sink.report(event);
  }

  @Override
  public final void onFailed(AdError error) {
    app.ads.internal.ReportEvent event = this.event;

    // A failure adds three parameters: one with an empty value, the error code as a decimal
    // string, and the error message.
    event.addParam(
            obfuse.NPStringFog.decode(""),
            "");

    event.addParam(
            "",
            java.lang.String.valueOf(error.code));

    event.addParam(
            obfuse.NPStringFog.decode(""),
            error.message);

    sink.report(this.event);
  }
}
