package app.availability;

public final class FourthEncodedEntry extends EncodedEntry {
    public FourthEncodedEntry(EncodedBytes certificate) {
        super(certificate);
    }
}
