package app.ads.internal;

import java.util.Collections;
import java.util.List;

/** A request with the server's response: the request and its ad unit, the response's signals and ad configurations. */
public final class AdRequestEnvelope {
    public final Request request;
    public final Request requestInfo;
    public final Response response;
    public final Response responseInfo;

    public AdRequestEnvelope(AdRequestConfig config, ConfigParser parsed) {
        this.request = new Request(config);
        this.requestInfo = request;
        this.response = new Response(parsed);
        this.responseInfo = response;
    }

    public static final class Request {
        public final AdRequestConfig config;
        public final Target target;
        /** The request's own id, which its tracking URLs carry. */
        public final String requestId = java.util.UUID.randomUUID().toString();

        Request(AdRequestConfig config) {
            this.config = config;
            this.target = new Target(config.adUnitId, config.parcel);
        }
    }

    public static final class Target {
        public final String unitId;
        public final AdRequestParcel adRequestParcel;

        Target(String unitId, AdRequestParcel adRequestParcel) {
            this.unitId = unitId;
            this.adRequestParcel = adRequestParcel;
        }
    }

    public static final class Response {
        public final SignalResponseReader signals;
        public final SignalResponseReader reader;
        public final List<AdSettings> adConfigs;
        /** A parsed response answered with its body; its HTTP status is not kept (0). */
        public final ResponseInfo info = new ResponseInfo(0, null);

        Response(ConfigParser parsed) {
            this.signals = parsed.settings;
            this.reader = parsed.settings;
            this.adConfigs = Collections.unmodifiableList(parsed.options);
        }
    }
}
