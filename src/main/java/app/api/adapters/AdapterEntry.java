package app.api.adapters;

/** An image of a native ad's AdChoices info. */
public interface AdapterEntry {
}
