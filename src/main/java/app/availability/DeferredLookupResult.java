package app.availability;

import java.util.concurrent.Callable;

/** A failed check whose message is made only when it is read. */
public final class DeferredLookupResult extends LookupResult {
    private final Callable<String> message;

    public DeferredLookupResult(Callable<String> message, Throwable cause) {
        super(false, 1, 5, null, cause);
        this.message = message;
    }

    @Override
    public String getMessage() {
        try {
            return message.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
