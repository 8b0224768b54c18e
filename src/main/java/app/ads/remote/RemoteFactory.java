package app.ads.remote;

/** {@link ConfigStore} under the name that some creators extend. */
public abstract class RemoteFactory extends ConfigStore {
    protected RemoteFactory(String className) {
        super(className);
    }
}
