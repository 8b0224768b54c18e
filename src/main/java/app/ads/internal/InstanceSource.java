package app.ads.internal;

/** A provider of the SDK's service graph. */
public interface InstanceSource<T> extends DefaultValueInterface<T> {
}
