package app.config.flags;

import java.util.ArrayList;
import java.util.List;

/** Fields read from the wire that the message does not declare, kept by tag in the order read. */
public final class UnknownFields {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static UnknownFields newInstance() {
        return new UnknownFields();
    }

    public void store(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
