package app.availability;

/** A resource of the app that tells which package its resources are in. */
public final class ResourceIds {
    public static final int packageProbeId = com.shadeed.sparkgold.R.string.analytics_resource_probe;
}
