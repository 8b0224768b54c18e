package app.config.flags;

import android.os.IInterface;

/** A remote interface of the analytics service that {@link ServiceBinderProxy} stands for; it declares no calls. */
public interface ServiceInterface extends IInterface {
}
