package app.api.adapters;

/** One adapter's response to an ad request. */
public interface AdapterEntry {
}
