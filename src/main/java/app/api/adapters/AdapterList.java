package app.api.adapters;

import app.ads.internal.MediaContent;

/** The responses of an ad request's adapters ({@link MediaContent}). */
public abstract class AdapterList implements MediaContent {
}
