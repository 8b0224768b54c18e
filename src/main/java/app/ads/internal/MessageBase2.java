package app.ads.internal;

/** A message: what its builder starts from and what it writes. */
public interface MessageBase2 {
    boolean isInitialized();

    byte[] toByteArray();
}
