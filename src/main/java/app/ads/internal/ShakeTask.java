package app.ads.internal;

/** Tells a responder of the shake, where it runs the task. */
public final class ShakeTask implements Runnable {
    private final ShakeResponder responder;

    public ShakeTask(ShakeResponder responder) {
        this.responder = responder;
    }

    @Override
    public void run() {
        responder.onShake();
    }
}
