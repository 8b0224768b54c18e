package app.ads.internal;

/** The signal graph's translator of the app's context; the graph is made without one. */
public interface IContextTranslator {
}
