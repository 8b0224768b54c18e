package app.availability;

/** The services app is missing, too old or otherwise unusable. */
public class ServiceNotFoundException extends Exception {
    public final int errorCode;

    public ServiceNotFoundException(int errorCode) {
        super(ConnectionResult.codeName(errorCode));
        this.errorCode = errorCode;
    }
}
