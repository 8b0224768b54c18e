package ads.webview.helper;

import app.ads.internal.DefaultValueInterface;

/** A provider of a script engine's value (the listener of its closer). */
public interface ValueProvider<T> extends DefaultValueInterface<T> {
}
