package ads.webview.helper;

import android.os.IInterface;

/** The SDK's bundled signal service, loaded by its (hidden) class name; the SDK calls none of its methods here. */
public interface BinderService extends IInterface {
}
