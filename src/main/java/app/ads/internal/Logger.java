package app.ads.internal;

/** Where a pipeline maps and records its failures. */
public interface Logger {
    PipelineComponent getErrorMapper();

    PipelineComponent getErrorSink();
}
