package app.availability.util;

/** Wall and elapsed time, as the libraries read it; the callers' other names hand on to these. */
public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();

    long nanoTime();

    default long now() {
        return currentTimeMillis();
    }

    default long nowMillis() {
        return currentTimeMillis();
    }

    default long nowMs() {
        return currentTimeMillis();
    }

    default long currentTime() {
        return currentTimeMillis();
    }

    default long nowNanos() {
        return nanoTime();
    }

    default long getCutoffTime() {
        return currentTimeMillis();
    }

    default long elapsedTime() {
        return elapsedRealtime();
    }
}
