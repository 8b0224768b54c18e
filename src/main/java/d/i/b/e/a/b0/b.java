package d.i.b.e.a.b0;

/** An adapter's answer to its initialization. */
public interface b {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
