package app.ads.internal;

/** The video player's listener of the bytes its sources move. */
public interface ByteTransferObserver extends TransferListener<DataSource>, MediaTransferListener {
}
