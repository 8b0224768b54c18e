package app.ads.internal;

/** Reports a failed signal of the app settings and leaves it out. */
public final class SignalErrorHandler implements ResultFunction<Exception, Object> {
    private final SignalTaskFactory factory;

    public SignalErrorHandler(SignalTaskFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object apply(Exception e) {
        return factory.handleError(e);
    }
}
