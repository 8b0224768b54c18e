package app.ads.internal;

/** What has a {@link ReportTask} register the correlator of answers on its script engine. */
public interface ReportOwner {
}
