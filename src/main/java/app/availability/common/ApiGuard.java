package app.availability.common;

/** The ad managers' check that a call comes on the main thread: {@link Preconditions#checkState(String)}. */
public final class ApiGuard {
    private ApiGuard() {
    }

    public static void check(String message) {
        Preconditions.checkState(message);
    }
}
