package app.ads.internal;

import java.util.Map;

/** A handler of one page message written as a single call: the message's target and parameters. */
public interface MessageHandler<T> extends Callback<T> {
    @Override
    void process(T target, Map<String, String> params);
}
