package app.ads.internal;

/** A {@link Renderer} under the name that the rendering-request handler implements (createAd, startLoad). */
public interface AdapterHandler extends Renderer {
}
