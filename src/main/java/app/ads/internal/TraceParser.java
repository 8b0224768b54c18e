package app.ads.internal;

/**
 * The signal program's reading of a stack trace, one line: its summary, then (after a tab) 1 or 0 for whether the trace
 * shows the error it looks for; without that part the reading has no data.
 */
public final class TraceParser {
    public final String summary;
    public final boolean hasData;
    public final Boolean isError;

    public TraceParser(String text) {
        String[] parts = text == null ? new String[0] : text.split("\t", 2);
        summary = parts.length > 0 ? parts[0] : "";
        hasData = parts.length > 1;
        isError = hasData ? "1".equals(parts[1].trim()) : null;
    }
}
