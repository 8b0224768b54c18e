package app.availability;

public final class FirstEncodedEntry extends EncodedEntry {
    public FirstEncodedEntry(EncodedBytes certificate) {
        super(certificate);
    }
}
