package app.ads.internal;

/** The Binder side of a callback that the SDK registers with the services app's signal-program service. */
public abstract class CallbackStub2 extends ProtoBase {
    protected CallbackStub2() {
        super("");
    }
}
