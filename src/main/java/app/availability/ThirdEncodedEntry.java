package app.availability;

public final class ThirdEncodedEntry extends EncodedEntry {
    public ThirdEncodedEntry(EncodedBytes certificate) {
        super(certificate);
    }
}
