package app.ads.internal;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** The ids of a {@link RequestQueue}: one session id, and request ids numbered within the session. */
public final class IdGenerator {
    private final String sessionId = UUID.randomUUID().toString();
    private final AtomicInteger next = new AtomicInteger();

    public String getSessionId() {
        return sessionId;
    }

    public String newRequestId() {
        return sessionId + "." + next.incrementAndGet();
    }
}
