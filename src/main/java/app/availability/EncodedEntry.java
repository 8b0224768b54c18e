package app.availability;

/** One of the services app's signing certificates. */
public abstract class EncodedEntry {
    public final EncodedBytes certificate;

    protected EncodedEntry(EncodedBytes certificate) {
        this.certificate = certificate;
    }
}
