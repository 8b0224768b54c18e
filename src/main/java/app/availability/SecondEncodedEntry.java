package app.availability;

public final class SecondEncodedEntry extends EncodedEntry {
    public SecondEncodedEntry(EncodedBytes certificate) {
        super(certificate);
    }
}
