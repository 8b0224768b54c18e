package app.ads.internal;

/** One item of an ad's choices info: an image's Binder. */
public interface AdInfoItem extends android.os.IInterface {
}
