/*
 * Collects network responses and finds the largest numeric value of one header, matched without
 * regard to case, across them. The maximum persists across calls to maxTimeout and starts at 0, so
 * it never decreases.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public final class ResponseTracker {
    public final ArrayList<NetworkResponse> responses;
    public long maxValue;

    public ResponseTracker() {
        this.responses = new ArrayList();
        this.maxValue = 0L;
    }

    public final long maxTimeout() {
        Iterator<NetworkResponse> it = this.responses.iterator();
        while (it.hasNext()) {
            Map<String, List<String>> headers = it.next().getHeaders();
            if (headers != null) {
                for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                    try {
                        // A missing list element or a non-numeric value throws a RuntimeException
                        // that the catch below swallows, so that header is skipped.
                        if (NPStringFog.decode("").equalsIgnoreCase(header.getKey())) {
                            this.maxValue = Math.max(this.maxValue, Long.parseLong(header.getValue().get(0)));
                        }
                    } catch (RuntimeException e) {
                    }
                }
                // Responses with headers are dropped once scanned; those with null headers stay
                // and are checked again on the next call.
                it.remove();
            }
        }
        return this.maxValue;
    }

    public final void addResponse(NetworkResponse response) {
        this.responses.add(response);
    }
}
