package app.ads.internal;

/** Fails the engine that a {@link RequestChain} waits for when the pool's hold fails. */
public final class ReadyListener implements Completable {
    private final SafeFuture<Engine> future;

    public ReadyListener(SafeFuture<Engine> future) {
        this.future = future;
    }

    @Override
    public void onComplete() {
        future.setException(new IllegalStateException());
    }
}
