package d.i.a.d;

import java.util.Map;

/** A legacy mediation adapter's server parameters: {@code a} loads them from the server's values. */
public interface e_2 {
    void a(Map<String, String> parameters);
}
