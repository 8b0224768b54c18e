package app.ads.internal;

/** A native ad's AdChoices info as the app gets it ({@link AdapterListHolder}: its text and images). */
public interface MediaContent {
}
