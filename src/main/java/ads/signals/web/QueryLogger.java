package ads.signals.web;

/** A piece of the SDK's service: the logger of the query signals of web views (for the signal and telemetry parts, which call it). */
public interface QueryLogger {
}
