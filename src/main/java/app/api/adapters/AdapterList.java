package app.api.adapters;

import app.ads.internal.MediaContent;

/** A native ad's AdChoices info ({@link MediaContent}): its text and images. */
public abstract class AdapterList implements MediaContent {
}
