package app.ads.internal;

/** An ad request as its telemetry names it: the request's body, whose configuration holds the request's id. */
public final class RequestEnvelope {
    public final Body body;

    public RequestEnvelope(String requestId) {
        this.body = new Body(new RequestId(requestId));
    }

    public static final class Body {
        public final RequestId config;

        Body(RequestId config) {
            this.config = config;
        }
    }

    public static final class RequestId {
        public final String id;

        RequestId(String id) {
            this.id = id;
        }
    }
}
