package app.ads.internal;

/** The Binder side of a mediation adapter's ad listener ({@link AdCallback}); its calls arrive in this process. */
public abstract class AdListenerBase extends ProtoBase implements AdCallback {
    protected AdListenerBase() {
        super("");
    }
}
