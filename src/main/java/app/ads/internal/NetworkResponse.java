package app.ads.internal;

import java.util.List;
import java.util.Map;

/** A network answer, as far as its headers go. */
public interface NetworkResponse {
    Map<String, List<String>> getHeaders();
}
