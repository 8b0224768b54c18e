package app.ads.internal;

/** The two parts of a signal program's answer, separated by a tab (the second empty without one). */
public final class ParsedSignals {
    public final String first;
    public final String second;

    public ParsedSignals(String text) {
        String[] parts = text == null ? new String[] {""} : text.split("\t", 2);
        first = parts[0];
        second = parts.length > 1 ? parts[1] : "";
    }
}
