package app.availability;

/** The services app is installed but disabled. */
public class ServiceDisabledException extends Exception {
    public final int errorCode;

    public ServiceDisabledException(int errorCode) {
        super(ConnectionResult.codeName(errorCode));
        this.errorCode = errorCode;
    }
}
